/*
 * Follows the load-more failure flag of the list state and passes each distinct value to
 * FooterUpdateCollector.
 */
package com.jalvirex.dance.exploere

import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectFooterUpdate(fragment: ExplorerListFragment) {
    // Runs until cancelled; only changes of loadMoreFailed reach the collector.
    FooterFlagFlow(fragment.viewModel.uiState)
        .distinctUntilChanged()
        .collect(FooterUpdateCollector(fragment))
}
