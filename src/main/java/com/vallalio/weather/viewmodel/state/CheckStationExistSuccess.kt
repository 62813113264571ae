/*
 * Builds handlers for a station-check result that branch on the bean's exist flag, after logging a
 * fixed message. The object's lambda runs success when exist is true and fail otherwise.
 * CheckStationExistSuccess2 takes only success and does nothing when exist is false. Null
 * callbacks are skipped.
 */
package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.model.bean.CheckStationExistBean
import com.vallaria.common.utils.YLog

object CheckStationExistSuccess {
    operator fun invoke(success: (() -> Unit)?, fail: (() -> Unit)?):
            (CheckStationExistBean) -> Unit = {
        YLog.i("LocalViewModel---","getWeatherWarn success")
        if (it.exist) {
            success?.invoke()
        }else {
            fail?.invoke()
        }
    }
}

class CheckStationExistSuccess2(
    private val success: (() -> Unit)?
    
) : (CheckStationExistBean) -> Unit {
    override fun invoke(it: CheckStationExistBean) {
        YLog.i("LocalViewModel---", "getWeatherWarn success")
        if (it.exist) {
            success?.invoke()
        }
    }
}
