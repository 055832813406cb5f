/*
 * Shows the error container while the page state reports a load error and hides it otherwise,
 * reacting only when that flag changes.
 */
package com.jalvirex.dance.home

import android.view.View
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun emptyVisibilityObserverJob(fragment: HomeFragment) {
    fragment.viewModel.pageFlow.map {
        it.loadError
    }.distinctUntilChanged().collect {
        fragment.binding?.container?.visibility = if (it) View.VISIBLE else View.GONE
    }
}
