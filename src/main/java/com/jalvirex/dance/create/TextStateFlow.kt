package com.jalvirex.dance.create

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import model.CreateUiState

// Exposes the text of each UI state as its own flow
class TextStateFlow(private val upstream: StateFlow<CreateUiState>) : Flow<String> {
    /**
     * Each collect subscribes to upstream anew; nothing is cached between collectors.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(TextStateMapper(collector))
    }
}
