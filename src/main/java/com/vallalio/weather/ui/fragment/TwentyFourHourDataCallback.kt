/*
 * Receives a TwentyFourHoursBean and returns without reading, storing or logging it.
 */
package com.vallalio.weather.ui.fragment

import com.vallalio.weather.data.model.bean.TwentyFourHoursBean

object TwentyFourHourDataCallback : (TwentyFourHoursBean) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") data24Hours: TwentyFourHoursBean) {

    }
}
