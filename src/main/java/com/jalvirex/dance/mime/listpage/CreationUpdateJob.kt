/*
 * Subscribes to the "update_creation_list" bus event, passing the fragment itself as the observe
 * owner. Each event reloads the creation tab, whatever its Boolean value is.
 */
package com.jalvirex.dance.mime.listpage

import com.jalvirex.framework.utils.FlowBus

internal class CreationUpdateJob(private val fragment: MimeListFragment) {

    suspend operator fun invoke() = with(fragment) {
        FlowBus.getEventBus<Boolean>("update_creation_list").observe(this@with,
                CreationRefreshHandler(fragment))
    }

    // 生成视频更新了列表就刷新
    private class CreationRefreshHandler(
        private val fragment: MimeListFragment,
    ) : (Boolean) -> Unit {
        override fun invoke(value: Boolean): Unit = with(fragment) {
            // Other page types ignore the event.
            if (pageType == "creation") {
                viewModel.loadMimeList(false, MimeListTab.Creation)
            }
        }
    }
}
