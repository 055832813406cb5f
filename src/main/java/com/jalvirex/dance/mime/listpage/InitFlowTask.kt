/*
 * Turns the view model's UI-state flow into adapter updates for the fragment. ListStateFlow wraps
 * the source flow and hands each state to ListStateCollector, which passes only the state's list
 * downstream. distinctUntilChanged then drops lists equal to the previous one, so flag-only
 * changes such as isLoadingMore never reach the adapter. VideoListCollector copies each remaining
 * list into the adapter. Invoking this suspends until its coroutine is cancelled, because
 * collecting a StateFlow never completes.
 */
package com.jalvirex.dance.mime.listpage

import com.jalvirex.dance.home.entity.Video
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import app.videolist.MimeListUiState

class InitFlowTask(private val fragment: MimeListFragment) {

    suspend operator fun invoke() {
        ListStateFlow(fragment.viewModel.uiStateFlow)
            .distinctUntilChanged()
            .collect(VideoListCollector(fragment))
    }

    class ListStateFlow(
        private val source: Flow<MimeListUiState>
    ) : Flow<List<Video>> {

        override suspend fun collect(collector: FlowCollector<List<Video>>) {
            source.collect(ListStateCollector(collector))
        }

    }

    class ListStateCollector(
        private val collector: FlowCollector<List<Video>>
    ) : FlowCollector<MimeListUiState> {

        override suspend fun emit(value: MimeListUiState) {
            collector.emit(value.list)
        }

    }

    class VideoListCollector(private val fragment: MimeListFragment) : FlowCollector<List<Video>> {

        override suspend fun emit(value: List<Video>) {
            fragment.adapter.run {
                videos = value.toMutableList()
                loadMoreStatus.run {
                    // Clears the footer flags so a freshly replaced list never shows a stale
                    // failure or end-of-list state.
                    loadMoreFailed = false
                    noMore = false
                }
                notifyDataSetChanged()
            }
            // The binding may be null, and then this step is skipped.
            fragment.binding?.recyclerView?.adapter = fragment.adapter
        }

    }

}
