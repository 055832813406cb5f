/*
 * Holds the explorer screen's tab state as a state flow and exposes one-shot tab results as a flow
 * backed by a channel. Loading the tabs is delegated to ExplorerTabsLoader, which is given this
 * view model.
 */
package com.jalvirex.dance.exploere

import androidx.lifecycle.ViewModel
import explorer.ExplorerTabsResult
import explorer.ExplorerUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class ExplorerViewModel : ViewModel() {

    val repository by lazy { ExplorerRepo() }

    val uiState = MutableStateFlow(ExplorerUiState())
    val uiStateFlow = uiState.asStateFlow()

    val eventChannel = Channel<ExplorerTabsResult>()
    val events = eventChannel.receiveAsFlow()

    suspend fun loadTabs() = ExplorerTabsLoader(this).load()
}
