/*
 * Calls createVideo with the request and emits its single BaseData result to the collector.
 * Exceptions from the call are not caught, so they reach the caller.
 */
package com.jalvirex.dance.create

import com.jalvirex.dance.create.entity.CreateVideoRequest
import com.jalvirex.dance.home.entity.Video
import com.jalvirex.framework.basic.entity.BaseData
import kotlinx.coroutines.flow.FlowCollector

// 视频创建
context(CreateRepo)
suspend fun createVideoFlow(request: CreateVideoRequest, collector: FlowCollector<BaseData<Video>>) =
    collector.emit(apiService.createVideo(request))
