/*
 * Routes a click by the action code fixed at construction: the create screen's back code finishes
 * that screen, and every other code opens a non-cancelable confirmation dialog on the settings
 * screen whose buttons hand off to the sign-out and dismiss listeners.
 */
package com.jalvirex.dance.create

import android.app.AlertDialog
import android.view.View
import com.jalvirex.dance.R
import com.jalvirex.dance.settings.SignOutConfirmListener
import com.jalvirex.dance.settings.ConfirmDismissListener
import com.jalvirex.dance.settings.SettingsActivity
import com.jalvirex.framework.basic.BaseActivity

// Shared click handler: action 0 closes the create screen, any other action asks to confirm logging out.
class ActionClickListener(
    private val activity: BaseActivity,
    private val action: Int
) : View.OnClickListener {
    /**
     * The activity passed in must match the action: BACK_ACTION needs a CreateActivity and any
     * other value needs a SettingsActivity, otherwise the cast throws ClassCastException.
     */
    override fun onClick(view: View?) {
        when (action) {
            CreateActivity.BACK_ACTION -> (activity as CreateActivity).finish()
            else -> {
                val settingsActivity = activity as SettingsActivity
                // setCancelable(false) means back presses and outside taps do not close the
                // dialog, so the user must pick OK or Cancel.
                AlertDialog.Builder(settingsActivity).setTitle(R.string.tips_title)
                    .setMessage(settingsActivity.getString(R.string.tips_log_out)).setCancelable(false)
                    .setPositiveButton(R.string.tips_ok, SignOutConfirmListener(settingsActivity))
                    .setNegativeButton(R.string.tips_cancel, ConfirmDismissListener()).show()
            }
        }
    }
}
