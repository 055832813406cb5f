/*
 * Holds a lazily built repository and a rendezvous channel whose values the welcome screen
 * collects as navigation events.
 */
package com.jalvirex.dance.welcome

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class WelcomeViewModel : ViewModel() {

    /**
     * 状态实例
     */
    val repo: WelcomeRepo by lazy { WelcomeRepo() }
    val channel = Channel<Boolean>()
    val eventFlow = channel.receiveAsFlow()
}
