package com.vallalio.weather.callback

import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.CurrentAirQualityItem
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.WeatherMinuteInfo
import com.vallalio.weather.data.model.bean.WeatherWarnItem

/**
 * A city weather page as its home pager sees it: the city it shows, its selection in the pager and
 * the page actions. Members only one page kind implements do nothing by default.
 */
interface WeatherCallback {
    fun getCityEntity(): CityEntity?
    fun setCityEntity(entity: CityEntity?)
    fun getCurrentLocalName(): String?
    fun onFirstPageSelected()
    fun onPageSelected()

    fun scrollToTop() {}
    fun ensureScrolledToTop() {}
    fun loadCurrentWeather(currentWeatherCallback: ((isSuc: Boolean, isCache: Boolean) -> Unit)?) {}
    fun showTemperature(item: CurrentWeatherItem?) {}
    fun showAirQuality(item: CurrentAirQualityItem?) {}
    fun showMinuteDialog(weatherMinuteInfo: WeatherMinuteInfo?) {}
    fun showWarningDialog(since: Int, weatherWarnItem: WeatherWarnItem?) {}
    fun restoreVoiceIcon() {}
    fun refreshDeskWidget() {}
    fun startVoiceBroadcast() {}
}
