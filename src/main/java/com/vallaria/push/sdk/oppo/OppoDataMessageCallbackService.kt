/*
 * Handles data messages passed to the HeytapPushManager SDK's data message service, letting the
 * base class process each one first and then logging it at debug level.
 */
package com.vallaria.push.sdk.oppo

import android.content.Context

import androidx.annotation.Keep

import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService
import com.vallaria.push.util.PushLogger

@Keep
class OppoDataMessageCallbackService : DataMessageCallbackService() {
    override fun processMessage(context: Context?, dataMessage: DataMessage?) {
        super.processMessage(context, dataMessage)
        PushLogger.debug("OppoMessageCallbackService", "processMessage $dataMessage")
    }
}
