package com.jalvirex.dance.home

import androidx.lifecycle.viewModelScope
import com.jalvirex.framework.configs.UserConfig
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun HomePageVideoErrorHandler(
    viewModel: HomeViewModel,
    e: Throwable,
) = run {
    // The error state is shown only when no videos are cached.
    if (viewModel.videos.isEmpty()) {
        viewModel.pageState.update {
            it.copy(isLoading = false, loadError = true)
        }
    }
    // Fall back to the no-login list when the membership has expired,
    // or when the switch is on and the user has neither a lifetime VIP nor an active membership
    if ("\u7528\u6237\u4f1a\u5458\u5df2\u8fc7\u671f" == e.message ||
        (UserConfig.SWITCH_ON &&
            UserConfig.userInfo?.isForeverVip != true &&
            UserConfig.userInfo?.memberStatus != 1)
    ) {
        // Launched in viewModelScope so the fallback load runs on its own, outside the failed
        // flow's catch.
        viewModel.viewModelScope.launch {
            NoLoginVideoListFlow(viewModel)
        }
    }
}
