package com.jalvirex.dance.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvirex.dance.home.HomeRepo
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class PlayerViewModel : ViewModel() {
    private val repository by lazy { HomeRepo() }

    private val eventChannel = Channel<VideoPlayerEvent<Int?>>()
    val eventFlow = eventChannel.receiveAsFlow()

    override fun onCleared() {
        super.onCleared()
        eventChannel.close()
        viewModelScope.cancel()
    }
}
