/*
 * Click handler that closes the settings activity when the view is tapped.
 */
package com.jalvirex.dance.settings

import android.view.View

class BackClickListener(private val settings: SettingsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        settings.finish()
    }

}
