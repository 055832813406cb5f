package com.jalvirex.dance.welcome.entity

/**
 * Property1
 * @property cssTag String
 * @property label String
 * @property value Int
 * @constructor
 */
data class Property1(
    val cssTag: String,
    val label: String,
    val value: Int
)
