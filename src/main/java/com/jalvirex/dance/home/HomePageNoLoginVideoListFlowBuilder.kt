/*
 * Fetches the video list for users who are not logged in and emits that one response; a failing
 * call throws instead of emitting.
 */
package com.jalvirex.dance.home

import com.jalvirex.dance.home.entity.Video
import com.jalvirex.framework.basic.entity.BaseData
import kotlinx.coroutines.flow.FlowCollector

internal class HomePageNoLoginVideoListFlowBuilder(private val repo: HomeRepo) {
    suspend fun build(collector: FlowCollector<BaseData<List<Video>>>) {
        collector.emit(repo.apiService.getHomePageNoLoginVideoList())
    }
}
