/*
 * Collects small helpers for coroutines, enums, URLs and lists. Several of them build directly on
 * members that kotlinx.coroutines and the standard library keep internal, and the suppressions
 * above are what let this file reference those members. getOrCreateCancellable chooses, or reuses,
 * the cancellable continuation that a suspending call resumes. startUndispatchedOrReturn runs a
 * scoped block on the calling thread and either returns its result or reports suspension. The list
 * helpers stand apart from these; both binarySearch overloads share rangeCheck and the same
 * negative insertion-point encoding.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "EXPOSED_PROPERTY_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE",
    "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_RECEIVER_TYPE",
    "UNCHECKED_CAST",
)

package com.jalvirex.framework.utils

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesList
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl
import kotlinx.coroutines.MODE_CANCELLABLE
import kotlinx.coroutines.MODE_CANCELLABLE_REUSABLE
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.unboxState

object CoroutineUtils {

    val stateReg = Symbol("STATE_REG")
    val stateCompleted = Symbol("STATE_COMPLETED")
    val stateCancelled = Symbol("STATE_CANCELLED")

    fun <T: Enum<T>> enumEntries(entries: Array<T>): EnumEntriesList<T> = EnumEntriesList(entries)

    /**
     * Decoding www format url
     */
    fun decodeUrl(str: String): String {
        // '+' decodes to a space and %XX escapes are read as UTF-8 bytes, so "a+b%20c" gives "a b
        // c". A malformed escape throws IllegalArgumentException, which is not caught here.
        return try {
            URLDecoder.decode(str, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            // Every JVM must support UTF-8, so this branch only converts the checked exception
            // into an unchecked one.
            throw RuntimeException("Error decoding url", e)
        }
    }

    fun Executor.asCoroutineDispatcher(): ExecutorCoroutineDispatcher = ExecutorCoroutineDispatcherImpl(this)

    /**
     * Gives -1 for an empty list.
     */
    inline val <T> List<T>.lastIndex: Int
        get() = size - 1

    val EMPTY_CONTINUATIONS: Array<Continuation<*>?> = arrayOfNulls(0)

    /**
     * Returns the cancellable continuation claimed from [d] when it can be reused,
     * otherwise a new one.
     */
    fun <T> getOrCreateCancellable(d: Continuation<T>): CancellableContinuationImpl<T> {
        // If used outside of our dispatcher
        if (d !is DispatchedContinuation<T>) {
            // This continuation is created in non-reusable mode.
            return CancellableContinuationImpl(d, MODE_CANCELLABLE)
        }
        // Claim the ownership over the continuation and reuse it if its state can be reset
        val claimed = d.claimReusableCancellableContinuation()
        if (claimed !== null && claimed.resetStateReusable()) {
            return claimed
        }
        // Created in reusable mode, so a later suspension on the same DispatchedContinuation can
        // claim it and reset it instead of allocating a new one.
        return CancellableContinuationImpl(d, MODE_CANCELLABLE_REUSABLE)
    }

    fun <T> singletonList(value: T): List<T> = Collections.singletonList(value)

    /**
     * Runs [block] with [receiver] in the current thread and completes this coroutine
     * with its result, unless the block suspends.
     */
    fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
        // At runtime a suspend lambda with a receiver is a Function2 of the receiver and a
        // continuation, so invoking it directly starts it without dispatch. Passing this coroutine
        // as the continuation makes it resume here if the block suspends.
        val result = try {
            (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
        } catch (e: Throwable) {
            // A failure is turned into a completion state rather than rethrown, so it goes through
            // the same completion path as a normal result.
            CompletedExceptionally(e, false)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = makeCompletingOnce(result)
        // The block has finished but children of this scope are still running, so the caller has
        // to suspend until they complete.
        if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
        // An exceptional final state is rethrown to the caller; otherwise unboxState removes the
        // library's internal wrapper and yields the plain value.
        if (state is CompletedExceptionally) throw state.cause
        return state.unboxState()
    }

    inline fun throwIndexOverflow(): Nothing {
        throw ArithmeticException("Index overflow has happened.")
    }

    /**
     * Copies the arguments into a new list that can be resized.
     */
    fun arrayListOf(vararg elements: Any?): ArrayList<Any?> {
        return if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
    }

    inline fun asMutableList(vararg elements: Any?): ArrayList<Any?> {
        return if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
    }

    /**
     * asList is a view backed by the vararg array, so the result has a fixed size.
     */
    fun <T> listOf(vararg elements: T): List<T> = if (elements.size > 0) elements.asList() else emptyList()

    /**
     * Requires a list sorted ascending, with nulls first in the order compareValues uses. A miss
     * returns -(insertion point + 1): searching for 4 in [1, 3, 5] moves low to 2 and high to 1,
     * which gives -3.
     */
    fun <T : Comparable<T>> binarySearch(list: List<T?>, element: T?): Int {
        val size = list.size
        rangeCheck(list.size, 0, size)
        var low = 0
        var high = size - 1
        while (low <= high) {
            // ushr treats the sum as unsigned, so the midpoint stays correct even when low + high
            // passes Int.MAX_VALUE.
            val mid = (low + high).ushr(1)
            val cmp = compareValues(list[mid], element)
            if (cmp < 0) {
                low = mid + 1
            } else if (cmp > 0) {
                high = mid - 1
            } else {
                return mid
            }
        }
        return -(low + 1)
    }

    /**
     * comparison gives the sign of an element relative to the target, and a negative value means
     * the target lies further right. Misses use the same encoding as the overload above.
     */
    fun <T> binarySearch(list: List<T>, comparison: (T) -> Int): Int {
        val size = list.size
        rangeCheck(list.size, 0, size)
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high).ushr(1)
            val cmp = comparison(list[mid])
            if (cmp < 0) {
                low = mid + 1
            } else if (cmp > 0) {
                high = mid - 1
            } else {
                return mid
            }
        }
        return -(low + 1)
    }

    /**
     * The checks run in this order, so from 5 to 2 on a list of size 3 reports the inverted range,
     * not the size.
     */
    fun rangeCheck(size: Int, fromIndex: Int, toIndex: Int) {
        when {
            fromIndex > toIndex -> throw IllegalArgumentException("fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
            fromIndex < 0 -> throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than zero.")
            toIndex > size -> throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }

    fun ReceiveChannel<*>.cancelConsumed(cause: Throwable?) {
        val cce = cause?.let {
            // A null cause cancels without a cause, and a CancellationException is passed through
            // as it is. Any other failure is wrapped in a new CancellationException with that
            // failure set as its cause.
            it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed").also { e -> e.initCause(it) }
        }
        cancel(cce)
    }
}

internal fun <E : Enum<E>> Array<E>.enumEntriesList(): EnumEntries<E> = enums.EnumEntryList(this)
