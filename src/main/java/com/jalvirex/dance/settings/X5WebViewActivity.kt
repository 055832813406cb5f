/*
 * Shows a web page in an X5 web view, loading the url from the launch intent and showing the page
 * title and a progress bar. The chooser client and view client are built with this activity, which
 * implements the WebHost callbacks for title, progress, page finish and launching a picker
 * activity. Picker results come back through onActivityResult, which passes them to the chooser
 * client's pending callbacks by request code. The toolbar's navigation button closes the screen.
 */
package com.jalvirex.dance.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jalvirex.dance.databinding.ActivityWebviewX5Binding
import com.jalvirex.framework.basic.BaseActivity
import com.tencent.smtt.sdk.WebSettings
import web.FileChooserChromeClient
import web.WebHost
import web.WebHostViewClient

class X5WebViewActivity : BaseActivity(), WebHost {

    companion object {
        /**
         * Stores the url under the "url" extra that onCreate reads; a null url is passed on as is.
         */
        fun start(activity: FragmentActivity, url: String?) {
            val intent = Intent(activity, X5WebViewActivity::class.java)
            intent.putExtra("url", url)
            activity.startActivity(intent)
        }
    }

    object Launcher {
        fun start(context: FragmentActivity, url: String?) = X5WebViewActivity.start(context, url)
    }

    val binding: ActivityWebviewX5Binding by lazy { ActivityWebviewX5Binding.inflate(layoutInflater) }
    /**
     * Holds the pending file callbacks that onActivityResult answers and then clears.
     */
    private val chromeClient = FileChooserChromeClient(this)
    private val webViewClient = WebHostViewClient(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Action 1 makes the listener cast this activity to X5WebViewActivity before finishing it.
        binding.toolbar.setNavigationOnClickListener(FinishOnClickListener(this, 1))
        binding.webView.webViewClient = webViewClient
        binding.webView.webChromeClient = chromeClient

        binding.webView.settings.run {
            javaScriptEnabled = true
            blockNetworkImage = false
            domStorageEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            //启用缓存
            setAppCacheEnabled(true)
            //默认缓存使用模式
            cacheMode = WebSettings.LOAD_DEFAULT
            //允许https页面加载http资源
            mixedContentMode = 0
        }

        binding.webView.loadUrl(intent.getStringExtra("url"))
        // 显示进度条并从0开始
        binding.progressBar.run {
            isShow = true
            visibility = View.VISIBLE
            currentProgress = 0f
            startAnim(false)
        }
    }

    override fun onPageStarted() {
    }

    override fun onProgressChanged(current: Int) {
        binding.progressBar.setProgress(current)
    }

    override fun onPageFinished() {
        // Sets the bar to 100 when the page finishes, whatever progress was last reported.
        binding.progressBar.setWebProgress(100)
    }

    override fun startForResult(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }

    override fun onReceivedTitle(title: String?) {
        binding.titleText.text = title
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val client = chromeClient
        // 1：单选文件回调，2：多选文件回调
        if (requestCode == 1) {
            if (client.fileCallback != null) {
                val uri = if (intent != null && resultCode == RESULT_OK) intent.data else null
                client.fileCallback?.onReceiveValue(uri)
                // Cleared after the answer, so a later result with no pending single pick is
                // ignored.
                client.fileCallback = null
            }
        } else if (requestCode == 2 && client.filesCallback != null) {
            // Several picked files arrive in clipData, a single one in intent.data.
            val clip = if (resultCode == RESULT_OK) intent?.clipData else null
            val data: Uri? = if (intent != null && resultCode == RESULT_OK) intent.data else null
            // For example, three picked files give a three-item array from clipData; a cancelled
            // pick gives an empty array, not null.
            if (clip != null) {
                client.filesCallback?.onReceiveValue(Array(clip.itemCount) { clip.getItemAt(it).uri })
            } else if (data != null) {
                client.filesCallback?.onReceiveValue(arrayOf(data))
            } else {
                client.filesCallback?.onReceiveValue(emptyArray())
            }
            // Cleared so this callback is answered only once.
            client.filesCallback = null
        }
    }

}
