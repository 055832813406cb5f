/*
 * Runs an action on every value a FlowBus event bus emits, but only while the owner's lifecycle is
 * at least the given state. Collection stops when the lifecycle drops below that state and starts
 * again when it returns.
 */
package com.jalvirex.framework.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ObserveLifecycleBlock(
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val bus: FlowBus.EventBus<Any?>,
    private val action: (Any?) -> Unit
) {

    suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so this call does not
        // return before then.
        lifecycleOwner.lifecycle.repeatOnLifecycle(state) { CollectFlowBlock(bus, action).invoke(this) }
    }

    class CollectFlowBlock(
        private val bus: FlowBus.EventBus<Any?>,
        private val action: (Any?) -> Unit
    ) {

        suspend fun invoke(scope: CoroutineScope) {
            // collect suspends until its coroutine is cancelled by leaving the state.
            bus.flow.collect(ActionCollector(action))
        }

        class ActionCollector<in T>(private val action: (T) -> Unit) : FlowCollector<T> {

            /**
             * The action runs in the collecting coroutine for each value.
             */
            override suspend fun emit(value: T) = action(value)
        }
    }
}
