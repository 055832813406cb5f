/*
 * WebChromeClient that forwards page progress and title to a WebHost and turns the page's
 * file-input requests into an ACTION_GET_CONTENT pick started through the host. Only the most
 * recent callback of each kind is kept, because a new request overwrites the field.
 */
package web

import android.content.Intent
import android.net.Uri
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * Holds the page's pending file callbacks until the host's result fills them: request 1 picks
 * one file, request 2 several.
 */
class FileChooserChromeClient(private val host: WebHost) : WebChromeClient() {
    /**
     * Callback of the older single-file form (request code 1).
     */
    var fileCallback: ValueCallback<Uri>? = null
    /**
     * Callback of the multi-file form (request code 2).
     */
    var filesCallback: ValueCallback<Array<Uri>>? = null

    override fun onProgressChanged(view: WebView?, progress: Int) {
        host.onProgressChanged(progress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        host.onReceivedTitle(title)
    }

    override fun openFileChooser(callback: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
        fileCallback = callback
        host.startForResult(pickIntent(acceptType), 1)
    }

    override fun onShowFileChooser(view: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?): Boolean {
        filesCallback = callback
        host.startForResult(pickIntent(params?.acceptTypes?.firstOrNull()), 2)
        // Returning true tells the WebView that the app handles the request, so filesCallback is
        // the page's only way to get its answer.
        return true
    }

    private fun pickIntent(type: String?) = Intent(Intent.ACTION_GET_CONTENT)
        .addCategory(Intent.CATEGORY_OPENABLE)
        .setType(if (type.isNullOrEmpty()) "*/*" else type)
}
