/*
 * Handles a failed sign-out by resetting UserConfig, logging the message under the model's TAG and
 * sending false on the event channel.
 */
package com.jalvirex.dance.mime

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import com.jalvirex.framework.configs.UserConfig

class SignOutAccountErrorHandler(private val model: MimeViewModel) {

    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        // A null message returns early, so nothing is reset, logged or sent.
        val message = e.message ?: return
        UserConfig.resetConfig()
        Log.e(model.TAG, message)
        model.eventChannel.send(false)
    }
}
