/*
 * Wraps one creation-list request as a cold flow: each collection calls getCreationVideoList with
 * the stored request and emits its single result.
 */
package com.jalvirex.dance.mime.listpage

import com.jalvirex.dance.mime.listpage.entity.MimeListRequest
import com.jalvirex.framework.basic.entity.BaseData
import com.jalvirex.framework.basic.entity.BaseVideoList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CreationListFetchFlow(
    private val repo: MimeListRepo,
    private val request: MimeListRequest,
) : Flow<BaseData<BaseVideoList>> {
    override suspend fun collect(collector: FlowCollector<BaseData<BaseVideoList>>) {
        // Errors thrown by the call propagate to the collector.
        collector.emit(repo.apiService.getCreationVideoList(request))
    }
}
