/*
 * Forwards a click on a video item to the adapter's item-click callback, together with the video
 * bound at construction.
 */
package com.jalvirex.dance.exploere

import android.view.View
import com.jalvirex.dance.home.entity.Video

class VideoClickHandler(private val adapter: ExplorerListAdapter, private val video: Video) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemClick(video)
    }
}
