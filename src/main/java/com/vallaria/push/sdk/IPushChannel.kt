/*
 * A channel reports only through the callback set by registerPushCallback, so set it before init;
 * unRegisterPushCallback drops it again.
 */
package com.vallaria.push.sdk

import android.content.Context

/**
 * One vendor push channel: init registers with the vendor, and the token (or the failure) comes
 * back through the registered callback.
 */
interface IPushChannel {
    fun getChannelID(): String
    fun init(context: Context)
    fun isSupport(context: Context): Boolean
    fun registerPushCallback(pushCallback: IPushCallBack?)
    fun unRegisterPushCallback()
}
