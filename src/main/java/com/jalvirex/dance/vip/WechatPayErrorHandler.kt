/*
 * Its type matches the action that Flow.catch takes, so it can serve as a catch handler for
 * WechatOrder flows.
 */
package com.jalvirex.dance.vip

import com.jalvirex.dance.DanceApplication
import com.jalvirex.dance.vip.entity.WechatOrder
import com.jalvirex.framework.extensions.showToast
import kotlinx.coroutines.flow.FlowCollector

internal class WechatPayErrorHandler : suspend (FlowCollector<WechatOrder>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<WechatOrder>, error: Throwable) {
        // Nothing is emitted, so the flow ends with no order.
        showToast(msg = error.message.toString(), context = DanceApplication.instance)
    }
}
