/*
 * Declares a view model that adds no state or methods beyond BaseViewModel.
 */
package com.vallalio.weather.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class WeatherVideoModel : BaseViewModel() {
}
