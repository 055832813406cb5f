/*
 * Suspend block that, when invoked, subscribes to the "login_success" FlowBus event with the
 * fragment as owner. It refreshes the user UI on each event and ignores the Boolean payload.
 */
package com.jalvirex.dance.mime

import com.jalvirex.framework.utils.FlowBus
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LoginSuccessCollector(private val fragment: MimeFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FlowBus
        .observeEvent<Boolean>("login_success").observe(fragment) {
            fragment.refreshUserUi()
        }
}
