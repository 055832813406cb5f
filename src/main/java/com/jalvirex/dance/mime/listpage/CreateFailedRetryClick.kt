/*
 * A click handler bound to one video; the adapter decides what a retry does.
 */
package com.jalvirex.dance.mime.listpage

import android.view.View
import com.jalvirex.dance.home.entity.Video

class CreateFailedRetryClick(
    private val adapter: MimeListAdapter,
    private val video: Video
) : (View) -> Unit {

    override fun invoke(it: View) {
        // A tap on the failed-creation layout is forwarded to the adapter's onRetry for this video.
        adapter.onRetry(video)
    }

}
