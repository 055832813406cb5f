/*
 * Click listener whose onClick ignores the clicked view and does nothing.
 */
package com.jalvirex.dance.home;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
