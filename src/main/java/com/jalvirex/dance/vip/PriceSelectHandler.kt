/*
 * Click handler for a price item that leaves only the clicked product selected, redraws the list
 * and then forwards the click through onItemClick.
 */
package com.jalvirex.dance.vip

import android.view.View
import com.jalvirex.dance.vip.entity.ProductInfo

class PriceSelectHandler(
    private val adapter: VipPriceAdapter,
    private val price: ProductInfo
) : (View) -> Unit {
    /**
     * 1. 设置所有价格取消选中
     * 2. 设置当前价格被选中
     * 3. 通知价格选中相关的界面更新
     */
    override fun invoke(view: View) {
        adapter.priceList.forEach { it.isSelect = false }
        price.isSelect = true
        // Every row is redrawn, since any of them may have just lost its selection.
        adapter.notifyDataSetChanged()

        // 回调价格项点击事件
        adapter.onItemClick(view, price)
    }
}
