/*
 * A click handler that holds one video and its adapter, so each row gets its own instance.
 */
package com.jalvirex.dance.mime.listpage

import android.view.View
import com.jalvirex.dance.home.entity.Video

class FavoriteVideoClick(
    private val adapter: MimeListAdapter,
    private val video: Video
) : (View) -> Unit {

    override fun invoke(it: View) {
        // Every tap calls onVideoClick, with no status check.
        adapter.onVideoClick(video)
    }

}
