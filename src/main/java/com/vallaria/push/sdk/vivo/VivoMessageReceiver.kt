/*
 * Receives broadcasts from the vivo push SDK and acts only on a non-empty registration id, which
 * is passed as a token to the callback held in the companion object. The callback lives there,
 * shared by all receiver instances, because VivoPush does not create the receiver and sets the
 * callback through the static registerPushCallback.
 */
package com.vallaria.push.sdk.vivo

import android.content.Context
import android.text.TextUtils

import androidx.annotation.Keep

import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import com.vallaria.push.constant.ChannelIds
import com.vallaria.push.sdk.IPushCallBack
import com.vallaria.push.util.PushLogger

@Keep
class VivoMessageReceiver : OpenClientPushMessageReceiver() {
    private val TAG = "VivoMessageReceiver"
    override fun onNotificationMessageClicked(context: Context?, upsNotificationMessage: UPSNotificationMessage?) {
        PushLogger.info(TAG, "onNotificationMessageClicked upsNotificationMessage = $upsNotificationMessage")
    }

    override fun onReceiveRegId(context: Context?, regId: String?) {
        PushLogger.info(TAG, "onReceiveRegId regId = $regId")
        // A null or empty id produces no callback at all, neither success nor failure.
        if (!TextUtils.isEmpty(regId)) {
            pushCallback?.onTokenSuccess(ChannelIds.tokenChannelVivo(), regId)
        }
    }

    companion object {
        private var pushCallback: IPushCallBack? = null

        @JvmStatic
        fun registerPushCallback(iPushCallBack: IPushCallBack?) {
            pushCallback = iPushCallBack
        }

        @JvmStatic
        fun unRegisterPushCallback() {
            pushCallback = null
        }
    }
}
