/*
 * Exercises login against the TestEnv server: WeChat login from the login dialog, and SMS-code and
 * WeChat login from LoginActivity. It covers the protocol checkbox gate, a wrong code and a
 * cancelled WeChat auth. WeChat's reply is simulated by handing a SendAuth.Resp to
 * WXEntryActivity. Success is judged by UserConfig's token, by the server knowing that token, and
 * by the same token being stored in DataStore.
 */
package com.jalvirex.dance.login

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.jalvirex.dance.DanceApplication
import com.jalvirex.dance.MainActivity
import com.jalvirex.dance.R
import com.jalvirex.dance.TestEnv
import com.jalvirex.dance.account.login.LoginActivity
import com.jalvirex.dance.wxapi.WXEntryActivity
import com.jalvirex.dance.wxapi.WxShareHelper
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.extensions.dataStore
import com.jalvirex.framework.utils.loginDialog
import com.jalvirex.framework.widgets.tabs.BottomTabBar
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @After
    fun finish() = TestEnv.finish()

    private fun string(id: Int) = DanceApplication.instance.getString(id)

    /** WeChat answers the auth request the way its app would: WXEntryActivity gets the response. */
    private fun wechatAnswers(errCode: Int, code: String? = null) {
        // Only create() is run, since onResp is called directly and the activity needs no further
        // lifecycle.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        // The tests pass errCode 0 with a code for a granted login and -2 with no code for the
        // cancelled one.
        entry.onResp(SendAuth.Resp().also { it.errCode = errCode; it.code = code })
    }

    private fun assertLoggedIn() {
        // The in-memory token must match both the server's users and the value persisted in
        // DataStore, so a login that is not saved fails here.
        val token = UserConfig.token
        assertTrue(TestEnv.server.hasUser(token))
        assertEquals(token, runBlocking { DanceApplication.instance.dataStore.data.first().userToken })
    }

    @Test
    fun wechatLoginFromTheDialogNeedsTheAgreement() {
        TestEnv.reset()
        // Cleared so that a non-null value later proves the click started WeChat auth.
        WxShareHelper.callback = null
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // While logged out, the bottom bar's add button opens the login dialog.
        main.findViewById<BottomTabBar>(R.id.bottomTab)!!.addButton!!.performClick()
        TestEnv.await { loginDialog?.view != null }
        val dialogView = loginDialog!!.requireView()
        dialogView.findViewById<View>(R.id.wechatLoginBtn)!!.performClick()
        // Without the agreement checked, the click only toasts, and no WeChat request is made.
        assertEquals(string(R.string.agree_user_protocol), ShadowToast.getTextOfLatestToast())
        assertEquals(null, WxShareHelper.callback)

        dialogView.findViewById<RadioButton>(R.id.protocolRadioBtn)!!.isChecked = true
        dialogView.findViewById<View>(R.id.wechatLoginBtn)!!.performClick()
        assertNotNull(WxShareHelper.callback)
        wechatAnswers(0, "wechat-code-1")
        // Waits for both the token and the success toast, because the token alone may be set
        // before the toast appears.
        TestEnv.await { UserConfig.token.isNotEmpty() && ShadowToast.getTextOfLatestToast() == string(R.string.login_success) }
        assertLoggedIn()
        // After success the dialog is dismissed and the global is cleared to null.
        TestEnv.await { loginDialog == null }
    }

    @Test
    fun smsCodeThenLoginWithWrongAndRightCode() {
        val server = TestEnv.reset()
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val activity = controller.get()
        val binding = activity.binding
        // A seven-digit number is rejected with the phone number toast.
        binding.phoneEdit.setText("1380000")
        binding.getSmsCodeText.performClick()
        assertEquals(string(R.string.phone_number_error), ShadowToast.getTextOfLatestToast())

        val phone = "13800000002"
        binding.phoneEdit.setText(phone)
        binding.getSmsCodeText.performClick()
        TestEnv.await { ShadowToast.getTextOfLatestToast() == string(R.string.send_sms_code_success) }
        // After a successful send the button stays disabled.
        assertFalse(binding.getSmsCodeText.isEnabled)
        // Reads the code the server generated for this number.
        val code = server.smsCode(phone)

        binding.smsCodeEdit.setText("000000")
        // A six-digit code alone does not enable login; the box must also be checked.
        assertFalse(binding.loginBtn.isEnabled)
        binding.protocolRadioBtn.isChecked = true
        assertTrue(binding.loginBtn.isEnabled)
        binding.loginBtn.performClick()
        // The server's error text for a wrong code is shown as the toast as it stands, and no
        // token is stored.
        TestEnv.await { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertEquals("", UserConfig.token)

        binding.smsCodeEdit.setText(code)
        binding.loginBtn.performClick()
        // A successful login finishes the activity with RESULT_OK.
        TestEnv.await { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertLoggedIn()
    }

    @Test
    fun wechatLoginFromTheLoginPageAfterACancel() {
        TestEnv.reset()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val binding = activity.binding
        binding.protocolRadioBtn.isChecked = true
        binding.loginWechat.performClick()
        wechatAnswers(-2)
        // Reads the loading helper's private progressDialog field by reflection and waits until it
        // is null, so the cancel has taken down the loading state.
        TestEnv.await { !activity.loadingHelper.value.let { it.javaClass.getDeclaredField("progressDialog").apply { isAccessible = true }.get(it) != null } }
        assertEquals("", UserConfig.token)
        // The cancel leaves no token and clears the callback, so a second attempt starts fresh.
        assertEquals(null, WxShareHelper.callback)

        binding.loginWechat.performClick()
        wechatAnswers(0, "wechat-code-2")
        TestEnv.await { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertLoggedIn()
    }
}
