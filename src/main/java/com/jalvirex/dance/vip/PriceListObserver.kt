/*
 * Keeps the VIP screen's price list in step with the view model's payment state. ProductListFlow
 * maps each VipUiState to its productInfoList. distinctUntilChanged drops repeats.
 * PriceListCollector then installs a fresh VipPriceAdapter on the activity's RecyclerView for each
 * new list. run suspends while the state flow is collected, so it needs its own coroutine.
 */
package com.jalvirex.dance.vip

import app.vipstate.VipUiState
import com.jalvirex.dance.vip.entity.ProductInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class PriceListObserver(private val viewModel: VipViewModel, private val activity: VipActivity) {

    /**
     * 1. 观察商品价格列表
     * 2. 当价格列表数据变更时，更新视图
     */
    suspend fun run() {
        // distinctUntilChanged compares lists by equality, so state updates that leave an equal
        // product list don't rebuild the adapter.
        ProductListFlow(viewModel.paymentState)
            .distinctUntilChanged()
            .collect(PriceListCollector(activity))
    }

    class PriceListCollector(private val activity: VipActivity) :
        FlowCollector<List<ProductInfo>> {
        override suspend fun emit(value: List<ProductInfo>) {
            val productList = value

            activity.binding.recyclerView.adapter =
                VipPriceAdapter(productList, ProductClickCallback)
        }
    }

    class ProductListFlow(private val source: StateFlow<VipUiState>) :
        Flow<List<ProductInfo>> {
        override suspend fun collect(collector: FlowCollector<List<ProductInfo>>) {
            return source.collect(ProductListEmitter(collector))
        }

        class ProductListEmitter(
            private val collector: FlowCollector<List<ProductInfo>>
        ) : FlowCollector<VipUiState> {
            override suspend fun emit(value: VipUiState) {
                collector.emit(value.productInfoList)
            }
        }
    }
}
