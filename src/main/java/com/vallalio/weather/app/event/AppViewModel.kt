/*
 * Application-scoped view model whose one field, a private event holder, is filled at construction
 * with the theme mode ThemeUtil currently reports.
 */
package com.vallalio.weather.app.event

import com.vallalio.weather.app.util.ThemeUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 *  desc   :   全局级别的通知类,可以在activity以及fragment中进行收发事件
 */
class AppViewModel : BaseViewModel() {

    /**
     *   当前应用的主题模式
     */
    private val themeColorEvent = EventLiveData<Int>()

    init {
        themeColorEvent.value = ThemeUtil.getThemeMode()
    }
}
