/*
 * Shows the fragment's login dialog on click only while the stored token is empty; otherwise
 * nothing happens.
 */
package com.jalvirex.dance.mime

import android.view.View
import com.jalvirex.framework.configs.UserConfig

class LoginGateSecondaryClickListener(private val fragment: MimeFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        if (UserConfig.token.isEmpty()) {
            fragment.showLoginDialog()
        }
    }
}
