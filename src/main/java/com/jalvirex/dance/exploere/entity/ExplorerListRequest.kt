/*
 * Paging, ordering and time-range parameters for an explorer list query; pageNum must be given,
 * pageSize defaults to 10.
 */
package com.jalvirex.dance.exploere.entity

data class ExplorerListRequest(
    val beginTime: String = "",
    val endTime: String = "",
    val orderColumn: String = "",
    val orderDirection: String = "",
    val pageNum: Int,
    val pageSize: Int = PAGE_SIZE,
    val tabId: Int? = null,
    val timeRangeColumn: String = "",
) {
    companion object Companion {
        const val PAGE_SIZE = 10
    }
}
