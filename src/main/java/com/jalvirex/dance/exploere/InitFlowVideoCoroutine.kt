/*
 * Pushes each video list from the view model's UI state into the fragment's adapter. It resets the
 * load-more footer state, redraws, and reattaches the adapter to the recycler view.
 */
package com.jalvirex.dance.exploere

import com.jalvirex.dance.home.entity.Video
import flows.wrapFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class InitFlowVideoCoroutine(private val fragment: ExplorerListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.uiState
            .map { it.list }
            .wrapFlow()
            .collect(object : FlowCollector<List<Video>> {
                override suspend fun emit(value: List<Video>) {
                    fragment.adapter.apply {
                        videos = value
                        // A new list clears both footer flags, so an earlier failure or
                        // end-of-list marker does not carry over to it.
                        loadMoreStatus.let {
                            it.loadMoreFailed = false
                            it.noMore = false
                        }
                        notifyDataSetChanged()
                    }
                    // Reassigned on every emission, so a recycler view created after the first
                    // list still gets the adapter.
                    fragment.binding?.recyclerView?.adapter = fragment.adapter
                }
            })
    }
}
