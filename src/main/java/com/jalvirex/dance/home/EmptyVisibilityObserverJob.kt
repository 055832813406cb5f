package com.jalvirex.dance.home

import android.view.View
import i3.k_2
import kotlinx.coroutines.flow.map

suspend fun emptyVisibilityObserverJob(fragment: HomeFragment) {
    // The container is shown only while loadError is true. A null binding skips the update.
    k_2.l(fragment.viewModel.pageFlow.map {
        it.loadError
    }).collect {
        fragment.binding?.container?.visibility = if (it) View.VISIBLE else View.GONE
    }
}
