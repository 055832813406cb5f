/*
 * Starts one file download for a video. The row lookup or insert runs on the IO dispatcher; the
 * collector then starts FileDownloader in the caller's context, with a DownloadCallback tied to
 * that row id. The true passed to setPath makes downloadDir count as a folder.
 */
package com.jalvirex.dance.download

import com.liulishuo.filedownloader.FileDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Finds or adds the video's row, then fetches the file into downloadDir; DownloadCallback marks that row.
 */
internal suspend fun downloadBlock(viewModel: DownloadListViewModel, videoId: Int, videoUrl: String, videoCoverUrl: String, type: String) {
    flow { emitRowId(viewModel.repository, DownloadModel(null, 0, videoId, videoUrl, videoCoverUrl, type)) }
        .flowOn(Dispatchers.IO)
        .collect { rowId ->
            FileDownloader.getImpl().create(videoUrl).setPath(viewModel.downloadDir, true)
                .setListener(DownloadCallback(viewModel, rowId)).start()
        }
}
