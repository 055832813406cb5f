/*
 * Builds a video-creation request from the choices currently selected in the tag state, hands it
 * to the repository's create flow, and reports the result to the view as an event on the action
 * channel. A failure anywhere in the flow becomes an error event carrying the exception message,
 * and each emitted value becomes a success event.
 */
package com.jalvirex.dance.create

import com.jalvirex.dance.create.entity.CreateVideoRequest
import com.jalvirex.framework.extensions.transformException
import com.jalvirex.framework.extensions.wrapAsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import model.CreateEvent

internal suspend fun CreateViewModel.createVideoCoroutine() {
    CreateVideoRequest().let { request ->
        // Each tag group's selected choice value goes into the request field named by its key
        tagsState.value.tags.forEach {
            // A group with no selected choice sends 0 for its field.
            val value = it.choiceList.find { item -> item.isSelect }?.value ?: 0

            // Only the part before the first dot is matched, so "dressType.x" sets dressType, and
            // keys matching no branch are skipped.
            when (it.tagKey.split(".").first()) {
                "dressType" -> request.dressType = value
                "shoeType" -> request.shoeType = value
                "sockType" -> request.sockType = value
                "viewType" -> request.viewType = value
                "backgroundType" -> request.backgroundType = value
                "videoType" -> request.videoType = value
                "styleType" -> request.styleType = value
                "danceType" -> request.danceType = value
                "roleNumType" -> request.roleNumType = value
            }
        }

        repository.value.let { repo ->
            withContext(Dispatchers.IO) {
                flow {
                    with(repo) { createVideoFlow(request, this@flow) }
                }.wrapAsFlow().transformException()
            }.catch {
                // A null message is sent as an empty string.
                actionChannel.send(CreateEvent.ShowErrorEvent(it.message ?: ""))
            }.collect {
                // The emitted value itself is ignored.
                actionChannel.send(CreateEvent.ShowSuccessEvent)
            }
        }
    }
}
