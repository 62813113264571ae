/*
 * Receives data messages from the HeytapPushManager SDK's compatible callback service, lets the
 * base class handle each message first, and then logs it at debug level.
 */
package com.vallaria.push.sdk.oppo

import android.content.Context

import androidx.annotation.Keep

import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService
import com.vallaria.push.util.PushLogger

@Keep
class OppoCompatibleDataMessageCallbackService : CompatibleDataMessageCallbackService() {
    override fun processMessage(context: Context?, dataMessage: DataMessage?) {
        super.processMessage(context, dataMessage)
        PushLogger.debug("OppoMessageCallbackService", "processMessage $dataMessage")
    }
}
