/*
 * Forwards to GSYVideoManager's shared instance and its static controls. release and reset call
 * the same method, so they behave the same.
 */
package app.res

import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * The one video manager shared by every player page: pause pauses the playing video, release and
 * reset stop all videos.
 */
object PlayerManager {
    fun current(): GSYVideoManager = GSYVideoManager.instance()

    fun pause() = GSYVideoManager.onPause()

    fun release() = GSYVideoManager.releaseAllVideos()

    fun reset() = GSYVideoManager.releaseAllVideos()
}
