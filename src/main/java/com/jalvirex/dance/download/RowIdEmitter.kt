/*
 * Emits one download row id for a video. An existing row is reused, so this path never inserts the
 * same video twice.
 */
package com.jalvirex.dance.download

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Long>.emitRowId(
    repo: DownloadListRepo,
    model: DownloadModel
) {
    // Emits the existing row's id, or 0 if unset; otherwise inserts and emits the new id.
    repo.dao.getByVideoId(model.videoId)?.let {
        emit(it.id ?: 0)
        return
    }
    emit(repo.dao.insert(model))
}
