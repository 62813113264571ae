/*
 * Failure callbacks for the current weather request, one per view model type. Each first checks
 * whether the failing station matches the id stored as the pending first-added city. On a match it
 * clears those stored keys, builds a JSON payload with the city name, elapsed seconds and the
 * exception's code and message, and reports it. In every case it then sets currentWeather to null,
 * logs and runs the optional fail hook. The start time is read from a shared Ref.LongRef, so its
 * element must hold the request start before a failure arrives.
 */
package com.vallalio.weather.viewmodel.state

import analytics.event.tracker.EventTracker
import cn.thinkingdata.analytics.i.a.a_4
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallaria.common.utils.YLog
import kotlin.jvm.internal.Ref
import me.hgj.jetpackmvvm.network.AppException
import org.json.JSONObject
import event.report.util.EventReporter

class CurrentWeatherFail(
    private val stationIds: String,
    private val requestStartTime: Ref.LongRef,
    private val viewModel: LocalViewModel,
    
    private val fail: (() -> Unit)?
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {val fritsAddCity = KvStoreUtil.getBoolean("frits_add_city", false)
        val fristAddCityId = KvStoreUtil.getInt("frist_add_city_id", 0)
        val fritsAddCityName = KvStoreUtil.getString("frits_add_city_name")
        // The stored int is compared as text, so an id of 101 matches only when stationIds is
        // exactly "101". With the default flag of false, nothing is reported.
        if (fritsAddCity && fristAddCityId.toString()==stationIds){
            //新添加
            KvStoreUtil.putBoolean("frits_add_city",false)
            KvStoreUtil.putInt("frist_add_city_id",0)
            KvStoreUtil.putString("frits_add_city_name","")
            val requestTime: Long = Math.abs(System.currentTimeMillis()-requestStartTime.element)
            val jsonObject = JSONObject()
            jsonObject.put("request_type","")
            jsonObject.put("is_first_add","")
            jsonObject.put("is_new_city","")
            jsonObject.put("city_name",fritsAddCityName)
            // Integer division truncates here, so 2500 ms elapsed is sent as 2.
            jsonObject.put("request_time",requestTime/1000)
            jsonObject.put("request_result","")
            jsonObject.put("error_code",it.errCode)
            jsonObject.put("error_info",it.errorMsg)
            a_4.h("weather_request_end",jsonObject)
            EventTracker.track("","$fritsAddCityName")
            
        }
        viewModel.currentWeather.value = null
        YLog.i("LocalViewModel---", "getCurrentWeather fail")
        fail?.invoke()
    }
}

class CurrentWeatherFail2(
    private val stationIds: String,
    private val requestStartTime: Ref.LongRef,
    private val viewModel: LocalViewModel2,
    private val fail: (() -> Unit)?
) : Function1<AppException, Unit> {

    override fun invoke(
        it: AppException
    ) {

        // Same checks, key resets and payload as CurrentWeatherFail; only the final report goes
        // through EventReporter instead of EventTracker.
        val firstAddCity = KvStoreUtil.getBoolean("frits_add_city", false)
        val firstAddCityId = KvStoreUtil.getInt("frist_add_city_id", 0)
        val firstAddCityName = KvStoreUtil.getString("frits_add_city_name")
        if (firstAddCity && firstAddCityId.toString() == stationIds) {

            KvStoreUtil.putBoolean("frits_add_city", false)
            KvStoreUtil.putInt("frist_add_city_id", 0)
            KvStoreUtil.putString("frits_add_city_name", "")
            val internal = Math.abs(System.currentTimeMillis() - requestStartTime.element)
            val mJSONObject = JSONObject()
            mJSONObject.put("request_type", "")
            mJSONObject.put("is_first_add", "")
            mJSONObject.put("is_new_city", "")
            mJSONObject.put("city_name", firstAddCityName)
            mJSONObject.put("request_time", internal / 1000)
            mJSONObject.put("request_result", "")
            mJSONObject.put("error_code", it.errCode)
            mJSONObject.put("error_info", it.errorMsg)
            a_4.h(
                "weather_request_end",
                mJSONObject
            )

            EventReporter.instance.report("", firstAddCityName + "")
        }

        viewModel.currentWeather.value = null
        YLog.i("LocalViewModel---", "getCurrentWeather fail")
        fail?.invoke()
    }
}
