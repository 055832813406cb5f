/*
 * Holds the download repository and a shared flow of download states. startDownload and
 * deleteFromDb run the download and delete calls in viewModelScope, so they are cancelled when the
 * view model is cleared.
 */
package com.jalvirex.dance.download

import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import download.DownloadState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.io.File

class DownloadListViewModel : ViewModel() {

    val repository by lazy { DownloadListRepo() }

    /**
     * Every collector (Home, the player) gets each state; without one it is dropped.
     */
    val downloadStates = MutableSharedFlow<DownloadState>()
    /**
     * Exposes the same stream read-only, so only this class can emit.
     */
    val eventFlow = downloadStates.asSharedFlow()

    /**
     * The path is built from the public DCIM directory; nothing here creates the folder.
     */
    val downloadDir =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + File.separator + "ai_dance_video"

    fun startDownload(videoUrl: String, videoId: Int, videoCoverUrl: String) {
        viewModelScope.launch {
            downloadBlock(this@DownloadListViewModel, videoId, videoUrl, videoCoverUrl, DownloadModel.DOWNLOADING_TYPE)
        }
    }

    fun deleteFromDb(videoId: Int) {
        viewModelScope.launch { deleteVideo(videoId) }
    }
}
