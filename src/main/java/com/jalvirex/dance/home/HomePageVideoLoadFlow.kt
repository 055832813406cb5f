/*
 * Loads the home page video by collecting HomePageVideoFlow through the framework wrappers. Each
 * video goes to HomePageVideoCollector, and any upstream error goes to HomePageVideoErrorHandler.
 */
package com.jalvirex.dance.home

import com.jalvirex.framework.extensions.transformException
import com.jalvirex.framework.extensions.wrapAsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun HomePageVideoLoadFlow(viewModel: HomeViewModel) {
    // The flags are reset only when no videos are cached, so a reload keeps showing the existing
    // content.
    if (viewModel.videos.isEmpty()) {
        viewModel.pageState.update {
            it.copy(isLoading = true, loadError = false)
        }
    }
    val repo = viewModel.repo.value
    withContext(Dispatchers.IO) {
        flow {
            HomePageVideoFlow(repo)
        }.wrapAsFlow().transformException()
    }.catch {
        HomePageVideoErrorHandler(viewModel, it)
    }.collect(
        HomePageVideoCollector(viewModel)
    )
}
