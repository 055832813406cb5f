/*
 * Reacts to the view model's eventFlow on the VIP screen. A hide-progress event dismisses the
 * loading dialog. A payment success shows a toast, broadcasts open_vip_success on FlowBus and
 * closes the activity. run suspends for as long as eventFlow is collected, so it needs its own
 * coroutine.
 */
package com.jalvirex.dance.vip

import app.vipstate.VipEvent
import com.jalvirex.dance.R
import com.jalvirex.framework.extensions.showToast
import com.jalvirex.framework.utils.FlowBus
import kotlinx.coroutines.flow.FlowCollector

class PayResultFlowCollector(
    private val viewModel: VipViewModel,
    private val activity: VipActivity
) {
    /**
     * 1. 监听支付相关事件
     */
    suspend fun run() {
        viewModel.eventFlow
            .collect(PayResultCollector(activity))
    }

    class PayResultCollector(private val activity: VipActivity) :
        FlowCollector<VipEvent> {
        override suspend fun emit(value: VipEvent) {
            handlePayResult(event = value)
        }

        /**
         * In the success branch the FlowBus emit is awaited before finish is called, so the event
         * is sent before the screen closes.
         */
        private suspend fun handlePayResult(event: VipEvent) {
            // HideProgressDialog matches by type and PaySuccess by equality, and every other event
            // passes with no action.
            if (event is VipEvent.HideProgressDialog) {
                activity.loadingHelper.value.dismissProgress()
            } else if (event == VipEvent.PaySuccess) {
                // 支付成功提示
                activity.getString(R.string.open_vip_success).showToast(activity)

                // 支付成功，发送开通会员成功事件
                FlowBus.getEventBus("open_vip_success")
                    .emit(true)

                // 关闭开通界面
                activity.finish()
            }
        }
    }
}
