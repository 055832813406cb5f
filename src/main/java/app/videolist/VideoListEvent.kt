package app.videolist

import com.jalvirex.dance.home.entity.Video

/**
 * File Desc: 视频列表界面的事件
 */
sealed class VideoListEvent {

    /**
     * Event carrying the videos to insert into the video list.
     */
    data class InsertList(val videos: List<Video>) : VideoListEvent()

    /**
     * File Desc: 删除视频失败的事件
     */
    data class RemoveCreateVideoFailed(val msg: String): VideoListEvent()

    /**
     * File Desc: 删除视频成功的事件
     */
    data class RemoveCreateVideoSuccess(val videoId: Int): VideoListEvent()
}
