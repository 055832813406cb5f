package com.jalvirex.dance.mime.listpage

import flowutil.FlowUtils
import kotlinx.coroutines.flow.map

internal class RefreshStateCollector(private val fragment: MimeListFragment) {
    suspend fun collectRefreshState() {
        // Only changes of isLoading reach the indicator; with no binding the update is skipped.
        FlowUtils.distinctUntilChanged(
            fragment.viewModel.uiState
                .map { it.isLoading }
        ).collect {
            fragment.binding?.refreshLayout?.isRefreshing = it
        }
    }
}
