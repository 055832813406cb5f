/*
 * Collects the view model's list events and applies each one to the fragment. New pages are
 * appended to the adapter, a failed removal of a created video shows a toast, and a successful one
 * removes the video by record id, switching to the empty state when only one video was left.
 */
package com.jalvirex.dance.mime.listpage

import app.videolist.VideoListEvent
import com.jalvirex.framework.extensions.showToastFromFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ListUpdateJob(private val fragment: MimeListFragment) {

    suspend operator fun invoke() = with(fragment) {
        viewModel.eventFlow.collect(ListEventCollector(fragment))
    }

    private class ListEventCollector(private val fragment: MimeListFragment) : FlowCollector<VideoListEvent> {
        override suspend fun emit(value: VideoListEvent): Unit = with(fragment) {
            when (value) {
                is VideoListEvent.InsertList -> {
                    adapter.apply {
                        // The new block starts at the old size, e.g. 10 videos plus 5 new ones
                        // gives notifyItemRangeInserted(10, 5).
                        val start = videos.size
                        videos.addAll(value.videos)
                        notifyItemRangeInserted(start, value.videos.size)
                    }
                }

                is VideoListEvent.RemoveCreateVideoFailed -> showToastFromFragment(value.msg)
                is VideoListEvent.RemoveCreateVideoSuccess -> {
                    adapter.let {
                        val size = it.videos.size
                        // The size is read before removal: with one video left, the adapter is
                        // unhooked from the RecyclerView first, then the video is removed.
                        if (size == 1) {
                            binding?.recyclerView?.adapter = null
                            it.removeVideoByRecordId(value.videoId)
                            viewModel.run {
                                // update swaps the state atomically, and copy keeps every other
                                // field.
                                uiState.update {
                                    it.copy(
                                        // The last item is gone, so show the empty state
                                        emptyData = true
                                    )
                                }
                            }
                        } else it.removeVideoByRecordId(value.videoId)
                    }
                }
            }
        }
    }
}
