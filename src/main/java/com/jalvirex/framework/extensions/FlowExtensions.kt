/*
 * Adapts Kotlin flows of server responses for callers. wrapAsFlow and handleResponse turn a flow
 * of BaseData envelopes into a flow of payloads. transformException turns whatever an upstream
 * stage threw into an ApiException with a user-facing message from the app's string resources.
 * Placed after an unwrapping step, it lets that step's ApiException through unchanged, so both
 * network failures and unsuccessful envelopes reach the collector as ApiException.
 * launchWhenCreated ties a coroutine to an owner's lifecycle.
 */
package com.jalvirex.framework.extensions

import android.net.ParseException
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import network.ApiException
import com.google.gson.JsonParseException
import com.jalvirex.dance.DanceApplication
import com.jalvirex.dance.R
import com.jalvirex.framework.basic.entity.BaseData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.json.JSONException
import retrofit2.HttpException
import java.net.SocketTimeoutException

/**
 * An envelope whose isSuccess is false ends the flow with ApiException carrying the server's code
 * and msg, so downstream sees only the payloads of successful envelopes.
 */
inline fun <T> Flow<BaseData<T>>.wrapAsFlow(): Flow<T> {
    return flow {
        this@wrapAsFlow.collect {
            if (it.isSuccess.not()) {
                // Throwing from inside collect also stops the upstream collection, and
                // transformException later passes this ApiException through as it is.
                throw ApiException(it.code, it.msg)
            }
            emit(it.data)
        }
    }
}

fun LifecycleOwner.launchWhenCreated(block: suspend  CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        // repeatOnLifecycle starts block once the owner is at least CREATED and cancels it when
        // the owner is destroyed, which also ends the launched coroutine.
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            block()
        }
    }
}

/**
 * catch sees only exceptions from upstream stages, so errors thrown by the collector itself are
 * not mapped; the stack trace is printed before every mapping.
 */
fun <T> Flow<T>.transformException(): Flow<T> = catch { t ->
    t.printStackTrace()
    val apiException = if (t is ApiException) {
        t
    } else when (t) {
        is HttpException -> {
            // The HTTP status stays as the ApiException code and only chooses the message: a 502
            // becomes ApiException(502, server_error_hint), and an unlisted status such as 400
            // gets network_error_hint.
            val msg = when (t.code()) {
                404, 403 -> {
                    DanceApplication.app.getString(R.string.server_lost_hint)
                }
                500, 502, 503 -> {
                    DanceApplication.app.getString(R.string.server_error_hint)
                }
                504, 408 -> {
                    DanceApplication.app.getString(R.string.server_timer_out_hint)
                }
                401 -> {
                    DanceApplication.app.getString(R.string.unauthorized_hit)
                }
                else -> {
                    DanceApplication.app.getString(R.string.network_error_hint)
                }
            }
            ApiException(t.code(), msg)
        }
        is JsonParseException, is JSONException, is ParseException-> {
            val msg = DanceApplication.app.getString(R.string.server_error_hint)
            ApiException(1001, msg)
        }
        is SocketTimeoutException-> {
            val msg = DanceApplication.app.getString(R.string.server_timer_out_hint)
            ApiException(1007, msg)
        }
        else -> {
            // Any other failure, such as a refused connection, ends up here with code 1002.
            val msg = DanceApplication.app.getString(R.string.network_error_hint)
            ApiException(1002, msg)
        }
    }
    // Rethrowing instead of emitting means the flow still ends in error, so the collector has to
    // handle ApiException.
    throw apiException
}

/**
 * Checks each envelope's code through ResponseCodeFlow and emits its payload.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<BaseData<T>>.handleResponse(): Flow<T> = flow {
    ResponseCodeFlow(this@handleResponse as Flow<T?>).collectTo(this)
}
