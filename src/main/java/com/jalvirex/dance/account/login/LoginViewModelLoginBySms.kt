/*
 * Runs an SMS-code login for the view model. It builds a request from the phone number, the code
 * and device details, then collects the login flow. Failures go to loginResultChannel as
 * LoginFailure, and responses go to LoginBySmsCollector.
 */
package com.jalvirex.dance.account.login

import android.provider.Settings
import com.jalvirex.dance.DanceApplication
import com.jalvirex.dance.account.login.entity.LoginBySmsRequest
import com.jalvirex.dance.account.login.entity.UniqueDeviceInfo
import com.jalvirex.framework.extensions.getUserAgent
import com.jalvirex.framework.extensions.transformException
import com.jalvirex.framework.extensions.wrapAsFlow
import event.LoginResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

/**
 * 短信验证码登录
 */
internal suspend fun LoginViewModel.runLoginBySms(phoneNumber: String, smsCode: String) {
    // Read once here, so later changes to repository do not affect this login.
    val repo = repository.value
    val androidId = Settings.Secure.getString(
        DanceApplication.instance.contentResolver,
        Settings.Secure.ANDROID_ID
    ).run {
        // A null ANDROID_ID, or this one fixed value, is sent as an empty string.
        if (this == null || this == "9774d56d682e549c") "" else this
    }
    val currUa = DanceApplication.instance.getUserAgent()
    // Only androidId and the user agent carry data, and the other identifiers are sent empty.
    val uniqueInfo = UniqueDeviceInfo(
        androidId = androidId,
        idfa = "",
        imei = "",
        oaid = "",
        ua = currUa
    )
    val reqInfo = LoginBySmsRequest(
        uniqueDeviceInfo = uniqueInfo,
        phone = phoneNumber,
        smsCode = smsCode
    )
    withContext(Dispatchers.IO) {
        // The catch below only sees exceptions from upstream of it, so errors thrown inside the
        // collector do not become LoginFailure.
        loginBySmsFlow(repo, reqInfo).wrapAsFlow().transformException()
    }
        .catch { loginResultChannel.send(LoginResult.LoginFailure(it.message)) }
        .collect(LoginBySmsCollector(this))
}
