/*
 * Clickable span that opens the privacy policy page in a web view activity. It is drawn as
 * accent-coloured text without an underline.
 */
package com.jalvirex.framework.widgets

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.jalvirex.dance.R
import com.jalvirex.dance.settings.X5WebViewActivity

class PrivacyPolicySpan(val dialog: LoginDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        X5WebViewActivity.start(dialog.requireActivity(), "https://www.app.example/privacy_policy.html")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        // requireActivity throws if the sheet is detached when the span is drawn.
        ds.color = dialog.requireActivity().getColor(R.color.color_accent)
    }
}
