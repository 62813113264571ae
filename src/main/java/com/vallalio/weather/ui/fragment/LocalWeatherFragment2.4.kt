package com.vallalio.weather.ui.fragment

import android.os.Bundle
import android.view.View
import cn.thinkingdata.analytics.i.a
import com.vallalio.weather.listener.WeatherCallback
import com.vallalio.weather.listener.CityChangeListener
import com.vallalio.weather.listener.WeatherDataListener
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.CurrentAirQualityBean
import com.vallalio.weather.data.model.bean.CurrentAirQualityItem
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.WeatherMinuteInfo
import com.vallalio.weather.databinding.FragmentLocalWeather2Binding
import com.vallalio.weather.helper.AqiHelper
import com.vallalio.weather.helper.CityDataHelper
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.adapter.FifteemWeatherAdapter
import com.vallalio.weather.ui.adapter.TwentyFourHoursWeatherAdapter
import com.vallalio.weather.ui.adapter.WeatherServicesAdapter
import com.vallalio.weather.ui.widget.dialog.WeatherMinuteDialog
import com.vallalio.weather.ui.widget.dialog.WeatherWarningDialog
import com.vallalio.weather.viewmodel.state.LocalViewModel2
import com.vallaria.common.utils.YLog
import org.json.JSONObject

class LocalWeatherFragment2() :
    BaseFragment1<LocalViewModel2, FragmentLocalWeather2Binding>(),
WeatherCallback , WeatherDataListener, CityChangeListener{

    private var twentyFourHoursAdapter : TwentyFourHoursWeatherAdapter? = null
    private var fifteenDayAdapter : FifteemWeatherAdapter? = null
    private var servicesAdapter: WeatherServicesAdapter? = null

    private var warningDialog: WeatherWarningDialog? = null

    private var minuteDialog: WeatherMinuteDialog? = null

    private var cityEntity: CityEntity? = null
    private var airQualityItem: CurrentAirQualityItem? = null
    private var minuteInfo: WeatherMinuteInfo? = null

    // 更新温度显示
    fun updateTemperatureText(item: CurrentWeatherItem?) {
        if (item != null) {
            val temperature = item.temperature
            mViewBind?.tvTodayWeather?.let {
                val fullTitle = "今日实时天气 "
                val fullTemperature = "${temperature}℃"
                it.text = fullTitle + fullTemperature
            }
        }
    }

    fun getCurrentAirQuality(callback1: (() -> Unit)? = null, callback2: (() -> Unit)? = null) {
        YLog.i("LocalWeatherFragment---","getCurrentAirQuality 站点adCode:${cityEntity?.adCode}")
        val localViewModel = mViewModel
        // Any exception while reading or showing the first air-quality detail is logged and
        // swallowed, so callback1 still runs after a malformed response.
        val loadSuccessCallback: () -> Unit = {
            try {
                // Elvis binds looser than comparison, so this reads as size ?: (0 > 0); it
                // compiles only because the right side is then a Boolean. The net effect still
                // runs the body only when the list is non-empty.
                if (mViewModel.getCurrentAirQuality().value?.weatherInfos?.size ?: 0 > 0) {
                    airQualityItem = mViewModel.getCurrentAirQuality().value?.weatherInfos?.get(0)?.detail
                    airQualityItem?.run {
                        updateAirQuality(this)
                    }
                }
            }catch (e: java.lang.Exception){
                e.printStackTrace()
            }
            callback1?.invoke()
        }
        val loadFailureCallback: () -> Unit = { callback2?.invoke() }
        // Cached air quality is drawn straight from the passed bean without storing it in
        // airQualityItem; only the success path keeps the item.
        val isAllCacheData: (CurrentAirQualityBean?) -> Unit = {
                data: CurrentAirQualityBean? ->
            data?.let {
                try {
                    if ((it.weatherInfos?.size) ?: 0 > 0) {
                        val detail = data.weatherInfos?.get(0)?.detail
                        detail?.let {
                            updateAirQuality(detail)
                        }
                    }
                }catch (e: java.lang.Exception){
                    e.printStackTrace()
                }
            }
        }
        localViewModel.loadCurrentAirQuality(cityEntity?.adCode.toString(),loadSuccessCallback,loadFailureCallback,isAllCacheData)
    }

    fun updateAirQuality(data: CurrentAirQualityItem?) {
        data?.run {
            try {
                val aqiValueFloat = data.aqi
                // The aqi value is parsed as a float and then truncated, so for example 57.8 is
                // shown as 57. A null aqi gives a null level input and shows "null".
                val aqiValue = aqiValueFloat?.toFloat()?.toInt()
                mViewBind?.tvAqi?.text = "${AqiHelper.getInstance().getAqiLevel(aqiValue)} $aqiValue"
                mViewBind?.ivAqi?.setBackgroundResource(AqiHelper.getInstance().getAqiSmallIconRes(aqiValue))
                val aqiColor = AqiHelper.getInstance().getAqiColor(aqiValue)
                YLog.i("LocalWeatherFragment---",
                    "当前空气质量值：data.aqi：${data.aqi}, 获取到的颜色值:$aqiColor"
                )
            }catch (e:java.lang.Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * A null city is ignored, so the current city is kept rather than cleared.
     */
    override fun setCityEntity(mCityEntity: CityEntity?) {
        mCityEntity?.let{
            cityEntity = it
        }
    }

    override fun getCityEntity(): CityEntity? {
        return cityEntity
    }

    fun getCurrentWeatherData(currentWeatherCallback: ((success: Boolean?, isLocal: Boolean?) -> Unit)? = null) {
        YLog.i("LocalWeatherFragment---","getCurrentWeatherData 站点adCode:${cityEntity?.adCode}")
        YLog.printCurrentTimeLog("获取当前 天气数据 接口 开始 " +
                ",当前位置：${CityDataHelper.getInstance().getDisplayAddress(cityEntity)}" +
                "，站点id：${cityEntity?.adCode}")
        // The adCode is stringified even when cityEntity is null, so the view model receives the
        // text "null" rather than an empty value when no city has been set.
        mViewModel.loadCurrentWeather(cityEntity?.adCode.toString(),{
            // Same precedence as above: a null value or null list gives false, and an empty list
            // gives false via the size check.
            val success = mViewModel.getCurrentWeather().value?.weatherInfos?.size ?: 0 > 0
            YLog.printCurrentTimeLog("获取当前 天气数据 接口 结束-成功 , 是否来自内存缓存：$it" +
                    " ,当前位置：${CityDataHelper.getInstance().getDisplayAddress(cityEntity)}" +
                    "，站点id：${cityEntity?.adCode}")

            val item = if (success) {
                mViewModel.getCurrentWeather().value?.weatherInfos?.get(0)?.details
            } else {
                null
            }
            // A non-empty weatherInfos is not enough; the first entry must also carry at least one
            // detail, or the caller is told the load failed.
            val hasDetails = success && (item?.size ?: 0) > 0
            if (hasDetails) {
                // The caller is notified before the views are filled, so a callback that reads the
                // binding still sees the previous values. The second argument is the success
                // lambda's parameter, which the log labels as whether the data came from the
                // memory cache.
                currentWeatherCallback?.invoke(true, it)

                setCurrentWeatherData(item?.get(0))
                updateTemperatureText(item?.get(0))
                setNationalWeatherData(item?.get(0))
            } else {
                currentWeatherCallback?.invoke(false, it)
            }
            // isEnabled is cleared before the event is sent, so "start_guide_finish" is reported
            // at most once per enable, whichever of the success or failure paths runs first.
            WeatherHelper.let { weatherHelper ->
                if (weatherHelper.isEnabled) {
                    weatherHelper.isEnabled = false
                    val eventProperties = JSONObject().apply {
                        put("enter_type", weatherHelper.notice)
                        put("is_success", hasDetails)
                    }
                    a.a_4.h("start_guide_finish", eventProperties)
                }
            }
        },{
            YLog.printCurrentTimeLog("获取当前 天气数据 接口 结束-失败 " +
                    ",当前位置：${CityDataHelper.getInstance().getDisplayAddress(cityEntity)}" +
                    "，站点id：${cityEntity?.adCode}")
            // On failure the second flag is always false, even though the success path passes
            // through the lambda's own parameter.
            currentWeatherCallback?.invoke(false, false)
            WeatherHelper.let { weatherHelper ->
                if (weatherHelper.isEnabled) {
                    weatherHelper.isEnabled = false
                    val eventProperties = JSONObject().apply {
                        put("enter_type", weatherHelper.notice)
                        put("is_success", false)
                    }
                    a.a_4.h("start_guide_finish", eventProperties)
                }
            }
        },{
            YLog.printCurrentTimeLog("获取当前 天气数据 接口 磁盘缓存 返回 " +
                    ",当前位置：${CityDataHelper.getInstance().getDisplayAddress(cityEntity)}" +
                    "，站点id：${cityEntity?.adCode}")
            YLog.i("LocalWeatherFragment---","getCurrentWeatherData 回调了缓存数据方法")
            val success = (it?.weatherInfos?.size ?: 0) > 0
            if (success) {
                val item = it?.weatherInfos?.get(0)?.details

                setCurrentWeatherData(item?.get(0))
                updateTemperatureText(item?.get(0))
                setNationalWeatherData(item?.get(0))
            }
        })
    }

    fun updateAlertText(alertText: String?) {
        // A null or empty text hides the alert line; any other text is shown followed by " >>".
        if((alertText?.length ?: 0) > 0){
            mViewBind?.tvAlert?.let {
                it.text = "$alertText >>"
            }
            mViewBind?.tvAlert?.visibility = View.VISIBLE
        }else{
            mViewBind?.tvAlert?.visibility = View.GONE
        }
    }

    override fun ensureScrolledToTop() {
        // A missing scroll view counts as not scrollable, so it is treated as already at the top.
        val canScrollUp = mViewBind?.scrollView?.let { view ->
            view.canScrollVertically(-1)
        } ?: false
        if (!canScrollUp) {
            // 已经在顶部
            mViewBind?.scrollView?.let { view ->
                view.post {
                    scrollToTopAndRefresh()
                }
            }
        }
    }

    companion object Factory {
        fun newInstance(cityEntity: CityEntity?) : LocalWeatherFragment2{
            val fragment = LocalWeatherFragment2()
            // With a null city no arguments bundle is attached, so code reading "CITYENTITY_TAG"
            // must handle missing arguments.
            cityEntity?.let {
                val bundle = Bundle()
                bundle.putSerializable("CITYENTITY_TAG", it)
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
