/*
 * Receives the WeChat authorization outcome for LoginActivity. Cancel and failure only hide the
 * progress shown when login started, while success logs the code and passes it to the view model.
 */
package com.jalvirex.dance.account.login

import com.jalvirex.dance.wxapi.WxAuthCallback
import com.jalvirex.framework.utils.LogUtils

class WechatLoginCallback(private val activity: LoginActivity) : WxAuthCallback {
    override fun onCancel() {
        activity.loadingHelper.value.dismissProgress()
    }

    override fun onFailure() {
        activity.loadingHelper.value.dismissProgress()
    }

    override fun onSuccess(code: String?) {
        LogUtils.logDebug("Wechat", "------------code = $code")
        // A null code becomes the string "null" here.
        activity.viewModel.requestWeChatLogin(code.toString())
    }
}
