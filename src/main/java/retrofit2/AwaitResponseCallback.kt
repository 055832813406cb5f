/*
 * Continuation bridge that resumes with the whole Retrofit Response rather than its body.
 */
package retrofit2

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class AwaitResponseCallback<T : Any>(val continuation: CancellableContinuation<Response<T>>) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Hands back the raw Response, error statuses included; only onFailure throws.
        continuation.resume(response)
    }

    /**
     * A call that never produced a response, such as one that hit a network error or was
     * cancelled, resumes with that Throwable.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
