/*
 * Stores a successful SMS login response and announces it. For each response it saves the data,
 * copies it into UserConfig, then reports it to the view model's channel and to the login_success
 * bus event, in that order.
 */
package com.jalvirex.dance.account.login

import com.jalvirex.dance.DanceApplication
import com.jalvirex.dance.account.login.entity.LoginBySmsResponse
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.extensions.getDataStore
import com.jalvirex.framework.utils.FlowBus
import event.LoginResult
import kotlinx.coroutines.flow.FlowCollector

internal class LoginBySmsCollector(
    private val viewModel: LoginViewModel
) : FlowCollector<LoginBySmsResponse> {

    override suspend fun emit(response: LoginBySmsResponse) {
        handleLoginResponse(response)
    }

    private suspend fun handleLoginResponse(response: LoginBySmsResponse) {
        // Only the token and user info fields of the stored data change, and copy keeps every
        // other field.
        getDataStore(DanceApplication.instance).updateData {
            it.copy(
                userToken = response.jwt,
                userInfo = response.userInfo
            )
        }
        UserConfig.run {
            token = response.jwt; userInfo = response.userInfo
        }
        viewModel.loginResultChannel.send(LoginResult.LoginSuccess)
        FlowBus.getEventBus("login_success").emit(true)
    }
}
