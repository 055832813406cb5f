/*
 * A (Throwable?) -> Unit handler, of the kind invokeOnCancellation takes, that cancels the
 * Retrofit call.
 */
package retrofit2

class CancelCallOnCancellation(val call: Call<*>) : (Throwable?) -> Unit {
    /**
     * Cancels the wrapped call whenever invoked; the cause is ignored.
     */
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
