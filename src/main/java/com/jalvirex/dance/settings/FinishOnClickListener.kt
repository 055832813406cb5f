/*
 * Click handler that closes an activity, first casting it to a concrete type chosen by the action
 * code.
 */
package com.jalvirex.dance.settings

import android.view.View
import com.jalvirex.framework.basic.BaseActivity

class FinishOnClickListener(private val target: BaseActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Action 0 needs a FeedbackActivity; any other value, such as the 1 X5WebViewActivity
            // passes, needs an X5WebViewActivity, or the cast throws.
            0 -> {
                (target as FeedbackActivity).run {
                    finish()
                }
            }

            else -> {
                (target as X5WebViewActivity).run {
                    finish()
                }
            }
        }
    }
}
