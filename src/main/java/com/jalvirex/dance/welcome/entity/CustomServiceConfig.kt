package com.jalvirex.dance.welcome.entity

/**
 * 平台客服
 */
data class CustomServiceConfig(
    val email: String,
    val groupQrcode: String,
    val phone: String,
    val qqId: String,
    val qqQrcode: String,
    val wechatId: String,
    val wechatQrcode: String
)
