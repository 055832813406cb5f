/*
 * Click handler that opens the feedback screen from the settings activity, whichever view was
 * tapped.
 */
package com.jalvirex.dance.settings

import android.content.Intent
import android.view.View

class OpenFeedbackListener(private val settings: SettingsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        settings.startActivity(Intent(settings, FeedbackActivity::class.java))
    }
}
