package com.jalvirex.framework.widgets

import androidx.lifecycle.viewModelScope
import com.jalvirex.dance.account.login.LoginByWeChatCoroutine
import com.jalvirex.dance.wxapi.WxAuthCallback
import com.jalvirex.framework.utils.LogUtils
import kotlinx.coroutines.launch

class WechatLoginCallback(private val dialog: LoginDialog) : WxAuthCallback {
    override fun onSuccess(openId: String?) {
        LogUtils.logDebug("Wechat", "------------openId = $openId")
        val vm = dialog.viewModel
        // A null openId becomes the string "null" here.
        val openIdStr = openId.toString()
        // Runs in the view model's scope, so it is not cancelled when the dialog closes. On
        // success the progress is hidden by LoginDialog, not here.
        vm.viewModelScope.launch {
            LoginByWeChatCoroutine(vm, openIdStr).run()
        }
    }

    override fun onFailure() {
        dialog.progressHelper.dismissProgress()
    }

    override fun onCancel() {
        dialog.progressHelper.dismissProgress()
    }
}
