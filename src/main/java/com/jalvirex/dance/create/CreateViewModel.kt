/*
 * Holds the create screen's state: tags exposes a read-only view of tagsState, and actionFlow
 * relays whatever is sent into actionChannel to collectors. createVideo brackets its work with
 * true and false on that channel, which the activity turns into showing and hiding a loading
 * dialog.
 */
package com.jalvirex.dance.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import model.CreateUiState

class CreateViewModel : ViewModel() {
    val repository = lazy { CreateRepo() }

    val tagsState = MutableStateFlow(CreateUiState())
    val tags = tagsState.asStateFlow()

    /**
     * Created with no capacity, so each send suspends until the shared flow's upstream receives
     * it.
     */
    val actionChannel = Channel<Any>()
    val actionFlow = actionChannel.receiveAsFlow().shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    fun fetchChoiceList() {
        viewModelScope.launch {
            videoTagsCoroutine()
        }
    }

    fun createVideo() {
        viewModelScope.launch {
            actionChannel.send(true)
            createVideoCoroutine()
            actionChannel.send(false)
        }
    }
}
