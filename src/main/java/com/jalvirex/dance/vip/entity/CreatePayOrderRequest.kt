/*
 * Carries only the id of the product a pay order is for.
 */
package com.jalvirex.dance.vip.entity

data class CreatePayOrderRequest(
    val productId: Int
)
