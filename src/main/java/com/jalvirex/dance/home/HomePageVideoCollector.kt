/*
 * Appends each loaded video to the shared list, clears the loading flag and emits an InsertVideo
 * event for that video.
 */
package com.jalvirex.dance.home

import com.jalvirex.dance.home.entity.Video
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.home.FavoriteVideoEvent.InsertVideo

class HomePageVideoCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<Video> {
    override suspend fun emit(value: Video) {
        viewModel.videos.add(value)
        viewModel.pageState.update { it.copy(isLoading = false) }
        viewModel.eventChannel.send(InsertVideo(value))
    }
}
