/*
 * Resolves by reflection the hidden android.view.WindowManagerGlobal class, its singleton instance
 * and its mViews and mParams fields, each on first access. If the class cannot be found, the
 * failure is logged and every dependent property is null. The lazy(NONE) delegates do no locking,
 * so concurrent first reads may run an initializer more than once.
 */
package com.vallalio.weather.utils

import android.util.Log
import java.lang.reflect.Field
import kotlin.LazyThreadSafetyMode.NONE

internal object Window  {
    private val windowManagerClass by lazy(NONE) {
        runCatching {
            Class.forName("android.view.WindowManagerGlobal")
        }.onFailure {
            Log.w("WindowManagerSpy", it)
        }.getOrNull()
    }

    private val windowManagerInstance: Any? by lazy(NONE) {
        // getInstance is static, so it is invoked with a null receiver.
        windowManagerClass?.getMethod("getInstance")?.invoke(null)
    }

    private val mViewsField: Field? by lazy(NONE) {
        windowManagerClass?.let { managerClass ->
            managerClass.getDeclaredField("mViews").apply { isAccessible = true }
        }
    }

    private val mParams: Field? by lazy(NONE) {
        windowManagerClass?.let { managerClass ->
            managerClass.getDeclaredField("mParams").apply { isAccessible = true }
        }
    }

}
