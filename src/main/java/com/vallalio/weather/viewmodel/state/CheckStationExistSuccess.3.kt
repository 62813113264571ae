package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.model.bean.CheckStationExistBean
import com.vallaria.common.utils.YLog

class CheckStationExistSuccess(
    private val success: (() -> Unit)?
) : Function1<CheckStationExistBean, Unit> {

    override fun invoke(it: CheckStationExistBean) {
        YLog.i("LocalViewModel---", "getWeatherWarn success")
        success?.invoke()
    }
}
