/*
 * Fetches a 15-day forecast for a stationIds string and exposes it through LiveData.
 * requestWeather15DayForecast answers from RequestDataCache under "query15d" when a valid non-null
 * entry exists, posting the update to the UI thread. Otherwise it calls the network. On success it
 * publishes the value, runs success, then caches the result; on failure it publishes null and runs
 * fail.
 */
package com.vallalio.weather.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ThreadUtils
import com.vallalio.weather.data.model.bean.FifteenDayWeatherBean
import com.vallalio.weather.data.repository.request.getHttpRequestCoroutine
import com.vallalio.weather.data.repository.request.getWeather15Day
import com.vallalio.weather.utils.RequestDataCache
import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

private const val TAG = "WeatherViewModel---"

class WeatherViewModel : BaseViewModel() {

    private val weatherLiveData: MutableLiveData<FifteenDayWeatherBean> = MutableLiveData()

    /**
     * Exposes the private LiveData as the same mutable object, so callers can also write to it.
     */
    val weatherData: MutableLiveData<FifteenDayWeatherBean>
        get() = weatherLiveData


    private fun setWeatherAndNotify(model: WeatherViewModel, data: FifteenDayWeatherBean, success: (() -> Unit)?) {
        model.weatherLiveData.value = data
        success?.let { it() }
    }

    fun requestWeather15DayForecast(stationIds: String, success: (() -> Unit )?, fail: (() -> Unit)?) {
        if(RequestDataCache.getInstance().hasValid("query15d", stationIds)) {
            val data = RequestDataCache.getInstance().get("query15d", stationIds) as FifteenDayWeatherBean?
            if(data != null) {
                // Posting to the UI thread keeps the value setter on the main thread, as LiveData
                // requires.
                ThreadUtils.runOnUiThread({
                    setWeatherAndNotify(this, data, success)
                })
                return
            }
        }

        request({ getHttpRequestCoroutine().getWeather15Day(stationIds) }, {
            weatherData.value = it
            YLog.i(TAG, "getWeather15Day success 数据大小为:" + it.weatherInfos?.get(0)?.details?.size + ", 城市名字：" + it.weatherInfos?.get(0)?.cityCn)
            success?.let { it() }
            // Stored after success runs, under the same stationIds string used for the lookup
            // above.
            RequestDataCache.getInstance().put("query15d", stationIds, it)
        }, {
            weatherData.value = null
            YLog.i(TAG, "getWeather15Day fail")
            fail?.let { it() }
        })
    }
}
