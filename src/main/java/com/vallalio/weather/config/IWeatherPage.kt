package com.vallalio.weather.config

/**
 * 天气页面接口
 */
interface IWeatherPage {
    /**
     * 页面销毁时的回调
     */
    fun onDismiss()
}
