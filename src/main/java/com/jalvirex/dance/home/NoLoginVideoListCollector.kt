/*
 * Replaces the cached videos with the fetched list, publishes that same list to videosState and
 * clears the loading flag.
 */
package com.jalvirex.dance.home

import com.jalvirex.dance.home.entity.Video
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class NoLoginVideoListCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<MutableList<Video>> {
    override suspend fun emit(value: MutableList<Video>) {
        viewModel.videos = value
        viewModel.videosState.value = value
        viewModel.pageState.update { it.copy(isLoading = false) }
    }
}
