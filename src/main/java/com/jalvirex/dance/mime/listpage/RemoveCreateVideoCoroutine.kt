/*
 * Sends one remove-created-video request for the given id and reports the outcome through the view
 * model's event channel. The API call runs on the IO dispatcher. Any error that reaches catch,
 * after transformException, becomes RemoveCreateVideoFailed. Each collected value becomes
 * RemoveCreateVideoSuccess carrying the same id.
 */
package com.jalvirex.dance.mime.listpage

import app.videolist.VideoListEvent
import com.jalvirex.dance.mime.listpage.entity.RemoveCreatedVideoRequest
import com.jalvirex.framework.extensions.transformException
import com.jalvirex.framework.extensions.wrapAsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RemoveCreateVideoCoroutine(
    private val viewModel: MimeListViewModel,
    private val id: Int
) {
    /**
     * Suspends until the flow finishes and its event has been sent.
     */
    suspend operator fun invoke() {
        val repo = viewModel.repository
        val request = RemoveCreatedVideoRequest(id)

        flow {
            emit(repo.getApiService().removeCreatedVideo(request))
        }
            .wrapAsFlow()
            .transformException()
            .flowOn(Dispatchers.IO)
            .catch {
                // An exception with no message sends an empty failure text.
                viewModel.eventChannel.send(
                    VideoListEvent.RemoveCreateVideoFailed(
                        it.message ?: ""
                    )
                )
            }
            .collect {
                viewModel.eventChannel.send(VideoListEvent.RemoveCreateVideoSuccess(id))
            }
    }
}
