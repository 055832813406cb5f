/*
 * An inserted video is appended to the adapter. If it is the only video, the pager moves to page
 * 0, playback starts unless the fragment is paused, and the view model refreshes. A failed
 * favorite shows a toast, and a successful one redraws the action buttons for the current page.
 */
package com.jalvirex.dance.home

import com.jalvirex.dance.R
import com.jalvirex.framework.extensions.showToastFromFragment
import app.home.FavoriteVideoEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Routes each value from viewModel.eventFlow to the fragment's adapter, pager and toasts.
 */
internal class HomeVideoFlowCollector(private val fragment: HomeFragment) {
    suspend fun collectVideos() {
        with(fragment) {
            viewModel.eventFlow.collect(HomeVideoEmitter(this))
        }
    }

    class HomeVideoEmitter(private val fragment: HomeFragment) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            when (value) {
                is FavoriteVideoEvent.InsertVideo -> with(fragment) {
                    videoAdapter.apply {
                        videos.add(value.video)
                        notifyItemInserted(videos.lastIndex)
                    }
                    // A size of 1 means the list was empty before this insert.
                    if (videoAdapter.videos.size == 1) {
                        binding?.pager?.apply {
                            currentItem = 0
                            if (!isPaused) {
                                // post runs startPlayer later on the UI thread, after the page
                                // change above has been applied.
                                post { startPlayer() }
                            }
                        }
                        viewModel.refresh()
                    }
                }
                is FavoriteVideoEvent.FavoriteVideoFailed -> fragment.run {
                    showToastFromFragment(getString(R.string.favorite_failed_hint))
                }
                // FavoriteVideoSuccess is matched by equality rather than by type.
                FavoriteVideoEvent.FavoriteVideoSuccess -> {
                    // Falls back to position 0 when the binding or pager is null.
                    fragment.updateActionButtons(fragment.binding?.pager?.currentItem ?: 0)
                }
                else -> {}
            }
        }
    }
}
