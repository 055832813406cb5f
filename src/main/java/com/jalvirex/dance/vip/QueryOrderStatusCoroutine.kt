/*
 * Checks the status of the view model's current orderNo and reports the outcome as events. Any
 * error from the flow shows a pay-failed toast and hides the progress dialog, while each emitted
 * value sends PaySuccess.
 */
package com.jalvirex.dance.vip

import app.vipstate.VipEvent
import com.jalvirex.dance.DanceApplication
import com.jalvirex.dance.R
import com.jalvirex.framework.extensions.showToast
import com.jalvirex.framework.extensions.transformException
import com.jalvirex.framework.extensions.wrapAsFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

internal class QueryOrderStatusCoroutine(private val viewModel: VipViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            flow(
                QueryPayOrderStatusFlow(
                    viewModel.repository,
                    viewModel.orderNo
                )
            ).wrapAsFlow().transformException()
        }.catch {
            // The fixed pay_failed string is shown in place of the error's own message.
            showToast(
                msg = DanceApplication.instance.getString(R.string.pay_failed),
                context = DanceApplication.instance
            )
            viewModel.eventChannel.send(VipEvent.HideProgressDialog)
        }
            .collect {
                // The emitted value is never inspected, so every emission counts as a success.
                viewModel.eventChannel.send(VipEvent.PaySuccess)
            }
    }
}
