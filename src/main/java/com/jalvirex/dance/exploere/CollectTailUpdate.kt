/*
 * Follows the no-more flag of the list state and passes each distinct value to TailUpdateCollector
 * for the fragment.
 */
package com.jalvirex.dance.exploere

import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectTailUpdate(fragment: ExplorerListFragment) {
    // Runs until cancelled; only changes of noMore reach the collector.
    TailFlagFlow(fragment.viewModel.uiState)
        .distinctUntilChanged()
        .collect(TailUpdateCollector(fragment))
}
