/*
 * WebViewClient that tells the host when each page load starts and finishes, after super's default
 * handling has run.
 */
package web

import android.graphics.Bitmap
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class WebHostViewClient(private val host: WebHost) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        host.onPageStarted()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        host.onPageFinished()
    }
}
