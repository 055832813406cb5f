/*
 * Handles each value the sign-out flow emits by resetting UserConfig and then sending true on the
 * model's event channel.
 */
package com.jalvirex.dance.mime

import kotlinx.coroutines.flow.FlowCollector
import com.jalvirex.framework.configs.UserConfig

class SignOutAccountCollector(private val model: MimeViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        UserConfig.resetConfig()
        model.eventChannel.send(true)
    }
}
