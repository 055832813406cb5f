/*
 * Fetches the video tag list and emits the single BaseData response. Errors from the call are not
 * caught.
 */
package com.jalvirex.dance.create

import com.jalvirex.dance.create.entity.VideoTags
import com.jalvirex.framework.basic.entity.BaseData
import kotlinx.coroutines.flow.FlowCollector

// 获取标签列表
context(CreateRepo)
suspend fun videoTagsFlow(collector: FlowCollector<BaseData<List<VideoTags>>>) =
    collector.emit(apiService.getVideoTags())
