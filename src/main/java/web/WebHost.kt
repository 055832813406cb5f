/*
 * Callbacks from FileChooserChromeClient and WebHostViewClient; request code 1 means a single-file
 * pick, 2 a multi-file pick.
 */
package web

import android.content.Intent

/**
 * The screen that shows a page: receives its progress, title and file-chooser requests.
 */
interface WebHost {
    fun onPageStarted()
    fun onProgressChanged(current: Int)
    fun onPageFinished()
    fun startForResult(intent: Intent, requestCode: Int)
    fun onReceivedTitle(title: String?)
}
