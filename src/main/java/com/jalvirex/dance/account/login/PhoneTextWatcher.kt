/*
 * Re-evaluates the login button state on every edit of the phone field. Only onTextChanged acts;
 * the before and after callbacks are empty.
 */
package com.jalvirex.dance.account.login

import android.text.Editable
import android.text.TextWatcher

class PhoneTextWatcher(private val activity: LoginActivity) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        activity.updateSubmitEnabled()
    }

    override fun afterTextChanged(editable: Editable?) {}
}
