/*
 * Runs account deletion as a suspend block. It builds a flow around DeleteAccountFlow and shifts
 * all upstream work, including the API call, to the IO dispatcher. It then collects the flow in
 * the caller's context and reports the outcome through the view model's event channel.
 */
package com.jalvirex.dance.mime

import android.util.Log
import com.jalvirex.framework.basic.entity.BaseData
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.extensions.transformException
import com.jalvirex.framework.extensions.wrapAsFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation

class DeleteAccountTask(private val viewModel: MimeViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo: MimeRepo = viewModel.repository.value
        val accountFlow = flow<BaseData<Any>> {
            // run makes this flow's collector the receiver, so invoke() emits the deletion result
            // straight into this flow.
            DeleteAccountFlow(repo).run { invoke() }
        }.wrapAsFlow()
            .transformException()
            .flowOn(Dispatchers.IO)
        // Local user state is reset on both failure and success
        accountFlow.catch {
            val cause = it.message.orEmpty()
            UserConfig.resetConfig()
            Log.e(viewModel.TAG, cause)
            // false reports failure and true reports success to whoever reads the event channel.
            viewModel.eventChannel.send(false)
        }.collect {
            UserConfig.resetConfig()
            viewModel.eventChannel.send(true)
        }
    }
}
