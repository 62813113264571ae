/*
 * Success callbacks for the 24-hour air quality request, one per view model type. Each publishes
 * the bean to airQuality24Hours, logs, runs the optional success hook, and then caches the bean
 * under "queryAir24h", keyed by the station ids.
 */
package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.model.bean.AirQuality24HoursBean
import com.vallalio.weather.utils.RequestDataCache
import com.vallaria.common.utils.YLog

class AirQuality24HoursSuccess(
    private val viewModel: LocalViewModel,
    private val success: (() -> Unit)?,
    private val stationIds: String
    
) : (AirQuality24HoursBean) -> Unit {
    override fun invoke(it: AirQuality24HoursBean) {
        viewModel.airQuality24Hours.value = it
        YLog.i("LocalViewModel---", "getAirQuality24Hours success")
        success?.invoke()
        // This runs after the hook, so if the hook throws, the bean is published but never cached.
        RequestDataCache.getInstance().put("queryAir24h", stationIds, it)
        
        
    }
}

class AirQuality24HoursSuccess2(
    private val viewModel: LocalViewModel2,
    private val success: (() -> Unit)?,
    private val stationIds: String
) : Function1<AirQuality24HoursBean, Unit> {

    override fun invoke(it: AirQuality24HoursBean) {
        viewModel.airQuality24Hours.value = it
        YLog.i("LocalViewModel---", "getAirQuality24Hours success")
        //回调
        success?.invoke()
        //缓存
        RequestDataCache.getInstance().put("queryAir24h", stationIds, it)
    }
}
