/*
 * Resumes a suspended coroutine from a Retrofit Callback. onResponse hands back the parsed body of
 * a 2xx response, and every other outcome resumes with an exception, so the caller gets either a
 * non-null T or a throw.
 */
package retrofit2

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class AwaitCallback<T : Any>(val continuation: CancellableContinuation<T>) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            val body = response.body()
            // A successful response can still have no body, which breaks the non-null T, so it
            // resumes with KotlinNullPointerException naming the service method.
            if (body == null) {
                // The !! requires the request to carry an Invocation tag.
                val invocation = call.request().tag(Invocation::class.java)!!
                val method = invocation.method()
                val e = KotlinNullPointerException("Response from " +
                    method.declaringClass.name +
                    '.' +
                    method.name +
                    " was null but response body type was declared as non-null")
                continuation.resumeWithException(e)
            } else {
                // A 2xx response with a body is the only path that returns a value.
                continuation.resume(body)
            }
        } else {
            // Non-2xx statuses resume with HttpException holding the response.
            continuation.resumeWithException(HttpException(response))
        }
    }

    /**
     * Network errors and call cancellation arrive here and are rethrown in the coroutine
     * unchanged.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
