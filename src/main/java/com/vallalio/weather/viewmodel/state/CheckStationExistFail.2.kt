package com.vallalio.weather.viewmodel.state

import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.network.AppException

class CheckStationExistFail(
    private val fail: (() -> Unit)?
    
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        YLog.i("LocalViewModel---", "getWeatherWarn fail")
        fail?.invoke()
    }
}
