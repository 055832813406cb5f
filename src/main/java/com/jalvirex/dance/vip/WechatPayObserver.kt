/*
 * Subscribes the VIP activity to WeChat pay responses posted on FlowBus under wechat_pay_response.
 * A zero code shows the progress dialog and launches QueryOrderStatusCoroutine in the view model's
 * scope to confirm the order. Any other code only shows a pay_failed toast.
 */
package com.jalvirex.dance.vip

import androidx.lifecycle.viewModelScope
import com.jalvirex.dance.R
import com.jalvirex.dance.wxapi.WXPayEvent
import com.jalvirex.framework.extensions.showToast
import com.jalvirex.framework.utils.FlowBus
import kotlinx.coroutines.launch

class WechatPayObserver(private val activity: VipActivity) {

    /**
     * 1. 监听微信支付结果
     * 2. 如果微信支付成功，开始查询订单状态，否则提示支付失败
     */
    fun run() {
        FlowBus.getEventBus<WXPayEvent>("wechat_pay_response")
            .observe(activity, WechatPayResponseHandler(activity))
    }

    class WechatPayResponseHandler(private val activity: VipActivity) :
        (WXPayEvent) -> Unit {
        override fun invoke(it: WXPayEvent) {
            if (it.code == 0) {
                // This dialog is dismissed later, when the view model emits HideProgressDialog and
                // PayResultCollector handles it.
                activity.loadingHelper.value.showProgress()
                activity.viewModel.run {
                    // Launching in viewModelScope lets the status query survive activity
                    // recreation, and the query is cancelled only when the view model is cleared.
                    viewModelScope.launch(
                        block = QueryOrderStatusCoroutine(this)
                    )
                }
            } else {
                activity.getString(R.string.pay_failed).showToast(activity)
            }
        }
    }
}
