package com.vallalio.weather.ui.fragment

import android.content.ComponentName
import android.os.Bundle
import android.view.View
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.callback.AppConfigHolder
import com.vallalio.weather.callback.CityChangeListener
import com.vallalio.weather.callback.WeatherCallback
import com.vallalio.weather.callback.WeatherDataListener
import com.vallalio.weather.commonfunction.desktopWidget.DeskWidgetWeather1Provider
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.AirQuality7DayAQI
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.data.model.bean.WeatherServicesBean
import com.vallalio.weather.data.model.bean.WeatherWarnItem
import com.vallalio.weather.databinding.FragmentLocalWeather2Binding
import com.vallalio.weather.helper.CityDataHelper
import com.vallalio.weather.helper.DeskWidgetHelper
import com.vallalio.weather.ui.adapter.FifteemWeatherAdapter
import com.vallalio.weather.ui.adapter.ItemMoreFunctionAdapter
import com.vallalio.weather.ui.adapter.TwentyFourHoursWeatherAdapter
import com.vallalio.weather.ui.adapter.WeatherServicesAdapter
import com.vallalio.weather.ui.widget.dialog.DeskWidgetGuideDialog
import com.vallalio.weather.ui.widget.dialog.WeatherMinuteDialog
import com.vallalio.weather.ui.widget.dialog.WeatherWarningDialog
import com.vallalio.weather.utils.AdConfigUtils
import com.vallalio.weather.utils.ReportUtils
import com.vallalio.weather.utils.SpeechUtils
import com.vallalio.weather.viewmodel.state.LocalViewModel2
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YDisplayUtils
import com.vallaria.common.utils.YLog
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class LocalWeatherFragment2 : BaseFragment1<LocalViewModel2, FragmentLocalWeather2Binding>(), WeatherCallback,
    WeatherDataListener,
    CityChangeListener {

    companion object {
        private const val TAG = "LocalWeatherFragment---"

        /**
         * Arguments are set only when an entity is given. With a null entity, arguments stay null
         * and no city is passed in.
         */
        fun newInstance(entity: CityEntity?): LocalWeatherFragment2 =
            LocalWeatherFragment2().apply {
                entity?.let {
                    arguments = Bundle().apply {
                        putSerializable("CITYENTITY_TAG", it)
                    }
                }
            }
    }
    private var cityEntity: CityEntity? = null
    private var isCityLoaded = false
    private var isAirQualityLoaded = false
    private var currentWeather: CurrentWeatherItem? = null
    private var warningDialog: WeatherWarningDialog? = null
    private var minuteDialog: WeatherMinuteDialog? = null
    private var isDataLoaded = false
    private var isLoaded = false
    private var aroundEnabled = false
    /**
     * 滚动进度（0~1）：
     * 1、页面滚动 < 1/3 最高，渐变过程
     * 2、页面 >= 1/3 最高，此时完全重叠
     */
    private var pageOffset: Float = 0f
    private var isFirstLoad: Boolean = false

    override fun getCurrentLocalName(): String? {
        YLog.i(TAG, "getCurrentLocalName mCityEntity?.fullAddress:${cityEntity?.fullAddress}mCityEntity?.city:${cityEntity?.city}, mCityEntity?.district:${cityEntity?.district}")
        return CityDataHelper.getInstance().getDisplayAddress(cityEntity)
    }

    private var twentyFourHoursAdapter: TwentyFourHoursWeatherAdapter? = null
    private var fifteenDayAdapter: FifteemWeatherAdapter? = null
    private var servicesAdapter: WeatherServicesAdapter? = null
    private var moreFunctionAdapter: ItemMoreFunctionAdapter? = null

    private fun onNestedScrollChanged(fragment: LocalWeatherFragment2, view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val offset = scrollY.toFloat() // 滚动偏移量
        // This throws if the binding is absent, so it relies on being called only while the view
        // exists. A height of 0 gives an infinite or NaN ratio. coerceIn turns infinity into 1,
        // but NaN passes through unchanged.
        val triggerDistance = mViewBind?.nestedScroll?.height!!

        // 滚动到容器高度的 1/3 时进度为 1
        pageOffset = (offset / triggerDistance * 3).coerceIn(0f, 1f)
        notifyParentScroll()

        reportBannerExposure()

        // The native ad is requested at most once per fragment instance, after the page has
        // scrolled more than 100 pixels. isAirQualityLoaded serves as the "already requested" flag
        // here, not as a data-loaded flag.
        when {
            offset <= 100 -> {}
            !isAirQualityLoaded -> {
                isAirQualityLoaded = true
                showNativeAds(AdConfigUtils.getInstance().findAdConfig(3, arrayListOf(3, 4, 5, 6, 7)))
            }
        }
    }

    private fun onClickWeatherDetailEvent(fragment: LocalWeatherFragment2, it: Boolean) {
        // The KV flag makes the widget guide from the weather detail show at most once per
        // install. It is written only when the dialog is actually shown, so it stays unset if a
        // widget already exists or the ROM is not special.
        val isGootherOr = KvStoreUtil.getBoolean("desk_widget_dialog_by_weather_detail", false)

        if (it && isLoaded && !isGootherOr) {
            if (DeskWidgetHelper.getInstanceLazy().isDeskWidgetAbsent() && DeskWidgetHelper.getInstanceLazy().isSpecialRom()) {
                KvStoreUtil.putBoolean("desk_widget_dialog_by_weather_detail", true)
                DeskWidgetGuideDialog(requireContext()).show(mActivity, {}, this)
            } else {
                YLog.i(TAG, "clickWeatherDetailEvent 已经安装至少一个组件")
            }
        }
    }

    private fun onClickAroundEvent(fragment: LocalWeatherFragment2, it: Boolean) {
        // This has the same once-only rule as the detail guide, but uses its own KV key and is
        // gated on aroundEnabled.
        val isGootherOr = KvStoreUtil.getBoolean("desk_widget_dialog_by_around_weather", false)
        if (it && aroundEnabled && !isGootherOr) {
            if (DeskWidgetHelper.getInstanceLazy().isDeskWidgetAbsent() && DeskWidgetHelper.getInstanceLazy().isSpecialRom()) {
                KvStoreUtil.putBoolean("desk_widget_dialog_by_around_weather", true)
                DeskWidgetGuideDialog(requireContext()).show(mActivity, {}, this)
            } else {
                YLog.i(TAG, "clickAroundEvent 已经安装至少一个组件")
            }
        }
    }

    private fun onRefreshNotify(fragment: LocalWeatherFragment2, it: Boolean) {
        //合并空气质量
        if (it) {
            mergeAqiIntoFifteenDay()
        }
    }


    private fun onDeskWidgetEvent(fragment: LocalWeatherFragment2, it: Boolean) {
        it.takeIf { it }?.apply {
            initData2()
        }
    }

    private fun onSpeechEvent(fragment: LocalWeatherFragment2, it: Boolean) {
        if (it){
            // Any ongoing speech is stopped before the views are rebuilt, so playback does not
            // continue over the refreshed page.
            SpeechUtils.getInstance().stop()
            initView2()
        }
    }

    private fun showWarningDialog(fragment: LocalWeatherFragment2, it: WeatherWarnItem?, showTime: Long?) {
        // currentWeather must be loaded before a warning can be shown, otherwise this throws. When
        // the dialog is dismissed it chains to showWarningDialogIfNeeded, so several warnings are
        // shown one after another.
        warningDialog = WeatherWarningDialog(requireActivity(), currentWeather!!, it)
        warningDialog?.show()
        warningDialog?.apply {
            setOnDismissListener { di ->
                showWarningDialogIfNeeded(fragment, di)
            }
        }
    }

    fun loadServices() {
        val apps = arrayListOf(
            WeatherServicesBean(
                id = 1,
                iconRes = R.drawable.ic_weather_real_time,
                title = "实时天气"
            ),
            WeatherServicesBean(
                id = 2,
                iconRes = R.drawable.ic_24_solar_terms,
                title = "二十四节气"
            ),
            WeatherServicesBean(
                id = 3,
                iconRes = R.drawable.icon_lucky_zodiac,
                title = "幸运星座"
            ),
            WeatherServicesBean(
                id = 5,
                iconRes = R.drawable.ic_today_history_date,
                title = "历史的今天"
            )
        )
        servicesAdapter?.setDataList(apps)
    }

    fun refreshDeskWidget() {
        // 判断是否存在桌面组件
        val componentName = ComponentName(mActivity, DeskWidgetWeather1Provider::class.java)
        val appWidgetIds = DeskWidgetHelper.getInstanceLazy().hasWidgetIds(componentName)

        if (appWidgetIds) {
            YLog.i(TAG, "桌面组件 DeskWidgetWeather1Provider 已经存在，可以更新桌面组件数据")
            // The widget is refreshed only when a DeskWidgetWeather1Provider instance is placed.
            DeskWidgetHelper.getInstanceLazy().updateCurrentWeather(2001, false)
        } else {
            YLog.i(TAG, "桌面组件 DeskWidgetWeather1Provider 不存在")
        }
    }

    /**
     * 首页曝光上报
     */
    fun reportBannerExposure() {
        // Each exposure event is checked only once per instance. The flag is set before the
        // visibility test, so a section that is off-screen on the first scroll is never reported
        // later.
        if (!isFirstLoad) {
            isFirstLoad = true
            if (YDisplayUtils.checkIsVisible(mViewBind?.surroundingWeatherImage)) {
                ReportUtils.reportEvent("home_banner_periphery_show")
                cn.thinkingdata.analytics.i.a.a_4.g("home_banner_periphery_show")
            }
        }

        // isMinuteLoaded guards the services exposure, not minute data.
        if (!isMinuteLoaded) {
            isMinuteLoaded = true
            if (YDisplayUtils.checkIsVisible(mViewBind?.weatherServicesRecycler)) {
                ReportUtils.reportEvent("home_service_show")
                cn.thinkingdata.analytics.i.a.a_4.g("home_service_show")
            }
        }

        if (!fifteenDaysShown) {
            fifteenDaysShown = true
            if (YDisplayUtils.checkIsVisible(mViewBind?.fifteenDayRecycler)) {
                ReportUtils.reportEvent("home_15days_show")
                cn.thinkingdata.analytics.i.a.a_4.g("home_15days_show")
            }
        }

        // isCityLoaded guards the living-index exposure.
        if (!isCityLoaded) {
            isCityLoaded = true
            if (YDisplayUtils.checkIsVisible(mViewBind?.livingIndexPager)) {
                ReportUtils.reportEvent("home_life_show")
                cn.thinkingdata.analytics.i.a.a_4.g("home_life_show")
            }
        }
    }

    private var isMinuteLoaded = false
    private var fifteenDaysShown = false

    /**
     *
     * 合并空气质量
     */
    fun mergeAqiIntoFifteenDay(){
        // The warning notification is sent even when there is no fifteen-day data to merge.
        sendWarnNotify()
        val fifteenData = arrayListOf<FifteenDayWeatherItem?>()
        if ((mViewModel.fifteenDayWeather.value?.weatherInfos?.size ?: 0) > 0) {
            // Only the first weatherInfos entry is used. AQI is paired with days by index, so
            // entry i goes to day i. Surplus AQI entries are dropped, and days past the end of the
            // AQI list keep their previous airQuality7DayAQI. The resident notification is sent
            // only when fifteen-day details exist.
            mViewModel.fifteenDayWeather.value?.weatherInfos?.getOrNull(0)?.details?.let { details ->
                fifteenData.addAll(details)
                val aqiData = arrayListOf<AirQuality7DayAQI?>()
                aqiData.addAll(mViewModel.airQuality15Day.value?.weatherInfos?.getOrNull(0)?.aqi ?: arrayListOf())
                if (aqiData.size > 0) {
                    for (i in aqiData.indices) {
                        if (fifteenData.size > i) {
                            fifteenData[i]?.airQuality7DayAQI = aqiData[i]
                        }
                    }
                }
                sendResidentNotify(fifteenData)
            }
        }
    }

    fun createAqiObservable(): Observable<Boolean> {
        YLog.i(TAG, "create15DayAqiObservable 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        // Each Observable runs its emitter on the IO thread when it is subscribed. Work that
        // touches views must be moved back to the main thread by the subscriber.
        return Observable.create<Boolean> { emitter ->
            emit15DayAqi(this, emitter)
        }
        .subscribeOn(Schedulers.io()) // 将Observable操作放在io线程执行
    }

    fun get15DayObservable(): Observable<Boolean> {
        YLog.i(TAG, "get15DayData 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        return Observable.create<Boolean> { emitter ->
            emit15DayWeather(this, emitter)
        }
        .subscribeOn(Schedulers.io()) // 将Observable操作放在io线程执行
    }


    fun createCurrentAqiObservable(): Observable<Boolean> {
        YLog.i(TAG, "createCurrentAqlObservable 站点id:${cityEntity?.cityId}，name:${cityEntity?.fullAddress}")
        return Observable.create<Boolean> { emitter ->
            emitCurrentAqi(this, emitter)
        }
        .subscribeOn(Schedulers.io()) // 将Observable操作放在io线程执行
    }

    /**
     * The callback `it` is handed to emitCurrentWeather together with the emitter, so it is
     * invoked from the IO thread.
     */
    fun createCurrentWeatherObservable(it:(Boolean,Boolean) -> Unit): Observable<Boolean> {
        YLog.i(TAG, "createCurrentWeatherObservable 站点id:${cityEntity?.cityId}，name:${cityEntity?.fullAddress}")
        return Observable.create<Boolean> { emitter ->
            emitCurrentWeather(this, it, emitter)
        }
        .subscribeOn(Schedulers.io()) // 将Observable操作放在io线程执行
    }

    fun createMinuteObservable(): Observable<Boolean> {
        YLog.i(TAG, "createMinuteObservable 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        return Observable.create<Boolean> { emitter ->
            emitMinute(this, emitter)
        }
        .subscribeOn(Schedulers.io()) // 将Observable操作放在io线程执行
    }

    /**
     * 通知父 Fragment 当前的滚动进度
     */
    fun notifyParentScroll() {
        try{
            // requireParentFragment throws when this fragment is hosted directly by an activity.
            // The catch turns that case into a no-op. Parents that do not implement
            // AppConfigHolder are ignored.
            when(val parent = requireParentFragment()){
                is AppConfigHolder -> {
                    parent.onScrollChanged(pageOffset, cityEntity, TAG)
                }
                else -> {}
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun createWarnObservable(): Observable<Boolean> {
        YLog.i(TAG, "createWarnObservable 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        return Observable.create<Boolean> { emitter ->
            emitWarn(this, emitter)
        }
        .subscribeOn(Schedulers.io()) // 将Observable操作放在io线程执行
    }

}
