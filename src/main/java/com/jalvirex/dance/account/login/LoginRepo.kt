package com.jalvirex.dance.account.login

import com.jalvirex.dance.account.login.entity.LoginByWechatRequest
import com.jalvirex.dance.account.login.entity.SmsCodeRequest
import com.jalvirex.framework.basic.BaseApiHolder

/**
 * The calls the login chains start; the flows use the apiService inherited from BaseApiHolder.
 */
class LoginRepo : BaseApiHolder() {
    fun sendSmsCodeCall(request: SmsCodeRequest) = smsCodeFlow(this, request)

    fun loginByWeChatCall(request: LoginByWechatRequest) = loginByWechatFlow(this, request)
}
