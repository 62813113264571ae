/*
 * Supplies a nearby-cities list and a 15-day forecast for one area. getNearbyCitys reads the local
 * city database inside a coroutine started by launch and passes the list to its callback.
 * loadSurroundWeather answers from RequestDataCache when it holds a valid non-null entry, and
 * otherwise fetches over the network. A forecast is written to weatherLiveData before the caller's
 * callback runs, and a failed fetch writes null there instead.
 */
package com.vallalio.weather.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.vallalio.weather.data.database.WeatherCityDatabase
import com.vallalio.weather.data.database.WeatherCityEntity
import com.vallalio.weather.data.model.bean.FifteenDayWeatherBean
import com.vallalio.weather.data.repository.request.getHttpRequestCoroutine
import com.vallalio.weather.data.repository.request.getWeather15Day
import com.vallalio.weather.utils.RequestDataCache
import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.launch
import me.hgj.jetpackmvvm.ext.request

private const val TAG = "SurroundWeatherModel---"

/**
 * 加载附近城市列表及15天天气
 * */
class SurroundWeatherModel : BaseViewModel() {

    val weatherLiveData: MutableLiveData<FifteenDayWeatherBean> = MutableLiveData()

    /**
     * Returns the same object as weatherLiveData, so observers of either name see the same
     * updates.
     */
    val getWeatherLiveData: MutableLiveData<FifteenDayWeatherBean>
        get() = weatherLiveData


    /**
     * Sets the value and then runs the callback; LiveData's value setter must run on the main
     * thread, which is why the cache hit posts to the UI thread.
     */
    private fun setWeatherAndNotify(model: SurroundWeatherModel, data: FifteenDayWeatherBean, success: (() -> Unit)?) {
        model.weatherLiveData.value = data
        success?.let { it() }
    }

    /**
     * Looks up the city by stationId as an ad code, then lists cities sharing its province and
     * district. Null reaches onResult when the city is unknown or the database is unavailable.
     */
    fun getNearbyCitys(stationId: Int, onResult: (List<WeatherCityEntity>?) -> Unit) {
        launch({
            YLog.i(TAG, "getNearbyCitys stationId:$stationId")
            val mContext = Utils.getApp()
            val dao = WeatherCityDatabase.getDatabase(mContext)?.weatherCityDao()
            val cityData = dao?.getCityByAdCode(stationId)
            YLog.i(TAG, "getNearbyCitys city = $cityData")
            var nearbyList: List<WeatherCityEntity>? = null
            if (cityData != null) {
                YLog.i(TAG, "getNearbyCitys provice = ${cityData.provice}, district = ${cityData.district}")
                nearbyList = dao?.getNearbyCityList(cityData.provice, cityData.district)
                YLog.i(TAG, "getNearbyCitys :${nearbyList?.size}")
            }
            // This last expression is the launch block's result and is handed to the second lambda
            // below.
            nearbyList
        }, {
            onResult.invoke(it)
        }, {
            // On an exception only this log runs, and onResult is not invoked at all.
            YLog.i(TAG, "getNearbyCitys exception :${it.message}")
        })
    }

    fun loadSurroundWeather(adCode: String, onSuccess: (() -> Unit)?, onError: (() -> Unit)?) {
        // Both weather models share the "query15d" cache key, so a 15-day result cached by one is
        // served to the other for the same adCode.
        if(RequestDataCache.getInstance().hasValid("query15d", adCode)) {
            // A valid entry can still come back null here; in that case the code falls through to
            // the network request.
            val data = RequestDataCache.getInstance().get("query15d", adCode) as FifteenDayWeatherBean?
            if(data != null) {
                ThreadUtils.runOnUiThread({
                    setWeatherAndNotify(this, data, onSuccess)
                })
                return
            }
        }

        YLog.i(TAG, "getSurroundWeatherData adCode:$adCode")
        request({ getHttpRequestCoroutine().getWeather15Day(adCode, "1") }, {
            getWeatherLiveData.value = it
            YLog.i(TAG, "getSurroundWeatherData success 数据大小为:" + it.weatherInfos?.size)
            onSuccess?.let { it() }
            // The cache is filled only on success, and only after onSuccess has already run.
            RequestDataCache.getInstance().put("query15d", adCode, it)
        }, {
            // Observers must handle a null value, which marks a failed fetch.
            getWeatherLiveData.value = null
            YLog.i(TAG, "getSurroundWeatherData fail ${it.message}")
            onError?.let { it() }
        }, false)
    }
}
