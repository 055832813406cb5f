/*
 * Gates entry to CreateActivity. A user with a login token goes there if the membership check
 * passes, and otherwise goes to VipActivity. A user without a token gets the login dialog instead.
 * Both launches go through the main activity's activityLauncher.
 */
package com.jalvirex.dance

import android.content.Intent
import com.jalvirex.dance.create.CreateActivity
import com.jalvirex.dance.vip.VipActivity
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.utils.loginDialog
import com.jalvirex.framework.utils.loginDialogShowing
import com.jalvirex.framework.utils.ResetLoginStateAction
import com.jalvirex.framework.widgets.LoginDialog

class CreateGateAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        val r = UserConfig.token.isNotEmpty()
        if (r) {
            // With switchOn false everyone passes. With it on, either isForeverVip true or
            // memberStatus 1 passes, so a null userInfo falls through to the VIP screen.
            val w = if (UserConfig.switchOn) UserConfig.userInfo?.isForeverVip.let { it == true || UserConfig.userInfo?.memberStatus == 1 } else true
            if (w) {
                activity.activityLauncher.launch(Intent(activity, CreateActivity::class.java))
            } else VipActivity.ActivityLauncher.start(activity, activity.activityLauncher)
        } else {
            val fragmentManager = activity.supportFragmentManager
            // Only one login dialog is shown at a time
            if (!loginDialogShowing) {
                loginDialogShowing = true
                val dialog = LoginDialog()
                loginDialog = dialog
                dialog.show(fragmentManager, "login")
            }
            // This is assigned on every tokenless call, even when a dialog was already showing, so
            // the dialog held in loginDialog always carries ResetLoginStateAction.
            loginDialog?.dismissCallback = ResetLoginStateAction
        }
    }
}
