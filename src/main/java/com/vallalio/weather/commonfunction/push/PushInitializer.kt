package com.vallalio.weather.commonfunction.push

import android.content.Context
import com.vallaria.push.sdk.IPushCallBack
import com.vallaria.push.sdk.oppo.OppoPush
import com.vallaria.push.sdk.vivo.VivoPush
import com.vallaria.push.sdk.xiaomi.MiPush
import com.vallaria.push.util.PushLogger

/**
 * Starts the first vendor push channel the device supports (OPPO checks the device, Xiaomi and vivo
 * only their SDK class) and hands its token to onToken(tokenType, token), the app's token store.
 */
object PushInitializer {
    private const val TAG = "PushInitializer"

    fun init(context: Context, onToken: (Int, String?) -> Unit) {
        val channel = listOf(OppoPush(), MiPush(), VivoPush()).firstOrNull { it.isSupport(context) } ?: return
        channel.registerPushCallback(object : IPushCallBack {
            override fun onTokenSuccess(channel: Int, token: String?) {
                onToken(channel, token)
            }

            override fun onTokenFailed(code: Int, msg: String?) {
                PushLogger.error(TAG, "onTokenFailed code=$code, msg=$msg")
            }
        })
        channel.init(context.applicationContext)
    }
}
