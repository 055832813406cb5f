/*
 * Binds the UI state's tab list to the tab layout and pager each time a different, non-empty list
 * arrives, then refreshes the adapter.
 */
package com.jalvirex.dance.exploere

import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun ExplorerFragment.initFlow() {
    viewModel.uiStateFlow
        .map { it.tabs }
        .distinctUntilChanged()
        .collect {
            if (it.isNotEmpty()) {
                // Nothing is bound while the binding is null.
                binding?.apply {
                    val mediator = TabLayoutMediator(tabLayout, pager, TabTitleStrategy(it))
                    mediator.attach()
                    adapter.tabs = it
                    adapter.notifyDataSetChanged()
                }
            }
        }
}
