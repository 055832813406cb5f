/*
 * Handles the WeChat authorization result for LoginDialog. A code starts the login coroutine in
 * the view model's scope, while failure or cancel only closes the progress dialog.
 */
package com.jalvirex.framework.widgets

import androidx.lifecycle.viewModelScope
import com.jalvirex.dance.account.login.LoginByWeChatCoroutine
import com.jalvirex.dance.wxapi.WxAuthCallback
import com.jalvirex.framework.utils.LogUtils
import kotlinx.coroutines.launch

class WechatLoginCallback(private val dialog: LoginDialog) : WxAuthCallback {
    override fun onSuccess(code: String?) {
        LogUtils.logDebug("Wechat", "------------code = $code")
        val vm = dialog.viewModel
        // A null code becomes the string "null" here.
        val codeStr = code.toString()
        // Nothing here closes the progress dialog on success. The coroutine runs in
        // viewModelScope, not the sheet's lifecycle.
        vm.viewModelScope.launch {
            LoginByWeChatCoroutine(vm, codeStr).run()
        }
    }

    override fun onFailure() {
        dialog.progressHelper.dismissProgress()
    }

    override fun onCancel() {
        dialog.progressHelper.dismissProgress()
    }
}
