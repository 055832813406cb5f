package app.home

import com.jalvirex.dance.home.entity.Video

/**
 * File Desc: 收藏视频/操作的事件
 */
sealed class FavoriteVideoEvent {

    /**
     * File Desc: 插入视频的事件
     */
    data class InsertVideo(val video: Video): FavoriteVideoEvent()

    /**
     * File Desc: 收藏视频/操作成功的事件
     */
    data object FavoriteVideoSuccess : FavoriteVideoEvent()

    /**
     * File Desc: 收藏视频/操作失败的事件
     */
    data class FavoriteVideoFailed(val msg: String): FavoriteVideoEvent()
}
