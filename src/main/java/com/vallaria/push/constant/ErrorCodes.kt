/*
 * Three fixed failure codes, 1 to 3, each from its own function.
 */
package com.vallaria.push.constant

/**
 * Failure codes passed to IPushCallBack.onTokenFailed.
 */
object ErrorCodes {
    fun missingAppId() = 1
    fun generalFailure() = 2
    fun unavailable() = 3
}
