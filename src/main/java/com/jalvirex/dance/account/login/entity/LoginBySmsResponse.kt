/*
 * Pairs the jwt string with a UserInfo as the SMS login result.
 */
package com.jalvirex.dance.account.login.entity

data class LoginBySmsResponse(
    val jwt: String,
    val userInfo: UserInfo
)
