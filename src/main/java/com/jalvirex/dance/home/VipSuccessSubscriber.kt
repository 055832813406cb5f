/*
 * Each open_vip_success event bus value clears the fragment's videos and refreshes its view model.
 * The hosting activity is the lifecycle owner.
 */
package com.jalvirex.dance.home

import com.jalvirex.framework.utils.FlowBus

internal class VipSuccessSubscriber(private val fragment: HomeFragment) {
    fun subscribe() = with(fragment) {
        FlowBus.getEventBus<Boolean>("open_vip_success").observe(
            requireActivity(),
            VipSuccessObserver(this)
        )
    }

    class VipSuccessObserver(private val fragment: HomeFragment) : (Boolean) -> Unit {
        /**
         * isOpened is not checked, so a false value also reloads the list.
         */
        override fun invoke(isOpened: Boolean) {
            with(fragment) {
                clearVideos()
                viewModel.refresh()
            }
        }
    }
}
