/*
 * Supplies the setup and checks that HomeFeedTest and PlayerTest share. reset clears the server
 * and the login dialog globals. loginVip logs in, pays, and copies the refreshed user into
 * UserConfig, so it must run before any UI is built. startHome builds MainActivity and finds its
 * HomeFragment. settle and loadsOneMore step the main looper to watch the feed page in.
 */
package com.jalvirex.dance.home

import com.jalvirex.dance.MainActivity
import com.jalvirex.dance.TestEnv
import com.jalvirex.dance.vip.entity.CreatePayOrderRequest
import com.jalvirex.framework.basic.BaseApiHolder
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.utils.loginDialog
import com.jalvirex.framework.utils.loginDialogShowing
import com.jalvirex.framework.widgets.actionbuttons.ActionButton
import com.jalvirex.framework.widgets.actionbuttons.EdgeActionButtonBar
import java.text.DecimalFormat
import kotlinx.coroutines.runBlocking
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shared steps of the home and player tests: a clean start, a VIP bought through the stand-in, the feed's fragment. */
object HomeTestSupport {
    /**
     * Built on first use and kept for the life of the object, so every test shares one client;
     * requests carry whichever token TestEnv.login set last.
     */
    val api by lazy { object : BaseApiHolder() {}.apiService }

    /**
     * The login dialog globals are reset as well, since they outlive a single test.
     */
    fun reset() = TestEnv.reset().also { loginDialog = null; loginDialogShowing = false }

    /**
     * Logs in and pays a month of VIP through the stand-in; the app reads the new state from the
     * server. The VIP has a number of its own, so TestEnv.login()'s user stays one who never paid.
     */
    fun loginVip(): String = TestEnv.login("13800000066").also {
        // Steps go in order: create an order for plan 1, mark the newest order paid, then reload
        // the user info so UserConfig holds the VIP state.
        runBlocking { api.createPayOrder(CreatePayOrderRequest(1)) }
        TestEnv.server.markOrderPaid(TestEnv.server.lastOrderNo())
        UserConfig.userInfo = runBlocking { api.getUserInfo().data }
    }

    fun startHome(): Pair<MainActivity, HomeFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // first() throws if MainActivity did not add a HomeFragment.
        val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        return activity to home
    }

    /** Runs the looper until the feed has stopped growing for half a second; returns its size. */
    fun settle(home: HomeFragment): Int {
        // Starting at -1 makes the loop run at least once. Each pass idles 25 × 20 ms, about half
        // a second, and the loop ends when a pass leaves the size unchanged.
        var size = -1
        while (size != home.videoAdapter.videos.size) {
            size = home.videoAdapter.videos.size
            repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        }
        return size
    }

    /** Selecting the last page loads exactly one more video (the logged-in feed's one-per-call). */
    fun loadsOneMore(home: HomeFragment) {
        val size = settle(home)
        // Selecting index size - 1 without animation triggers the next load. check throws
        // IllegalStateException unless exactly one video arrived, for example 3 must become 4.
        home.binding!!.pager.setCurrentItem(size - 1, false)
        check(settle(home) == size + 1)
    }

    /** A count as the edge bar shows it: above 10000 in units of ten thousand. */
    fun shown(count: Int) = if (count > 10000) DecimalFormat("#.#").format(count / 10000f) + "w" else count.toString()

    /**
     * The cast fails if the child at that index is not an ActionButton.
     */
    fun EdgeActionButtonBar.button(index: Int) = getChildAt(index) as ActionButton
}
