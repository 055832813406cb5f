/*
 * Asks the view model to reload the explorer list for the fragment's tab, passing false as the
 * second argument.
 */
package com.jalvirex.dance.exploere

import android.view.View

class RetryClickHandler(private val fragment: ExplorerListFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.loadExplorerList(fragment.tabId, false)
    }
}
