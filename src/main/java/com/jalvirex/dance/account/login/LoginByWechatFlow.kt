/*
 * Wraps the WeChat login API call in a cold flow: each collection calls loginByWeChat once and
 * emits the BaseData-wrapped response, typed like the SMS login response.
 */
package com.jalvirex.dance.account.login

import com.jalvirex.dance.account.login.entity.LoginBySmsResponse
import com.jalvirex.dance.account.login.entity.LoginByWechatRequest
import com.jalvirex.framework.basic.entity.BaseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 微信登录流
 */
internal fun loginByWechatFlow(repo: LoginRepo, request: LoginByWechatRequest): Flow<BaseData<LoginBySmsResponse>> = flow {
    emit(repo.apiService.loginByWeChat(request))
}
