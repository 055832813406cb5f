/*
 * Wraps a single pay-order creation request as a suspend block that takes a FlowCollector, so it
 * can serve as the body of a flow builder.
 */
package com.jalvirex.dance.vip

import com.jalvirex.dance.vip.entity.CreatePayOrderRequest
import com.jalvirex.dance.vip.entity.PayOrder
import com.jalvirex.framework.basic.entity.BaseData
import kotlinx.coroutines.flow.FlowCollector

class CreatePayOrderFlow(
    private val repo: VipRepo,
    private val request: CreatePayOrderRequest
) : suspend (FlowCollector<BaseData<PayOrder>>) -> Unit {
    /**
     * 1. 创建订单
     */
    override suspend fun invoke(
        collector: FlowCollector<BaseData<PayOrder>>
    ) {
        // Emits one value per collection, the raw BaseData response, with no status check here.
        collector.emit(repo.apiService.createPayOrder(request))
    }
}
