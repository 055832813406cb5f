/*
 * Keeps one shared-flow event bus per name in a process-wide registry. getEventBus and its aliases
 * create a bus on the first request and return the same instance afterwards, whatever type
 * argument is asked for. Senders call emit or post, and observe collects events for a lifecycle
 * owner while that owner is at least CREATED. When an observing owner is destroyed and nothing is
 * collecting, the bus removes itself from the registry.
 */
package com.jalvirex.framework.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object FlowBus {

    /**
     * Guarded by the FlowBus monitor: getEventBus is synchronized on the object, and onDestroy
     * locks the object explicitly.
     */
    private val buses = mutableMapOf<String, EventBus<*>>()

    @Synchronized
     fun <T: Any> getEventBus(busName: String): EventBus<T> {
        return buses[busName] as? EventBus<T> ?: let {
            return EventBus<T>(busName).also {
                buses[busName] = it
            }
        }
    }

    /** For buses whose event type the caller doesn't name. */
    @JvmName("getAnyEventBus")
    fun getEventBus(busName: String): EventBus<Any> = getEventBus<Any>(busName)

    fun <T: Any> with(busName: String): EventBus<T> = getEventBus<T>(busName)

    fun <T: Any> observeEvent(busName: String): EventBus<T> = getEventBus<T>(busName)

    class EventBus<T>(private val busName: String): DefaultLifecycleObserver {

        // With no replay, an observer sees only events sent after it starts collecting. The one
        // extra slot lets tryEmit succeed while a collector is busy, discarding the oldest pending
        // event.
        private val mutableFlow = MutableSharedFlow<T>(0, 1,
            BufferOverflow.DROP_OLDEST)

        val flow = mutableFlow.asSharedFlow()

        suspend fun emit(value: T) {
            mutableFlow.emit(value)
        }

        /** Emits without suspending; the buffer drops the oldest value, so this always succeeds. */
        fun post(value: T) {
            mutableFlow.tryEmit(value)
        }

        fun observe(owner: LifecycleOwner, onEvent: (T) -> Unit) {
            owner.lifecycle.addObserver(this)

            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    flow.collect { value ->
                        onEvent(value)
                    }
                }
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            if (mutableFlow.subscriptionCount.value <= 0) {
                // A later getEventBus with this name creates a fresh bus, and code still holding
                // this instance no longer reaches observers of the new one.
                synchronized(FlowBus) { buses.remove(busName) }
            }
        }
    }

    class StickyEventBus<T: Any>: DefaultLifecycleObserver {

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
        }
    }
}
