/*
 * Sets the adapter's loadMoreStatus.noMore when the view model's noMore flag changes to true, then
 * redraws the adapter's last position.
 */
package com.jalvirex.dance.mime.listpage

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class LoadEndStateCollector(private val fragment: MimeListFragment) {
    suspend fun collectLoadEnd() {
        (
            fragment.viewModel.uiState
                .map { it.noMore }
        ).distinctUntilChanged().collect {
            if (it) {
                fragment.apply {
                    fragment.adapter.loadMoreStatus.noMore = true
                    // With itemCount 10 this redraws position 9; false values change nothing.
                    fragment.adapter.notifyItemChanged(fragment.adapter.itemCount - 1)
                }
            }
        }
    }
}
