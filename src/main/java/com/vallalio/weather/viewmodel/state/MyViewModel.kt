package com.vallalio.weather.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** "我的" 页面的 ViewModel。当前不直接持有业务状态。 */
class MyViewModel : BaseViewModel()
