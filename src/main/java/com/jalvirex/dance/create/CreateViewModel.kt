package com.jalvirex.dance.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import state.CreateUiState

class CreateViewModel : ViewModel() {
    private val eventHub: EventHub by lazy { EventHub() }

    private val tagsState = MutableStateFlow(CreateUiState())
    val tags = tagsState.asStateFlow()

    /**
     * A default Channel is a rendezvous channel. Each send suspends until the activity receives
     * it, so true and false arrive in order and each is delivered once.
     */
    private val actionChannel = Channel<Any>()
    val actionFlow = actionChannel.receiveAsFlow()

    fun fetchChoiceList() {
        viewModelScope.launch {
            tagsState.value = CreateUiState(eventHub.fetchVideoTags())
        }
    }

    fun createVideo() {
        viewModelScope.launch {
            // The selection is read before the loading signal is sent.
            val selected = tagsState.value.videoTags.flatMap { it.choiceList }.filter { it.isSelect }
            actionChannel.send(true)
            eventHub.createVideo(selected)
            actionChannel.send(false)
        }
    }
}
