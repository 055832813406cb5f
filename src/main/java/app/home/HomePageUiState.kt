package app.home

import com.jalvirex.dance.home.entity.Video

/**
 * File Desc: 首页视频列表的状态
 */
data class HomePageUiState(
    val isLoading: Boolean = false,  // 当前首页的视频列表是否正在加载
    val loadError: Boolean = false,  // 当前首页的视频列表是否加载失败
    val videoList: List<Video>? = null  // 首页的视频列表
)
