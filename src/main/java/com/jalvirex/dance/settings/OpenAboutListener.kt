/*
 * Click handler that opens the about screen from the settings activity, whichever view was tapped.
 */
package com.jalvirex.dance.settings

import android.content.Intent
import android.view.View

class OpenAboutListener(private val settings: SettingsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        settings.startActivity(Intent(settings, AboutUsActivity::class.java))
    }

}
