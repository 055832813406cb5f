package com.jalvirex.dance.mime.listpage

import flowutil.FlowUtils
import kotlinx.coroutines.flow.map

internal class LoadErrorStateCollector(private val fragment: MimeListFragment) {
    suspend fun collectLoadError() {
        FlowUtils.distinctUntilChanged(
            fragment.viewModel.uiState
                .map { it.noMore }
        ).collect {
            // Only true acts; noMore is never cleared here.
            if (it) {
                fragment.apply {
                    fragment.adapter.loadMoreStatus.noMore = true
                    // Redrawing the last position shows the no-more state.
                    fragment.adapter.notifyItemChanged(fragment.adapter.itemCount - 1)
                }
            }
        }
    }
}
