package com.jalvirex.dance.mime.listpage

import androidx.core.view.isVisible
import com.jalvirex.dance.R
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.extensions.showToastFromFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class EmptyHintStateCollector(private val fragment: MimeListFragment) {
    suspend fun collectEmptyHint() {
        // Runs on each loadFailed change; once items are shown, a failure toasts instead of the
        // empty-hint update.
        (
            fragment.viewModel.uiState
                .map { it.loadFailed }
        ).distinctUntilChanged().collect { loadFailed ->
            if (fragment.adapter.itemCount == 0) {
                // The hint container follows loadFailed only while the list is empty.
                fragment.binding?.container?.isVisible = loadFailed
                // Without a VIP requirement, or for VIP members, the plain load error hint is shown
                fragment.binding?.emptyText?.text = if (!UserConfig.vipRequired ||
                    UserConfig.userInfo?.isForeverVip == true ||
                    UserConfig.userInfo?.memberStatus == 1
                ) {
                    fragment.getString(R.string.video_load_error_hint)
                } else {
                    fragment.getString(R.string.please_login_and_open_vip_look)
                }
            } else if (loadFailed) {
                showToastFromFragment(fragment, fragment.getString(R.string.video_load_error_hint))
            }
        }
    }
}
