/*
 * Runs a favorite toggle by wrapping a FavoriteRequest in a flow built by FavoriteVideoFlowBuilder
 * and passing it through the framework wrappers. Any upstream failure goes to
 * FavoriteVideoErrorHandler, and each emitted value goes to FavoriteVideoCollector.
 */
package com.jalvirex.dance.home

import com.jalvirex.dance.home.entity.FavoriteRequest
import com.jalvirex.framework.basic.entity.BaseData
import com.jalvirex.framework.extensions.transformException
import com.jalvirex.framework.extensions.wrapAsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

suspend fun FavoriteVideoFlow(
    viewModel: HomeViewModel,
    favorite: Boolean,
    videoId: String,
) {
    val repo = viewModel.repo.value
    val request = FavoriteRequest(favorite, videoId)
    withContext(Dispatchers.IO) {
        flow<BaseData<Any>> {
            FavoriteVideoFlowBuilder(repo, request).build(this)
        }.wrapAsFlow().transformException()
    }.catch {
        // Because catch comes before collect, it only handles upstream failures, so an exception
        // thrown inside the collector does not reach this handler.
        FavoriteVideoErrorHandler(viewModel, it)
    }.collect(
        FavoriteVideoCollector(viewModel, videoId, favorite)
    )
}
