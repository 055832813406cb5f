/*
 * Listens on the "favorite_update" bus event. When a video is unfavorited, it removes that video
 * from the fragment's adapter and notifies the RecyclerView; updates that mark a video as favorite
 * are ignored.
 */
package com.jalvirex.dance.mime.listpage

import app.favorite.FavoriteUpdate
import com.jalvirex.framework.utils.FlowBus

internal class FavoriteUpdateJob(private val fragment: MimeListFragment) {

    suspend operator fun invoke() = with(fragment) {
        FlowBus.getEventBus<FavoriteUpdate>("favorite_update").observe(this@with, FavoriteRemovalHandler(fragment))
    }

    private class FavoriteRemovalHandler(private val fragment: MimeListFragment) : (FavoriteUpdate) -> Unit {
        override fun invoke(update: FavoriteUpdate): Unit = with(fragment) {
            if (!update.isFavorite) {
                adapter.run {
                    // Only the first video with that id is removed, e.g. a match at index 2 of 5
                    // gives notifyItemRemoved(2); no match leaves the list untouched.
                    val index = videos.indexOfFirst { it.videoId == update.videoId }
                    if (index != -1) {
                        videos.removeAt(index)
                        // The footer goes with the last video, so an emptied list is redrawn whole.
                        if (videos.isEmpty()) notifyDataSetChanged() else notifyItemRemoved(index)
                    }
                }
            }
        }
    }
}
