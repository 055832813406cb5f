/*
 * Handles an action button toggle on the home feed. Without a token it opens the login dialog, and
 * a failed membership check opens the VIP dialog. When the check passes, a FAVORITE press sends a
 * favorite request for the video on the current pager page, and other ids do nothing.
 */
package com.jalvirex.dance.home

import androidx.lifecycle.viewModelScope
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.widgets.actionbuttons.ActionButtonId
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ActionButtonToggleHandler(
    private val fragment: HomeFragment
) : Function2<ActionButtonId, Boolean, Unit> {
    override fun invoke(id: ActionButtonId, isSelected: Boolean) {
        if (UserConfig.token.isEmpty()) {
            fragment.showLoginDialog()
        } else if (!UserConfig.switchOn || (UserConfig.userInfo?.isForeverVip == true) || (UserConfig.userInfo?.memberStatus == 1)) {
            when (id) {
                ActionButtonId.FAVORITE -> {
                    val list = fragment.videoAdapter.videos
                    // Uses page 0 when binding or pager is null. An empty list does nothing.
                    val video = list.getOrNull(fragment.binding?.pager?.currentItem ?: 0) ?: return
                    val model = fragment.viewModel
                    // Flips the stored mark, so a marked video is sent with favorite = false.
                    val favorite = !video.isMarked
                    val videoId = video.videoId.toString()
                    model.viewModelScope.launch {
                        model.favoriteVideoFlow(
                            favorite = favorite,
                            videoId = videoId
                        ).collect()
                    }
                }

                else -> {
                }
            }
        } else {
            HomeFragment.showVipDialog(fragment)
        }
    }
}
