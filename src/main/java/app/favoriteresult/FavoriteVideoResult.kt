/*
 * Either the new favourite flag after a successful toggle, or a message saying why the toggle
 * failed.
 */
package app.favoriteresult

/**
 * File Desc: 播放页收藏/取消收藏的结果
 */
sealed class FavoriteVideoResult {

    data class FavoriteVideoSuccess(val isFavorite: Boolean) : FavoriteVideoResult()

    data class FavoriteVideoFailed(val msg: String) : FavoriteVideoResult()
}
