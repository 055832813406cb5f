/*
 * Shows the download success snackbar, anchored on the action button bar, once the media scan of a
 * downloaded file completes. The snackbar has a yellow action titled by take_view. The scanned
 * path and uri are not read, so the same message appears for every file.
 */
package com.jalvirex.dance.player

import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import com.google.android.material.snackbar.Snackbar
import com.jalvirex.dance.R
import com.jalvirex.dance.databinding.LayoutPlayerFragmentBinding
import com.jalvirex.dance.home.NoOpClickListener

internal class MediaScanCompletedListener(
    private val fragment: PlayerFragment,
    private val binding: LayoutPlayerFragmentBinding,
) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        Snackbar.make(
            binding.actionButtonBar,
            fragment.getString(R.string.downloaded_success),
            Snackbar.LENGTH_LONG
        ).setAction(
            fragment.getString(R.string.take_view),
            NoOpClickListener()
        ).setActionTextColor(Color.YELLOW).show()
    }

}
