/*
 * Bridges a Retrofit Callback to a coroutine that expects T? and resumes exactly as AwaitCallback
 * does, apart from the empty body.
 */
package retrofit2

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Nullable variant: a successful response with no body resumes with null instead of failing.
 */
class AwaitNullableCallback<T : Any>(val continuation: CancellableContinuation<T?>) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            continuation.resume(response.body())
        } else {
            // Error statuses still throw, so a null result only ever comes from a 2xx response.
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
