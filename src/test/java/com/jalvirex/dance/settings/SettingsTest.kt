/*
 * Drives the settings screen under Robolectric against the API stub that TestEnv.reset returns.
 * Sign-out and account deletion both pass through AlertDialogs via confirm(). awaitSignedOut()
 * then listens for the sign_out_success event on FlowBus, accepts the last dialog, and checks that
 * the token is empty in UserConfig and in the DataStore, while the stub shows the server side is
 * gone too. The feedback tests build FeedbackActivity from the very intent the settings screen
 * sent, then check the counter, the refusal of empty text and what the stub received.
 */
package com.jalvirex.dance.settings

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jalvirex.dance.DanceApplication
import com.jalvirex.dance.R
import com.jalvirex.dance.TestEnv
import com.jalvirex.dance.account.login.LoginActivity
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.extensions.dataStore
import com.jalvirex.framework.utils.FlowBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun finish() = TestEnv.finish()

    private fun open() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /**
     * requireViewById throws IllegalArgumentException when the id is not in the layout, so a
     * missing view fails the test at once instead of clicking nothing.
     */
    private fun SettingsActivity.click(id: Int) = requireViewById<View>(id).performClick()

    /**
     * Returns the dialog's message so the caller can check which dialog it answered; the positive
     * button is the default.
     */
    private fun confirm(button: Int = AlertDialog.BUTTON_POSITIVE): String {
        TestEnv.await { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The dialog is fetched once so that the message and the click both belong to it, even if
        // the click opens a further dialog, as account deletion does.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val message = shadowOf(dialog).message.toString()
        dialog.getButton(button).performClick()
        // Runs the main-thread work the click queued before control returns to the test.
        shadowOf(Looper.getMainLooper()).idle()
        return message
    }

    /**
     * Reads the persisted userToken, so the checks cover the stored copy and not only the
     * in-memory UserConfig.
     */
    private fun storedToken() = runBlocking { DanceApplication.instance.dataStore.data.first().userToken }

    /** Runs the confirmed action and checks the session is gone and the screen closed. */
    private fun SettingsActivity.awaitSignedOut() {
        // The collector starts before confirm(), so it is already waiting when the click leads to
        // the event; Dispatchers.Unconfined runs it at once on this thread up to its first
        // suspension.
        val signedOut = CoroutineScope(Dispatchers.Unconfined).async { FlowBus.getEventBus("sign_out_success").flow.first() }
        confirm()
        TestEnv.await { isFinishing && signedOut.isCompleted }
        assertEquals("", UserConfig.token)
        assertEquals("", storedToken())
    }

    @Test
    fun signOutAsksFirstThenEndsTheSessionOnTheServer() {
        val server = TestEnv.reset()
        val token = TestEnv.login()
        val activity = open()
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.loginLayout).visibility)
        activity.click(R.id.tvLogOut)
        // Cancelling first: the message proves this is the log-out prompt, and the unchanged token
        // shows that the negative button leaves the session alone.
        assertEquals(activity.getString(R.string.tips_log_out), confirm(AlertDialog.BUTTON_NEGATIVE))
        assertEquals(token, UserConfig.token)
        activity.click(R.id.tvLogOut)
        activity.awaitSignedOut()
        assertFalse(server.hasUser(token))
    }

    @Test
    fun signOutWithATokenTheServerRefusesStillClearsTheSession() {
        TestEnv.reset()
        // A token the freshly reset stub never issued; signing out must still clear it locally.
        UserConfig.token = "stale"
        val activity = open()
        activity.click(R.id.tvLogOut)
        activity.awaitSignedOut()
    }

    @Test
    fun deleteAccountConfirmsTwiceAndTheServerForgetsTheUser() {
        val server = TestEnv.reset()
        val token = TestEnv.login("13800000042")
        val userId = UserConfig.userInfo!!.userId
        val activity = open()
        activity.click(R.id.tvLogOutAccount)
        // The first prompt carries the close-account hint; accepting it opens a second dialog,
        // whose message is read next and which awaitSignedOut then accepts.
        assertEquals(activity.getString(R.string.txt_tips_close_account_hint), confirm())
        assertEquals(activity.getString(R.string.tips_error_again), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        activity.awaitSignedOut()
        assertFalse(server.hasUser(token))
        // Logging in again with the same number yields a different userId, so the account was
        // really removed rather than only signed out.
        TestEnv.login("13800000042")
        assertNotEquals(userId, UserConfig.userInfo!!.userId)
    }

    @Test
    fun feedbackLoggedOutOpensLogin() {
        TestEnv.reset()
        val activity = open()
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.loginLayout).visibility)
        activity.click(R.id.tvFeedback)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun feedbackFormCountsRefusesEmptyTextAndSendsTheTypedOne() {
        val server = TestEnv.reset()
        val token = TestEnv.login()
        val settings = open()
        settings.click(R.id.tvFeedback)
        // nextStartedActivity takes the intent off the shadow's queue; reusing it to build
        // FeedbackActivity carries over any extras the settings screen set.
        val started: Intent = shadowOf(settings).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, started.component?.className)
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, started).setup().get()
        val count = feedback.requireViewById<TextView>(R.id.tvTotal)
        feedback.requireViewById<EditText>(R.id.etInput).setText("跳舞很开心")
        // The counter is the input's length over 500: 跳舞很开心 is five characters, giving 5/500.
        assertEquals("5/500", count.text.toString())
        feedback.requireViewById<View>(R.id.tv_clear).performClick()
        assertEquals("0/500", count.text.toString())
        feedback.requireViewById<View>(R.id.commitBtn).performClick()
        // Committing empty text only shows the rewrite toast, and the stub holds no feedback for
        // this token.
        assertEquals(feedback.getString(R.string.txt_rewrite_edit_title), ShadowToast.getTextOfLatestToast())
        assertTrue(server.feedback(token).isEmpty())

        feedback.requireViewById<EditText>(R.id.etInput).setText("希望多些广场舞")
        feedback.requireViewById<EditText>(R.id.etContactWay).setText("13900000000")
        feedback.requireViewById<View>(R.id.commitBtn).performClick()
        TestEnv.await { feedback.isFinishing }
        // single() fails on zero or several entries, so the refused commit left nothing behind and
        // exactly one entry arrived.
        val sent = server.feedback(token).single()
        assertEquals("希望多些广场舞", sent["content"].asString)
        assertEquals("13900000000", sent["contactWay"].asString)
        assertEquals(feedback.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast())
    }
}
