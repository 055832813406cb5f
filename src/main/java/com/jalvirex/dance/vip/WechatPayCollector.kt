/*
 * Collects a flow of orders, copying each order's signed fields into a WeChat PayReq and sending
 * it through the view model's wxApi, one request per emitted value.
 */
package com.jalvirex.dance.vip

import com.jalvirex.dance.vip.entity.WechatOrder
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.flow.FlowCollector

// Sends each emitted order to the WeChat SDK as a payment request.
class WechatPayCollector<T>(val viewModel: VipViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any emitted value that is not a WechatOrder makes this cast throw ClassCastException.
        value as WechatOrder
        val request = PayReq().apply {
            appId = value.appId
            nonceStr = value.nonceStr
            packageValue = "Sign=WXPay"
            prepayId = value.prepayId
            timeStamp = value.timeStamp
            partnerId = value.partnerId
            sign = value.sign
        }
        viewModel.wxApi.sendReq(request)
    }
}
