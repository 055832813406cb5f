/*
 * Unwraps each incoming state to its loadMoreFailed flag and hands just that Boolean to the
 * downstream collector.
 */
package com.jalvirex.dance.exploere

import kotlinx.coroutines.flow.FlowCollector
import explorer.ExplorerListUiState

class FooterFlagMapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ExplorerListUiState> {
    override suspend fun emit(value: ExplorerListUiState) {
        collector.emit(value.loadMoreFailed)
    }
}
