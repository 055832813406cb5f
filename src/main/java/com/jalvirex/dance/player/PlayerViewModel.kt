/*
 * Runs favorite changes for a video through FavoriteVideoLambda in viewModelScope and exposes
 * results as eventFlow, a flow over a channel that hands each result to a single collector.
 */
package com.jalvirex.dance.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.favoriteresult.FavoriteVideoResult
import com.jalvirex.dance.home.HomeRepo
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PlayerViewModel : ViewModel() {
    internal val repository by lazy { HomeRepo() }

    internal val eventChannel = Channel<FavoriteVideoResult>()
    val eventFlow = eventChannel.receiveAsFlow()

    fun favoriteVideo(isFavorite: Boolean, videoId: String) {
        viewModelScope.launch { FavoriteVideoLambda(this@PlayerViewModel, isFavorite, videoId)() }
    }

    override fun onCleared() {
        super.onCleared()
        // Closing the channel ends eventFlow for its collectors.
        eventChannel.close()
        viewModelScope.cancel()
    }
}
