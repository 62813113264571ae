/*
 * Receives MiPush SDK broadcasts and extracts the registration token from register command
 * results. onCommandResult and onReceiveRegisterResult apply the same rule, so either one can pass
 * the token to the callback kept in the companion object, which MiPush sets through
 * registerPushCallback. Notification arrivals and clicks are left to the base class and only
 * logged.
 */
package com.vallaria.push.sdk.xiaomi

import android.content.Context

import androidx.annotation.Keep

import com.xiaomi.mipush.sdk.ErrorCode
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import com.vallaria.push.constant.ChannelIds
import com.vallaria.push.sdk.IPushCallBack
import com.vallaria.push.util.PushLogger

@Keep
class MiMessageReceiver : PushMessageReceiver() {
    private val TAG = "MiMessageReceiver"
    override fun onCommandResult(context: Context?, miPushCommandMessage: MiPushCommandMessage) {
        PushLogger.debug(TAG, "onCommandResult is called. $miPushCommandMessage")
        val command = miPushCommandMessage.command
        var cmdArg1: String? = null
        // The first command argument is taken as the token; with no arguments it stays null, and
        // the cast expects a String.
        if (!miPushCommandMessage.commandArguments.isNullOrEmpty()) {
            cmdArg1 = miPushCommandMessage.commandArguments[0] as String
        }
        // Only a register command whose resultCode equals ErrorCode.SUCCESS yields a token, and
        // other commands or codes produce no callback, neither success nor failure.
        if (MiPushClient.COMMAND_REGISTER == command) {
            if (miPushCommandMessage.resultCode == ErrorCode.SUCCESS.toLong()) {
                pushCallback?.onTokenSuccess(ChannelIds.tokenChannelXiaomi(), cmdArg1)
            }
        }
    }

    override fun onNotificationMessageArrived(context: Context?, miPushMessage: MiPushMessage?) {
        super.onNotificationMessageArrived(context, miPushMessage)
        PushLogger.debug(TAG, "onNotificationMessageArrived miPushMessage = $miPushMessage")
    }

    override fun onNotificationMessageClicked(context: Context?, miPushMessage: MiPushMessage?) {
        super.onNotificationMessageClicked(context, miPushMessage)
        PushLogger.debug(TAG, "onNotificationMessageClicked miPushMessage = $miPushMessage")
    }

    override fun onReceiveRegisterResult(context: Context?, miPushCommandMessage: MiPushCommandMessage?) {
        super.onReceiveRegisterResult(context, miPushCommandMessage)
        PushLogger.debug(TAG, "onReceiveRegisterResult is called. $miPushCommandMessage")
        // The message may be null here, so every access is a safe call, and a null message leaves
        // command null so no callback is made.
        val command = miPushCommandMessage?.command
        var cmdArg1: String? = null
        if (!miPushCommandMessage?.commandArguments.isNullOrEmpty()) {
            cmdArg1 = miPushCommandMessage?.commandArguments?.get(0) as String
        }
        if (MiPushClient.COMMAND_REGISTER == command) {
            if (miPushCommandMessage?.resultCode == ErrorCode.SUCCESS.toLong()) {
                pushCallback?.onTokenSuccess(ChannelIds.tokenChannelXiaomi(), cmdArg1)
            }
        }
    }

    companion object {
        /**
         * Static so that every receiver instance shares it; it stays null until MiPush registers
         * one.
         */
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
