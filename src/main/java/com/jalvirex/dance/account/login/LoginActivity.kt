/*
 * Drives phone-and-SMS and WeChat login. Input watchers keep the login button enabled only when
 * both fields are filled and the agreement is checked. Clicks show progress and call
 * LoginViewModel, and one collector on its result flow hides progress and updates the screen. The
 * countdown timer shares the send-code text with the result handling, which cancels the timer and
 * restores the label when sending fails. A successful login returns RESULT_OK and closes the
 * screen.
 */
package com.jalvirex.dance.account.login

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalvirex.dance.R
import com.jalvirex.dance.databinding.ActivityLoginBinding
import com.jalvirex.framework.basic.BaseActivity
import com.jalvirex.framework.extensions.launchWhenCreated
import com.jalvirex.framework.extensions.setOnClick
import com.jalvirex.framework.extensions.showToast
import com.jalvirex.dance.wxapi.WxShareHelper
import event.LoginResult

class LoginActivity : BaseActivity() {

    /**
     * This is created on first use, and ViewModelProvider returns the same instance across
     * configuration changes.
     */
    val viewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }
    /**
     * The timer is built during construction, but it only reads binding when it ticks, which is
     * after onCreate.
     */
    private val smsTimer = SmsCountDownTimer(this)

    /**
     * The binding is inflated on first access; setContentView in onCreate is that first access, so
     * the views exist before any listener is attached.
     */
    val binding by lazy(::getLayoutBinding)

    private fun getLayoutBinding() = ActivityLoginBinding.inflate(
        layoutInflater, null, false
    )

    /**
     * Called by both text watchers, by the agreement listener and once in onCreate. All three
     * checks must pass, so empty fields at start leave the button disabled.
     */
    fun updateSubmitEnabled() {
        val isPhoneReady = binding.phoneEdit.text.isNotEmpty()
        val isCodeReady = binding.smsCodeEdit.text.isNotEmpty()
        val isProtocolChecked = binding.protocolRadioBtn.isChecked
        binding.loginBtn.isEnabled = isPhoneReady && isCodeReady && isProtocolChecked
    }

    fun applyAgreementLink() {
        val agreementText = binding.protocolRadioBtn.text
        // The span set below covers characters 6 to 18, so the agreement text must be at least 19
        // characters long or setSpan throws IndexOutOfBoundsException.
        val spannableString = SpannableString(agreementText)

        // Highlights the protocol part of the agreement text
        spannableString.setSpan(object : ClickableSpan() {
            // Clicking the span does nothing; only its drawing changes, dropping the underline and
            // using the accent color.
            override fun onClick(widget: View) {}
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = getColor(R.color.color_accent)
            }
        }, 6, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.protocolRadioBtn.text = spannableString
        // LinkMovementMethod lets the checkbox text pass touches to the ClickableSpan.
        binding.protocolRadioBtn.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyAgreementLink()

        applyAgreementLink()
        updateSubmitEnabled()
        binding.phoneEdit.addTextChangedListener(PhoneTextWatcher(this))
        binding.smsCodeEdit.addTextChangedListener(SmsCodeTextWatcher(this))
        binding.protocolRadioBtn.setOnCheckedChangeListener(AgreementCheckListener(this))

        // Only the length is checked, so any 11 characters pass.
        binding.getSmsCodeText.setOnClick {
            // Phone numbers need at least 11 digits
            if (binding.phoneEdit.text.toString().length < 11) {
                showToast(msg = getString(R.string.phone_number_error))
            } else {
                // Progress and the countdown start before the request returns; a later
                // SmsCodeFailure result cancels the timer and re-enables the text.
                loadingHelper.value.showProgress()
                smsTimer.start()
                viewModel.requestSmsCode(binding.phoneEdit.text.toString())
            }
        }

        // The click is reachable only when updateSubmitEnabled has enabled the button, so both
        // fields and the agreement have already been checked.
        binding.loginBtn.setOnClick {
            loadingHelper.value.showProgress()
            viewModel.loginBySms(
                binding.phoneEdit.text.toString(), binding.smsCodeEdit.text.toString()
            )
        }

        // This button is not gated by updateSubmitEnabled, so the agreement is checked here
        // instead.
        binding.loginWechat.setOnClick {
            if (binding.protocolRadioBtn.isChecked) {
                loadingHelper.value.showProgress()
                WxShareHelper.startWxLogin(this, WechatLoginCallback(this))
            } else {
                showToast(msg = getString(R.string.agree_user_protocol))
            }
        }

        // Action type 0 makes the navigation icon finish this activity.
        binding.toolbar.setNavigationOnClickListener(ToolbarClickListener(this, 0))
        launchWhenCreated {
            // Every result first hides the progress shown by the clicks.
            viewModel.loginResultFlow.collect { result ->
                loadingHelper.value.dismissProgress()
                when (result) {
                    LoginResult.SmsCodeSent -> {
                        // This restarts the countdown that was already begun when the code was
                        // requested.
                        smsTimer.start()
                        showToast(msg = getString(R.string.send_sms_code_success))
                    }

                    is LoginResult.SmsCodeFailure -> {
                        smsTimer.cancel()
                        binding.getSmsCodeText.text = getString(R.string.send_sms_code)
                        binding.getSmsCodeText.isEnabled = true
                        showToast(msg = result.message ?: getString(R.string.send_sms_code_failed))
                    }

                    LoginResult.LoginSuccess -> {
                        showToast(msg = getString(R.string.login_success))
                        setResult(RESULT_OK)
                        finish()
                    }

                    is LoginResult.LoginFailure -> {
                        showToast(msg = result.message ?: getString(R.string.login_failed))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from updating views of a destroyed activity.
        smsTimer.cancel()
    }
}
