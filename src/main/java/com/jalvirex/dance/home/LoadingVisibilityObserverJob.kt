/*
 * Shows the loading animation while the page state reports loading and hides it otherwise,
 * updating only when the flag changes.
 */
package com.jalvirex.dance.home

import android.view.View
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun loadingVisibilityObserverJob(fragment: HomeFragment) {
    fragment.viewModel.pageFlow.map {
        it.isLoading
    }.distinctUntilChanged().collect {
        fragment.binding?.animationView?.visibility = if (it) View.VISIBLE else View.GONE
    }
}
