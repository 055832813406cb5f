package com.jalvirex.dance.welcome.entity

/**
 * App tab
 * @property children List<Children>
 * @property parentId Int
 * @property tabId Int
 * @property tabName String
 * @constructor
 */
data class AppTab(
    val children: List<Children>,
    val parentId: Int,
    val tabId: Int,
    val tabName: String
)
