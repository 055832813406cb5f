/*
 * Checks three framework rules under Robolectric. First, wrapAsFlow and transformException turn a
 * server reply or a thrown exception into an ApiException with a code and a user-facing message.
 * Second, the shared API client sends the current login token on each request. Third,
 * EdgeActionButtonBar behaves correctly when it is bound again. TestEnv.finish cleans up after
 * every test, and the client test resets TestEnv first so it has a fresh server to query.
 */
package com.jalvirex.dance.framework

import com.google.gson.JsonParseException
import com.jalvirex.dance.DanceApplication
import com.jalvirex.dance.R
import com.jalvirex.dance.TestEnv
import com.jalvirex.framework.basic.BaseApiHolder
import com.jalvirex.framework.basic.entity.BaseData
import com.jalvirex.framework.extensions.transformException
import com.jalvirex.framework.extensions.wrapAsFlow
import com.jalvirex.framework.widgets.actionbuttons.ActionButtonData
import com.jalvirex.framework.widgets.actionbuttons.ActionButtonId
import com.jalvirex.framework.widgets.actionbuttons.EdgeActionButtonBar
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import network.ApiException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class FrameworkRulesTest {

    @After
    fun finish() = TestEnv.finish()

    /**
     * Pushes the upstream through wrapAsFlow and then transformException, and collects everything.
     * It returns null when nothing throws, otherwise the ApiException's code and message as a
     * pair, so each assertion compares one value. Only ApiException is caught, so any other
     * exception escaping the chain fails the test outright.
     */
    private fun failureOf(upstream: Flow<BaseData<String>>): Pair<Int, String>? = runBlocking {
        try {
            upstream.wrapAsFlow().transformException().toList()
            null
        } catch (e: ApiException) {
            e.code to e.message
        }
    }

    @Test
    fun serverCodesAndNetworkFailuresBecomeTheMessagesShown() {
        val app = DanceApplication.instance
        // A zero code unwraps to the payload alone, so the collected list holds just "payload". A
        // non-zero code such as 7 fails with that code and the server's own message.
        assertEquals(listOf("payload"), runBlocking { flowOf(BaseData(0, "", "payload")).wrapAsFlow().toList() })
        assertEquals(7 to "refused", failureOf(flowOf(BaseData(7, "refused", ""))))
        // HTTP failures keep their status as the code, but the text comes from app resources: 502
        // gets the server error hint and 401 the unauthorized hint.
        assertEquals(502 to app.getString(R.string.server_error_hint),
            failureOf(flow { throw HttpException(Response.error<String>(502, "".toResponseBody())) }))
        assertEquals(401 to app.getString(R.string.unauthorized_hit),
            failureOf(flow { throw HttpException(Response.error<String>(401, "".toResponseBody())) }))
        // Failures without an HTTP status get fixed codes: 1001 for a parse error, 1007 for a
        // timeout and 1002 for other I/O. SocketTimeoutException is itself an IOException, yet it
        // gets its own code and hint.
        assertEquals(1001 to app.getString(R.string.server_error_hint), failureOf(flow { throw JsonParseException("bad") }))
        assertEquals(1007 to app.getString(R.string.server_timer_out_hint), failureOf(flow { throw SocketTimeoutException() }))
        assertEquals(1002 to app.getString(R.string.network_error_hint), failureOf(flow { throw IOException() }))
        assertNull(failureOf(flowOf(BaseData(0, "", "ok"))))
    }

    @Test
    fun appClientSendsTheTokenAndAMissingTokenIsRefused() {
        // The returned server is kept so the test can read the token that arrived with the last
        // request.
        val server = TestEnv.reset()
        val api = object : BaseApiHolder() {}.apiService
        // One apiService instance answers 401 before login and 0 after it, so the token is picked
        // up per request rather than fixed when the client is built.
        assertEquals(401, runBlocking { api.getUserInfo() }.code)
        val token = TestEnv.login()
        assertEquals(0, runBlocking { api.getUserInfo() }.code)
        assertEquals(token, server.lastToken())
        assertEquals(0, runBlocking { api.getAppInitialData() }.code)
    }

    @Test
    fun edgeBarKeepsItsButtonsWhenUpdatedAgain() {
        val bar = EdgeActionButtonBar(DanceApplication.instance)
        val buttons = listOf(ActionButtonData(ActionButtonId.SHARE, "0", R.drawable.round_add_24))
        // Binding the same one-button list twice must not add a second child view.
        bar.updateButtons(buttons, false)
        bar.updateButtons(buttons, true)
        assertEquals(1, bar.childCount)

        // Rebound with new data, a click asks for the opposite of the newest checked state.
        val favourite = EdgeActionButtonBar(DanceApplication.instance)
        // Builds a one-button FAVORITE list with the given checked flag; both icons are the same
        // drawable because only the state matters here.
        fun update(checked: Boolean) = favourite.updateButtons(
            listOf(ActionButtonData(ActionButtonId.FAVORITE, "0", checked, R.drawable.round_add_24, R.drawable.round_add_24)), false)
        update(checked = false)
        update(checked = true)
        var asked: Boolean? = null
        favourite.onChecked = { _, checked -> asked = checked }
        favourite.getChildAt(0).performClick()
        // The last binding had checked = true, so the click asks for false.
        assertEquals(false, asked)
    }
}
