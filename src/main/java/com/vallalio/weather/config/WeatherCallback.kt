/*
 * Defines what the home pager requires from each city page. Members without a body must be
 * implemented; members with an empty default body can be left out.
 */
package com.vallalio.weather.config

import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.CurrentAirQualityItem
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.data.model.bean.LivingIndexItem
import com.vallalio.weather.data.model.bean.WeatherMinuteInfo
import com.vallalio.weather.data.model.bean.WeatherWarnItem

/**
 * 天气页面的回调接口
 * (a city page of the home pager). Members with a body are ones only some pages have.
 */
interface WeatherCallback {

    /**
     * 获取城市名称
     * @return 城市名称
     */
    fun getCurrentLocalName():String?

    /**
     * 获取选择的城市信息
     * @return CityEntity 选择的城市实体
     */
    fun getCityEntity(): CityEntity?

    /**
     * 设置选择的城市信息
     * @param it 城市实体
     */
    fun setCityEntity(it: CityEntity?)

    /**
     * 刷新当前城市的天气数据
     */
    fun onPageSelected()

    /**
     * 清除当前城市信息
     */
    fun clearCity() {}

    fun onFirstPageSelected()

    fun updateFifteenDayWeather(datas: ArrayList<FifteenDayWeatherItem>?)

    fun setNationalWeatherData(it: CurrentWeatherItem?)

    fun setCurrentWeatherData(it: CurrentWeatherItem?)

    fun setLivingIndexData(list: ArrayList<LivingIndexItem>?)

    /**
     * Either callback may be null, so an implementation must check each one before calling it.
     */
    fun loadWeatherMinute(success: (() -> Unit)?, error: (() -> Unit)?)

    fun loadWeatherWarn(success: (() -> Unit)?, error: (() -> Unit)?)

    fun refreshDeskWidget()

    fun showMinuteDialog(weatherMinuteInfo: WeatherMinuteInfo?)

    fun showWarningDialog(since: Int, weatherWarnItem: WeatherWarnItem?)

    /**
     * The default body never calls the callback, so a caller waiting on it gets no result unless
     * the page overrides this method.
     */
    fun loadCurrentWeather(currentWeatherCallback: ((isSuc: Boolean, isCache: Boolean) -> Unit)?) {}

    fun showTemperature(item: CurrentWeatherItem?) {}

    fun showAirQuality(item: CurrentAirQualityItem?) {}

    fun restoreVoiceIcon() {}

    fun startVoiceBroadcast() {}

    fun scrollToTop() {}

    fun ensureScrolledToTop() {}

    fun bindScrollListener() {}

    fun notifyWarning() {}

    fun showWarning() {}

    fun showResidentNotice(fifteenDayWeatherItems: ArrayList<FifteenDayWeatherItem?>?) {}

    fun onFifteenDayItemSelected(item: FifteenDayWeatherItem?) {}

    fun onPageRefresh() {}
}
