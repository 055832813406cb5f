/*
 * Wraps a single WeChat order creation request as a suspend block that takes a FlowCollector, so
 * it can serve as the body of a flow builder.
 */
package com.jalvirex.dance.vip

import com.jalvirex.dance.vip.entity.WechatOrder
import com.jalvirex.dance.vip.entity.WechatPayRequest
import com.jalvirex.framework.basic.entity.BaseData
import kotlinx.coroutines.flow.FlowCollector

class CreateWechatOrderFlow(
    private val repo: VipRepo,
    private val request: WechatPayRequest
) : suspend (FlowCollector<BaseData<WechatOrder>>) -> Unit {
    /**
     * 1. 创建微信订单
     */
    override suspend fun invoke(
        collector: FlowCollector<BaseData<WechatOrder>>
    ) {
        // Emits one value per collection, the raw BaseData response, without inspecting it.
        collector.emit(repo.apiService.createWechatOrder(request))
    }
}
