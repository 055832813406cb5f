/*
 * Groups five required string device identifiers, used by both login request types.
 */
package com.jalvirex.dance.account.login.entity

data class UniqueDeviceInfo(
    val androidId: String,
    val idfa: String,
    val imei: String,
    val oaid: String,
    val ua: String
)
