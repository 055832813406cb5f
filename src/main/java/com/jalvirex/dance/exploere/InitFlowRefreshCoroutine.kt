/*
 * Keeps the swipe-to-refresh spinner in step with the loading flag of the view model's UI state,
 * run as a suspend block that receives a coroutine scope.
 */
package com.jalvirex.dance.exploere

import flows.wrapFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class InitFlowRefreshCoroutine(private val fragment: ExplorerListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.uiState
            .map { it.isLoading }
            .wrapFlow()
            .collect(object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    // The binding is null-checked on each emission, so values that arrive while no
                    // view exists are dropped.
                    fragment.binding?.swipeRefreshLayout?.isRefreshing = value
                }
            })
    }
}
