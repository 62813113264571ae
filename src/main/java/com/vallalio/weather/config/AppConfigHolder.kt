package com.vallalio.weather.config

import com.vallalio.weather.data.database.CityEntity

/**
 * 应用配置核心接口
 */
interface AppConfigHolder {
    /**
     * 城市变化回调
     */
    fun onCityChanged(selectUnit: Float, list: CityEntity?, newCity: String)


}
