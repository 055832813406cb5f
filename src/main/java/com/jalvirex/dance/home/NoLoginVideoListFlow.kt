/*
 * Fetches the video list that is shown without login through HomePageNoLoginVideoListFlowBuilder
 * and copies it into a mutable list. The list goes to NoLoginVideoListCollector, and upstream
 * failures go to NoLoginVideoListErrorHandler. The loading state is raised only when nothing is
 * cached.
 */
package com.jalvirex.dance.home

import com.jalvirex.framework.extensions.transformException
import com.jalvirex.framework.extensions.wrapAsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import com.jalvirex.dance.home.entity.Video
import com.jalvirex.framework.basic.entity.BaseData
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

suspend fun NoLoginVideoListFlow(viewModel: HomeViewModel) {
    if (viewModel.videos.isEmpty()) {
        viewModel.pageState.update {
            it.copy(isLoading = true, loadError = false)
        }
    }
    val repo = viewModel.repo.value
    flow<BaseData<List<Video>>> {
        HomePageNoLoginVideoListFlowBuilder(repo).build(this)
    }.wrapAsFlow().map { it.toMutableList() }.transformException().flowOn(Dispatchers.IO).catch {
        NoLoginVideoListErrorHandler(viewModel, it)
    }.collect(
        NoLoginVideoListCollector(viewModel)
    )
}
