/*
 * Holds the stored user token, profile and feature switches as one serializable value.
 */
package com.jalvirex.framework.configs

import com.jalvirex.dance.account.login.entity.UserInfo
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so Preferences() gives the initial value.
 */
@Serializable
data class Preferences(
    val userToken: String = "",
    val userInfo: UserInfo = UserInfo(),
    val isFirstOpen: Boolean = true,//是否首次开启
    val advertiseSwitch: Boolean = false,//是否打开广告
    val auditSwitch: Boolean = false,//审核开关
    val paySwitch: Boolean = true,//支付开关
    val aliPaySwitch: Boolean = true,//支付宝支付
    val wechatPaySwitch: Boolean = true,//微信支付

)
