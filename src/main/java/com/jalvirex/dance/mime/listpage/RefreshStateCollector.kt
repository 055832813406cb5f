/*
 * Mirrors the view model's isLoading flag onto the swipe-refresh spinner, skipping repeated
 * values.
 */
package com.jalvirex.dance.mime.listpage

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class RefreshStateCollector(private val fragment: MimeListFragment) {
    suspend fun collectRefreshState() {
        (
            fragment.viewModel.uiState
                .map { it.isLoading }
        ).distinctUntilChanged().collect {
            // While binding is null the value is dropped, and the same value is not emitted again.
            fragment.binding?.swipeRefreshLayout?.isRefreshing = it
        }
    }
}
