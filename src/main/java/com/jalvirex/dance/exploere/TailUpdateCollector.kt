/*
 * On true, marks the load-more status as having no more data and redraws the last row; false
 * resets nothing.
 */
package com.jalvirex.dance.exploere

import kotlinx.coroutines.flow.FlowCollector

class TailUpdateCollector(
    private val fragment: ExplorerListFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.adapter.apply {
                loadMoreStatus.noMore = true
                notifyItemChanged(itemCount - 1)
            }
        }
    }
}
