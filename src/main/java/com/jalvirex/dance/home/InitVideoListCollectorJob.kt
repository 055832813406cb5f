/*
 * Pushes each non-empty video list into the adapter, and unless the fragment is paused, queues
 * autoScroll on the pager to run after the refresh.
 */
package com.jalvirex.dance.home

suspend fun initVideoListCollectorJob(fragment: HomeFragment) {
    fragment.viewModel.videosFlow.collect {
        // Empty emissions are skipped, so the adapter keeps its previous videos.
        if (it.isNotEmpty()) {
            fragment.videoAdapter.videos = it
            fragment.videoAdapter.notifyDataSetChanged()
            if (!fragment.isPaused) {
                fragment.binding?.pager?.post {
                    fragment.autoScroll()
                }
            }
        }
    }
}
