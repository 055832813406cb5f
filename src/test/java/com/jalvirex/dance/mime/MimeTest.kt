/*
 * Tests the Mine tab (MimeFragment) and its list pages, which are created videos at index 0 and
 * favourites at index 1. The tests react to the FlowBus events "login_success",
 * "update_creation_list" and "favorite_update". MainActivity is kept in a controller so a test can
 * pause and resume it or read the activities it started. Every wait moves the main looper clock
 * on, because the lists delay their loads.
 */
package com.jalvirex.dance.mime

import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.favorite.FavoriteUpdate
import com.jalvirex.dance.MainActivity
import com.jalvirex.dance.R
import com.jalvirex.dance.TestEnv
import com.jalvirex.dance.create.entity.CreateVideoRequest
import com.jalvirex.dance.home.entity.FavoriteRequest
import com.jalvirex.dance.mime.listpage.MimeListFragment
import com.jalvirex.dance.player.PlayerActivity
import com.jalvirex.framework.basic.BaseApiHolder
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.utils.FlowBus
import com.jalvirex.framework.utils.loginDialog
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MimeTest {

    @After
    fun finish() = TestEnv.finish()

    /**
     * Set by openMine, so it must run before anything that reads controller.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val api by lazy { object : BaseApiHolder() {}.apiService }

    /** Delays on the main looper (the list waits 1 s before each load) need the clock moved on. */
    private fun waitFor(condition: () -> Boolean) =
        TestEnv.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    private fun openMine(): MimeFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Index 3 of the main pager is the Mine tab, selected without animation; the wait below
        // lasts until that fragment is resumed.
        controller.get().findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(3, false)
        waitFor { controller.get().supportFragmentManager.fragments.any { it is MimeFragment && it.isResumed } }
        return controller.get().supportFragmentManager.fragments.first { it is MimeFragment } as MimeFragment
    }

    /**
     * Reads the fragments held by the Mine pager's adapter.
     */
    private fun MimeFragment.page(index: Int) = (binding!!.viewPager.adapter as MimeFragment.MimeFragmentAdapter).fragments[index]

    /**
     * Looks only at the first row, so the tests keep one item in the list; the !! fails if that
     * row or view is absent.
     */
    private fun MimeListFragment.row(id: Int): View = binding!!.recyclerView.getChildAt(0)!!.findViewById(id)!!

    @Test
    fun profileFollowsLoginAndSignOut() {
        TestEnv.reset()
        val mine = openMine()
        val binding = mine.binding!!
        assertEquals(mine.getString(R.string.not_login), binding.nameText.text.toString())
        // Logged out, the favourites page shows its empty state.
        waitFor { mine.page(1).binding!!.container.visibility == View.VISIBLE }
        // Logged out, tapping the avatar opens the login dialog, which is dismissed so it does not
        // cover later steps.
        binding.avatarView.performClick()
        waitFor { loginDialog?.isAdded == true }
        loginDialog!!.dismiss()

        TestEnv.login("13800000005")
        // Logging in does not refresh the profile by itself; posting "login_success" does.
        FlowBus.getEventBus<Boolean>("login_success").post(true)
        waitFor { binding.nameText.text.toString() == UserConfig.userInfo!!.nickname }
        assertEquals(mine.getString(R.string.normal_user), binding.vipDescriptionText.text.toString())
        assertEquals(mine.getString(R.string.open_vip_now), binding.buyVipBtn.text.toString())

        // resetConfig logs the user out locally, and the profile returns to the not-logged-in text
        // with the VIP line hidden.
        runBlocking { UserConfig.resetConfig() }
        waitFor { binding.nameText.text.toString() == mine.getString(R.string.not_login) }
        assertEquals(View.GONE, binding.vipDescriptionText.visibility)
    }

    @Test
    fun failedUserInfoLoadShowsAToast() {
        TestEnv.reset()
        // A token the server does not know makes the user info load fail with a toast.
        UserConfig.token = "expired-token"
        val mine = openMine()
        waitFor { ShadowToast.getTextOfLatestToast() == mine.getString(R.string.get_user_info_failed) }
    }

    @Test
    fun creationTurnsFromProcessingToCompleted() {
        val server = TestEnv.reset()
        // A four-second generation lets the creation finish within the test on the real clock.
        server.generateSeconds = 4
        TestEnv.login("13800000002")
        val list = openMine().page(0)
        waitFor { list.binding!!.container.visibility == View.VISIBLE }
        // As the Create screen does: generate, then tell the list.
        runBlocking { api.createVideo(CreateVideoRequest(dressType = 1)) }
        FlowBus.getEventBus<Boolean>("update_creation_list").post(true)
        waitFor { list.binding!!.recyclerView.childCount > 0 }
        assertEquals(View.VISIBLE, list.row(R.id.animationView).visibility)
        // predictGenerateEndTime is in seconds, so the loop sleeps until wall-clock seconds pass
        // it. pause() then resume() makes the list reload and show the finished row, with cancel
        // and animation hidden.
        while (System.currentTimeMillis() / 1000 <= list.adapter.videos[0].predictGenerateEndTime) Thread.sleep(100)
        controller.pause().resume()
        waitFor { list.row(R.id.cancelBtn).visibility == View.GONE }
        assertEquals(View.GONE, list.row(R.id.animationView).visibility)
    }

    @Test
    fun deletingACreationEmptiesTheList() {
        val server = TestEnv.reset()
        // 600 seconds keeps the creation processing, so its cancel button is still there.
        server.generateSeconds = 600
        val token = TestEnv.login("13800000003")
        runBlocking { api.createVideo(CreateVideoRequest(dressType = 1)) }
        val list = openMine().page(0)
        waitFor { list.binding!!.recyclerView.childCount > 0 }
        list.row(R.id.cancelBtn).performClick()
        waitFor { list.binding!!.container.visibility == View.VISIBLE }
        assertEquals(list.getString(R.string.no_data_click_retry), list.binding!!.emptyText.text.toString())
        // Cancelling removes the creation on the server too, and the page shows the empty-retry
        // text.
        assertEquals(emptyList<Int>(), server.creations(token))
    }

    @Test
    fun favouriteIsListedPlayedAndRemoved() {
        TestEnv.reset()
        TestEnv.login("13800000004")
        val videoId = runBlocking {
            // Favourites the current home video before Mine opens, so page 1 lists it on its first
            // load.
            api.getHomePageVideo().data.videoId.also { api.favoriteVideo(FavoriteRequest(true, it.toString())) }
        }
        val mine = openMine()
        mine.binding!!.viewPager.setCurrentItem(1, false)
        val list = mine.page(1)
        waitFor { list.binding!!.recyclerView.childCount > 0 }
        list.row(R.id.thumbView).performClick()
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        // Tapping the thumbnail starts PlayerActivity with the source extra set to "favorite".
        assertEquals("favorite", intent.getStringExtra("source"))

        // A failed refresh toasts the load error; the next, successful one doesn't.
        TestEnv.server.failNext("apps/danceShow/video/mark/list")
        // failNext fails the next request to that path.
        list.loadList(false)
        waitFor { list.viewModel.uiState.value.loadFailed && ShadowToast.getTextOfLatestToast() == list.getString(R.string.video_load_error_hint) }
        // The count is saved so the successful reload can be shown to add no toast.
        val toasts = ShadowToast.shownToastCount()
        list.loadList(false)
        waitFor { !list.viewModel.uiState.value.isLoading }
        assertEquals(toasts, ShadowToast.shownToastCount())

        // An unfavourite update for the listed video removes it without a reload.
        FlowBus.with<FavoriteUpdate>("favorite_update").post(FavoriteUpdate(videoId, false))
        waitFor { list.adapter.videos.isEmpty() }
    }
}
