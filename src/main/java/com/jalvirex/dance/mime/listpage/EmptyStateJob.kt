/*
 * Maps the view model's UI state to its emptyData flag. When the flag is true it shows the
 * empty-state container with its retry prompt, and when false it hides it; collecting suspends for
 * as long as the flow emits.
 */
package com.jalvirex.dance.mime.listpage

import android.view.View
import com.jalvirex.dance.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class EmptyStateJob(private val fragment: MimeListFragment) {

    suspend operator fun invoke() = with(fragment) {
        // distinctUntilChanged skips repeated flags, so state changes that leave emptyData alone
        // don't touch the views.
        viewModel.uiStateFlow.map { it.emptyData }.distinctUntilChanged().collect(EmptyStateCollector(fragment))
    }

    private class EmptyStateCollector(private val fragment: MimeListFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean): Unit = with(fragment) {
            if (value) {
                binding?.container?.visibility = View.VISIBLE
                binding?.emptyText?.run { text = getString(R.string.no_data_click_retry) }
            } else {
                binding?.container?.visibility = View.GONE
            }
        }
    }
}
