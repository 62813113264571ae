package com.vallalio.weather.callback

import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.data.model.bean.LivingIndexItem

/**
 * The data side of a city weather page: what it loads and shows. Members only one page kind
 * implements do nothing by default.
 */
interface WeatherDataListener {
    fun updateFifteenDayWeather(datas: ArrayList<FifteenDayWeatherItem>?)
    fun setNationalWeatherData(it: CurrentWeatherItem?)

    /** The pager moved away from this page. */
    fun onPageUnselected() {}
    fun setLivingIndexData(list: ArrayList<LivingIndexItem>?) {}
    fun updateLivingIndex(livingItems: ArrayList<LivingIndexItem>?) {}
    fun setCurrentWeatherData(it: CurrentWeatherItem?) {}
    fun loadWeatherMinute(success: (() -> Unit)?, error: (() -> Unit)?) {}
    fun loadWeatherWarn(success: (() -> Unit)?, error: (() -> Unit)?) {}
    fun requestWeatherWarn(success: (() -> Unit)?, error: (() -> Unit)?) {}
}
