/*
 * Exposes each source state's noMore field as a Boolean flow, one value per state.
 */
package com.jalvirex.dance.exploere

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import explorer.ExplorerListUiState

// Maps each UI state to its no-more-data flag
class TailFlagFlow(
    private val source: StateFlow<ExplorerListUiState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Runs until the calling coroutine is cancelled.
        source.collect(TailFlagMapCollector(collector))
    }
}
