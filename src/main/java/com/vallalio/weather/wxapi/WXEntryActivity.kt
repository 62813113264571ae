/*
 * Receives callbacks from the WeChat open SDK and turns a successful authorization into a login
 * result. initView builds the API object from a string resource and hands it the launching intent,
 * and onNewIntent does the same for an intent delivered to the running instance. The SDK then
 * calls onResp, which either posts the auth code to the shared event view model or, for some error
 * codes, shows a toast. Every path through onResp ends with finish.
 */
package com.vallalio.weather.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.vallalio.weather.app.eventViewModel
import com.vallalio.weather.app.base.BaseActivity1
import com.vallalio.weather.databinding.ActivityWxBinding
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenvora.qqtq.R
import com.blankj.utilcode.util.ToastUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class WXEntryActivity : BaseActivity1<BaseViewModel, ActivityWxBinding>(),
    IWXAPIEventHandler {
    /**
     * Set in initView; the safe calls below skip intent handling while it is still null.
     */
    var wxApi: IWXAPI? = null
    override fun initView(savedInstanceState: Bundle?) {
        val wxAppId = this.getString(R.string.wx_app_id)
        LogUtils.d("Pengphy" , "class = WxEntryActivity,method = initView wxAppId = $wxAppId")
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId, true)
        try {
            // handleIntent parses the intent and calls back onReq or onResp on this handler; if it
            // throws, the activity closes without posting any result.
            wxApi?.handleIntent(intent, this)
        } catch (e: Throwable) {
            Log.e("wx", "wx login exception = " + e.message)
            finish()
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads see the new one, then dispatches it through
        // the same handler.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    override fun onPause() {
        super.onPause()
        // Closes the screen as soon as it leaves the foreground, so it does not stay in the back
        // stack.
        finish()
    }

    override fun onReq(req: BaseReq?) {
        LogUtils.d("Pengphy" , "class = WxEntryActivity,method = onReq")
    }

    override fun onResp(resp: BaseResp?) {
        LogUtils.d("Pengphy" , "class = WxEntryActivity,method = onResp = ${resp?.errCode}")
        try {
            var code = resp?.errCode
            // A null response counts as a failure. Only the four listed codes show a toast; any
            // other failure closes without a message.
            if (code == null ||code != BaseResp.ErrCode.ERR_OK){
                when(code){
                    BaseResp.ErrCode.ERR_USER_CANCEL,
                    BaseResp.ErrCode.ERR_AUTH_DENIED,
                    BaseResp.ErrCode.ERR_UNSUPPORT,
                    BaseResp.ErrCode.ERR_BAN ->{
                        ToastUtils.showShort("未授权成功，请稍后再试")
                        LogUtils.d("Pengphy" , "class = WxEntryActivity,method = onResp")
                    }
                }

            }else{
                // The cast expects a successful response to be an auth response; any other type
                // throws, the catch below logs it, and nothing is posted.
                eventViewModel.loginResult().value = (resp as SendAuth.Resp).code
            }
        } catch (e: Throwable) {
            LogUtils.e("Pengphy", "class = WxEntryActivity,method = onResp ${e.message}")
        }
        // Runs after either branch, including after a caught exception.
        finish()
    }
}
