/*
 * Tap handler for the load-more footer that starts another load through the adapter and swaps the
 * error hint for the loading view.
 */
package com.jalvirex.dance.mime.listpage

import android.view.View

class LoadMoreClick(
    private val loadStatus: MimeListAdapter.LoadStatus,
    private val adapter: MimeListAdapter,
    private val holder: MimeListAdapter.LoadMoreViewHolder
) : (View) -> Unit {

    override fun invoke(it: View) {
        // Retry loading more only after a failure and while more pages remain
        if (loadStatus.loadMoreFailed && !loadStatus.noMore) {
            adapter.onLoadMore()
            // With the flag cleared, further taps do nothing until a new failure sets it again.
            loadStatus.loadMoreFailed = false
            holder.binding.run {
                errorHintText.visibility = View.GONE
                loadingView.visibility = View.VISIBLE
            }
        }
    }

}
