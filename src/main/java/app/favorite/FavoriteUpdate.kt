/*
 * Carries a video's new favourite state. isMarked is just a second name for isFavorite.
 */
package app.favorite

/**
 * File Desc: 视频收藏状态变化，经 "favorite_update" 发出
 */
data class FavoriteUpdate(val videoId: Int, val isFavorite: Boolean) {
    val isMarked: Boolean get() = isFavorite
}
