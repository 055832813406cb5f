package com.jalvirex.framework.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * It's used to start a coroutineScope block when [LifecycleOwner] at least at [androidx.lifecycle.Lifecycle.State]
 */
class LaunchObserveJob(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val block: suspend CoroutineScope.() -> Unit
) {

    /**
     * Suspends until the owner is destroyed. The block restarts each time the state is reached and
     * is cancelled when the lifecycle drops below it.
     */
    suspend fun run() {
        owner.lifecycle.repeatOnLifecycle(state, block)
    }

}
