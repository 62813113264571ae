/*
 * Loads four kinds of air-quality data for a station id string and publishes each in its own
 * LiveData. Every load method runs a coroutine request and stores the bean on success or null on
 * failure. It then logs and calls the optional callback, so a callback can read the value just
 * set. The methods share no state and need no call order. Only the living-index load checks
 * RequestDataCache under the "queryAllergyIndex" key and the station ids first, and skips the
 * network when a valid entry exists.
 */
package com.vallalio.weather.viewmodel.state

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ThreadUtils
import com.vallalio.weather.data.model.bean.AirQuality15DayBean
import com.vallalio.weather.data.model.bean.AirQuality24HoursBean
import com.vallalio.weather.data.model.bean.CurrentAirQualityBean
import com.vallalio.weather.data.model.bean.LivingIndexBean
import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import com.vallalio.weather.data.repository.request.getAirQuality15Day
import com.vallalio.weather.data.repository.request.getAirQuality24Hours
import com.vallalio.weather.data.repository.request.getCurrentAirQuality
import com.vallalio.weather.data.repository.request.getLivingIndex
import com.vallalio.weather.utils.RequestDataCache
import com.vallaria.common.utils.YLog

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class AirQualityDetailModel : BaseViewModel() {

    /**
     * Set to null after a failed load, so observers must handle null as well as a bean.
     */
    val currentAirQuality: MutableLiveData<CurrentAirQualityBean> = MutableLiveData()

    val airQuality24Hours: MutableLiveData<AirQuality24HoursBean> = MutableLiveData()

    val airQuality15Day: MutableLiveData<AirQuality15DayBean> = MutableLiveData()

    val livingIndex: MutableLiveData<LivingIndexBean> = MutableLiveData()

    fun loadCurrentAirQuality(
        stationIds: String,
        onSuccess: (() -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) {
        request({
            httpRequestCoroutine.getCurrentAirQuality(
                stationIds = stationIds
            )
        }, { bean ->
            currentAirQuality.value = bean
            YLog.i(
                "AirQualityDetailModel---",
                "getCurrentAirQuality success"
            )
            // Runs after the LiveData is set, so the caller sees the new value inside the
            // callback.
            onSuccess?.invoke()
        }, { exception ->
            currentAirQuality.value = null

            YLog.i(
                "AirQualityDetailModel---",
                "getCurrentAirQuality fail"
            )
            // Runs after the LiveData is cleared to null, so the callback sees the empty state.
            onFail?.invoke()
        })
    }

    fun loadAirQuality24Hours(
        stationIds: String,
        onSuccess: (() -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) {
        request({
            httpRequestCoroutine.getAirQuality24Hours(
                stationIds = stationIds
            )
        }, { bean ->
            airQuality24Hours.value = bean

            YLog.i(
                "AirQualityDetailModel---",
                "getAirQuality24Hours success"
            )
            // Runs only after airQuality24Hours has been updated.
            onSuccess?.invoke()
        }, { exception ->
            airQuality24Hours.value = null

            YLog.i(
                "AirQualityDetailModel---",
                "getAirQuality24Hours fail"
            )
            onFail?.invoke()
        })
    }


    fun loadAirQuality15Day(
        stationIds: String,
        onSuccess: (() -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) {
        request({
            httpRequestCoroutine.getAirQuality15Day(
                stationIds = stationIds
            )
        }, { bean ->
            airQuality15Day.value = bean

            YLog.i(
                "AirQualityDetailModel---",
                "getAirQuality7Day success"
            )
            // Runs only after airQuality15Day has been updated.
            onSuccess?.invoke()
        }, { exception ->
            airQuality15Day.value = null

            YLog.i(
                "AirQualityDetailModel---",
                "getAirQuality7Day fail"
            )
            onFail?.invoke()
        })
    }

    fun loadLivingIndex(
        stationIds: String, date: String,
        onSuccess: (() -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) {
        // Serve a still-valid cached result on the main thread instead of requesting again
        if (RequestDataCache.getInstance().hasValid("queryAllergyIndex", stationIds)) {
            // A null entry falls through to the network request below rather than being published.
            val bean = RequestDataCache.getInstance().get("queryAllergyIndex", stationIds) as LivingIndexBean?
            if (bean != null) {
                // The cached bean is posted through runOnUiThread, which keeps the LiveData value
                // setter on the main thread. The callback then runs after the value is set, as on
                // the network path.
                ThreadUtils.runOnUiThread {
                    livingIndex.value = bean
                    onSuccess?.invoke()
                }
                // Returning here skips the request, so no success log is written for a cache hit.
                return
            }
        }
        request({
            // Date is sent with the request but is not part of the cache key above, so a valid
            // cached entry for these station ids is served whatever date is asked for.
            httpRequestCoroutine.getLivingIndex(
                stationIds = stationIds, date = date
            )
        }, { bean ->
            livingIndex.value = bean

            YLog.i("AirQualityDetailModel---", "getLivingIndex success")
            onSuccess?.invoke()
        }, { exception ->
            livingIndex.value = null

            YLog.i(
                "AirQualityDetailModel---",
                "getLivingIndex fail"
            )
            // Runs after livingIndex is cleared to null.
            onFail?.invoke()
        })
    }
}
