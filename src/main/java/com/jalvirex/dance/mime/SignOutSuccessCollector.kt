package com.jalvirex.dance.mime

import com.jalvirex.framework.utils.FlowBus
import kotlinx.coroutines.CoroutineScope

class SignOutSuccessCollector(private val fragment: MimeFragment) {
    suspend fun CoroutineScope.invoke() = FlowBus
        .observeEvent<Boolean>("sign_out_success").observe(fragment) {
            // Any payload of the sign_out_success event is ignored, and the user UI is redrawn.
            fragment.refreshUserUi()
        }
}
