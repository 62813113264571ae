package com.vallalio.weather.config

import com.vallalio.weather.data.database.CityEntity

/**
 * 应用配置核心接口
 */
interface AppConfigHolder {
    /**
     * 城市页面滚动回调：透明度、当前城市、来源标记
     */
    fun onCityChanged(selectUnit: Float, list: CityEntity?, newCity: String)


}
