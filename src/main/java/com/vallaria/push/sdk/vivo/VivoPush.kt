/*
 * Adapts the vivo PushClient SDK to IPushChannel. init configures the client and turns push on,
 * and once the SDK reports state 0 it queries the registration id and hands it to the stored
 * callback. The callback is also forwarded to VivoMessageReceiver, so a token can arrive from this
 * query or from the receiver's onReceiveRegId. Call registerPushCallback before init so results
 * find a callback.
 */
package com.vallaria.push.sdk.vivo

import android.content.Context

import com.vivo.push.IPushActionListener
import com.vivo.push.PushClient
import com.vivo.push.PushConfig
import com.vivo.push.listener.IPushQueryActionListener
import com.vallaria.push.constant.ChannelIds
import com.vallaria.push.constant.ErrorCodes
import com.vallaria.push.sdk.IPushCallBack
import com.vallaria.push.sdk.IPushChannel
import com.vallaria.push.util.ClassChecker
import com.vallaria.push.util.PushLogger

class VivoPush : IPushChannel {

    private var iPushCallBack: IPushCallBack? = null
    private val TAG = "VivoPush"

    override fun getChannelID(): String {
        return ChannelIds.channelIdVivo()
    }

    override fun init(context: Context) {
        try {
            // Initialization and turnOnPush sit in separate try blocks, so a throwable from
            // initialize is discarded and turnOnPush is still attempted.
            val pushConfig = PushConfig.Builder().agreePrivacyStatement(true).build()
            PushClient.getInstance(context).initialize(pushConfig)
        } catch (t: Throwable) {
        }

        try {
            PushClient.getInstance(context).turnOnPush(object : IPushActionListener {
                override fun onStateChanged(state: Int) {
                    // Any non-zero state, for example 1, is reported as unavailable and no
                    // registration id is requested.
                    if (state != 0) {
                        PushLogger.debug(TAG, "打开push异常[" + state + "]")
                        iPushCallBack?.onTokenFailed(ErrorCodes.unavailable(), "不可用")
                    } else {
                        PushLogger.debug(TAG, "打开push成功")
                        // getRegId is only reached after push is turned on, and its result is
                        // delivered asynchronously to this listener.
                        PushClient.getInstance(context).getRegId(object : IPushQueryActionListener {
                            override fun onSuccess(regid: String) {
                                iPushCallBack?.onTokenSuccess(ChannelIds.tokenChannelVivo(), regid)
                            }

                            override fun onFail(errCode: Int) {
                                iPushCallBack?.onTokenFailed(ErrorCodes.generalFailure(), "errerCode is $errCode")
                            }
                        })
                    }
                }
            })
        } catch (t: Throwable) {
        }
    }

    override fun isSupport(context: Context): Boolean {
        return ClassChecker.isClassAvailable("com.vivo.push.PushClient")
    }

    override fun registerPushCallback(iPushCallBack: IPushCallBack?) {
        VivoMessageReceiver.registerPushCallback(iPushCallBack)
        this.iPushCallBack = iPushCallBack
    }

    override fun unRegisterPushCallback() {
        VivoMessageReceiver.unRegisterPushCallback()
        this.iPushCallBack = null
    }
}
