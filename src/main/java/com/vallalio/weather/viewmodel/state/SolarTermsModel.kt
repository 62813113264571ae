package com.vallalio.weather.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** 节气页面的 ViewModel。当前不直接持有业务状态。 */
class SolarTermsModel : BaseViewModel()
