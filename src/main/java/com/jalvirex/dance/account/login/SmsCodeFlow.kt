/*
 * Wraps the request for an SMS code in a cold flow: each collection calls getSmsCode once through
 * the repo's apiService and emits its BaseData result.
 */
package com.jalvirex.dance.account.login

import com.jalvirex.dance.account.login.entity.SmsCodeRequest
import com.jalvirex.dance.account.login.entity.SmsCodeResponse
import com.jalvirex.framework.basic.entity.BaseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 短信验证码发送流
 */
internal fun smsCodeFlow(repo: LoginRepo, request: SmsCodeRequest): Flow<BaseData<SmsCodeResponse>> = flow {
    emit(repo.apiService.getSmsCode(request))
}
