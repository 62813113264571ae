/*
 * Parses strings into numbers and booleans without throwing, returning a fixed fallback when
 * parsing fails.
 */
package com.vallaria.common.utils

import android.text.TextUtils

/**
 * @describe: 类型转换
 */
object TypeUtils {

    fun getInt(value: String): Int {
        // Returns -1 on failure, so a failed parse cannot be told apart from the input "-1"; the
        // other numeric getters behave the same way.
        return try {
            value.toInt()
        } catch (e: Exception) {
            -1
        }
    }

    fun getFloat(value: String): Float {
        return try {
            value.toFloat()
        } catch (e: Exception) {
            -1f
        }
    }

    fun getDouble(value: String): Double {
        return try {
            value.toDouble()
        } catch (e: Exception) {
            -1.0
        }
    }

    fun getLong(value: String): Long {
        return try {
            value.toLong()
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * Null or empty input gives false. Otherwise Kotlin's toBoolean yields true only for "true" in
     * any letter case, so "yes" or "1" also give false.
     */
    fun getBoolean(value: String?): Boolean {
        if (!TextUtils.isEmpty(value)) {
            return try {
                value!!.toBoolean()
            } catch (e: Exception) {
                false
            }
        }
        return false
    }
}
