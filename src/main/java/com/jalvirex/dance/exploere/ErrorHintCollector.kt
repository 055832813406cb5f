/*
 * Shows load failure inline in the empty layout when the adapter is empty, otherwise as a toast.
 */
package com.jalvirex.dance.exploere

import androidx.core.view.isVisible
import com.jalvirex.dance.R
import com.jalvirex.framework.extensions.showToastFromFragment
import kotlinx.coroutines.flow.FlowCollector

class ErrorHintCollector(private val fragment: ExplorerListFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // With zero items the layout follows the flag, so false can hide what EmptyStateCollector
        // showed.
        if (fragment.adapter.itemCount == 0) {
            fragment.binding?.emptyLayout?.isVisible = value
            fragment.binding?.emptyText?.text = fragment.getString(R.string.video_load_error_hint)
        } else if (value) {
            fragment.showToastFromFragment(fragment.getString(R.string.video_load_error_hint))
        }
    }
}
