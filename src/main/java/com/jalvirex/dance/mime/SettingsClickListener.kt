/*
 * Opens the settings screen through the fragment's result launcher, so the fragment handles the
 * result that screen returns.
 */
package com.jalvirex.dance.mime

import android.content.Intent
import android.view.View
import com.jalvirex.dance.settings.SettingsActivity

class SettingsClickListener(private val fragment: MimeFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.activityResultLauncher.launch(Intent(fragment.requireActivity(), SettingsActivity::class.java))
    }
}
