/*
 * Drives the home feed fragment inside MainActivity against the TestEnv server. It covers the
 * logged-out free list, the VIP feed that grows one video per call, favourite toggling, sharing,
 * the VIP gate and the error view. Every test starts from HomeTestSupport.reset and ends with
 * TestEnv.finish. Login state is set before startHome so the fragment's first load already sees
 * it. Asynchronous results are polled with TestEnv.await rather than asserted straight away.
 */
package com.jalvirex.dance.home

import android.view.View
import android.widget.TextView
import com.jalvirex.dance.R
import com.jalvirex.dance.TestEnv
import com.jalvirex.dance.create.CreateActivity
import com.jalvirex.dance.home.HomeTestSupport.button
import com.jalvirex.dance.vip.VipActivity
import com.jalvirex.dance.wxapi.WxShareHelper
import com.jalvirex.framework.utils.FlowBus
import com.jalvirex.framework.utils.loginDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    @After
    fun finish() = TestEnv.finish()

    @Before
    fun setUp() {
        HomeTestSupport.reset()
    }

    @Test
    fun loggedOutUserGetsTheFreeListAndTheGateAsksForLogin() {
        val (_, home) = HomeTestSupport.startHome()
        val binding = home.binding!!
        // The load counts as done only when all three free videos are present and the loading
        // animation has gone.
        TestEnv.await { home.videoAdapter.videos.size == 3 && binding.animationView.visibility == View.GONE }
        assertEquals(listOf(101, 102, 103), home.videoAdapter.videos.map { it.videoId })
        // Button 0 is the favourite button, and its title is the mark count in the shortened form,
        // so this video has more than ten thousand marks.
        assertEquals("1.2w", binding.edgeActionButtonBar.button(0).buttonData?.title)
        // Logged out, the tap opens the login dialog instead of marking, and the video stays
        // unmarked.
        binding.edgeActionButtonBar.button(0).performClick()
        TestEnv.await { loginDialog?.isAdded == true }
        assertTrue(!home.videoAdapter.videos[0].isMarked)
    }

    @Test
    fun vipFeedLoadsOneVideoPerCallAndFavouriteToggles() {
        val token = HomeTestSupport.loginVip()
        val (_, home) = HomeTestSupport.startHome()
        val bar = home.binding!!.edgeActionButtonBar
        TestEnv.await { home.videoAdapter.videos.size >= 2 }
        // Proves that selecting the last page of the VIP feed adds exactly one video.
        HomeTestSupport.loadsOneMore(home)
        val video = home.videoAdapter.videos[home.binding!!.pager.currentItem]
        // The count is taken before the click so the title can be compared with marks + 1 and then
        // back with marks.
        val marks = video.markNum
        bar.button(0).performClick()
        // Both the server's favourite list and the button's checked state must change before the
        // title is compared.
        TestEnv.await { video.videoId in TestEnv.server.favourites(token) && bar.button(0).buttonData?.isChecked == true }
        assertEquals(HomeTestSupport.shown(marks + 1), bar.button(0).buttonData?.title)
        bar.button(0).performClick()
        TestEnv.await { video.videoId !in TestEnv.server.favourites(token) && bar.button(0).buttonData?.isChecked == false }
        assertEquals(HomeTestSupport.shown(marks), bar.button(0).buttonData?.title)
    }

    @Test
    fun shareHandsTheCurrentVideoToWeChat() {
        HomeTestSupport.loginVip()
        val (_, home) = HomeTestSupport.startHome()
        TestEnv.await { home.videoAdapter.videos.isNotEmpty() }
        // Cleared first so the assertion proves that this click set the callback.
        WxShareHelper.callback = null
        // Button 2 is share; handing off to WeChat shows up as a ShareCallback stored in
        // WxShareHelper.
        home.binding!!.edgeActionButtonBar.button(2).performClick()
        assertTrue(WxShareHelper.callback is ShareDownloadActionHandler.ShareCallback)
    }

    @Test
    fun nonVipIsSentToVipAndTheFeedReloadsAfterPaying() {
        TestEnv.login("13800000099") // a user who never paid
        val (activity, home) = HomeTestSupport.startHome()
        TestEnv.await { home.videoAdapter.videos.size == 3 }
        // A user without VIP is sent to VipActivity instead of the create screen.
        home.binding!!.createBtn.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        home.binding!!.edgeActionButtonBar.button(0).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Favouriting without VIP shows a dialog whose open button also leads to VipActivity.
        dialog.findViewById<TextView>(R.id.openBtn)!!.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        HomeTestSupport.loginVip()
        // Logging in as a VIP alone does not refresh the feed; the event on "open_vip_success"
        // does. The reload is confirmed by the one-more load and by create now opening
        // CreateActivity.
        FlowBus.with<Boolean>("open_vip_success").post(true)
        TestEnv.await { home.videoAdapter.videos.isNotEmpty() }
        HomeTestSupport.loadsOneMore(home)
        home.binding!!.createBtn.performClick()
        assertEquals(CreateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun failedLoadShowsTheErrorViewAndTapRetries() {
        HomeTestSupport.loginVip()
        runBlocking { HomeTestSupport.api.signOutAccount() } // the session ends on the server only
        val (_, home) = HomeTestSupport.startHome()
        val binding = home.binding!!
        // With the session gone on the server, the load fails, so the container that holds the
        // error view appears, the animation hides and the feed stays empty.
        TestEnv.await { binding.container.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.animationView.visibility)
        assertTrue(home.videoAdapter.videos.isEmpty())
        binding.edgeActionButtonBar.button(0).performClick() // favourite with no video: nothing happens
        HomeTestSupport.loginVip()
        // Tapping the empty layout retries, and after logging in again the load succeeds and the
        // container hides.
        binding.emptyLayout.performClick()
        TestEnv.await { home.videoAdapter.videos.isNotEmpty() }
        assertEquals(View.GONE, binding.container.visibility)
    }
}
