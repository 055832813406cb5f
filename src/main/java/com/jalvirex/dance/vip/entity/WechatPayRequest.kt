package com.jalvirex.dance.vip.entity

/**
 * @Description: 微信支付请求参数
 */
data class WechatPayRequest(val orderNo: String)
