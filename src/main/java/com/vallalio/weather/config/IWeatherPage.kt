package com.vallalio.weather.config

/**
 * 天气页面接口
 */
interface IWeatherPage {
    /**
     * 页面被选中时刷新数据
     */
    fun refreshAllData()
}
