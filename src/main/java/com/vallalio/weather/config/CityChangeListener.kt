package com.vallalio.weather.config

import org.json.JSONException

/**
 * 城市变化监听器接口
 */
interface CityChangeListener {
    /**
     * 解析JSON数据
     */
    @Throws(JSONException::class)
    fun parseJson()
}
