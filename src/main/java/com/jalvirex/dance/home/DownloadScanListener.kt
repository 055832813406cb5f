/*
 * Shows a long snackbar with a success message and a yellow action on the action button bar it was
 * built with, once the media scanner finishes a file.
 */
package com.jalvirex.dance.home

import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import com.google.android.material.snackbar.Snackbar
import com.jalvirex.dance.R
import com.jalvirex.framework.widgets.actionbuttons.EdgeActionButtonBar

internal class DownloadScanListener(
    private val view: EdgeActionButtonBar
) : MediaScannerConnection.OnScanCompletedListener {
    /**
     * The scanned path and uri are not read, so every completion shows the same message.
     */
    override fun onScanCompleted(path: String?, uri: Uri?) {
        with(view.context) {
            Snackbar.make(
                this@DownloadScanListener.view, getString(R.string.downloaded_success), Snackbar.LENGTH_LONG
            ).setAction(
                getString(R.string.take_view), NoOpClickListener()
            ).setActionTextColor(Color.YELLOW).show()
        }
    }
}
