/*
 * Wraps the default MMKV store with typed getters and setters, plus a writer that stores any
 * object as Gson JSON. Every accessor calls ensureInitialized first, so MMKV is set up before the
 * lazy kv property runs MMKV.defaultMMKV() on first use.
 */
package com.vallalio.weather.app.util

import com.google.gson.Gson
import com.vallalio.weather.app.YoYoApplication
import com.tencent.mmkv.MMKV

object KvStoreUtil {

    private val gson = Gson()
    /**
     * Created on first use, after ensureInitialized has run.
     */
    private val kv: MMKV by lazy { MMKV.defaultMMKV() }

    /**
     * Must run before any kv access; a new accessor that skips it could create the lazy property
     * before MMKV is initialized.
     */
    private fun ensureInitialized() {
        MMKVInitializer.initIfNeeded(YoYoApplication.instance)
    }

    fun getBoolean(key: String): Boolean {
        ensureInitialized()
        return kv.decodeBool(key, false)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        ensureInitialized()
        return kv.decodeBool(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        ensureInitialized()
        return kv.decodeInt(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        ensureInitialized()
        return kv.decodeLong(key, defaultValue)
    }

    /**
     * A missing key gives an empty default rather than null.
     */
    fun getString(key: String): String? {
        ensureInitialized()
        return kv.decodeString(key, "")
    }

    fun getString(key: String, defValue: String): String? {
        ensureInitialized()
        return kv.decodeString(key, defValue)
    }

    fun putInt(key: String, value: Int) {
        ensureInitialized()
        kv.encode(key, value)
    }

    fun putLong(key: String, value: Long) {
        ensureInitialized()
        kv.encode(key, value)
    }

    /**
     * Stores the object as a JSON string. Any failure during initialization or serialization is
     * printed and swallowed, and the previous value under key is left in place.
     */
    fun <T> putObject(key: String, o: T) {
        try {
            ensureInitialized()
            kv.encode(key, gson.toJson(o))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun putString(key: String, value: String?) {
        ensureInitialized()
        kv.encode(key, value)
    }

    fun putBoolean(key: String, value: Boolean) {
        ensureInitialized()
        kv.encode(key, value)
    }
}
