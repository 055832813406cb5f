/*
 * When the download action is checked and the fragment has a video, shows a short tip over the
 * button bar and asks the activity-wide download view model to download that video's URL, id and
 * cover.
 */
package com.jalvirex.dance.player

import callbacks.ActionCheckListener
import com.google.android.material.snackbar.Snackbar
import com.jalvirex.dance.R
import com.jalvirex.dance.databinding.LayoutPlayerFragmentBinding

class DownloadCheckListener(
    private val fragment: PlayerFragment,
    private val binding: LayoutPlayerFragmentBinding
) : ActionCheckListener {

    override fun onDownloadChecked(list: List<String>, isChecked: Boolean) {
        if (isChecked) fragment.getVideo()?.also {
            Snackbar.make(binding.edgeActionButtonBar, fragment.getString(R.string.download_tips), Snackbar.LENGTH_SHORT)
                .show()
            fragment.downloadViewModel.startDownload(it.videoUrl, it.videoId, it.videoCoverUrl)
        }
    }
}
