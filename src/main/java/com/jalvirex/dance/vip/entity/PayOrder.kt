/*
 * Order number, creation time, product id, and status as code plus text.
 */
package com.jalvirex.dance.vip.entity

data class PayOrder(
    val createTime: String,
    val orderNo: String,
    val orderStatus: Int,
    val orderStatusStr: String,
    val productId: Int,
)
