/*
 * Returns an error handler that logs the throwable's message as a removeCity exception under the
 * view model's logTag.
 */
package com.vallalio.weather.viewmodel.state

import com.blankj.utilcode.util.LogUtils

object RemoveCityError {
    operator fun invoke(model: AddCityViewModel): (Throwable) -> Unit {
        return {
            LogUtils.d(model.logTag, "removeCity exception ${it.message}")
        }
    }
}
