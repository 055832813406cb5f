/*
 * Choice callback that posts true on the "update_selected_video_tag" bus, whatever choice is
 * passed in.
 */
package com.jalvirex.dance.create

import com.jalvirex.dance.create.entity.Choice
import com.jalvirex.framework.utils.FlowBus
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object TagSelectEmitter : (Choice) -> Unit {
    override fun invoke(tag: Choice) {
        // Each call creates a new main-thread scope for the post.
        MainScope().launch {
            FlowBus.with<Boolean>("update_selected_video_tag").post(true)
        }
    }
}
