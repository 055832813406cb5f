package com.jalvirex.dance.create

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.q0_2
import model.CreateUiState

// Exposes the text of each UI state as its own flow
class TextStateFlow(private val upstream: q0_2<CreateUiState>) : Flow<String> {
    /**
     * Each collect subscribes to upstream anew; nothing is cached between collectors.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(TextStateMapper(collector))
    }
}
