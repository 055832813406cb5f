/*
 * Clickable span that opens a fixed user-agreement URL through X5WebViewActivity's launcher and
 * draws its text in one fixed color without an underline.
 */
package com.jalvirex.dance.welcome

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.jalvirex.dance.settings.X5WebViewActivity

/**
 * The activity is kept so that the launch uses it as the context.
 */
class UserAgreementSpan(private val activity: WelcomeActivity) : ClickableSpan() {

    override fun onClick(widget: View) {
        X5WebViewActivity.Launcher.start(context = activity, url = "https://www.company.example/protocol.html")
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#FF4D67")
        ds.isUnderlineText = false
    }
}
