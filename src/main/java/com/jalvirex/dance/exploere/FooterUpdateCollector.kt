/*
 * On true, marks the load-more status failed and redraws the last row; false resets nothing.
 */
package com.jalvirex.dance.exploere

import kotlinx.coroutines.flow.FlowCollector

class FooterUpdateCollector(
    private val fragment: ExplorerListFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.adapter.apply {
                loadMoreStatus.loadMoreFailed = true
                // For example, 21 items redraw position 20.
                notifyItemChanged(itemCount - 1)
            }
        }
    }
}
