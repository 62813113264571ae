/*
 * Returns a success handler that ignores its Unit argument, logs, and sets cityChangeEvent to
 * removeCityEvent, as removeCity does when onlyDelete is false.
 */
package com.vallalio.weather.viewmodel.state

import com.blankj.utilcode.util.LogUtils
import com.vallalio.weather.app.event.EventViewModel
import com.vallalio.weather.app.eventViewModel

object RemoveCitySuccess {
    operator fun invoke(model: AddCityViewModel): (Unit) -> Unit {
        return {
            LogUtils.d(model.logTag, "removeCity success")
            eventViewModel.cityChangeEvent.value = EventViewModel.removeCityEvent
        }
    }
}
