package com.vallalio.weather.ui.fragment

import android.os.Bundle
import com.blankj.utilcode.util.NetworkUtils
import com.vallalio.weather.callback.CityChangeListener
import com.vallalio.weather.callback.RefreshResultCallback
import com.vallalio.weather.callback.WeatherCallback
import com.vallalio.weather.callback.WeatherDataListener
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.AdConfigBean
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.LivingIndexItem
import com.vallalio.weather.databinding.FragmentLocalWeather2Binding
import com.vallalio.weather.ui.adapter.FifteemWeatherAdapter
import com.vallalio.weather.ui.adapter.ItemMoreFunctionAdapter
import com.vallalio.weather.ui.adapter.WeatherServicesAdapter
import com.vallalio.weather.ui.widget.dialog.WeatherMinuteDialog
import com.vallalio.weather.ui.widget.dialog.WeatherWarningDialog
import com.vallalio.weather.viewmodel.state.LocalViewModel2
import com.vallaria.common.utils.YLog
import org.json.JSONObject

class LocalWeatherFragment2 : BaseFragment1<LocalViewModel2, FragmentLocalWeather2Binding>(),
    WeatherCallback, WeatherDataListener,CityChangeListener {
    companion object {
        @JvmStatic
        fun newInstance(bean: CityEntity?): LocalWeatherFragment2 {
            val fragment = LocalWeatherFragment2()
            if (bean != null) {
                val args = Bundle()
                args.putSerializable("CITYENTITY_TAG", bean)
                fragment.arguments = args
            }
            return fragment
        }
    }

    private var mAdapter: FifteemWeatherAdapter? = null
    private var servicesAdapter: WeatherServicesAdapter? = null

    private var moreFunctionAdapter: ItemMoreFunctionAdapter? = null

    private var currentWeather: CurrentWeatherItem? = null

    private var cityEntity: CityEntity? = null

    private var warningDialog: WeatherWarningDialog? = null // 天气预警弹窗
    private var minuteDialog: WeatherMinuteDialog? = null

    private var isDataLoaded = false
    private var isVisibleToUser = false

    private var adLoaded = false
    private var adShown = false
    private var cityChanged = false
    private var fifteenDaysShown = false
    private var isCityLoaded = false

    override fun refreshData() {
        val entity = JSONObject().apply {
            // Missing city fields are interpolated as the text "null", so the name stays a
            // four-part dash-separated string.
            put("city_name", "${cityEntity?.provice}-${cityEntity?.district}-${cityEntity?.city}-${cityEntity?.fullAddress}")
        }
        cn.thinkingdata.analytics.i.a.a.h("home_refresh_start", entity)



        // The callback reports whether loading finished and whether the data came from local
        // storage rather than the server; both values are copied into the analytics events.
        refreshAllWeather { finished, isLocalData ->
            val entity = JSONObject().apply {
                put("city_name", "${cityEntity?.provice}-${cityEntity?.district}-${cityEntity?.city}-${cityEntity?.fullAddress}")
                if (isLocalData) {
                    put("data_source", "本地数据")
                } else {
                    put("data_source", "服务端数据")
                }

                // Network state is checked first, so an offline refresh is reported as not
                // connected even when cached data finished loading.
                if (NetworkUtils.isConnected()) {
                    if (finished) {
                        put("refresh_result", "更新成功")
                    } else {
                        put("refresh_result", "更新失败")
                    }
                } else {
                    put("refresh_result", "网络未连接")
                }
            }
            // The completion event reuses the start event name and carries the source and result;
            // "home_refresh_end" follows with the result as a boolean.
            cn.thinkingdata.analytics.i.a.a.h("home_refresh_start", entity)

            val refreshEntity = JSONObject().apply {
                put("refresh_result", finished)
                put("city_name", getCurrentLocalName())

                if (isLocalData) {
                    put("data_source", "本地数据")
                } else {
                    put("data_source", "服务端数据")
                }

            }
            cn.thinkingdata.analytics.i.a.a.h("home_refresh_end", refreshEntity)

            // requireParentFragment throws when this fragment is not nested in another fragment;
            // the exception is caught so the refresh still completes, and the parent is told the
            // result only when it implements RefreshResultCallback.
            try {
                val fragment = requireParentFragment()
                if(fragment is RefreshResultCallback){
                    fragment.onRefreshFinished(finished)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun loadLivingIndex() {
        YLog.i("LocalWeatherFragment---","getLivingIndexData 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        // A null adCode is sent as the string "null", because toString is called on a nullable
        // value.
        mViewModel.loadLivingIndex(cityEntity?.adCode.toString(),DateUtil.getTodayDateCompact(),{
            val data = mViewModel.livingIndex.value
            // A list that is present but empty stops here; a null list passes and falls through to
            // the size checks below, which then leave the result list empty.
            if(data?.weatherInfos?.size==0){
                return@loadLivingIndex
            }
            val list = ArrayList<LivingIndexItem>()
            val infoSize = mViewModel.livingIndex.value?.weatherInfos?.size ?: 0
            if (infoSize > 0) {
                val weatherListSize = mViewModel.livingIndex.value?.weatherInfos?.get(0)?.details?.size ?: 0
                if (weatherListSize > 0) {
                    // The non-null assertion holds because the size check above found at least one
                    // detail.
                    list.addAll(mViewModel.livingIndex.value?.weatherInfos?.get(0)?.details!!)
                }
            }

            YLog.i("LocalWeatherFragment---","getLivingIndexData data size:${list.size}")
            // An empty result leaves the current living index display unchanged.
            if (list.size > 0){
                updateLivingIndex(list)
            }
        },{})

    }

    override fun onPageSelected() {
        YLog.d("LocalWeatherFragment---","onPageSelected $this")
        loadNativeAds()
    }

    /**
     * This returns isVisibleToUser, not isDataLoaded.
     */
    fun isWeatherLoaded(): Boolean {
        return isVisibleToUser
    }

    /**
     * This sets isDataLoaded, not isVisibleToUser.
     */
    fun setPageVisible(visible: Boolean) {
        isDataLoaded = visible
    }

    fun isCityChanged(): Boolean {
        return cityChanged
    }

    fun setAdLoaded(adLoaded: Boolean) {
        this.adLoaded = adLoaded
    }

    fun showNativeAds(adBean: AdConfigBean?) {
        if (adBean != null) {
            val displayPlace = adBean.displayPlace
            if(displayPlace!=null){
                YLog.d("LocalWeatherFragment---","getNativePostion displayPlace = $displayPlace")
                // Only positions 3 to 7 have containers; other positions are ignored. The same
                // bean is shown in every listed position.
                for (pos in displayPlace) {
                    when(pos){
                        3 -> {
                            showNativeAd(adBean,mViewBind?.adContainer3)
                        }
                        4 -> {
                            showNativeAd(adBean,mViewBind?.adContainer4)
                        }
                        5 -> {
                            showNativeAd(adBean,mViewBind?.adContainer5)
                        }
                        6 -> {
                            showNativeAd(adBean,mViewBind?.adContainer6)
                        }
                        7 -> {
                            showNativeAd(adBean,mViewBind?.adContainer7)
                        }
                    }
                }
            }

        }
    }

    fun setAdShown(adShown: Boolean) {
        this.adShown = adShown
    }

    fun loadWeatherMinute(successCallback : (()->Unit)?,failedCallback:(()->Unit)?) {
        YLog.i("LocalWeatherFragment---","getWeatherMinute 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        mViewModel.loadWeatherMinute(cityEntity?.adCode.toString(),{
            YLog.i("LocalWeatherFragment---","getWeatherMinute 天气分钟 回调 success")
            val weatherMinute = mViewModel.weatherMinute.value
            val weatherMinuteSize = weatherMinute?.weatherInfos?.size ?: 0
            // Minute info is cleared unless the first entry has a detail, so stale minute data is
            // not kept after an empty response.
            if (weatherMinuteSize > 0) {
                if (weatherMinute?.weatherInfos?.get(0)?.detail != null) {
                    YLog.i("LocalWeatherFragment---","getWeatherMinute 天气分钟 有数据")
                    setMinuteInfo(mViewModel.weatherMinute.value?.weatherInfos?.get(0))
                }else{
                    YLog.i("LocalWeatherFragment---","getWeatherMinute 天气分钟 无数据")
                    setMinuteInfo(null)
                }
            }else{
                YLog.i("LocalWeatherFragment---","getWeatherMinute 天气分钟 无数据")
                setMinuteInfo(null)
            }
            // The success callback runs after the minute info is updated, whether or not any data
            // came back.
            successCallback?.invoke()
        },{ failedCallback?.invoke() })


    }






}
