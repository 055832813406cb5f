/*
 * Wraps the single phone number for which an SMS code is requested.
 */
package com.jalvirex.dance.account.login.entity

data class SmsCodeRequest(
    val phoneNumber: String
)
