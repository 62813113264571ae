package com.vallalio.weather.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * @Description: Family Tag视图模型
 */
class FamilyWeatherTagViewModel : BaseViewModel() {

}
