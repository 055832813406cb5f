/*
 * Holds the phone, SMS code and device details for SMS login; anonymousDeviceId defaults when
 * omitted.
 */
package com.jalvirex.dance.account.login.entity

data class LoginBySmsRequest(
    val anonymousDeviceId: String = "",
    val phone: String,
    val smsCode: String,
    val uniqueDeviceInfo: UniqueDeviceInfo
)
