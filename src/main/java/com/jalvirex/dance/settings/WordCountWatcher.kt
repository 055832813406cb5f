/*
 * Text watcher that shows the feedback text's length out of 500 after each edit; the other two
 * callbacks do nothing.
 */
package com.jalvirex.dance.settings

import android.text.Editable
import android.text.TextWatcher

class WordCountWatcher(private val feedback: FeedbackActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        with(s.toString().length) {
            // Both branches give the same text for an empty field, 0/500, and 37 characters show
            // 37/500; a null Editable becomes "null", giving 4/500.
            feedback.binding.tvTotal.text = if (this == 0) "0/500" else "${this}/500"
        }
    }
}
