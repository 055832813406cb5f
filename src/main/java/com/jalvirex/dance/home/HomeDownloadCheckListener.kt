/*
 * Handles the permission result for the home feed. Only when the view is still bound and every
 * permission was granted does it show a tip and start downloading the video on the current pager
 * page.
 */
package com.jalvirex.dance.home

import callbacks.ActionCheckListener
import com.google.android.material.snackbar.Snackbar
import com.jalvirex.dance.R

/**
 * Home's answer to the storage permission request: once granted, the current feed video is
 * downloaded.
 */
class HomeDownloadCheckListener(private val fragment: HomeFragment) : ActionCheckListener {

    override fun onDownloadChecked(list: List<String>, isChecked: Boolean) {
        // Once the view is destroyed the binding is null, so a late callback does nothing.
        val binding = fragment.binding ?: return
        // getOrNull skips the download when the pager index falls outside the video list.
        if (isChecked) fragment.videoAdapter.videos.getOrNull(binding.pager.currentItem)?.also {
            Snackbar.make(binding.edgeActionButtonBar, fragment.getString(R.string.download_tips), Snackbar.LENGTH_SHORT)
                .show()
            fragment.downloadListViewModel.value.startDownload(it.videoUrl, it.videoId, it.videoCoverUrl)
        }
    }
}
