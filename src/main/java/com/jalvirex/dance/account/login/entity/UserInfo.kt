/*
 * Holds one user's account, profile and membership fields as an immutable value that
 * kotlinx.serialization can encode and decode.
 */
package com.jalvirex.dance.account.login.entity

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that lacks a key uses that default instead of
 * throwing a missing-field error.
 */
@Serializable
data class UserInfo(
    val accountSourceType: Int = 0,
    val accountSourceTypeEnumStr: String = "",
    val avatar: String = "",
    val email: String = "",
    val isForeverVip: Boolean = false,
    val memberExpireTime: Long = 0L,
    val memberExpireTimeStr: String = "",
    val memberStatus: Int = 0,
    val memberStatusStr: String = "",
    val nickname: String = "",
    val registerTime: String = "",
    val remainNum: Int = 0,
    val sex: Int = 0,
    val sexStr: String = "",
    val status: Int = 0,
    val statusStr: String = "",
    val userId: String = "",
    val vipLevel: Int = 0
)
