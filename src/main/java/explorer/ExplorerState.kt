/*
 * Sealed explore-page events; ExplorerInsertList carries videos to insert, with a shortened
 * toString label.
 */
package explorer

import com.jalvirex.dance.home.entity.Video

/**
 * 探索页相关的订阅数据
 */
sealed class ExplorerState{

    /** 插入视频列表 */
    data class ExplorerInsertList(val explorerVideos: List<Video>): ExplorerState() {
        override fun toString(): String = "InsertList(explorerVideos=$explorerVideos)"
    }
}
