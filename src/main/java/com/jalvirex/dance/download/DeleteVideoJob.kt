/*
 * Deletes the stored download rows for a video by its id.
 */
package com.jalvirex.dance.download

internal suspend fun DownloadListViewModel.deleteVideo(videoId: Int) {
    repository.dao.deleteByVideoId(videoId)
}
