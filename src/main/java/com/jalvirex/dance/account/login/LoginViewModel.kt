/*
 * Holds the login logic across configuration changes. Each public request launches in
 * viewModelScope, so it is cancelled when the view model is cleared. The request hands its work to
 * a helper along with this view model. Results reach LoginActivity through a rendezvous channel
 * exposed as a flow.
 */
package com.jalvirex.dance.account.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvirex.dance.DanceApplication
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import event.LoginResult

class LoginViewModel : ViewModel() {

    val repository = lazy(::LoginRepo)
    init {
        // The lazy delegate is read on the next line, so the WeChat API is created and registered
        // at each view model construction.
        val wx by lazy {
            WXAPIFactory.createWXAPI(
                DanceApplication.instance, "YOUR_WECHAT_APP_ID", true
            )
        }
        wx.registerApp("YOUR_WECHAT_APP_ID")
    }
    /**
     * With no buffer, a send suspends until the activity collects, and receiveAsFlow gives each
     * result to only one collector.
     */
    val loginResultChannel = Channel<LoginResult>(
        Channel.RENDEZVOUS
    )
    val loginResultFlow = loginResultChannel.receiveAsFlow()

    private suspend fun startSmsCodeSend(phoneNumber: String) {
        SendSmsCodeCoroutine(this, phoneNumber).run()
    }

    fun requestSmsCode(phoneNumber: String) {
        viewModelScope.launch {
            startSmsCodeSend(phoneNumber)
        }
    }

    private suspend fun startSmsLogin(phoneNumber: String, smsCode: String) {
        runLoginBySms(phoneNumber, smsCode)
    }

    fun loginBySms(phoneNumber: String, smsCode: String) {
        viewModelScope.launch {
            startSmsLogin(phoneNumber, smsCode)
        }
    }

    private suspend fun loginByWeChat(code: String) {
        LoginByWeChatCoroutine(this, code).run()
    }

    fun requestWeChatLogin(code: String) {
        viewModelScope.launch {
            loginByWeChat(code)
        }
    }
}
