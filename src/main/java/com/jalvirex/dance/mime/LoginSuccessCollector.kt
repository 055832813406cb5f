package com.jalvirex.dance.mime

import com.jalvirex.framework.utils.FlowBus
import kotlinx.coroutines.CoroutineScope

class LoginSuccessCollector(private val fragment: MimeFragment) {
    suspend fun CoroutineScope.invoke() = FlowBus
        .observeEvent<Boolean>("login_success").observe(fragment) {
            // Any payload of the login_success event is ignored, and the user UI is redrawn.
            fragment.refreshUserUi()
        }
}
