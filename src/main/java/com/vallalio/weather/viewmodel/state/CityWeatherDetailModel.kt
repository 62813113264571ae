/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.vallalio.weather.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class CityWeatherDetailModel : BaseViewModel()
