package com.jalvirex.dance.download

internal suspend fun DownloadListViewModel.deleteVideo(videoId: Int) {
    (repository.value as DownloadListRepo).dao.deleteByVideoId(videoId)
}
