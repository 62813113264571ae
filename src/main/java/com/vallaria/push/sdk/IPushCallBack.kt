package com.vallaria.push.sdk

/**
 * Token result of a push channel; channel is one of the ChannelIds token channels.
 */
interface IPushCallBack {

    fun onTokenSuccess(channel: Int, token: String?)

    fun onTokenFailed(code: Int, msg: String?)
}
