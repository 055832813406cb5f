package com.jalvirex.dance.welcome.entity

/**
 * Children
 * @property label String
 * @property value Int
 * @property cssTag String
 * @constructor
 */
class Children(
    val label: String,
    val value: Int,
    val cssTag: String
)
