/*
 * Carries a code and device details for WeChat login; anonymousDeviceId defaults when omitted.
 */
package com.jalvirex.dance.account.login.entity

data class LoginByWechatRequest(
    val anonymousDeviceId: String = "",
    val code: String,
    val uniqueDeviceInfo: UniqueDeviceInfo
)
