package com.vallalio.weather.ui.fragment

import com.vallaria.common.utils.YLog
import io.reactivex.functions.Function6

/**
 * Zip function of the six requests of the second home page: logs only; the flags are ignored, the
 * work runs in the subscriber's onComplete.
 */
class SixBooleanFunction : Function6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Unit> {
    override fun apply(
        current: Boolean, resident: Boolean, aqi: Boolean,
        warn: Boolean, minute: Boolean, currentAqi: Boolean
    ) {
        YLog.i("LocalWeatherFragment---", "Observable.zip apply() 所有接口请求均已完成")
    }
}
