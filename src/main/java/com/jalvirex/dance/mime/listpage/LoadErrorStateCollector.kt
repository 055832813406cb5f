/*
 * Sets the adapter's loadMoreStatus.loadMoreFailed when the view model's loadMoreFailed flag
 * changes to true, then redraws the last adapter position.
 */
package com.jalvirex.dance.mime.listpage

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class LoadErrorStateCollector(private val fragment: MimeListFragment) {
    suspend fun collectLoadError() {
        (
            fragment.viewModel.uiState
                .map { it.loadMoreFailed }
        ).distinctUntilChanged().collect {
            // Only true is acted on, so a later false does not clear loadMoreFailed here.
            if (it) {
                fragment.adapter.loadMoreStatus.apply {
                    loadMoreFailed = true
                    fragment.adapter.notifyItemChanged(fragment.adapter.itemCount - 1)
                }
            }
        }
    }
}
