/*
 * Bottom sheet for WeChat login, allowed only after the agreement checkbox is ticked. Its text
 * links to the privacy policy. A tap shows a progress dialog and passes a WechatLoginCallback to
 * WxShareHelper. The activity-scoped LoginViewModel's loginResultFlow then closes that dialog and
 * toasts the outcome.
 */
package com.jalvirex.framework.widgets

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalvirex.dance.R
import com.jalvirex.dance.account.login.LoginViewModel
import com.jalvirex.dance.databinding.DialogLoginBinding
import com.jalvirex.dance.wxapi.WxShareHelper
import com.jalvirex.framework.extensions.launchWhenCreated
import com.jalvirex.framework.extensions.setOnSingleClickListener
import com.jalvirex.framework.extensions.showToastFromFragment
import event.LoginResult

class LoginDialog : BottomSheetDialogFragment() {
    companion object {
        const val RESULT_NONE = 0
    }

    private var binding: DialogLoginBinding? = null
    /**
     * Scoped to the activity, so WechatLoginCallback reaches the same instance through this
     * property. Reading it before the sheet is attached throws.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity())[LoginViewModel::class.java]
    }
    val progressHelper by lazy { ProgressDialogHelper(requireContext()) }
    /**
     * Set by the caller and run from onDismiss.
     */
    var dismissCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_login, container, false).also {
            binding = DialogLoginBinding.bind(it)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether after a successful login or when the user closes the
        // sheet.
        dismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.protocolRadioBtn?.run {
            // The span covers offsets 6 to 19, so the agreement text must be at least 19
            // characters long or setSpan throws.
            val span = SpannableString(text)
            // Make the privacy policy part of the agreement text clickable
            span.setSpan(
                PrivacyPolicySpan(this@LoginDialog),
                6,
                19,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = span
            // Without LinkMovementMethod the span would be drawn but would not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding?.run {
            wechatLoginBtn.setOnSingleClickListener {
                //微信登录
                if (protocolRadioBtn.isChecked) {
                    // Closed by the collector below when a login result arrives, or by
                    // WechatLoginCallback on failure or cancel.
                    progressHelper.showProgress()
                    WxShareHelper.startWxLogin(context, WechatLoginCallback(this@LoginDialog))
                } else {
                    showToastFromFragment(this@LoginDialog, getString(R.string.agree_user_protocol))
                }
            }
        }

        //事件
        launchWhenCreated {
            viewModel.loginResultFlow.collect {
                when (it) {
                    is LoginResult.LoginSuccess -> {
                        showToastFromFragment(this@LoginDialog, getString(R.string.login_success))

                        progressHelper.dismissProgress()
                        // Closing the sheet also triggers onDismiss, and so dismissCallback.
                        dismiss()
                    }
                    is LoginResult.LoginFailure -> {
                        // The sheet stays open so the user can try again.
                        progressHelper.dismissProgress()
                        showToastFromFragment(this@LoginDialog, getString(R.string.login_failed))
                    }
                    else -> {
                        //no-op
                    }
                }
            }
        }
    }
}
