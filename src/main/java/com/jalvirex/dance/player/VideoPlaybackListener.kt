/*
 * Responds to player callbacks. A playback error shows the play_failed toast. Preparation posts
 * true on the ready_playing FlowBus channel and makes the thumbnail visible. Auto-completion has
 * an empty body and does nothing.
 */
package com.jalvirex.dance.player

import com.jalvirex.dance.R
import com.jalvirex.framework.extensions.showToast
import com.jalvirex.framework.utils.FlowBus
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class VideoPlaybackListener(
    private val fragment: PlayerFragment
) : GSYSampleCallBack() {

    override fun onPlayError(url: String?, vararg args: Any?) {
        fragment.showToast(fragment.getString(R.string.play_failed))
    }

    override fun onPrepared(url: String?, vararg args: Any?) {
        // post runs inside a launched coroutine, so the callback returns without waiting for it.
        MainScope().launch { FlowBus.with<Boolean>("ready_playing").post(true) }
        fragment.setThumbVisible(true)
    }

    override fun onAutoComplete(url: String?, vararg args: Any?) {

    }

}
