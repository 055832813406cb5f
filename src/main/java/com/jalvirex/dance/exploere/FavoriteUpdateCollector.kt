/*
 * Listens on the "favorite_update" FlowBus channel, with the fragment as observer owner. It
 * mirrors each favorite change into the adapter's loaded videos by setting the mark flag,
 * adjusting the count and redrawing that one row.
 */
package com.jalvirex.dance.exploere

import app.favorite.FavoriteUpdate
import com.jalvirex.framework.utils.FlowBus

class FavoriteUpdateCollector(private val fragment: ExplorerListFragment) {
    fun collect() {
        with(fragment) {
            FlowBus.with<FavoriteUpdate>("favorite_update").observe(fragment) { update ->
                adapter.run {
                    val index = videos.indexOfFirst { it.videoId == update.videoId }
                    // Updates for videos that are not in the loaded list are ignored.
                    if (index != -1) {
                        videos[index].isMarked = update.isFavorite
                        // Keep the favorite counter in step with the new mark state
                        if (update.isFavorite) {
                            // Example: markNum 3 becomes 4 on a favorite update and 2 on an
                            // unfavorite update.
                            videos[index].markNum++
                        } else {
                            videos[index].markNum--
                        }
                        notifyItemChanged(index)
                    }
                }

            }
        }
    }
}
