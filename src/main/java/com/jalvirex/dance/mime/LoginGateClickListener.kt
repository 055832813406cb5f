/*
 * Handles a click by asking the fragment to show its login dialog while no token is stored.
 */
package com.jalvirex.dance.mime

import android.view.View
import com.jalvirex.framework.configs.UserConfig

class LoginGateClickListener(private val fragment: MimeFragment): (View) -> Unit {

    override fun invoke(v: View) {
        if (UserConfig.token.isEmpty()) {
            fragment.showLoginDialog()
        }
    }
}
