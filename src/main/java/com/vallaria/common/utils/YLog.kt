/*
 * Thin wrapper over android.util.Log that never passes a null tag or message on: a null tag
 * becomes "YLog" and a null message the text "null", through Kotlin's toString on a nullable
 * value.
 */
package com.vallaria.common.utils

import android.util.Log

/**
 * The app's logger (android.util.Log under the given tag).
 */
object YLog {
    private const val DEFAULT_TAG = "YLog"

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag ?: DEFAULT_TAG, msg.toString())
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        Log.i(tag ?: DEFAULT_TAG, msg.toString())
    }

    @JvmStatic
    fun w(tag: String?, msg: String?) {
        Log.w(tag ?: DEFAULT_TAG, msg.toString())
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag ?: DEFAULT_TAG, msg.toString())
    }

    @JvmStatic
    fun e(tag: String?, msg: String?, tr: Throwable?) {
        Log.e(tag ?: DEFAULT_TAG, msg.toString(), tr)
    }

    /** Logs msg with the current time in ms, to time a request from its log lines. */
    @JvmStatic
    fun printCurrentTimeLog(msg: String?) {
        // Always logs at info level under the default tag, whatever tag the other calls use, so
        // all timing lines share one filter.
        Log.i(DEFAULT_TAG, "${System.currentTimeMillis()} $msg")
    }
}
