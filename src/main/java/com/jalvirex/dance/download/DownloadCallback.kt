/*
 * Turns one file download's events into view model updates: completion marks the row and emits
 * success with the file path, errors emit failure, and progress is only logged.
 */
package com.jalvirex.dance.download

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.util.FileDownloadUtils
import download.DownloadState

/**
 * Reports one download's outcome to the view model; rowId is the row marked as downloaded.
 */
class DownloadCallback(private val viewModel: DownloadListViewModel, private val rowId: Long) : FileDownloadSampleListener() {

    /**
     * Emits nothing and leaves the row unmarked when the task has no path, or when the path is a
     * directory and there is no file name.
     */
    override fun completed(task: BaseDownloadTask) {
        Log.d("DownloadViewModel", "completed")
        val path = task.path
        if (path != null) {
            // A directory path gets the file name appended; without a file name there is no target
            (if (task.isPathAsDirectory) task.filename?.let { fileName -> FileDownloadUtils.generateFilePath(path, fileName) } else path)?.let { destinationPath ->
                viewModel.viewModelScope.launch {
                    // The row is marked before the emit, so a collector reacting to success sees
                    // the row already updated.
                    viewModel.repository.dao.markAsDownloaded(rowId)
                    viewModel.downloadStates.emit(DownloadState.VideoDownloadState(isSuccess = true, filePath = destinationPath))
                }
            }
        }
    }

    override fun error(task: BaseDownloadTask, e: Throwable?) {
        Log.d("DownloadViewModel", "error")
        viewModel.viewModelScope.launch {
            // A null exception yields an empty message.
            viewModel.downloadStates.emit(DownloadState.VideoDownloadState(isSuccess = false, filePath = "", msg = e?.localizedMessage.orEmpty()))
        }
    }

    override fun progress(task: BaseDownloadTask, current: Int, total: Int) {
        // Multiplying by 100L widens the product to Long so large byte counts don't overflow Int;
        // e.g. 50 of 200 logs 25.
        Log.d("DownloadViewModel", "progress=${current * 100L / total}")
    }
}
