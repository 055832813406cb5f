/*
 * Handles a toolbar click by action type. Type 0 finishes the host, which must be a LoginActivity.
 * Any other value opens the protocol page in X5WebViewActivity and requires a SettingsActivity
 * host, or the cast throws ClassCastException.
 */
package com.jalvirex.dance.account.login

import android.content.Intent
import android.view.View
import com.jalvirex.dance.settings.SettingsActivity
import com.jalvirex.dance.settings.X5WebViewActivity
import com.jalvirex.framework.basic.BaseActivity

class ToolbarClickListener(
    private val host: BaseActivity,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> (host as LoginActivity).finish()

            else -> {
                Intent(host as SettingsActivity, X5WebViewActivity::class.java).run {
                    putExtra("url", "https://www.vendor.example/protocol.html")
                    host.startActivity(this)
                }
            }
        }
    }
}
