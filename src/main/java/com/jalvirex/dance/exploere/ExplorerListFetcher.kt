/*
 * Wraps one explorer-list API call: fetch asks the repo's API service for the list and emits the
 * response downstream.
 */
package com.jalvirex.dance.exploere

import com.jalvirex.dance.exploere.entity.ExplorerListRequest
import com.jalvirex.framework.basic.entity.BaseData
import com.jalvirex.framework.basic.entity.BaseVideoList
import kotlinx.coroutines.flow.FlowCollector

class ExplorerListFetcher(
    private val repo: ExplorerListRepo,
    private val request: ExplorerListRequest
) {

    suspend fun fetch(collector: FlowCollector<BaseData<BaseVideoList>>) {
        // Inside run, getExplorerList is called on apiService with the request fixed at
        // construction.
        repo.apiService.run {
            collector.emit(
                getExplorerList(request)
            )
        }
    }
}
