/*
 * Receives WeChat payment responses and republishes them as WXPayEvent values on the FlowBus event
 * bus named "wechat_pay_response". onCreate and onNewIntent feed intents to the IWXAPI, which then
 * calls onResp. onResp maps the error code, emits from a coroutine and closes the activity, and
 * onDestroy unregisters the API.
 */
package com.jalvirex.dance.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.jalvirex.framework.utils.FlowBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    var api: IWXAPI? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID")
        api?.handleIntent(this.intent,this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // api!! relies on onCreate having assigned it.
        api!!.unregisterApp()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        Log.d("tag", " wxResp onNewIntent:$intent")
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {

    }

    override fun onResp(resp: BaseResp?) {
        Log.e("WXPayEntryActivity", "wxResp:")
        resp?.apply {
            Log.e("WXPayEntryActivity", "wxResp:$errCode")

            // Success emits ERR_OK. Cancel and code -1 both emit ERR_USER_CANCEL, so subscribers
            // cannot tell them apart, and any other code emits nothing.
            when(errCode) {
                // 支付成功
                BaseResp.ErrCode.ERR_OK -> {
                    // emit runs in a MainScope coroutine launched for each response, so it is not
                    // tied to this activity, which finishes right after.
                    MainScope().launch {
                        FlowBus.getEventBus("wechat_pay_response").emit(WXPayEvent(BaseResp.ErrCode.ERR_OK))
                    }
                }
                // 取消或失败
                BaseResp.ErrCode.ERR_USER_CANCEL, -1 -> {
                    MainScope().launch {
                        FlowBus.getEventBus("wechat_pay_response").emit(WXPayEvent(BaseResp.ErrCode.ERR_USER_CANCEL))
                    }
                }
            }
        }
        // Also reached for a null response, so the activity closes whenever onResp runs.
        finish()

    }
}
