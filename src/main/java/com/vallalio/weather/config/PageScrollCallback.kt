/*
 * A single callback that reports whether the user has agreed when a refresh finishes.
 */
package com.vallalio.weather.config

/**
 * 页面滚动相关的回调接口
 */
interface PageScrollCallback {
    fun onRefreshFinished(agreed: Boolean)
}
