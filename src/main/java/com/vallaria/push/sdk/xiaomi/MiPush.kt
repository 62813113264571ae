/*
 * Adapts the MiPush SDK to IPushChannel. init reads the app id and key from manifest metadata,
 * registers with MiPushClient and routes the SDK's own log output through PushLogger. The token
 * arrives later in MiMessageReceiver, which gets the same callback through registerPushCallback,
 * and only a missing id or key is reported as a failure from here. Register the callback before
 * init.
 */
package com.vallaria.push.sdk.xiaomi

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils

import com.xiaomi.channel.commonutils.logger.LoggerInterface
import com.xiaomi.mipush.sdk.Logger
import com.xiaomi.mipush.sdk.MiPushClient
import com.vallaria.push.constant.ChannelIds
import com.vallaria.push.constant.ErrorCodes
import com.vallaria.push.sdk.IPushCallBack
import com.vallaria.push.sdk.IPushChannel
import com.vallaria.push.util.ClassChecker
import com.vallaria.push.util.PushLogger

class MiPush : IPushChannel {

    private var pushCallback: IPushCallBack? = null
    private val TAG = "MiPush"

    override fun getChannelID(): String {
        return ChannelIds.channelIdXiaomi()
    }

    override fun init(context: Context) {
        try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // The safe calls mean missing metadata yields null values, which the empty check below
            // treats as missing.
            val appId = applicationInfo.metaData?.getString("MI_APPID")
            val appKey = applicationInfo.metaData?.getString("MI_APPKEY")
            PushLogger.info(TAG, "register appId = $appId, appkey= $appKey")
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
                PushLogger.info(TAG, "register appId or appKey is null return")

                pushCallback?.onTokenFailed(ErrorCodes.missingAppId(), "appid 为空")
                return
            }
            //去除MI-前缀
            MiPushClient.registerPush(context, appId!!.replace("MI-", ""), appKey!!.replace("MI-", ""))
            // The logger is installed only after registerPush returns and is skipped on the
            // missing-id path, and its tag stays empty until the SDK calls setTag.
            Logger.setLogger(context, object : LoggerInterface {
                private var tag = ""
                override fun log(content: String, t: Throwable?) {
                    PushLogger.error(tag, content, t)
                }

                override fun log(content: String) {
                    PushLogger.debug(tag, content)
                }

                override fun setTag(tag: String) {
                    this.tag = tag
                }
            })
        } catch (e: Throwable) {
            // Any throwable, such as an unknown package name, is only logged here, and unlike the
            // missing-id case no onTokenFailed is sent.
            PushLogger.error(TAG, "register Exception: $e")
        }
    }

    override fun isSupport(context: Context): Boolean {
        return ClassChecker.isClassAvailable("com.xiaomi.mipush.sdk.MiPushClient")
    }

    override fun registerPushCallback(pushCallback: IPushCallBack?) {
        MiMessageReceiver.registerPushCallback(pushCallback)
        this.pushCallback = pushCallback
    }

    override fun unRegisterPushCallback() {
        MiMessageReceiver.unRegisterPushCallback()
        pushCallback = null
    }
}
