/*
 * Counts down 60 seconds in one-second ticks, showing the remaining seconds on the send-code text
 * while keeping it disabled, then restores the label and re-enables it.
 */
package com.jalvirex.dance.account.login

import android.os.CountDownTimer
import com.jalvirex.dance.R

class SmsCountDownTimer(
    private val activity: LoginActivity
) : CountDownTimer(60 * 1000L, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59,400 ms left shows 59.
        activity.binding.getSmsCodeText.text =
            activity.getString(R.string.second_send_sms_code, (millisUntilFinished / 1000).toString())
        activity.binding.getSmsCodeText.isEnabled = false
    }

    override fun onFinish() {
        activity.binding.getSmsCodeText.text =
            activity.getString(R.string.send_sms_code)
        activity.binding.getSmsCodeText.isEnabled = true
    }
}
