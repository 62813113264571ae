/*
 * Fetches today-in-history data over the network through the base view model's request helper and
 * publishes the result to historyTodayData. The caller hears of the outcome through optional
 * success and fail callbacks, each invoked only after the LiveData has been updated.
 */
package com.vallalio.weather.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.vallalio.weather.data.model.bean.TodayInHistoryBean
import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import com.vallalio.weather.data.repository.request.getHistoryToday
import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class HistoryTodayViewModel : BaseViewModel() {
    val historyTodayData = MutableLiveData<TodayInHistoryBean>()

    fun getHistoryToday(success: (() -> Unit)?, fail: (() -> Unit)?){
        request(
            { httpRequestCoroutine.getHistoryToday() },
            {
                historyTodayData.value = it
                YLog.i("HistoryTodayViewModel---", "getHistoryToday success")
                success?.invoke()
            },
            {
                // Clearing to null on failure keeps observers from showing stale data from an
                // earlier successful call.
                historyTodayData.value = null
                YLog.i("HistoryTodayViewModel---", "getHistoryToday fail")
                fail?.invoke()
            }
        )


    }

}
