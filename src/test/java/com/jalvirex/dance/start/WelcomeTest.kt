/*
 * Drives WelcomeActivity under Robolectric, with stored Preferences and UserConfig.switchOn set by
 * start(). On a first open a consent dialog appears. Declining finishes the screen, starts nothing
 * and keeps isFirstOpen, so the next start asks again. Accepting stores isFirstOpen as false,
 * requests public/getAppInitialData, and turns on switchOn and the stored aliPaySwitch before
 * MainActivity starts. Later opens skip the dialog and reach MainActivity after a splash, and a
 * failed fetch still does so with both switches left off.
 */
package com.jalvirex.dance.start

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import com.jalvirex.dance.DanceApplication
import com.jalvirex.dance.MainActivity
import com.jalvirex.dance.TestEnv
import com.jalvirex.dance.settings.X5WebViewActivity
import com.jalvirex.dance.welcome.WelcomeActivity
import com.jalvirex.framework.configs.Preferences
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.extensions.dataStore
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class WelcomeTest {

    @After
    fun finish() = TestEnv.finish()

    private val store get() = DanceApplication.instance.dataStore

    @Before
    fun setUp() {
        TestEnv.reset()
    }

    /** Stored state before the start: the server's catalogue has aliPaySwitch on, the store starts with it off. */
    private fun start(firstOpen: Boolean): WelcomeActivity {
        // updateData replaces the whole Preferences with a new object, so every field other than
        // these two takes its default.
        runBlocking { store.updateData { Preferences(isFirstOpen = firstOpen, aliPaySwitch = false) } }
        // Cleared so that a true switchOn later can only come from this start.
        UserConfig.switchOn = false
        return Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
    }

    private fun consentDialog(): AlertDialog {
        TestEnv.await { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    private fun awaitMain(activity: WelcomeActivity) {
        // peekNextStartedActivity leaves the intent queued, so the condition can be checked
        // repeatedly.
        TestEnv.await { shadowOf(activity).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun firstOpenAcceptSavesConsentFetchesSwitchesAndOpensMain() {
        val activity = start(firstOpen = true)
        val dialog = consentDialog()
        assertEquals("提示", shadowOf(dialog).title)
        // Both links open their page in the X5 web screen.
        val message = dialog.findViewById<TextView>(android.R.id.message)!!
        val spans = (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java)
        // Clicking each ClickableSpan must start X5WebViewActivity, and its url extra is kept; the
        // test does not fix the span order, so the URLs are compared as a set.
        val urls = spans.map {
            it.onClick(message)
            shadowOf(activity).nextStartedActivity.also { i -> assertEquals(X5WebViewActivity::class.java.name, i.component?.className) }
                .getStringExtra("url")
        }
        assertEquals(setOf("https://www.company.example/protocol.html", "https://www.company.example/privacy_policy.html"), urls.toSet())
        val page = Robolectric.buildActivity(X5WebViewActivity::class.java, Intent().putExtra("url", urls[0])).setup().get()
        // Robolectric's WebView loads nothing, so the test calls the chrome client's title and
        // progress callbacks itself and reads the last URL from the shadow.
        val web = page.binding.webView.view as WebView
        assertEquals(urls[0], shadowOf(web).lastLoadedUrl)
        shadowOf(web).webChromeClient.onReceivedTitle(web, "用户协议")
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        // Runs main-looper tasks due within one simulated second, so work the callbacks posted has
        // run; progress 100 leaves the bar GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("用户协议", page.binding.titleText.text.toString())
        assertEquals(View.GONE, page.binding.progressBar.visibility)
        // The page's multi-select chooser gets every picked file; several arrive in clipData.
        var picked: Array<Uri>? = null
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN_MULTIPLE
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent()
        }
        shadowOf(web).webChromeClient.onShowFileChooser(web, { picked = it }, params)
        // Two items, the raw URI the ClipData is created with and one added after, so picked must
        // hold 2.
        val files = ClipData.newRawUri("", Uri.parse("content://files/1")).apply { addItem(ClipData.Item(Uri.parse("content://files/2"))) }
        // Answers the chooser intent that the page started for a result with RESULT_OK and the
        // ClipData, as a picker app would.
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().apply { clipData = files })
        assertEquals(2, picked?.size)

        // The consent dialog stayed open through the web checks and is accepted only now.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain(activity)
        TestEnv.await { UserConfig.switchOn }
        val prefs = runBlocking { store.data.first() }
        assertFalse(prefs.isFirstOpen)
        assertTrue(prefs.aliPaySwitch)
        assertEquals("public/getAppInitialData", TestEnv.server.lastPath())
    }

    @Test
    fun declineClosesAppAndAsksAgainNextStart() {
        val activity = start(firstOpen = true)
        val dialog = consentDialog()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).peekNextStartedActivity())
        assertTrue(runBlocking { store.data.first() }.isFirstOpen)

        // A second start shows a different dialog object, so consent is asked again.
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        assertNotSame(dialog, consentDialog())
    }

    @Test
    fun laterOpenSkipsDialogAndOpensMainAfterSplash() {
        val activity = start(firstOpen = false)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        awaitMain(activity)
        TestEnv.await { UserConfig.switchOn }
        assertTrue(runBlocking { store.data.first() }.aliPaySwitch)
    }

    @Test
    fun failedFetchStillOpensMainWithoutSwitches() {
        // The API host property is pointed at loopback port 1 so that the initial-data fetch
        // fails.
        System.setProperty("dance.api.host", "http://127.0.0.1:1/")
        try {
            val activity = start(firstOpen = false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            awaitMain(activity)
        } finally {
            // Restored in finally so that later tests reach the stub even if this one fails.
            System.setProperty("dance.api.host", TestEnv.server.baseUrl())
        }
        assertFalse(UserConfig.switchOn)
        assertFalse(runBlocking { store.data.first() }.aliPaySwitch)
    }
}
