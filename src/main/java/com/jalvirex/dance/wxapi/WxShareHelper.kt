/*
 * Sends WeChat login and video-share requests through the shared api object and keeps one callback
 * for the reply. Both requests do nothing while api is null. HttpFetchThread fetches a URL off the
 * main thread and posts the body to a Handler, picking the message code from the URL.
 */
package com.jalvirex.dance.wxapi

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.net.HttpURLConnection
import java.net.URL

/**
 * Sends the app's requests to WeChat through the api registered at start (DanceApplication). The
 * answer comes back to WXEntryActivity, which hands it to callback.
 */
object WxShareHelper {
    var appId: String = ""
    var api: IWXAPI? = null
    /**
     * Only the latest request's callback is kept, so a new request replaces the callback of an
     * older one still waiting.
     */
    var callback: WxAuthCallback? = null

    fun startWxLogin(context: Context?, callback: WxAuthCallback) {
        this.callback = callback
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // WeChat returns state unchanged in the auth reply. Without a context, the value falls
        // back to "login".
        req.state = context?.packageName ?: "login"
        api?.sendReq(req)
    }

    fun shareVideo(activity: Activity, url: String, title: String, desc: String, callback: WxAuthCallback) {
        this.callback = callback
        val message = WXMediaMessage(WXVideoObject().apply { videoUrl = url })
        message.title = title
        message.description = desc
        val req = SendMessageToWX.Req()
        // The timestamp makes each share's transaction string different, so replies can be told
        // apart.
        req.transaction = "video" + System.currentTimeMillis()
        req.message = message
        req.scene = SendMessageToWX.Req.WXSceneSession
        api?.sendReq(req)
    }

    /**
     * Fetches url and hands the body to handler as "result": message 4 for the user info, 1 for
     * the token.
     */
    class HttpFetchThread(private val handler: Handler, private val url: String) : Thread() {
        override fun run() {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                val body = connection.inputStream.bufferedReader().use { it.readText() }
                val msg = Message.obtain(handler, if (url.contains("userinfo")) 4 else 1)
                msg.data = Bundle().apply { putString("result", body) }
                handler.sendMessage(msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
