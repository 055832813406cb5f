package com.jalvirex.dance.download

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import a1.a_2
import a1.c
import a1.m_2
import download.DownloadState

/**
 * Reports one download's outcome to the view model; videoId selects the row marked as downloaded.
 */
class DownloadCallback(private val viewModel: DownloadListViewModel, private val videoId: Long) : m_2() {

    override fun e0(task: a_2) {
        Log.d("DownloadViewModel", "completed")
        val path = (task as c).e_3
        if (path != null) {
            // A directory path gets the file name appended; without a file name there is no target
            (if (task.g) task.f?.let { fileName -> k1.e.d(path, fileName) } else path)?.let { destinationPath ->
                viewModel.viewModelScope.launch {
                    (viewModel.repository.value as DownloadListRepo).dao.markAsDownloaded(videoId)
                    viewModel.refreshChannel.send(DownloadState.VideoDownloadState(isSuccess = true, message = destinationPath))
                }
            }
        }
    }

    override fun j0(e: Throwable?) {
        Log.d("DownloadViewModel", "error")
        viewModel.viewModelScope.launch {
            // A null throwable yields an empty message.
            viewModel.refreshChannel.send(DownloadState.VideoDownloadState(isSuccess = false, message = e?.localizedMessage.orEmpty()))
        }
    }

    override fun p0(current: Int, total: Int) {
        // Multiplying as Long keeps current * 100 from overflowing Int; 50 of 200 logs 25.
        Log.d("DownloadViewModel", "progress=${current * 100L / total}")
    }
}
