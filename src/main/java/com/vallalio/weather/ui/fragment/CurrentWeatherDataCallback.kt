/*
 * Receives cached current-weather data and only writes a log line saying the cache callback fired;
 * the bean is never read.
 */
package com.vallalio.weather.ui.fragment

import com.vallalio.weather.data.model.bean.CurrentWeatherBean
import com.vallaria.common.utils.YLog

object CurrentWeatherDataCallback : (CurrentWeatherBean) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") currentWeatherBean: CurrentWeatherBean) {
        YLog.i("CurrentWeatherFragment---", "getCurrentWeatherData 回调了缓存数据方法")
    }
}
