/*
 * Robolectric tests of the explorer screen inside MainActivity's ViewPager2: tabs from the server,
 * paged lists fed by the stub server, the more popup, the play gate, and the empty and error
 * hints. Each test calls reset itself before openExplorer. waitFor advances Robolectric's clock by
 * 100 ms on every pass so that delayed requests run. List pages are looked up by the ViewPager2
 * fragment tags f0, f1 and so on, once they are resumed.
 */
package com.jalvirex.dance.exploere

import android.os.Looper
import app.favorite.FavoriteUpdate
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.jalvirex.dance.MainActivity
import com.jalvirex.dance.R
import com.jalvirex.dance.TestEnv
import com.jalvirex.dance.home.entity.Video
import com.jalvirex.dance.player.PlayerActivity
import com.jalvirex.dance.vip.VipActivity
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.utils.FlowBus
import com.jalvirex.framework.utils.loginDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExplorerTest {

    @After
    fun finish() = TestEnv.finish()

    /**
     * Set by openExplorer; tests read it for window attributes and started activities.
     */
    private lateinit var activity: MainActivity

    /** The list waits 1 s on the main looper before each request, so the clock is moved on. */
    private fun waitFor(condition: () -> Boolean) =
        TestEnv.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    private fun openExplorer(): ExplorerFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Item 1 of the main ViewPager2 holds the explorer; false skips the smooth scroll.
        activity.findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(1, false)
        val explorer = activity.supportFragmentManager.fragments.first { it is ExplorerFragment } as ExplorerFragment
        // The tabs come from the server, so six tabs means the tab request has finished.
        waitFor { explorer.binding?.tabLayout?.tabCount == 6 }
        return explorer
    }

    private fun ExplorerFragment.page(index: Int): ExplorerListFragment {
        binding!!.pager.setCurrentItem(index, false)
        // FragmentStateAdapter tags each page f<position>; the wait ends when that page's fragment
        // is resumed.
        waitFor { (childFragmentManager.findFragmentByTag("f$index") as? ExplorerListFragment)?.isResumed == true }
        return childFragmentManager.findFragmentByTag("f$index") as ExplorerListFragment
    }

    private fun ExplorerListFragment.cell(position: Int): View {
        // Scrolling and binding take later frames, so the wait lasts until a holder exists at that
        // position.
        waitFor { binding!!.recyclerView.findViewHolderForAdapterPosition(position) != null }
        return binding!!.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun tabsFromServerWithAllFirstCountsInWanAndFavouriteUpdates() {
        TestEnv.reset()
        val tabs = openExplorer().binding!!.tabLayout
        // "All" comes first, followed by the five tabs from the server.
        assertEquals(listOf("全部", "热门", "广场舞", "街舞", "民族舞", "拉丁舞"), (0 until 6).map { tabs.getTabAt(it)!!.text.toString() })
        val list = (activity.supportFragmentManager.fragments.first { it is ExplorerFragment } as ExplorerFragment).page(0)
        // Ten videos make one page.
        waitFor { list.adapter.videos.size == 10 }
        // Video 101: 12034 favourites, 532 downloads.
        assertEquals("1.2w", list.cell(0).findViewById<TextView>(R.id.favoriteCountText)!!.text.toString())
        // 12034 is shown as 1.2w while 532 stays as it is, so only large counts are scaled.
        assertEquals("532", list.cell(0).findViewById<TextView>(R.id.downloadCountText)!!.text.toString())
        // A favourite set in the player raises that cell's count (video 102: 860).
        FlowBus.getEventBus<FavoriteUpdate>("favorite_update").post(FavoriteUpdate(102, true))
        val favourites = list.cell(1).findViewById<TextView>(R.id.favoriteCountText)!!
        // 860 plus one favourite gives the 861 the cell shows once the event is applied.
        waitFor { favourites.text.toString() == "861" }
    }

    @Test
    fun scrollingToTheFooterLoadsTheNextPagesUntilNoMoreAndARefreshStartsOver() {
        // reset returns the stub server, used here for lastPath and failNext.
        val server = TestEnv.reset()
        val list = openExplorer().page(0)
        waitFor { list.adapter.videos.size == 10 }
        val recycler = list.binding!!.recyclerView
        // Position 10 is the footer after ten videos; reaching it loads the next page.
        recycler.scrollToPosition(10)
        waitFor { list.adapter.videos.size == 20 }
        // Page 2 was requested from the column video list path.
        assertEquals("apps/danceShow/public/column/video/list", server.lastPath())
        recycler.scrollToPosition(20)
        // This tab has 22 videos on the stub server: pages of 10, 10 and 2.
        waitFor { list.adapter.videos.size == 22 }
        recycler.scrollToPosition(22)
        // Position 22 is the footer after all 22 videos; it shows no_more once no page is left.
        val footer = list.cell(22).findViewById<TextView>(R.id.errorHintText)!!
        waitFor { footer.visibility == View.VISIBLE }
        assertEquals(list.getString(R.string.no_more), footer.text.toString())

        // Pull to refresh: the first page alone, and the next scroll appends page 2 once.
        val firstPage = list.adapter.videos.take(10).map { it.videoId }
        // SwipeRefreshLayout keeps its refresh listener in a private field, so the listener is
        // read by reflection and called directly instead of simulating a pull.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(list.binding!!.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener
        pull.onRefresh()
        // A refresh replaces the list with page 1 alone, ten rows.
        waitFor { !list.viewModel.uiState.value.isLoading && list.adapter.videos.size == 10 }
        assertEquals(firstPage, list.adapter.videos.map { it.videoId })
        recycler.scrollToPosition(10)
        waitFor { list.adapter.videos.size == 20 }
        // 20 distinct ids show that page 2 was appended exactly once.
        assertEquals(20, list.adapter.videos.map { it.videoId }.distinct().size)

        // A failed refresh keeps the list, and the next scroll asks for page 3, not page 2 again.
        server.failNext("apps/danceShow/public/column/video/list")
        pull.onRefresh()
        // loadFailed with loading over marks the failed refresh; the list keeps its 20 rows.
        waitFor { !list.viewModel.uiState.value.isLoading && list.viewModel.uiState.value.loadFailed }
        recycler.scrollToPosition(20)
        waitFor { list.adapter.videos.size == 22 }
        // 22 distinct ids means pages 1 and 2 plus the two videos of page 3, with no repeated page
        // 2.
        assertEquals(22, list.adapter.videos.map { it.videoId }.distinct().size)
    }

    @Test
    fun morePopupJumpsToTheTappedTabAndUndoesTheDimming() {
        TestEnv.reset()
        val explorer = openExplorer()
        // Opening the more popup dims the activity window to alpha 0.5.
        explorer.binding!!.moreBtn.performClick()
        val popup = explorer.morePopupHost.popup!!.popupWindow
        assertTrue(popup.isShowing)
        assertEquals(0.5f, activity.window.attributes.alpha)
        val menu = popup.contentView as RecyclerView
        // Measured at 1000 px wide and laid out by hand so that view holders exist for
        // findViewHolderForAdapterPosition.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
        menu.layout(0, 0, 1000, menu.measuredHeight)
        // Menu row 3 carries the same label as tab 3 in the tab order asserted above.
        val item = menu.findViewHolderForAdapterPosition(3)!!.itemView as TextView
        assertEquals("街舞", item.text.toString())
        item.performClick()
        // Idling runs the posted page change and the dismissal.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, explorer.binding!!.pager.currentItem)
        assertEquals(3, explorer.binding!!.tabLayout.selectedTabPosition)
        assertFalse(popup.isShowing)
        // After the pick, alpha is back at 1 and FLAG_DIM_BEHIND is cleared.
        assertEquals(1f, activity.window.attributes.alpha)
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    @Test
    fun playGateAsksForLoginThenVipThenPlays() {
        TestEnv.reset()
        val list = openExplorer().page(0)
        waitFor { list.adapter.videos.size == 10 }
        list.cell(0).findViewById<View>(R.id.thumbView)!!.performClick()
        // When logged out, a tap opens the login dialog and starts no activity.
        waitFor { loginDialog?.isAdded == true }
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        TestEnv.login()
        // With switchOn true, a logged-in tap goes to VipActivity instead of the player.
        UserConfig.switchOn = true
        list.cell(0).findViewById<View>(R.id.thumbView)!!.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // With switchOn false, the tap opens PlayerActivity with source explorer and the first
        // video, id 101.
        UserConfig.switchOn = false
        list.cell(0).findViewById<View>(R.id.thumbView)!!.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        assertEquals("explorer", intent.getStringExtra("source"))
        assertEquals(101, intent.getParcelableExtra<Video>("video")!!.videoId)
    }

    @Test
    fun emptyTabShowsTheRetryHintAndATapLoadsAgain() {
        TestEnv.reset()
        // Page 5, the last tab, has no videos on the stub server.
        val list = openExplorer().page(5)
        val empty = list.binding!!.emptyLayout
        waitFor { empty.visibility == View.VISIBLE && !list.viewModel.uiState.value.isLoading }
        assertEquals(list.getString(R.string.no_data_click_retry), list.binding!!.emptyText.text.toString())
        // Tapping the empty layout starts loading at once, so isLoading is already true before any
        // wait.
        empty.performClick()
        assertTrue(list.viewModel.uiState.value.isLoading)
        waitFor { !list.viewModel.uiState.value.isLoading }
        // The retry comes back empty as well.
        assertTrue(list.viewModel.uiState.value.emptyData)
    }

    @Test
    fun failedPageShowsTheLoadErrorHint() {
        TestEnv.reset()
        val explorer = openExplorer()
        // The explorer and its tabs have already loaded from the stub server; only page 2's list
        // request goes to the unserved address.
        val host = System.getProperty("dance.api.host")
        System.setProperty("dance.api.host", "http://127.0.0.1:9/")
        try {
            val list = explorer.page(2)
            waitFor { list.viewModel.uiState.value.loadFailed }
            waitFor { list.binding!!.emptyLayout.visibility == View.VISIBLE }
            assertEquals(list.getString(R.string.video_load_error_hint), list.binding!!.emptyText.text.toString())
            // A failed first page leaves the adapter with no items, not even a footer.
            assertEquals(0, list.adapter.itemCount)
        } finally {
            // Restored for the later tests in the same JVM.
            System.setProperty("dance.api.host", host)
        }
    }
}
