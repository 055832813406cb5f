/*
 * Sends one favorite request to the home API and emits its single response to the given collector.
 */
package com.jalvirex.dance.home

import com.jalvirex.dance.home.entity.FavoriteRequest
import com.jalvirex.framework.basic.entity.BaseData
import kotlinx.coroutines.flow.FlowCollector

class FavoriteVideoFlowBuilder(private val repo: HomeRepo, private val request: FavoriteRequest) {
    suspend fun build(collector: FlowCollector<BaseData<Any>>) {
        // If the API call throws, the exception reaches the caller's flow and nothing is emitted.
        collector.emit(repo.apiService.favoriteVideo(request))
    }
}
