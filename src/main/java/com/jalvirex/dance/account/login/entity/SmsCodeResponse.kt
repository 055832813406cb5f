/*
 * Holds an integer code and msg text alongside the Data payload.
 */
package com.jalvirex.dance.account.login.entity

data class SmsCodeResponse(
    val code: Int,
    val data: Data,
    val msg: String
)
