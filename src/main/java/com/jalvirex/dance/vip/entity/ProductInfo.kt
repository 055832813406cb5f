/*
 * Describes one purchasable product: prices, VIP cycle and count, free days, description, sort
 * order and placement set. Every field is read-only except isSelect, which can change after
 * creation to mark a chosen product.
 */
package com.jalvirex.dance.vip.entity

data class ProductInfo(
    val appType: String,
    val credit: Int,
    val marketingPrice: Int,
    val payPrice: Int,
    val pricePerDay: Int,
    val productDescription: String,
    val productId: Int,
    val productName: String,
    val productType: Int,
    val productTypeStr: String,
    val purchaseType: Int,
    val purchaseTypeStr: String,
    val showPlaceSet: List<Int>,
    val sort: Int,
    val vipCycle: Int,
    val vipCycleCount: Int,
    val vipCycleStr: String,
    val vipFreeDay: Int,
    var isSelect: Boolean
)
