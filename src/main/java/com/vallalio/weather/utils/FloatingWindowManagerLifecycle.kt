/*
 * Holds one lifecycle object, created on first access.
 */
package com.vallalio.weather.utils

internal object FloatingWindowManagerLifecycle {
    val lifecycle by lazy { g.c.a.a() }
}
