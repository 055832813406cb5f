package com.jalvirex.dance.home

import android.view.View
import i3.k_2
import kotlinx.coroutines.flow.map

suspend fun loadingVisibilityObserverJob(fragment: HomeFragment) {
    // The spinner is visible only while isLoading is true. A null binding skips the update.
    k_2.l(fragment.viewModel.pageFlow.map {
        it.isLoading
    }).collect {
        fragment.binding?.animationView?.visibility = if (it) View.VISIBLE else View.GONE
    }
}
