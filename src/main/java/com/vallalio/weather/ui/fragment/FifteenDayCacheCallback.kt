/*
 * Receives cached fifteen-day weather and air-quality beans and writes a single log line saying
 * the cache callback fired; neither bean is read, so the data has no effect here.
 */
package com.vallalio.weather.ui.fragment

import com.vallalio.weather.data.model.bean.AirQuality15DayBean
import com.vallalio.weather.data.model.bean.FifteenDayWeatherBean
import com.vallaria.common.utils.YLog

object FifteenDayCacheCallback : (FifteenDayWeatherBean, AirQuality15DayBean) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") fifteenDayCacheBean: FifteenDayWeatherBean,
        @Suppress("UNUSED_PARAMETER") airQuality15DayBean: AirQuality15DayBean
    ) {
        YLog.i("CurrentWeatherFragment---", "get15DayData 回调了缓存数据方法")
    }
}
