/*
 * Starts a WeChat payment for the product marked as selected in the view model's payment state.
 * The chosen product id goes into a create-order flow, and the resulting order is handed to the
 * view model's wechatPay. The progress dialog is hidden on both the success path and the error
 * path, and the caller's CoroutineScope is not used.
 */
package com.jalvirex.dance.vip

import app.vipstate.VipEvent
import com.jalvirex.dance.DanceApplication
import com.jalvirex.dance.vip.entity.CreatePayOrderRequest
import com.jalvirex.framework.extensions.showToast
import com.jalvirex.framework.extensions.transformException
import com.jalvirex.framework.extensions.wrapAsFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

internal class BuyByWechatCoroutine(private val viewModel: VipViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 查找选中的商品
        val productInfo = viewModel.paymentState.value.productInfoList.find { it.isSelect }
        // If no product has isSelect set, nothing runs, so no order is created and no
        // HideProgressDialog event is sent.
        productInfo?.run {
            withContext(Dispatchers.IO) {
                flow(
                    CreatePayOrderFlow(
                        viewModel.repository,
                        CreatePayOrderRequest(this@run.productId)
                    )
                ).wrapAsFlow().transformException()
            }.catch { error ->
                showToast(msg = error.message.toString(), context = DanceApplication.instance)
                // The progress dialog is hidden after an error as well, and the error message is
                // shown as a toast.
                viewModel.eventChannel.send(VipEvent.HideProgressDialog)
            }.collect { wechatOrder ->
                // 唤起微信支付
                viewModel.eventChannel.send(VipEvent.HideProgressDialog)
                // The dialog is hidden before WeChat is launched, and this runs once for each
                // order the flow emits.
                viewModel.wechatPay(wechatOrder)
            }
        }
    }
}
