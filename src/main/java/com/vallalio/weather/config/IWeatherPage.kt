package com.vallalio.weather.config

/**
 * 天气页面接口
 */
interface IWeatherPage {
    /**
     * 重新加载页面数据
     */
    fun refreshAllData()
}
