package com.jalvirex.dance.download

import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import java.io.File

class DownloadListViewModel : ViewModel() {

    val repository by lazy { DownloadListRepo() }

    /**
     * A rendezvous channel. consumeAsFlow allows only one collector.
     */
    private val refreshChannel = Channel<Unit>()
    val eventFlow = refreshChannel.consumeAsFlow()

    /**
     * Files go to an "ai_dance_video" folder under public DCIM.
     */
    val downloadDir =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + File.separator + "ai_dance_video"

    fun startDownload(videoUrl: String, videoId: Int, videoCoverUrl: String) {
        // The launched work is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            downloadBlock(this@DownloadListViewModel, videoId, videoUrl, videoCoverUrl, DownloadModel.DOWNLOADING_TYPE)
        }
    }
}
