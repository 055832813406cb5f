/*
 * Signed WeChat payment parameters, all strings; WechatPayCollector copies them into a PayReq.
 */
package com.jalvirex.dance.vip.entity

data class WechatOrder(
    val appId: String,
    val nonceStr: String,
    val packageValue: String,
    val partnerId: String,
    val prepayId: String,
    val sign: String,
    val timeStamp: String
)
