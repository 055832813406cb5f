/*
 * Hides the fragment's animation view when the ready_playing event bus reports true. The hosting
 * activity is the lifecycle owner.
 */
package com.jalvirex.dance.home

import android.view.View
import com.jalvirex.framework.utils.FlowBus

internal class ReadyPlayingSubscriber(private val fragment: HomeFragment) {
    fun subscribe() = with(fragment) {
        FlowBus.getEventBus<Boolean>("ready_playing").observe(
            requireActivity(),
            ReadyPlayingObserver(this)
        )
    }

    class ReadyPlayingObserver(private val fragment: HomeFragment) : (Boolean) -> Unit {
        override fun invoke(isReady: Boolean) {
            // A false value leaves the visibility unchanged, and nothing here shows the view
            // again.
            if (isReady) {
                with(fragment) {
                    binding?.animationView?.visibility = View.GONE
                }
            }
        }
    }
}
