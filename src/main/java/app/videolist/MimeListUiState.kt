package app.videolist

import com.jalvirex.dance.home.entity.Video

/**
 * File Desc: 视频列表页的状态
 */
data class MimeListUiState(
    val pageIndex: Int = 1,
    val list: List<Video> = mutableListOf(),  // 列表的视频
    val isLoading: Boolean = false, // 视频列表的刷新
    val isLoadingMore: Boolean = false, // 视频列表更多的加载
    val loadFailed: Boolean = false, // 视频列表的刷新失败
    val loadMoreFailed: Boolean = false, // 视频列表加载更多失败
    val noMore: Boolean = false, // 没有更多了
    val emptyData: Boolean = false
)
