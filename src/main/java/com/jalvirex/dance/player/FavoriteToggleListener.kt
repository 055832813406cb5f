/*
 * Handles the favorite toggle on the action bar. It asks the player view model to flip the current
 * video's marked state. The isFavorite argument is not read, because the new state is derived from
 * the video's own isMarked.
 */
package com.jalvirex.dance.player

import com.jalvirex.framework.widgets.actionbuttons.ActionButtonId

internal class FavoriteToggleListener(
    private val fragment: PlayerFragment
) : (ActionButtonId, Boolean) -> Unit {

    override fun invoke(actionButtonId: ActionButtonId, isFavorite: Boolean) {
        when (actionButtonId) {
            ActionButtonId.FAVORITE -> {
                fragment.video?.let {
                    // For example, isMarked true sends false. Nothing is sent when video is null.
                    fragment.playerViewModel.favoriteVideo(!it.isMarked, it.videoId.toString())
                    return
                }
            }

            else -> {}
        }

    }

}
