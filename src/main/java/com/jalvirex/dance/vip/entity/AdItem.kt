/*
 * One ad entry: icon resource id, title and description text.
 */
package com.jalvirex.dance.vip.entity

data class AdItem(
    val iconResId: Int,
    val title: String,
    val desc: String
)
