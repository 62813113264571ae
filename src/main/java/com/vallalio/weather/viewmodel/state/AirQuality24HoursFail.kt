/*
 * Failure callbacks for the 24-hour air quality request: each clears airQuality24Hours on its view
 * model, logs, then runs the optional fail hook, so observers see null before the hook runs.
 */
package com.vallalio.weather.viewmodel.state

import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.network.AppException

class AirQuality24HoursFail(
    private val viewModel: LocalViewModel,
    private val fail: (() -> Unit)?
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        viewModel.airQuality24Hours.value = null
        YLog.i("LocalViewModel---", "getAirQuality24Hours fail")
        fail?.invoke()
    }
}

/**
 * Same steps as AirQuality24HoursFail, but bound to LocalViewModel2.
 */
class AirQuality24HoursFail2(
    private val viewModel: LocalViewModel2,
    private val fail: (() -> Unit)?
) : Function1<AppException, Unit> {

    override fun invoke(it: AppException) {
        viewModel.airQuality24Hours.value = null
        YLog.i("LocalViewModel---", "getAirQuality24Hours fail")
        fail?.invoke()
    }
}
