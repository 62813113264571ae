package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.app.util.KvStoreUtil
import com.vallaria.common.utils.YLog
import cn.thinkingdata.analytics.i.a.a_4
import event.report.util.EventReporter
import kotlin.jvm.internal.Ref
import me.hgj.jetpackmvvm.network.AppException
import org.json.JSONObject

class CurrentWeatherFail(
    private val stationIds: String,
    private val requestStartTime: Ref.LongRef,
    private val viewModel: LocalViewModel2,
    private val fail: (() -> Unit)?
) : Function1<AppException, Unit> {

    override fun invoke(
        it: AppException
    ) {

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
