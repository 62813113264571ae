/*
 * Groups a widget style number with an optional fifteen-day forecast list, current weather and
 * address text; the optional fields default to null.
 */
package com.vallalio.weather.commonfunction.desktopWidget.bean

import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import java.util.ArrayList

class DeskWidgetConfigBean(
    var style: Int,
    var fifteenDayWeatherItem: ArrayList<FifteenDayWeatherItem>? = null,
    var currentWeatherItem: CurrentWeatherItem? = null,
    var address: String? = null
)
