package com.jalvirex.dance.player

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.shuyu.gsyvideoplayer.GSYVideoManager

internal class PlayPauseClickListener(
    private val fragment: PlayerFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        if (GSYVideoManager.instance().isPlaying) {
            GSYVideoManager.onPause()
            fragment.autoPlay = false
            // With a null binding or playBtn, playback still pauses but no animation runs.
            fragment.binding?.playBtn?.let { v ->
                val animSetUp =
                    AnimatorSet().apply {
                        playTogether(
                            ObjectAnimator.ofFloat(v, "alpha", 0f, 1f),
                            ObjectAnimator.ofFloat(v, "scaleX", 1f, 1.3f, 1f),
                            ObjectAnimator.ofFloat(v, "scaleY", 1f, 1.3f, 1f),
                        )
                        // playBtn fades in and pulses to 1.3x scale within 200 ms.
                        duration = 200
                    }
                animSetUp.start()
            }
        } else {
            fragment.autoPlay = true
            fragment.hideActionOverlay()
            // When playPosition equals -22, playback starts fresh through startPlayback. Any other value
            // resumes and hides the thumbnail.
            if (GSYVideoManager.instance().playPosition != -22) {
                GSYVideoManager.instance().listener()?.onVideoResume(false)
                fragment.setThumbVisible(false)
            } else {
                fragment.startPlayback()
            }

        }
    }
}
