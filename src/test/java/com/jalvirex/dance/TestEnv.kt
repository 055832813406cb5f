/*
 * Test helper with a required order: reset in @Before before any activity is built, login after
 * reset when a user is needed, and finish in @After. server starts lazily on first access and sets
 * the API host property then, so every app request made afterwards reaches the stub server.
 */
package com.jalvirex.dance

import android.os.Looper
import com.jalvirex.dance.account.login.entity.LoginBySmsRequest
import com.jalvirex.dance.account.login.entity.SmsCodeRequest
import com.jalvirex.dance.account.login.entity.UniqueDeviceInfo
import com.jalvirex.framework.basic.BaseApiHolder
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.extensions.dataStore
import com.jalvirex.stub.ApiStubServer
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Shared test setup: one API stand-in for the test run (the app reaches it through dance.api.host),
 * a user logged in through it, and a wait that keeps the main looper running.
 */
object TestEnv {
    /**
     * One stub server per loading of TestEnv, which Robolectric does once per sandbox; it starts
     * on first access.
     */
    val server: ApiStubServer by lazy {
        ApiStubServer.start().also { System.setProperty("dance.api.host", it.baseUrl()) }
    }

    /**
     * An anonymous BaseApiHolder subclass yields the app's own apiService, so login sends the same
     * requests the app does; it is built lazily, on first login.
     */
    private val api by lazy { object : BaseApiHolder() {}.apiService }

    /** Starts the stand-in (once) and logs out; call first in each test, before the app starts. */
    fun reset(): ApiStubServer {
        // The setting is JVM-wide, while each Robolectric sandbox (a test's @Config) has its own stand-in.
        System.setProperty("dance.api.host", server.baseUrl())
        // An empty token, no user info and switchOn back to true form the logged-out state every
        // test starts from.
        UserConfig.token = ""
        UserConfig.userInfo = null
        UserConfig.switchOn = true
        return server
    }

    /**
     * Ends a test as the end of the process would (call it @After each test): the app's DataStore
     * is a process-wide singleton, so it is dropped and the next test's app starts on an empty
     * store in its own files dir, not on this test's data or on an update whose main-looper step
     * the looper reset threw away.
     */
    fun finish() {
        // Reflection reaches the object behind the dataStore extension property, which offers no
        // public way to be reset.
        val delegate = Class.forName("com.jalvirex.framework.extensions.AppExtensionsKt")
            .getDeclaredField("dataStore\$delegate").apply { isAccessible = true }.get(null)
        // Nulling the delegate's INSTANCE field lets the next dataStore access create a new store.
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        // reset runs again so that the next test starts logged out even if it skips reset.
        reset()
    }

    /** Logs a user in through the stand-in as the SMS login does, and stores the token as the app does. */
    fun login(phone: String = "13800000001"): String = runBlocking {
        // The SMS code request goes first so that the stub server has a code to return from
        // smsCode(phone).
        api.getSmsCode(SmsCodeRequest(phone))
        val device = UniqueDeviceInfo("", "", "", "", "")
        val response = api.loginBySMS(LoginBySmsRequest(phone = phone, smsCode = server.smsCode(phone), uniqueDeviceInfo = device)).data
        // The token and user go to UserConfig for immediate reads and to the DataStore that finish
        // later drops.
        UserConfig.token = response.jwt
        UserConfig.userInfo = response.userInfo
        DanceApplication.instance.dataStore.updateData { it.copy(userToken = response.jwt, userInfo = response.userInfo) }
        response.jwt
    }

    /** Runs the main looper until the condition holds, failing after the timeout. */
    fun await(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // The deadline is in wall-clock time; idle() runs tasks that are due but does not move
        // Robolectric's clock, so callers advance it for delayed posts.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The condition is checked after each idle and before the deadline test, so a
            // condition met right at the timeout still passes.
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            // The sleep gives background threads (network, database) time to make progress between
            // looper passes.
            Thread.sleep(20)
        }
    }
}
