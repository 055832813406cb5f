/*
 * A suspend function of a FlowCollector, so it fits a flow builder's block. Every call makes a
 * fresh getProductList request.
 */
package com.jalvirex.dance.vip

import com.jalvirex.dance.vip.entity.ProductInfo
import com.jalvirex.framework.basic.entity.BaseData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one value, the BaseData response of getProductList, then completes.
 */
internal class GetProductListFlow(private val repo: VipRepo) :
    suspend (FlowCollector<BaseData<List<ProductInfo>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseData<List<ProductInfo>>>) {
        // A failing request throws to the collector, because nothing is caught here.
        collector.emit(repo.apiService.getProductList())
    }
}
