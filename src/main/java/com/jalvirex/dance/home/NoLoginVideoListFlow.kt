package com.jalvirex.dance.home

import com.jalvirex.framework.extensions.transformException
import com.jalvirex.framework.extensions.wrapAsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Loads the list shown without login; its result replaces the whole cached list.
 */
suspend fun NoLoginVideoListFlow(viewModel: HomeViewModel) {
    // Loading is shown only when nothing is cached, so a refresh keeps existing videos visible.
    if (viewModel.videos.isEmpty()) {
        viewModel.pageState.update {
            it.copy(isLoading = true, loadError = false)
        }
    }
    val repo = viewModel.userState.value as HomeRepo
    withContext(Dispatchers.IO) {
        flow {
            HomePageNoLoginVideoListFlowBuilder(repo)
        }.wrapAsFlow().transformException()
    }.catch {
        NoLoginVideoListErrorHandler(viewModel, it)
    }.collect(
        NoLoginVideoListCollector(viewModel)
    )
}
