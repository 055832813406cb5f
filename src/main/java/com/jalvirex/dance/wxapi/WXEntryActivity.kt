/*
 * Receives WeChat login responses and turns them into callbacks on WxShareHelper. onCreate builds
 * the IWXAPI and hands it the launching intent, and onNewIntent does the same for later intents;
 * the SDK then calls onResp. onResp reports denial, cancellation, success with the auth code, or
 * failure to WxShareHelper.callback, clears that callback so it fires once, and closes the
 * activity. UserInfoHandler parses JSON results carried in Message data, and detectCharset picks a
 * charset that round-trips a string.
 */
package com.jalvirex.dance.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.widget.Toast
import com.jalvirex.framework.utils.LogUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import org.json.JSONException
import org.json.JSONObject

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Assigned in onCreate, which runs before onNewIntent, so the handleIntent calls below find it
     * initialised.
     */
    lateinit var api: IWXAPI

    // IWXAPI 是第三方app和微信通信的openapi接口
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserInfoHandler()
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, WxShareHelper.appId, false)
        try {
            val intent: Intent = getIntent()
            // handleIntent reads the WeChat extras and dispatches to onReq or onResp on this
            // activity. Any exception is only printed, so finish is not reached and the activity
            // stays open.
            api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest intent before that intent is passed to
        // the SDK.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    // 微信发送的请求将回调到onReq方法
    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // The command type is read so that ERR_OK is treated as a login result only for SendAuth
        // responses.
        val type = resp.type
        // Denied, cancelled and succeeded are handled below; any other code is a failure.
        when (resp.errCode) {
            // 用户拒绝授权
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                Toast.makeText(this, "您已拒绝授权微信登录", Toast.LENGTH_LONG).show()
                WxShareHelper.callback?.onCancel()
                WxShareHelper.callback = null
            }
            // 用户取消
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                WxShareHelper.callback?.onCancel()
                WxShareHelper.callback = null
            }
            // 登录授权成功，返回code临时票据
            BaseResp.ErrCode.ERR_OK -> if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                val authResp = resp as SendAuth.Resp
                Log.e(
                    LogUtils.buildTag("--------------code received"),
                    LogUtils.buildMessage("Wechat")!!
                )
                // authResp.code is passed unchanged to onSuccess.
                val code = authResp.code
                WxShareHelper.callback?.onSuccess(code)
                WxShareHelper.callback = null
            }
            else -> {
                WxShareHelper.callback?.onFailure()
                WxShareHelper.callback = null
            }
        }
        // Every branch ends here, so the activity closes after a single response whatever the
        // outcome.
        finish()
    }

    /**
     * Acts only on what values 1 and 4 and ignores all others. Both cases read a JSON string
     * stored under the "result" key of the message data.
     */
    class UserInfoHandler : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    val data = msg.data
                    Log.e("WXEntryActivity", data.keySet().toString())
                    try {
                        // Malformed JSON or a missing field throws JSONException, which is logged,
                        // and the message is dropped.
                        val jsonObject = JSONObject(data.getString("result"))
                        val openId = jsonObject.getString("openid")
                        val accessToken = jsonObject.getString("access_token")
                        val path = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", accessToken, openId)
                        // The userinfo URL and this handler are both given to the fetch thread.
                        WxShareHelper.HttpFetchThread(this, path).start()
                    } catch (e: JSONException) {
                        Log.e("WXEntryActivity", e.message.toString())
                    }
                }
                4 -> {
                    val data = msg.data
                    try {
                        val userJson = JSONObject(data.getString("result"))
                        val avatarUrl = userJson.getString("headimgurl")
                        val openid = userJson.getString("openid")
                        val unionid = userJson.getString("unionid")
                        // Example: an ASCII nickname round-trips in GB2312, the first candidate.
                        // Its GB2312 bytes equal its ASCII bytes, so decoding them as UTF-8 on the
                        // next line gives back the same string.
                        val charsetName = detectCharset(userJson.getString("nickname"))
                        val nickname = String(userJson.getString("nickname").toByteArray(charset(charsetName!!)), StandardCharsets.UTF_8)
                        // Only the exact string "1" gives true; any other sex value gives false.
                        val gender: Boolean = userJson.getString("sex") == "1"
                        // On this path onSuccess receives the openid, not a login code, and the
                        // callback is then cleared.
                        WxShareHelper.callback?.onSuccess(openid)
                        WxShareHelper.callback = null
                    } catch (e: JSONException) {
                        Log.e("WXEntryActivity", e.message.toString())
                    } catch (e: UnsupportedEncodingException) {
                        Log.e("WXEntryActivity", e.message.toString())
                    }
                }
            }
        }
    }
    companion object {
        /**
         * Tries each name in order: it encodes the string, decodes the bytes back, and returns the
         * first name for which the result equals the input.
         */
        fun detectCharset(str: String?): String {
            val charsetNames = arrayOf(
                "GB2312",
                "ISO-8859-1",
                "UTF-8",
                "GBK",
                "Big5",
                "UTF-16LE",
                "Shift_JIS",
                "EUC-JP"
            )
            for (charsetName in charsetNames) {
                try {
                    // A null str throws here and is swallowed like an unsupported charset, so null
                    // input fails every candidate and ends with the empty result.
                    val bytes = str!!.toByteArray(charset(charsetName))
                    if (str == String(bytes, charset(charsetName))) {
                        return charsetName
                    }
                } catch (ignored: Exception) {
                }
            }
            // Reached when no candidate round-trips the string.
            return ""
        }
    }
}
