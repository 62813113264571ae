package com.vallalio.weather.config

/**
 * 预报数据回调接口
 */
interface ForecastCallback {
    /**
     * 获取15天预报数据
     * @param onSuccess 成功时的回调函数
     * @param onFailure 失败时的回调函数
     */
    fun load15DayData(onSuccess: (() -> Unit)? = null, onFailure: (() -> Unit)? = null)
}
