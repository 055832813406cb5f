/*
 * Reports a failed favorite toggle, sending an empty message when the throwable has none.
 */
package com.jalvirex.dance.home

import app.home.FavoriteVideoEvent.FavoriteVideoFailed

suspend fun FavoriteVideoErrorHandler(
    viewModel: HomeViewModel,
    e: Throwable,
) {
    viewModel.eventChannel.send(FavoriteVideoFailed(e.message ?: ""))
}
