package com.vallalio.weather.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * @Description: Family 天气视图模型
 */
class FamilyWeatherViewModel : BaseViewModel() {

}
