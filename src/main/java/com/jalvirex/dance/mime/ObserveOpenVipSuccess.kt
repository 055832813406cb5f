/*
 * Fetches the user info again whenever an open_vip_success event arrives, so the profile shows the
 * new membership.
 */
package com.jalvirex.dance.mime

import com.jalvirex.framework.utils.FlowBus

fun MimeFragment.observeOpenVipSuccess() {
    // Observed against the activity's lifecycle, not the fragment's.
    FlowBus.getEventBus("open_vip_success")
        .observe(requireActivity()) { viewModel.getUserInfo() }
}
