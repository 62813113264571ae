/*
 * Builds handlers for an AppException that log a fixed message and then run the optional fail
 * callback, ignoring the exception itself. The object returns a lambda, while
 * CheckStationExistFail2 implements the same function type as a class.
 */
package com.vallalio.weather.viewmodel.state

import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.network.AppException

object CheckStationExistFail {
    operator fun invoke(fail: (() -> Unit)?):
            (AppException) -> Unit = {
        YLog.i("LocalViewModel---","getWeatherWarn fail")
        fail?.invoke()
    }
}

class CheckStationExistFail2(
    private val fail: (() -> Unit)?
    
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        YLog.i("LocalViewModel---", "getWeatherWarn fail")
        fail?.invoke()
    }
}
