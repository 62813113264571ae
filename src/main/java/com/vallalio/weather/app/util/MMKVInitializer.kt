/*
 * Initializes MMKV once and loads its native library through ReLinker.
 */
package com.vallalio.weather.app.util

import android.app.Application
import com.getkeepsafe.relinker.ReLinker
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

object MMKVInitializer {
    private var initialized = false

    fun initIfNeeded(appApplication: Application) {
        if (!initialized) {
            initMmkv(appApplication)
        }
    }

    /**
     * Calling this directly skips the initialized check.
     */
    fun initMmkv(appApplication: Application) {
        try {
            MMKV.initialize(appApplication, { libName ->
                loadLibrary(appApplication, libName)
            }, MMKVLogLevel.LevelNone)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun loadLibrary(appApplication: Application, libName: String) {
        ReLinker.loadLibrary(appApplication, libName)
        // The flag turns true only inside the loader callback, so if MMKV.initialize throws before
        // loading, initIfNeeded tries again on its next call.
        initialized = true
    }
}
