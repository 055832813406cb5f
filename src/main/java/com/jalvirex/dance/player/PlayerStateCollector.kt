/*
 * Applies the player view model's favorite results to the screen. On success it updates the
 * current video's marked flag and count and refreshes the FAVORITE item's title and selected
 * state. It also posts a FavoriteUpdate on the favorite_update FlowBus channel. On failure it
 * shows a toast. run suspends while collecting.
 */
package com.jalvirex.dance.player

import app.favorite.FavoriteUpdate
import app.favoriteresult.FavoriteVideoResult
import com.jalvirex.dance.R
import com.jalvirex.dance.databinding.LayoutPlayerFragmentBinding
import com.jalvirex.framework.extensions.showToast
import com.jalvirex.framework.utils.FlowBus
import com.jalvirex.framework.widgets.actionbuttons.ActionButtonId
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerStateCollector(
    private val fragment: PlayerFragment,
    private val binding: LayoutPlayerFragmentBinding,
) {

    suspend fun run() {
        fragment.playerViewModel.eventFlow.collect(FavoriteResultCollector(fragment, binding))
    }

    internal class FavoriteResultCollector(
        private val fragment: PlayerFragment,
        private val binding: LayoutPlayerFragmentBinding,
    ) : FlowCollector<FavoriteVideoResult> {

        override suspend fun emit(value: FavoriteVideoResult) {
            when (value) {
                is FavoriteVideoResult.FavoriteVideoSuccess -> {
                    // With a null video nothing is updated and nothing is posted on the bus.
                    fragment.video?.let {
                        it.isMarked = value.isFavorite
                        // The count moves locally by one in step with the result. In the title, a
                        // count above 10000 is shown in units of ten thousand with a w suffix:
                        // 12345 gives decimalFormat applied to 1.2345, then w. Exactly 10000 still
                        // shows 10000.
                        if (value.isFavorite) it.markNum++ else it.markNum--
                        binding.actionButtonBar.updateItemTitle(
                            ActionButtonId.FAVORITE,
                            if (it.markNum > 10000) (fragment.decimalFormat.value
                                .format(it.markNum / 10000f)).plus("w")
                            else it.markNum.toString(),
                        )
                        binding.actionButtonBar.updateItemSelectedState(
                            ActionButtonId.FAVORITE,
                            it.isMarked
                        )
                        // Posts the video id with its new state to the favorite_update channel.
                        FlowBus.with<FavoriteUpdate>("favorite_update")
                            .post(FavoriteUpdate(it.videoId, value.isFavorite))
                    }
                }

                is FavoriteVideoResult.FavoriteVideoFailed -> {
                    fragment.showToast(fragment.getString(R.string.favorite_failed_hint))
                }

                else -> {}
            }
        }

    }

}
