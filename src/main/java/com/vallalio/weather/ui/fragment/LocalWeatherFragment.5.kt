package com.vallalio.weather.ui.fragment

import android.os.Bundle
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.callback.CityChangeListener
import com.vallalio.weather.callback.WeatherCallback
import com.vallalio.weather.callback.WeatherDataListener
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.CurrentAirQualityItem
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.WeatherWarnItem
import com.vallalio.weather.databinding.FragmentLocalWeatherBinding
import com.vallalio.weather.helper.AqiHelper
import com.vallalio.weather.helper.CityDataHelper
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.adapter.FifteemWeatherAdapter
import com.vallalio.weather.ui.adapter.WeatherServicesAdapter
import com.vallalio.weather.ui.widget.dialog.WeatherMinuteDialog
import com.vallalio.weather.utils.AdConfigUtils
import com.vallalio.weather.viewmodel.state.LocalViewModel
import com.vallaria.common.utils.YLog
import org.json.JSONObject

class LocalWeatherFragment : BaseFragment1<LocalViewModel, FragmentLocalWeatherBinding>(),
    WeatherCallback, WeatherDataListener, CityChangeListener {

    private var adRequested = false

    companion object {
        /**
         * Arguments are attached only for a non-null entity; with null the fragment has no
         * arguments bundle at all.
         */
        fun newInstance(entity: CityEntity?) : LocalWeatherFragment{
            val fragment= LocalWeatherFragment()
            entity?.let {
                val bundle = Bundle()
                bundle.putSerializable("CITYENTITY_TAG", entity)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    //天气适配器
    private var fifteenDayAdapter: FifteemWeatherAdapter? = null

    //生活服务适配器
    private var servicesAdapter: WeatherServicesAdapter? = null

    //请求城市信息
    private var cityEntity: CityEntity? = null

    private var warnItem: WeatherWarnItem? = null

    private var minuteDialog: WeatherMinuteDialog? = null

    private var canRetry: Boolean = false

    private var isRefreshing: Boolean = false

    private var isLoaded: Boolean = false

    override fun loadCurrentWeather(
        currentWeatherCallback: ((isSuc: Boolean, isCache: Boolean) -> Unit)?
    ) {
        YLog.i("LocalWeatherFragment---","getCurrentWeatherData 站点adCode:${cityEntity?.adCode}")
        YLog.printCurrentTimeLog("获取当前 天气数据 接口 开始 ,当前位置：${CityDataHelper.getInstance().getDisplayAddress(cityEntity)}，站点id：${cityEntity?.adCode}")
        // The adCode of a null cityEntity becomes the text "null" here, because toString is called
        // on a nullable value; the success branch reads the first weather info's details from the
        // view model rather than from the callback argument.
        mViewModel.loadCurrentWeather(cityEntity?.adCode.toString(), { boolean ->
            YLog.printCurrentTimeLog("获取当前 天气数据 接口 结束-成功 , 是否来自内存缓存：$boolean ,当前位置：${CityDataHelper.getInstance().getDisplayAddress(cityEntity)}，站点id：${cityEntity?.adCode}")
            val currentWeatherItem =
                if ((mViewModel.currentWeather.value?.weatherInfos?.size ?: 0) > 0)
                    mViewModel.currentWeather.value?.weatherInfos?.get(0)?.details else null
            // Success means at least one detail item exists; the caller's callback runs before the
            // views are filled, with the boolean telling whether the data came from the memory
            // cache.
            val issuc = if ((currentWeatherItem?.size ?: 0) > 0) {
                currentWeatherCallback?.invoke(true, boolean)
                setCurrentWeatherData(currentWeatherItem?.get(0))
                showTemperature(currentWeatherItem?.get(0))
                setNationalWeatherData(currentWeatherItem?.get(0))
                true
            } else {
                currentWeatherCallback?.invoke(false, boolean)
                false
            }
            // The flag is cleared before the event is sent, so "start_guide_finish" is reported at
            // most once per time the flag is set, whichever callback arrives first.
            if (WeatherHelper.isEnabled) {
                WeatherHelper.isEnabled = false
                val jsonObject = JSONObject()
                jsonObject.put("enter_type", WeatherHelper.notice)
                jsonObject.put("is_success", issuc)
                cn.thinkingdata.analytics.i.a.a_4.h("start_guide_finish", jsonObject)
            }

        }, {
            YLog.printCurrentTimeLog("获取当前 天气数据 接口 结束-失败 ,当前位置：${CityDataHelper.getInstance().getDisplayAddress(cityEntity)}，站点id：${cityEntity?.adCode}")
            // A failed request is reported as not successful and not cached, and leaves the views
            // as they were.
            currentWeatherCallback?.invoke(false, false)
            if (WeatherHelper.isEnabled) {
                WeatherHelper.isEnabled = false
                val jsonObject = JSONObject()
                jsonObject.put("enter_type", WeatherHelper.notice)
                jsonObject.put("is_success", false)
                cn.thinkingdata.analytics.i.a.a_4.h("start_guide_finish", jsonObject)
            }
        }, { it ->
            YLog.printCurrentTimeLog("获取当前 天气数据 接口 磁盘缓存 返回 ,当前位置：${CityDataHelper.getInstance().getDisplayAddress(cityEntity)}，站点id：${cityEntity?.adCode}")
            YLog.i("LocalWeatherFragment---","getCurrentWeatherData 回调了缓存数据方法")
            // Disk cache data fills the same three views as a fresh result but does not invoke the
            // caller's callback, so the caller only hears about the network result.
            if ((it?.weatherInfos?.size ?: 0) > 0) {
                val currentWeatherItem = it?.weatherInfos?.get(0)?.details
                setCurrentWeatherData(currentWeatherItem?.get(0))
                showTemperature(currentWeatherItem?.get(0))
                setNationalWeatherData(currentWeatherItem?.get(0))
            }
        }
        )
    }

    override fun showTemperature(item: CurrentWeatherItem?){
         item?.let {
             mViewBind?.tvRealtimeTemperature?.text = "今日实时天气 "+ it.temperature + "℃"
         }
    }

    //回弹到顶部
    override fun scrollToTop() {
        mViewBind?.ntScroll?.let {
            // The scroll is reset only when the view cannot scroll up any further; fling(0) stops
            // any running fling before the jump to the top.
            if (!it.canScrollVertically(-1)) {
                it.post {
                    mViewBind?.ntScroll?.fling(0)
                    mViewBind?.ntScroll?.scrollTo(0, 0)
                }
            }
        }
    }

    /**
     * Positions 1 and 2 map to adContainer1 and adContainer2; any other display place in the
     * config is ignored, and a null config or null displayPlace shows nothing.
     */
    fun loadNativeAds(){
        val positions: MutableList<Int> = ArrayList()
        positions.add(1)
        positions.add(2)
        val adConfigBean = AdConfigUtils.getInstance().findAdConfig(3, positions)
        YLog.d("LocalWeatherFragment---","getFristNativeAd adConfigBean = " + adConfigBean)
        val displayPosition = adConfigBean?.displayPlace;

        if (null != displayPosition) {
            YLog.d("LocalWeatherFragment---","getFristNativeAd displayPlace = " + displayPosition)
            for (displayPlaceId in displayPosition) {
                when (displayPlaceId) {
                    1 -> {
                        showLocalNativeAd(adConfigBean, mViewBind?.adContainer1)
                    }

                    2 -> {
                        showLocalNativeAd(adConfigBean, mViewBind?.adContainer2)
                    }

                    else -> {
                    }
                }
            }
        }
    }

    override fun showAirQuality(item: CurrentAirQualityItem?){
        try {
            item?.let {
                // Parsing through Float allows values such as "57.8" to become 57; a non-numeric
                // aqi throws and is caught below, leaving the views unchanged.
                val aqi = item.aqi?.toFloat()?.toInt()
                mViewBind?.tvAqiName?.text =  "${AqiHelper.getInstance().getAqiLevel(aqi)} $aqi"
                mViewBind?.imgAqiSmall?.setBackgroundResource(AqiHelper.getInstance().getAqiSmallIconRes(aqi)) //图标
                val aqiColor = AqiHelper.getInstance().getAqiColor(aqi) //颜色

                YLog.i("LocalWeatherFragment---","当前空气质量值：data.aqi：${it.aqi}, 获取到的颜色值:${aqiColor}")
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun initData() {
        super.initData()
        // All data is loaded with a null callback before the fireworks start.
        loadAllData(null)
        playFireworks()
    }

}
