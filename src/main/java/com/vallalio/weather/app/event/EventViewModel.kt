package com.vallalio.weather.app.event

import androidx.lifecycle.MutableLiveData
import com.vallalio.weather.data.database.CityEntity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * One observable per signal. Every field except cityLiveData is an EventLiveData.
 */
class EventViewModel : BaseViewModel() {

    val keyword = EventLiveData<String>()

    val selectedCity = EventLiveData<CityEntity>()
    
    /**
     * A plain MutableLiveData, unlike its neighbours, so it keeps its last value and hands it to
     * each new observer.
     */
    val cityLiveData = MutableLiveData<CityEntity>()

    val pageIndex = EventLiveData<Int>()

    val loginSuccess = EventLiveData<Boolean>()

    val tabIndex = EventLiveData<Int>()

    val refreshing = EventLiveData<Boolean>()

    val collecting = EventLiveData<Boolean>()

    val scrollPosition = EventLiveData<Int>()

    val pageSize = EventLiveData<Int>()

    val message = EventLiveData<String>()

    val dismissed = EventLiveData<Boolean>()

    val enabled = EventLiveData<Boolean>()

    val errorCode = EventLiveData<Int>()

    val statusCode = EventLiveData<Int>()

    val showEmpty = EventLiveData<Boolean>()

    val showLoading = EventLiveData<Boolean>()

    val finished = EventLiveData<Boolean>()

    val visible = EventLiveData<Boolean>()

    val selected = EventLiveData<Boolean>()

    val changed = EventLiveData<Boolean>()

    val cleared = EventLiveData<Boolean>()

    val deleted = EventLiveData<Boolean>()

    val saved = EventLiveData<Boolean>()

    val title = EventLiveData<String>()

    val checked = EventLiveData<Boolean>()

    val count = EventLiveData<Int>()

    val confirmed = EventLiveData<Boolean>()

    /**
     * These are vals, not consts, so each read goes through a getter rather than being inlined.
     */
    companion object {
        val TYPE_FIRST = 1
        val TYPE_SECOND = 2
        val TYPE_THIRD = 3
        val TYPE_FOURTH = 4
    }

}
