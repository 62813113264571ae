package com.vallaria.push.sdk

import android.content.Context

/**
 * A vendor push channel: reports its token through the registered IPushCallBack.
 */
interface IPushChannel {

    fun getChannelID(): String

    fun init(context: Context)

    fun isSupport(context: Context): Boolean

    fun registerPushCallback(iPushCallBack: IPushCallBack?)

    fun unRegisterPushCallback()
}
