package com.vallalio.weather.config

import org.json.JSONException

/**
 * 城市变化监听器接口
 */
interface CityChangeListener {
    /**
     * 刷新页面数据
     */
    @Throws(JSONException::class)
    fun refreshData()
}
