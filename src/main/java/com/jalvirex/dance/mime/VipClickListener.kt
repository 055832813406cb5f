/*
 * Sends a click to the fragment's login dialog when no token is stored; otherwise it starts the
 * VIP screen with the fragment's result launcher.
 */
package com.jalvirex.dance.mime

import android.view.View
import com.jalvirex.dance.vip.VipActivity
import com.jalvirex.framework.configs.UserConfig

class VipClickListener(private val fragment: MimeFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        if (UserConfig.token.isEmpty()) {
            fragment.showLoginDialog()
        } else {
            VipActivity.ActivityLauncher.start(fragment.requireActivity(), fragment.activityResultLauncher)
        }
    }
}
