/*
 * Emits the single result of the account-deletion API call into whichever flow collector runs it.
 */
package com.jalvirex.dance.mime

import com.jalvirex.framework.basic.entity.BaseData
import kotlinx.coroutines.flow.FlowCollector

class DeleteAccountFlow(private val repo: MimeRepo) {
    suspend fun FlowCollector<BaseData<Any>>.invoke() {
        return emit(repo.getApiService().deleteAccount())
    }
}
