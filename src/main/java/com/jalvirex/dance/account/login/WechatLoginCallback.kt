package com.jalvirex.dance.account.login

import com.jalvirex.dance.wxapi.WxAuthCallback
import com.jalvirex.framework.utils.LogUtils

/**
 * Cancel and failure only hide progress. On success, progress stays until the view model's result
 * arrives.
 */
class WechatLoginCallback(private val activity: LoginActivity) : WxAuthCallback {
    override fun onCancel() {
        activity.loadingHelper.value.dismissProgress()
    }

    override fun onFailure() {
        activity.loadingHelper.value.dismissProgress()
    }

    override fun onSuccess(openId: String?) {
        LogUtils.logDebug("Wechat", "------------openId = $openId")
        // A null openId becomes the string "null" here.
        activity.viewModel.requestWeChatLogin(openId.toString())
    }
}
