package com.vallalio.weather.config

import com.vallalio.weather.data.database.CityEntity

/**
 * 天气页面的回调接口
 */
interface WeatherCallback {

    /**
     * 获取城市名称
     * @return 城市名称
     */
    fun getCityName():String

    /**
     * 获取选择的城市信息
     * @return CityEntity 选择的城市实体
     */
    fun getSelectedCity(): CityEntity

    /**
     * 设置选择的城市信息
     * @param it 城市实体
     */
    fun setSelectedCity(it: CityEntity)

    /**
     * 刷新当前城市的天气数据
     */
    fun refreshCity()

    /**
     * 清除当前城市信息
     */
    fun clearCity()
}
