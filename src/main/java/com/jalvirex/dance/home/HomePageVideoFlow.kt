/*
 * Fetches the home page video from the repo's API service and emits it once to the receiving
 * collector.
 */
package com.jalvirex.dance.home

import com.jalvirex.dance.home.entity.Video
import com.jalvirex.framework.basic.entity.BaseData
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseData<Video>>.HomePageVideoFlow(
    repo: HomeRepo,
) {
    val data = repo.getApiService().getHomePageVideo()
    emit(data)
}
