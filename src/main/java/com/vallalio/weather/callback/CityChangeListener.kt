package com.vallalio.weather.callback

import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem

/**
 * A city weather page's reaction to its city changing or being refreshed. Members only one page
 * kind implements do nothing by default.
 */
interface CityChangeListener {
    fun refreshData()

    fun bindScrollListener() {}
    fun notifyWarning() {}
    fun showWarning() {}
    fun showResidentNotice(fifteenDayWeatherItems: ArrayList<FifteenDayWeatherItem?>?) {}
    fun onFifteenDayItemSelected(item: FifteenDayWeatherItem?) {}
    fun onPageRefresh() {}
}
