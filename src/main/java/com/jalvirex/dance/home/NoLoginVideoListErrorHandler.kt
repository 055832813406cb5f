/*
 * Raises the load error state only when no videos are cached, so a failure leaves existing content
 * on screen.
 */
package com.jalvirex.dance.home

import kotlinx.coroutines.flow.update

suspend fun NoLoginVideoListErrorHandler(
    viewModel: HomeViewModel,
    e: Throwable,
) = run {
    if (viewModel.videos.isEmpty()) {
        viewModel.pageState.update {
            it.copy(isLoading = false, loadError = true)
        }
    }
}
