/*
 * Asks the repository to send a verification code to one phone number and reports the outcome on
 * the login view model's channel. Each response the flow emits becomes SmsCodeSent, and an
 * upstream failure becomes SmsCodeFailure with the error message.
 */
package com.jalvirex.dance.account.login

import com.jalvirex.dance.account.login.entity.SmsCodeRequest
import com.jalvirex.dance.account.login.entity.SmsCodeResponse
import com.jalvirex.framework.extensions.transformException
import com.jalvirex.framework.extensions.wrapAsFlow
import event.LoginResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

class SendSmsCodeCoroutine(
    private val viewModel: LoginViewModel,
    private val phoneNumber: String
) {
    private class SmsCodeResultCollector(
        private val viewModel: LoginViewModel
    ) : FlowCollector<SmsCodeResponse> {
        override suspend fun emit(value: SmsCodeResponse) {
            viewModel.loginResultChannel.send(LoginResult.SmsCodeSent)
        }
    }

    suspend fun run() {
        val repository = viewModel.repository.value
        val sendSmsCodeRequest = SmsCodeRequest(phoneNumber = phoneNumber)
        // Only the arrival of a response matters; its body is not read. flowOn moves the call to
        // Dispatchers.IO, while catch and the collector stay in the caller's context.
        repository.sendSmsCodeCall(sendSmsCodeRequest)
            .wrapAsFlow()
            .transformException()
            .flowOn(Dispatchers.IO)
            .catch { e ->
                // A null message is sent as it is; the screen then shows its own failure text.
                viewModel.loginResultChannel.send(LoginResult.SmsCodeFailure(e.message))
            }
            .collect(SmsCodeResultCollector(viewModel))
    }
}
