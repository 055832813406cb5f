/*
 * Holds the WeChat payment state for the membership screen: a StateFlow of VipUiState, a one-shot
 * event channel and the number of the order being paid. pay records that number, builds a flow
 * that creates a WeChat order through VipRepo, then collects it into WechatPayCollector with
 * errors sent to WechatPayErrorHandler.
 */
package com.jalvirex.dance.vip

import androidx.lifecycle.ViewModel
import com.jalvirex.dance.DanceApplication
import com.jalvirex.dance.vip.entity.PayOrder
import com.jalvirex.dance.vip.entity.WechatPayRequest
import com.jalvirex.framework.extensions.transformException
import com.jalvirex.framework.extensions.wrapAsFlow
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import app.vipstate.VipEvent
import app.vipstate.VipUiState

class VipViewModel : ViewModel() {
    /**
     * Although lazy, this is created at construction because init registers the app with it.
     */
    val wxApi by lazy {
        WXAPIFactory.createWXAPI(DanceApplication.instance, "YOUR_WECHAT_APP_ID", true)
    }

    val repository by lazy {
        VipRepo()
    }

    val paymentFlow = MutableStateFlow(VipUiState())
    val paymentState = paymentFlow.asStateFlow()

    /**
     * The channel has the default rendezvous capacity, and receiveAsFlow hands each event to a
     * single collector once.
     */
    val eventChannel = Channel<VipEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    var orderNo: String = ""

    init {
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
    }

    suspend fun wechatPay(orderRsp: PayOrder) = pay(orderRsp)

    suspend fun pay(orderRsp: PayOrder) {
        orderNo = orderRsp.orderNo
        // The block only builds and returns the cold flow, and catch and collect run after
        // withContext has returned, in the caller's context.
        withContext(Dispatchers.IO) {
            val request = WechatPayRequest(orderRsp.orderNo)
            flow(CreateWechatOrderFlow(repository, request)).wrapAsFlow()
                .transformException()
        }
            .catch(WechatPayErrorHandler())
            .collect(WechatPayCollector(this@VipViewModel))
    }
}
