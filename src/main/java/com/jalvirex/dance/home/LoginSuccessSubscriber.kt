/*
 * Each login_success event bus value clears the fragment's videos and refreshes its view model.
 * The hosting activity is the lifecycle owner.
 */
package com.jalvirex.dance.home

import com.jalvirex.framework.utils.FlowBus

internal class LoginSuccessSubscriber(private val fragment: HomeFragment) {
    fun subscribe() = with(fragment) {
        FlowBus.getEventBus<Boolean>("login_success").observe(
            requireActivity(),
            LoginSuccessObserver(this)
        )
    }

    class LoginSuccessObserver(private val fragment: HomeFragment) : (Boolean) -> Unit {
        /**
         * The boolean is not checked, so false also triggers a reload.
         */
        override fun invoke(isSuccess: Boolean) {
            with(fragment) {
                clearVideos()
                viewModel.refresh()
            }
        }
    }
}
