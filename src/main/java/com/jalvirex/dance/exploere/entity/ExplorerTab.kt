/*
 * A tab node with a mutable selection flag and nested child tabs.
 */
package com.jalvirex.dance.exploere.entity

data class ExplorerTab(
    val parentId: Int,
    val tabId: Int,
    val tabName: String,
    var isSelect: Boolean,
    val children: List<ExplorerTab>,
)
