/*
 * Loads the explorer tabs into the view model's UI state. load wraps ExplorerTabsFetcher in a cold
 * flow and runs the fetch and conversion on Dispatchers.IO. If any of that throws, it sends a
 * failure event on the view model's event channel. On success it puts a tab titled from
 * R.string.all at index 0 and replaces the UI state. load suspends until the flow completes.
 */
package com.jalvirex.dance.exploere

import com.jalvirex.dance.DanceApplication
import com.jalvirex.dance.R
import com.jalvirex.dance.exploere.entity.ExplorerTab
import explorer.ExplorerTabsResult
import explorer.ExplorerUiState
import com.jalvirex.framework.basic.entity.BaseData
import com.jalvirex.framework.extensions.transformException
import com.jalvirex.framework.extensions.wrapAsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

class ExplorerTabsLoader(
    private val model: ExplorerViewModel
) {
    suspend fun load() {
        with(model) {
            repository.run {
                ExplorerTabsFetcher(this).run {
                    // Nothing is fetched until collect below starts the flow.
                    val flow = flow<BaseData<List<ExplorerTab>>> { fetch(this) }
                    flow.wrapAsFlow()
                        .transformException()
                        .flowOn(Dispatchers.IO)
                        .catch {
                            // catch sits before collect, so it handles failures of the fetch chain
                            // but not of the state update; a null message becomes an empty string.
                            eventChannel.send(ExplorerTabsResult.ExplorerTabsFailed(it.message ?: ""))
                        }
                        .collect {
                            val tabs = (it as MutableList<ExplorerTab>)
                            // Prepend the "all" tab before publishing the tabs
                            tabs.add(
                                0,
                                ExplorerTab(0, -1, DanceApplication.instance.getString(R.string.all), true, emptyList())
                            )
                            // This replaces the whole state, so fields other than tabs
                            // take their default values.
                            uiState.update {
                                ExplorerUiState(tabs = tabs)
                            }
                        }
                }
            }
        }
    }
}
