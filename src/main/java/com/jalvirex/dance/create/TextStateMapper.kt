/*
 * Emits only the text of each CreateUiState to the wrapped collector, which lets TextStateFlow
 * expose strings.
 */
package com.jalvirex.dance.create

import kotlinx.coroutines.flow.FlowCollector
import model.CreateUiState

class TextStateMapper(private val collector: FlowCollector<String>) : FlowCollector<CreateUiState> {
    override suspend fun emit(value: CreateUiState) {
        value.text.apply { collector.emit(this) }
    }
}
