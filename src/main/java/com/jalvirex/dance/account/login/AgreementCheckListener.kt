/*
 * Re-evaluates the login button's enabled state whenever the agreement checkbox toggles, whatever
 * its new value.
 */
package com.jalvirex.dance.account.login

import android.widget.CompoundButton

class AgreementCheckListener(private val activity: LoginActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        activity.updateSubmitEnabled()
    }
}
