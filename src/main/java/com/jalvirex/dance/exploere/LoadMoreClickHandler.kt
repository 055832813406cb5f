/*
 * Retries loading more items when the footer is tapped after a failure, and switches the footer
 * from its error hint back to the loading view.
 */
package com.jalvirex.dance.exploere

import android.view.View

class LoadMoreClickHandler(
    private val status: ExplorerListAdapter.LoadStatus,
    private val adapter: ExplorerListAdapter,
    private val holder: ExplorerListAdapter.LoadMoreViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Taps do nothing unless the last load failed and more items remain.
        if (status.loadMoreFailed && !status.noMore) {
            adapter.onRetry()
            status.loadMoreFailed = false
            val binding = holder.binding
            binding.errorHintText.visibility = View.GONE
            binding.loadingView.visibility = View.VISIBLE
        }
    }
}
