/*
 * Reacts to the download view model's events about finished video downloads. A successful download
 * starts a media scan of the saved file, and MediaScanCompletedListener shows the success snackbar
 * once that scan ends. A failed download shows the event's own message in a short snackbar. run
 * suspends for as long as the flow is collected, so it must be called from a coroutine and stops
 * only when that coroutine is cancelled.
 */
package com.jalvirex.dance.player

import android.media.MediaScannerConnection
import com.google.android.material.snackbar.Snackbar
import com.jalvirex.dance.databinding.LayoutPlayerFragmentBinding
import download.DownloadState as DownloadEvent
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadStateCollector(
    private val fragment: PlayerFragment,
    private val binding: LayoutPlayerFragmentBinding,
) {

    suspend fun run() {
        fragment.downloadViewModel.eventFlow.collect(DownloadResultCollector(fragment, binding))
    }

    internal class DownloadResultCollector(
        private val fragment: PlayerFragment,
        private val binding: LayoutPlayerFragmentBinding,
    ) : FlowCollector<DownloadEvent> {

        override suspend fun emit(value: DownloadEvent) {
            // Events other than VideoDownloadState fall to the empty else branch and are ignored.
            when (value) {
                is DownloadEvent.VideoDownloadState -> {
                    if (value.isSuccess) {
                        // Scans the single saved path so it becomes visible to media apps. The
                        // null mime type leaves the scanner to infer it from the file.
                        MediaScannerConnection.scanFile(
                            fragment.requireActivity(),
                            arrayOf(value.filePath),
                            null,
                            MediaScanCompletedListener(fragment, binding)
                        )
                    } else {
                        Snackbar.make(
                            binding.actionButtonBar,
                            value.msg,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

                else -> {}
            }
        }
    }

}
