/*
 * Handles WeChat SDK callbacks like the weather package's entry activity, except that the app id
 * is written inline and the response is not acted on. initView builds the API and passes it the
 * launching intent, and onNewIntent replays that for a new intent. onResp only logs the error code
 * before closing.
 */
package com.zenvora.qqtq.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.vallalio.weather.app.base.BaseActivity1
import com.vallalio.weather.databinding.ActivityWxBinding
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class WXEntryActivity : BaseActivity1<BaseViewModel, ActivityWxBinding>(),
    IWXAPIEventHandler {
    var wxApi: IWXAPI? = null
    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.d("Pengphy" , "class = WxEntryActivity,method = initView wxAppId = " + "YOUR_WX_APP_ID")
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        try {
            // A throw while parsing the intent is logged and closes the activity.
            wxApi?.handleIntent(intent, this)
        } catch (e: Throwable) {
            Log.e("wx", "wx login exception = " + e.message)
            finish()
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent before dispatching it, so later reads match what was handled.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    override fun onPause() {
        super.onPause()
        // Closing on pause means the screen only exists while it is in front.
        finish()
    }

    override fun onReq(req: BaseReq?) {
        LogUtils.d("Pengphy" , "class = WxEntryActivity,method = onReq")
    }

    override fun onResp(resp: BaseResp?) {
        LogUtils.d("Pengphy" , "class = WxEntryActivity,method = onResp = ${resp?.errCode}")
        // No code or result is posted anywhere; the response's only effect is the log line above.
        finish()
    }
}
