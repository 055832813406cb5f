/*
 * Immutable state of a paged video list. pageIndex starts at 1, and separate flags cover refresh
 * and load-more progress, failures, no more data and an empty result.
 */
package explorer

import com.jalvirex.dance.home.entity.Video

data class ExplorerListUiState(
    val pageIndex: Int = 1, // 分页，便于上拉加载更多
    val list: List<Video> = mutableListOf(),
    val isLoading: Boolean = false,// 是否加载中
    val isLoadingMore: Boolean = false, // 是否加载更多中
    val loadFailed: Boolean = false, // 是否刷新失败
    val loadMoreFailed: Boolean = false, // 是否加载更多失败
    val noMore: Boolean = false, // 是否没有更多数据
    val emptyData : Boolean = false // 没有数据
)
