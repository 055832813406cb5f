@file:JvmName("SuspendAndThrowKt")

package retrofit2

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

// Suspends and rethrows this exception from a later dispatch on the default dispatcher.
internal suspend fun Exception.suspendAndThrow() {
    suspendCoroutineUninterceptedOrReturn<Unit> {
        // The throw is delayed to a later dispatch, so it happens after suspending and not
        // directly in the caller's frame.
        Dispatchers.Default.dispatch(it.context) {
            it.intercepted().resumeWithException(this@suspendAndThrow)
        }
        // Always suspends.
        COROUTINE_SUSPENDED
    }
}
