/*
 * Robolectric tests of CreateActivity against the stub server. Each test starts logged out, then
 * logs in and keeps the token so it can count that user's creations on the server. Tag pages are
 * VideoTagsFragment grids that fill asynchronously, so the helpers wait on the main looper for
 * rows before they click, and a pick only counts once the create button turns enabled.
 */
package com.jalvirex.dance.create

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalvirex.dance.R
import com.jalvirex.dance.TestEnv
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.utils.FlowBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Robolectric gives each test a sandboxed application and a paused main looper, which
 * TestEnv.await drives.
 */
@RunWith(RobolectricTestRunner::class)
class CreateActivityTest {

    @After
    fun finish() = TestEnv.finish()

    /**
     * JWT returned by login, used to count this user's creations on the stub server.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        TestEnv.reset()
        // Login happens before any activity is built, so the screen starts as a logged-in user.
        token = TestEnv.login()
    }

    /**
     * setup() takes the activity through create, start, resume and visible.
     */
    private fun open() = Robolectric.buildActivity(CreateActivity::class.java).setup().get()

    /** The first tag page's grid once its choices are shown. */
    private fun firstPage(activity: CreateActivity): RecyclerView {
        // The wait ends once a VideoTagsFragment exists and its RecyclerView has at least one
        // child; == true turns a missing fragment into false.
        TestEnv.await {
            activity.supportFragmentManager.fragments.filterIsInstance<VideoTagsFragment>().firstOrNull()
                ?.let { (it.view as RecyclerView).childCount > 0 } == true
        }
        return activity.supportFragmentManager.fragments.filterIsInstance<VideoTagsFragment>().first().view as RecyclerView
    }

    private fun pick(activity: CreateActivity, index: Int) {
        firstPage(activity).getChildAt(index).performClick()
        // The create button turning enabled is the sign that the click registered as a choice.
        TestEnv.await { activity.binding.createBtn.isEnabled }
    }

    @Test
    fun tagsLoadedAndChoiceEnablesCreate() {
        val activity = open()
        firstPage(activity)
        // The stub server serves five tag groups; the first tab's title and the label of the
        // second row are fixed strings from that data.
        assertEquals(5, activity.binding.tabLayout.tabCount)
        assertEquals("舞种", activity.binding.tabLayout.getTabAt(0)!!.text)
        // Create stays disabled until a tag is chosen.
        assertFalse(activity.binding.createBtn.isEnabled)
        pick(activity, 1)
        assertEquals("街舞", activity.binding.selectedTagText.text.toString())
    }

    @Test
    fun createSendsCreationAndLooksAtIt() {
        var updated = false
        var jumped = false
        // Unconfined collectors start before the activity and subscribe at once, so they are
        // already listening when either bus posts.
        CoroutineScope(Dispatchers.Unconfined).launch { FlowBus.getEventBus<Boolean>("update_creation_list").flow.first(); updated = true }
        CoroutineScope(Dispatchers.Unconfined).launch { FlowBus.getEventBus<Boolean>("jump_to_creation_list").flow.first(); jumped = true }
        // Taking the count first lets the later assertion check for exactly one new creation.
        val before = TestEnv.server.creations(token).size
        val activity = open()
        pick(activity, 0)
        activity.binding.createBtn.performClick()
        // The success dialog's lookBtn shows only after the creation request has completed.
        TestEnv.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.lookBtn)?.isShown == true }
        assertEquals(before + 1, TestEnv.server.creations(token).size)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lookBtn)!!.performClick()
        // lookBtn must both finish the activity and post to both buses.
        TestEnv.await { activity.isFinishing && updated && jumped }
    }

    @Test
    fun createRefusedShowsMessage() {
        val before = TestEnv.server.creations(token).size
        val activity = open()
        pick(activity, 0)
        // Clearing the token after the tags have loaded affects only the create request; the
        // expected toast is the expired-login message.
        UserConfig.token = ""
        activity.binding.createBtn.performClick()
        TestEnv.await { ShadowToast.getTextOfLatestToast() == "登录已失效，请重新登录" }
        // Nothing new is stored under the original token.
        assertEquals(before, TestEnv.server.creations(token).size)
    }

    @Test
    fun tagsFailingShowsMessage() {
        // Saved first so that finally can restore the stub server's address.
        val host = System.getProperty("dance.api.host")
        // Points the app at a local address the stub server does not serve, so the tags request
        // fails and the network-error toast appears.
        System.setProperty("dance.api.host", "http://127.0.0.1:9/")
        try {
            open()
            TestEnv.await { ShadowToast.getTextOfLatestToast() == "网络错误，请检查网络后重试" }
        } finally {
            // Restored in finally because the property is JVM-wide and later tests read it.
            System.setProperty("dance.api.host", host)
        }
    }
}
