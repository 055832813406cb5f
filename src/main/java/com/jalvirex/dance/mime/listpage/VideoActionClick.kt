package com.jalvirex.dance.mime.listpage

import android.view.View
import com.jalvirex.dance.home.entity.Video

class VideoActionClick(
    private val adapter: MimeListAdapter,
    private val video: Video
) : (View) -> Unit {

    override fun invoke(it: View) {
        // Every tap goes to onRemoveClick, whatever the video's status.
        adapter.onRemoveClick(video)
    }

}
