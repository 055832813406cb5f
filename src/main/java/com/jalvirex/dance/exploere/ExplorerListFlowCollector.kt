/*
 * Keeps the fragment's adapter in step with the view model's explorer list flow by appending each
 * inserted batch and notifying only the new range; other states are ignored.
 */
package com.jalvirex.dance.exploere

import explorer.ExplorerState
import kotlinx.coroutines.flow.collect

class ExplorerListFlowCollector(private val fragment: ExplorerListFragment) {
    suspend fun collect() {
        with(fragment) {
            viewModel.explorerListFlow.collect { state ->
                when(state) {
                    is ExplorerState.ExplorerInsertList -> {
                        adapter.run {
                            // Example: 10 shown videos plus 5 new gives startPosition 10, so
                            // positions 10 to 14 are notified.
                            val startPosition = videos.size
                            videos = videos + state.explorerVideos
                            notifyItemRangeInserted(startPosition, state.explorerVideos.size)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
