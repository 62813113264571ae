/*
 * Forwards messages to Android Log at error, info or debug level, but only while the shared
 * enabled flag is on. Logging starts off, so nothing appears until setEnabled(true) is called.
 */
package com.vallaria.push.util

import android.util.Log

object PushLogger {

    private var enabled = false

    /**
     * Prepended to every tag: tag Net becomes ypush_Net, and a null tag becomes ypush_null.
     */
    private val TAG_PREFIX = "ypush_"

    fun isEnabled() = enabled

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun error(tag: String?, msg: String) {
        if (enabled) {
            Log.e("$TAG_PREFIX$tag", msg)
        }
    }

    fun error(tag: String?, msg: String, throwable: Throwable?) {
        if (enabled) {
            Log.e("$TAG_PREFIX$tag", msg, throwable)
        }
    }

    fun info(tag: String?, msg: String) {
        if (enabled) {
            Log.i("$TAG_PREFIX$tag", msg)
        }
    }

    fun debug(tag: String?, msg: String) {
        if (enabled) {
            Log.d("$TAG_PREFIX$tag", msg)
        }
    }
}
