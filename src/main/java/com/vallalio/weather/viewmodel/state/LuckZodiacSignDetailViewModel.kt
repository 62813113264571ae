package com.vallalio.weather.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** 运势详情页的 ViewModel。当前不直接持有业务状态。 */
class LuckZodiacSignDetailViewModel : BaseViewModel()
