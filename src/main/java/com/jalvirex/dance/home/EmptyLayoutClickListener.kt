/*
 * Retries loading the feed when the empty placeholder is tapped, and hides that placeholder right
 * away.
 */
package com.jalvirex.dance.home

import android.view.View
import androidx.core.view.isVisible

internal class EmptyLayoutClickListener(
    private val fragment: HomeFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.viewModel.loadVideos()
        fragment.binding?.emptyLayout?.isVisible = false
    }
}
