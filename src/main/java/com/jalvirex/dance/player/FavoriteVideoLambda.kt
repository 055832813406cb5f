/*
 * Sends a request to favorite or unfavorite one video through the player's repository, and reports
 * the result on the view model's event channel. invoke builds the request, runs the flow from
 * FavoriteVideoFlowBuilder on the IO dispatcher, and suspends until that flow completes; an error
 * becomes one FavoriteVideoFailed event.
 */
package com.jalvirex.dance.player

import com.jalvirex.dance.home.FavoriteVideoFlowBuilder
import com.jalvirex.dance.home.entity.FavoriteRequest
import com.jalvirex.framework.extensions.transformException
import com.jalvirex.framework.extensions.wrapAsFlow
import app.favoriteresult.FavoriteVideoResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FavoriteVideoLambda(
    private val model: PlayerViewModel,
    private val isFavorite: Boolean,
    private val videoId: String
) {
    suspend operator fun invoke() {
        val request = FavoriteRequest(
            isFavorite,
            videoId
        )
        // flowOn applies only upstream, so build runs on IO while catch and collect send events in
        // the caller's context.
        flow(FavoriteVideoFlowBuilder(model.repository, request)::build)
            .transformException()
            .wrapAsFlow()
            .flowOn(Dispatchers.IO)
            .catch {
                // A null exception message is sent as an empty string.
                model.eventChannel.send(FavoriteVideoResult.FavoriteVideoFailed(it.message.orEmpty()))
            }.collect {
                // The event carries the requested isFavorite, not a value read from the emitted
                // item, and one is sent per emitted item.
                model.eventChannel.send(FavoriteVideoResult.FavoriteVideoSuccess(isFavorite))
            }
    }
}
