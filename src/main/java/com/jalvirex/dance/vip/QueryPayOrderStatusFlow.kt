/*
 * Wraps one order-status lookup by order number as a suspend block that takes a FlowCollector, so
 * it can serve as the body of a flow builder.
 */
package com.jalvirex.dance.vip

import com.jalvirex.framework.basic.entity.BaseData
import kotlinx.coroutines.flow.FlowCollector

class QueryPayOrderStatusFlow(
    private val repo: VipRepo,
    private val orderNo: String
) : suspend (FlowCollector<BaseData<@JvmSuppressWildcards Any>>) -> Unit {
    /**
     * 1. 根据订单号查询订单状态
     */
    override suspend fun invoke(
        collector: FlowCollector<BaseData<@JvmSuppressWildcards Any>>
    ) {
        // Emits the untyped BaseData response once, unchecked.
        collector.emit(repo.apiService.queryOrder(orderNo = orderNo))
    }
}
