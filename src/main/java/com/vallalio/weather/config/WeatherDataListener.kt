package com.vallalio.weather.config

interface WeatherDataListener {
    /**
     * 重试数据加载的回调
     */
    fun onRetry()
}
