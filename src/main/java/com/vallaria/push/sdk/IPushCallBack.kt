/*
 * Callback pair for a channel's registration; even on success the token may be null.
 */
package com.vallaria.push.sdk

/**
 * Result of a channel's registration: channel is a ChannelIds.tokenChannel* value, code an
 * ErrorCodes value.
 */
interface IPushCallBack {
    fun onTokenSuccess(channel: Int, token: String?)
    fun onTokenFailed(code: Int, msg: String?)
}
