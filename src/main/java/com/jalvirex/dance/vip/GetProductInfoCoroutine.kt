/*
 * Loads the product list through the repository and stores it in the view model's payment state.
 * An empty result shows the network error hint instead. Any failure from the flow becomes a toast
 * of its message.
 */
package com.jalvirex.dance.vip

import com.jalvirex.dance.DanceApplication
import com.jalvirex.dance.R
import com.jalvirex.framework.extensions.showToast
import com.jalvirex.framework.extensions.transformException
import com.jalvirex.framework.extensions.wrapAsFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class GetProductInfoCoroutine(private val viewModel: VipViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            flow(GetProductListFlow(viewModel.repository)).wrapAsFlow().transformException()
        }.catch { showToast(msg = it.message.toString(), context = DanceApplication.instance) }
            .collect {
                // An empty list leaves the existing payment state unchanged.
                if (it.isEmpty()) {
                    showToast(
                        msg = DanceApplication.instance.getString(R.string.network_error_hint),
                        context = DanceApplication.instance
                    )
                } else {
                    // For example, with three products, item 0 gets isSelect = true, which is the
                    // flag BuyByWechatCoroutine searches for. If update retries its lambda,
                    // setting the flag again is harmless.
                    viewModel.paymentFlow.update { state ->
                        it[0].isSelect = true
                        state.copy(productInfoList = it)
                    }
                }
            }
    }
}
