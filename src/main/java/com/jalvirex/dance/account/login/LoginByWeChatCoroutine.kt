/*
 * Sends a WeChat authorization code plus device identifiers to the repository and turns the reply
 * into login state. run() builds the request, moves the upstream call to Dispatchers.IO and maps
 * any upstream error to LoginFailure. LoginResultCollector stores each response before announcing
 * success.
 */
package com.jalvirex.dance.account.login

import android.provider.Settings
import com.jalvirex.dance.DanceApplication
import com.jalvirex.dance.account.login.entity.LoginByWechatRequest
import com.jalvirex.dance.account.login.entity.LoginBySmsResponse
import com.jalvirex.dance.account.login.entity.UniqueDeviceInfo
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.extensions.dataStore
import com.jalvirex.framework.extensions.getUserAgent
import com.jalvirex.framework.extensions.transformException
import com.jalvirex.framework.extensions.wrapAsFlow
import com.jalvirex.framework.utils.FlowBus
import event.LoginResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

/**
 * Runs one WeChat login per run() call and reports the outcome on loginResultChannel as LoginSuccess
 * or LoginFailure.
 */
class LoginByWeChatCoroutine(
    private val viewModel: LoginViewModel,
    private val weChatApiCode: String
) {
    private class LoginResultCollector(
        private val viewModel: LoginViewModel
    ) : FlowCollector<LoginBySmsResponse> {
        override suspend fun emit(value: LoginBySmsResponse) {
            saveLoginResponse(value)
        }

        /**
         * The jwt and user info are written to the data store and UserConfig before LoginSuccess
         * or the "login_success" event goes out, so listeners that read them already see the
         * logged-in user.
         */
        private suspend fun saveLoginResponse(response: LoginBySmsResponse) {
            DanceApplication.instance.dataStore.updateData { data ->
                data.copy(
                    userToken = response.jwt,
                    userInfo = response.userInfo
                )
            }
            UserConfig.token = response.jwt
            UserConfig.userInfo = response.userInfo
            viewModel.loginResultChannel.send(LoginResult.LoginSuccess)
            FlowBus.getEventBus<Boolean>("login_success").emit(true)
        }
    }

    suspend fun run() {
        val repository = viewModel.repository.value
        val app = DanceApplication.instance
        val androidId = Settings.Secure.getString(
            app.contentResolver, Settings.Secure.ANDROID_ID
        )
        val uniqueDeviceInfo = UniqueDeviceInfo(
            // A known shared ANDROID_ID value is treated as missing
            androidId = when ("9774d56d682e549c") {
                // If androidId is null, the match fails and the else branch yields null, which the
                // elvis operator turns into an empty string.
                androidId -> ""
                else -> androidId
            } ?: "",
            imei = "",
            oaid = "",
            idfa = "",
            ua = app.getUserAgent(),
        )
        val loginByWechatRequest = LoginByWechatRequest(
            code = weChatApiCode,
            uniqueDeviceInfo = uniqueDeviceInfo
        )

        // catch comes after flowOn, so it handles errors from the request and transformException;
        // an exception thrown inside LoginResultCollector is downstream of catch, so it leaves
        // run() instead of becoming LoginFailure.
        repository.loginByWeChatCall(loginByWechatRequest)
            .wrapAsFlow()
            .transformException()
            .flowOn(Dispatchers.IO)
            .catch { e ->
                viewModel.loginResultChannel.send(LoginResult.LoginFailure(e.message))
            }
            .collect(LoginResultCollector(viewModel))
    }
}
