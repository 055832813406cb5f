/*
 * Tap handler for a video item that forwards the tap to the adapter's onVideoClick only when the
 * video's task status equals COMPLETED.
 */
package com.jalvirex.dance.mime.listpage

import android.view.View
import com.jalvirex.dance.home.entity.Video
import com.jalvirex.framework.basic.entity.CreateStatus

class CompletedVideoClick(
    private val video: Video,
    private val adapter: MimeListAdapter
) : (View) -> Unit {

    override fun invoke(it: View) {
        if (video.taskStatus == CreateStatus.COMPLETED.status) {
            adapter.onVideoClick(video)
        }
    }

}
