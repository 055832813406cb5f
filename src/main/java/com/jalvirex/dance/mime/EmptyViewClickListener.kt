/*
 * A click handler that accepts a view and does nothing.
 */
package com.jalvirex.dance.mime

import android.view.View

object EmptyViewClickListener: (View) -> Unit {
    override fun invoke(view: View) {

    }
}
