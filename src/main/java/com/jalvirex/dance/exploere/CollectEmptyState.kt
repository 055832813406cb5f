/*
 * Maps the list fragment's UI state to its empty flag and passes each new value to
 * EmptyStateCollector for the fragment.
 */
package com.jalvirex.dance.exploere

import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectEmptyState(fragment: ExplorerListFragment) {
    // Runs until cancelled; only changes of emptyData reach the collector.
    EmptyFlagFlow(fragment.viewModel.uiState)
        .distinctUntilChanged()
        .collect(EmptyStateCollector(fragment))
}
