/*
 * Wraps the SMS-code login API call in a cold flow: each collection calls loginBySMS once on the
 * repo's apiService and emits its BaseData result.
 */
package com.jalvirex.dance.account.login

import com.jalvirex.dance.account.login.entity.LoginBySmsRequest
import com.jalvirex.dance.account.login.entity.LoginBySmsResponse
import com.jalvirex.framework.basic.entity.BaseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 短信验证码登录流
 */
internal fun loginBySmsFlow(repo: LoginRepo, request: LoginBySmsRequest): Flow<BaseData<LoginBySmsResponse>> = flow {
    emit(repo.apiService.loginBySMS(request))
}
