/*
 * Applies a successful favorite toggle to the view model's cached videos, matching on the id's
 * string form, then sends a success event.
 */
package com.jalvirex.dance.home

import kotlinx.coroutines.flow.FlowCollector
import app.home.FavoriteVideoEvent.FavoriteVideoSuccess

class FavoriteVideoCollector(
    private val viewModel: HomeViewModel,
    private val videoId: String,
    private val favorite: Boolean,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.videos.forEach {
            if (it.videoId.toString() == videoId) {
                it.isMarked = favorite
                // Adjusts the count by one; for example, 5 becomes 6 on favorite and 4 on
                // unfavorite.
                it.markNum = if (favorite) it.markNum + 1 else it.markNum - 1
            }
        }
        viewModel.eventChannel.send(FavoriteVideoSuccess)
    }
}
