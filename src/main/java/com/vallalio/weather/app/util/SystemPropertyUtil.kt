/*
 * Reads Android system properties through reflection and turns a few debug keys into one integer
 * and several on/off flags.
 */
package com.vallalio.weather.app.util

import android.text.TextUtils
import java.lang.reflect.Method

object SystemPropertyUtil {

    /**
     * An empty or non-numeric value gives 0, e.g. "12" yields 12 and "abc" yields 0.
     */
    fun getAttributeSourceValue(): Int {
        val value = getProperty("debug.clean.attributeSource","")
        if (!TextUtils.isEmpty(value)) {
            return try {
                value.toInt()
            } catch (e: Exception) {
                0
            }
        }
        return 0
    }

    /**
     * Calls the hidden static SystemProperties.get(String, String) by reflection, passing the
     * class as receiver. Any exception, such as the class or method being unavailable, returns
     * def.
     */
    fun getProperty(key: String, def: String): String {
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get: Method = c.getMethod(
                "get",
                String::class.java,
                String::class.java
            )
            return get.invoke(c, key, def) as String
        } catch (e: Exception) {
        }
        return def
    }

    /**
     * Each flag below is on only when its property is exactly "1"; "true" or an unset key gives
     * false.
     */
    fun isAntiDebugEnabled(): Boolean {
        val string = getProperty("debug.systanti.debug.mode", "0")
        return TextUtils.equals("1", string)
    }

    fun isEncryptionDisabled(): Boolean {
        val string = getProperty("debug.weather.disable.encryption", "0")
        return TextUtils.equals("1", string)
    }

    fun isIgnoreAdbEnabled(): Boolean {
        val string = getProperty("debug.open.ignore.adb", "0")
        return TextUtils.equals("1", string)
    }

    fun isCleanLogEnabled(): Boolean {

        val string = getProperty("debug.clean.log.enabled", "0")
        return TextUtils.equals("1", string)
    }

    fun isWhiteListEnabled(): Boolean {
        val string = getProperty("debug.open.is_white_list", "0")
        return TextUtils.equals("1", string)
    }


}
