/*
 * Loads the tag groups from the repository into the tag state, or sends a tag-loading error event
 * when the flow fails.
 */
package com.jalvirex.dance.create

import com.jalvirex.framework.extensions.transformException
import com.jalvirex.framework.extensions.wrapAsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import model.CreateEvent

internal suspend fun CreateViewModel.videoTagsCoroutine() {
    repository.value.let { repo ->
        flow {
            with(repo) { videoTagsFlow(this@flow) }
        }.wrapAsFlow().transformException().flowOn(Dispatchers.IO).catch {
            actionChannel.send(CreateEvent.ShowTagsErrorEvent(it.message ?: ""))
        }.collect {
            // Each emission replaces the whole tag list and leaves selectedText unchanged.
            tagsState.update { state ->
                state.copy(tags = it)
            }
        }
    }
}
