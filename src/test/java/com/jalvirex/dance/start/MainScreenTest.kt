/*
 * Checks the main screen's bottom bar under Robolectric. It covers the four titled tabs around the
 * + button, and the ViewPager2 page and bar colour that each tab selects. It also covers the
 * FlowBus jump_to_creation_list event, which moves to page 3, and where + leads for a guest and
 * for a logged-in user with switchOn true or false. setUp resets the stub server and clears the
 * top-level loginDialog state, because those values outlive a single test.
 */
package com.jalvirex.dance.start

import android.graphics.drawable.ColorDrawable
import com.jalvirex.dance.MainActivity
import com.jalvirex.dance.R
import com.jalvirex.dance.TestEnv
import com.jalvirex.dance.create.CreateActivity
import com.jalvirex.dance.vip.VipActivity
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.utils.FlowBus
import com.jalvirex.framework.utils.loginDialog
import com.jalvirex.framework.utils.loginDialogShowing
import com.jalvirex.framework.widgets.LoginDialog
import com.jalvirex.framework.widgets.tabs.BottomTabBar
import com.jalvirex.framework.widgets.tabs.TabView
import androidx.viewpager2.widget.ViewPager2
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

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @After
    fun finish() = TestEnv.finish()

    private lateinit var activity: MainActivity
    /**
     * Looked up anew on each read after open() has set activity; reading before open() throws
     * UninitializedPropertyAccessException.
     */
    private val bar get() = activity.findViewById<BottomTabBar>(R.id.bottomTab)!!
    private val pager get() = activity.findViewById<ViewPager2>(R.id.viewPager)!!

    @Before
    fun setUp() {
        TestEnv.reset()
        loginDialogShowing = false
        loginDialog = null
    }

    private fun open() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * The bar's background must be a ColorDrawable, or the cast throws ClassCastException.
     */
    private fun barColor() = (bar.background as ColorDrawable).color

    @Test
    fun fourTabsAroundPlusSwitchPagesAndLook() {
        open()
        // Each child maps to its tab title; the one child that is not a TabView must be the add
        // button, and it stands as +.
        assertEquals(listOf("首页", "发现", "+", "下载", "我的"), (0 until bar.childCount).map {
            (bar.getChildAt(it) as? TabView)?.tabData?.title ?: "+".also { _ -> assertEquals(bar.addButton, bar.getChildAt(it)) }
        })
        assertEquals(activity.getColor(R.color.color_primary_dark), barColor())

        // tabViews leaves out the + child, so tabViews[3] is the fifth child and matches pager
        // page 3.
        bar.tabViews[3].performClick()
        TestEnv.await { pager.currentItem == 3 }
        assertEquals(activity.getColor(R.color.color_primary), barColor())
        assertTrue(bar.tabViews[3].tabData!!.isSelected)
        assertFalse(bar.tabViews[0].tabData!!.isDarkMode)

        bar.tabViews[0].performClick()
        TestEnv.await { pager.currentItem == 0 }
        assertEquals(activity.getColor(R.color.color_primary_dark), barColor())

        // A new creation sends the user to Mine.
        FlowBus.getEventBus("jump_to_creation_list").post(true)
        TestEnv.await { pager.currentItem == 3 }
        assertTrue(bar.tabViews[3].tabData!!.isSelected)
    }

    private fun plusOpens(): String? {
        bar.addButton!!.performClick()
        // The condition is already true, so nothing is waited for before the started activity is
        // read.
        TestEnv.await { true }
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun plusWithoutTokenShowsLoginDialog() {
        open()
        assertEquals(null, plusOpens())
        TestEnv.await { activity.supportFragmentManager.findFragmentByTag("login") is LoginDialog }
        assertTrue(loginDialogShowing)
    }

    @Test
    fun plusWithoutVipOpensVipWhileSwitchOnElseCreate() {
        TestEnv.login()
        open()
        // The flag changes between two clicks on the same screen, so + must read it at click time.
        UserConfig.switchOn = true
        assertEquals(VipActivity::class.java.name, plusOpens())
        UserConfig.switchOn = false
        assertEquals(CreateActivity::class.java.name, plusOpens())
    }
}
