/*
 * Turns each user-info result from the view model into UI: a failure shows a toast, and a success
 * redraws the user section through refreshUserUi.
 */
package com.jalvirex.dance.mime

import com.jalvirex.framework.extensions.showToastFromFragment
import com.jalvirex.dance.R
import app.userinfo.UserInfoResult

/**
 * Suspends for as long as results are collected, so it needs its own coroutine.
 */
suspend fun MimeFragment.collectUserInfoResults() {

    viewModel.resultFlow.collect {
        when (it) {
            is UserInfoResult.GetUserInfoFailed -> {
                showToastFromFragment(getString(R.string.get_user_info_failed))
            }
            is UserInfoResult.GetUserInfoSuccess -> {
                refreshUserUi()
            }
        }
    }
}
