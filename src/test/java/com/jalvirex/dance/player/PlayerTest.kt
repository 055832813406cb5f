/*
 * Tests PlayerActivity and its PlayerFragment, opened by intent from a bare FragmentActivity the
 * way other screens open them. It covers the cover shown before playback, tap to pause and resume,
 * the play-failed toast, and a favourite that is sent out as a FavoriteUpdate. Playback state is
 * read from PlayerManager.current(). Each test logs in as a VIP and plays the second free video.
 */
package com.jalvirex.dance.player

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.favorite.FavoriteUpdate
import app.res.PlayerManager
import com.jalvirex.dance.R
import com.jalvirex.dance.TestEnv
import com.jalvirex.dance.home.HomeTestSupport
import com.jalvirex.dance.home.HomeTestSupport.button
import com.jalvirex.dance.home.HomeTestSupport.shown
import com.jalvirex.dance.home.entity.Video
import com.jalvirex.framework.utils.FlowBus
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlayerTest {

    @After
    fun finish() = TestEnv.finish()

    @Before
    fun setUp() {
        HomeTestSupport.reset()
    }

    /**
     * Index 1 of the free list; it throws if the list holds fewer than two videos.
     */
    private fun freeVideo() = runBlocking { HomeTestSupport.api.getHomePageNoLoginVideoList().data[1] }

    /** Opens the player the way Explore (start) or Mine (launch) does, and returns its page. */
    private fun open(source: String, video: Video, asLaunch: Boolean = false, created: (PlayerFragment) -> Unit = {}): PlayerFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Whichever launcher is used, the intent it started is handed to PlayerActivity.
        if (asLaunch) PlayerActivity.Launcher.launch(host, source, video) else PlayerActivity.Launcher.start(host, source, video)
        // The activity is only created and started here, so the created callback sees the page
        // before postCreate, resume and visible run.
        val player = Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(host).nextStartedActivity).create().start()
        val page = player.get().supportFragmentManager.fragments.filterIsInstance<PlayerFragment>().first()
        created(page)
        player.postCreate(null).resume().visible()
        return page
    }

    @Test
    fun coverFirstThenPlaybackAndTapPausesAndResumes() {
        HomeTestSupport.loginVip()
        val video = freeVideo()
        val page = open("explorer", video) { assertEquals(View.VISIBLE, it.binding!!.thumbView.visibility) }
        val binding = page.binding!!
        TestEnv.await { PlayerManager.current().isPlaying }
        // Moves the clock one second on so the cover hides after playback starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, binding.thumbView.visibility)
        // From "explorer", button 0 is hidden and button 1 is the favourite button, titled with
        // the shortened count.
        assertEquals(View.GONE, binding.edgeActionButtonBar.button(0).visibility)
        assertEquals(shown(video.markNum), binding.edgeActionButtonBar.button(1).buttonData?.title)
        binding.playerView.performClick()
        assertFalse(PlayerManager.current().isPlaying)
        binding.playerView.performClick()
        assertTrue(PlayerManager.current().isPlaying)
    }

    @Test
    fun unreachableVideoShowsPlayFailed() {
        HomeTestSupport.loginVip()
        // Nothing listens on port 1 on localhost, so loading fails; this launch comes from
        // "download".
        val page = open("download", freeVideo().copy(videoUrl = "http://127.0.0.1:1/gone.mp4"), asLaunch = true)
        TestEnv.await { ShadowToast.getTextOfLatestToast() == page.getString(R.string.play_failed) }
        assertFalse(PlayerManager.current().isPlaying)
        // From "download", button 0 shows and the favourite button is hidden.
        assertEquals(View.VISIBLE, page.binding!!.edgeActionButtonBar.button(0).visibility)
        assertEquals(View.GONE, page.binding!!.edgeActionButtonBar.button(1).visibility)
    }

    @Test
    fun favouriteInThePlayerGoesOutAsFavoriteUpdate() {
        HomeTestSupport.loginVip()
        val video = freeVideo()
        val marks = video.markNum // the page gets this very object (no real parcel here)
        val page = open("explorer", video, asLaunch = true)
        val bar = page.binding!!.edgeActionButtonBar
        val updates = mutableListOf<FavoriteUpdate>()
        // The observer is tied to the player activity's lifecycle.
        FlowBus.with<FavoriteUpdate>("favorite_update").observe(page.requireActivity()) { updates += it }
        runBlocking { HomeTestSupport.api.signOutAccount() } // the session ends on the server only
        bar.button(1).performClick()
        TestEnv.await { ShadowToast.getTextOfLatestToast() == page.getString(R.string.favorite_failed_hint) }
        // A failed favourite toasts, posts no update and leaves the button unchecked.
        assertTrue(updates.isEmpty() && bar.button(1).buttonData?.isChecked == false)

        val token = HomeTestSupport.loginVip()
        bar.button(1).performClick()
        TestEnv.await { updates.isNotEmpty() }
        // single() also proves that exactly one update was posted.
        assertEquals(FavoriteUpdate(video.videoId, true), updates.single())
        assertTrue(video.videoId in TestEnv.server.favourites(token))
        assertEquals(shown(marks + 1), bar.button(1).buttonData?.title)
        assertTrue(bar.button(1).buttonData?.isChecked == true)
    }
}
