/*
 * Turns video download results from the download list view model into user feedback on the home
 * fragment's action button bar. On success, the saved file goes to the media scanner, and
 * DownloadScanListener shows the snackbar when the scan completes. On failure, the event's message
 * appears at once in a short snackbar.
 */
package com.jalvirex.dance.home

import android.media.MediaScannerConnection
import com.google.android.material.snackbar.Snackbar
import download.DownloadState
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadStateCollector(private val fragment: HomeFragment) {
    /**
     * collect suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun collectDownloadStates() {
        with(fragment) {
            downloadListViewModel.value.eventFlow.collect(DownloadStateEmitter(this))
        }
    }

    class DownloadStateEmitter(private val fragment: HomeFragment) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Other event types are dropped, and nothing happens while the binding or its action
            // button bar is null.
            if (value is DownloadState.VideoDownloadState) {
                fragment.binding?.actionButtonBar?.let { view ->
                    if (value.isSuccess) {
                        MediaScannerConnection.scanFile(
                            fragment.requireActivity(),
                            arrayOf(value.filePath), null,
                            DownloadScanListener(view)
                        )
                    } else {
                        Snackbar.make(
                            view,
                            value.msg,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
