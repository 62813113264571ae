package com.vallaria.push.constant

/**
 * Codes passed to IPushCallBack.onTokenFailed.
 */
object ErrorCodes {

    fun generalFailure() = 1

    fun missingAppId() = 2

    fun unavailable() = 3
}
