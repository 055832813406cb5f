/*
 * A shared click handler for plan items that does nothing with the view or product it receives.
 */
package com.jalvirex.dance.vip

import android.view.View
import com.jalvirex.dance.vip.entity.ProductInfo

/**
 * The selection lives on the product itself (PriceSelectHandler sets it), so a click needs nothing more.
 */
object ProductClickCallback : (View, ProductInfo) -> Unit {
    override fun invoke(view: View, product: ProductInfo) {}
}
