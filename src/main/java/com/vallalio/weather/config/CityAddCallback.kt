package com.vallalio.weather.config

/**
 * 城市添加回调接口
 */
interface CityAddCallback {
    /**
     * 检查是否是首次添加城市
     * @return Boolean true表示是首次添加
     */
    fun isFirstTimeAddCity(): Boolean
}
