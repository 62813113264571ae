/*
 * Adapts the HeytapPushManager push SDK to IPushChannel and turns its registration results into
 * token success or failure on one stored IPushCallBack. init reads the app key and secret from
 * manifest metadata and registers with the SDK. The result arrives later through mPushCallback.
 * Every report goes to whatever callback is stored at that moment and is skipped while none is
 * set, so registerPushCallback should be called before init.
 */
package com.vallaria.push.sdk.oppo

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils

import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.vallaria.push.constant.ChannelIds
import com.vallaria.push.constant.ErrorCodes
import com.vallaria.push.sdk.IPushCallBack
import com.vallaria.push.sdk.IPushChannel
import com.vallaria.push.util.ClassChecker
import com.vallaria.push.util.PushLogger

class OppoPush : IPushChannel {

    private var iPushCallBack: IPushCallBack? = null

    private val TAG = "OppoPush"

    override fun getChannelID(): String {
        return ChannelIds.channelIdOppo()
    }

    override fun init(context: Context) {
        try {
            HeytapPushManager.init(context, PushLogger.isEnabled())
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // metaData is read without a null check, so an app with no manifest metadata throws
            // here, and the catch below reports a general failure rather than a missing-id
            // failure.
            val appKey = applicationInfo.metaData.getString("OPPO_APPKEY")
            val appSecret = applicationInfo.metaData.getString("OPPO_APPSECRET")
            // the secret itself is kept out of the log
            PushLogger.debug(TAG, "OPPO_APPKEY = $appKey , OPPO_APPSECRET = ***")
            // An absent or empty key or secret stops registration and is reported with the
            // missing-app-id code.
            if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
                PushLogger.info(TAG, "appId or appKey is null return")
                iPushCallBack?.onTokenFailed(ErrorCodes.missingAppId(), "appid 为空")
                return
            }
            // Registration is asynchronous: the token or error comes back through mPushCallback,
            // not from this call.
            HeytapPushManager.register(context, appKey, appSecret, mPushCallback)
        } catch (t: Throwable) {
            // Any throwable from the SDK or the package lookup becomes a general failure carrying
            // the exception message.
            iPushCallBack?.onTokenFailed(ErrorCodes.generalFailure(), t.message)
        }
    }

    override fun isSupport(context: Context): Boolean {
        // The class check runs first and && short-circuits, so isSupportPush is only called when
        // HeytapPushManager can be loaded.
        return ClassChecker.isClassAvailable(
            "com.heytap.msp.push.HeytapPushManager"
        ) && HeytapPushManager.isSupportPush(context)
    }

    override fun registerPushCallback(iPushCallBack: IPushCallBack?) {
        this.iPushCallBack = iPushCallBack
    }

    override fun unRegisterPushCallback() {
        iPushCallBack = null
    }

    /**
     * onRegister reports success only when responseCode is 0; any other code is reported as a
     * token failure.
     */
    private val mPushCallback: ICallBackResultService = object : ICallBackResultService {
        // On success, registerID is forwarded as the token under the OPPO token channel, and it
        // may be null because the parameter is nullable.
        override fun onRegister(responseCode: Int, registerID: String?, extra1: String?, extra2: String?) {
            PushLogger.debug(TAG, "onRegister responseCode=$responseCode,registerID=$registerID")
            if (responseCode != 0) {
                iPushCallBack?.onTokenFailed(ErrorCodes.generalFailure(), "onRegister responseCode=$responseCode")
                return
            }
            iPushCallBack?.onTokenSuccess(ChannelIds.tokenChannelOppo(), registerID)
        }

        override fun onUnRegister(responseCode: Int, extra1: String?, extra2: String?) {
            PushLogger.debug(TAG, "onUnRegister responseCode=$responseCode,packageName=$extra1")
        }

        override fun onSetPushTime(responseCode: Int, pushTime: String?) {
            PushLogger.debug(TAG, "onSetPushTime code=$responseCode,s=$pushTime")
        }

        // The status callbacks only log: both codes zero selects the first message and anything
        // else the second, and nothing reaches iPushCallBack.
        override fun onGetPushStatus(responseCode: Int, status: Int) {
            if (responseCode == 0 && status == 0) {
                PushLogger.debug(TAG, "Push状态正常 code=$responseCode,status=$status")
            } else {
                PushLogger.debug(TAG, "Push状态错误 code=$responseCode,status=$status")
            }
        }

        override fun onGetNotificationStatus(responseCode: Int, status: Int) {
            if (responseCode == 0 && status == 0) {
                PushLogger.debug(TAG, "通知状态正常 code=$responseCode,status=$status")
            } else {
                PushLogger.debug(TAG, "通知状态错误 code=$responseCode,status=$status")
            }
        }

        override fun onError(errorCode: Int, message: String, packageName: String, miniProgramPkg: String) {
            //do nothing
        }
    }
}
