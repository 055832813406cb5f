/*
 * Paging and sorting parameters for the list request; only pageNum has no default, and pageSize
 * defaults to 20.
 */
package com.jalvirex.dance.mime.listpage.entity

data class MimeListRequest(
    val beginTime: String = "",
    val endTime: String = "",
    val orderColumn: String = "",
    val orderDirection: String = "",
    val pageNum: Int,
    val pageSize: Int = PAGE_SIZE,
    val timeRangeColumn: String = ""
) {
    companion object {
        const val PAGE_SIZE = 20
    }
}
