/*
 * Toggles the empty layout from the emptyData flag and, when showing it, fills in the retry
 * prompt.
 */
package com.jalvirex.dance.exploere

import androidx.core.view.isVisible
import com.jalvirex.dance.R
import kotlinx.coroutines.flow.FlowCollector

class EmptyStateCollector(
    private val fragment: ExplorerListFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // The ?. chain skips each write while binding is null.
            fragment.binding?.emptyLayout?.isVisible = true
            fragment.binding?.emptyText?.text = fragment.getString(R.string.no_data_click_retry)
        } else {
            // Hiding leaves the text as it was.
            fragment.binding?.emptyLayout?.isVisible = false
        }
    }
}
