/*
 * Shows the weather for one city on a page hosted inside a parent fragment. initData, refreshData
 * and a delayed onFirstPageSelected all call refreshAllWeather. That zips six requests made
 * through LocalViewModel2 (current weather, 15-day weather, 15-day AQI, warnings, minute
 * precipitation and current AQI) and also starts separate 24-hour and living-index loads. The
 * request callbacks fill the binding and adapters, and also fields such as currentWeather,
 * warnItem, minuteInfo and airQualityItem. When the zip completes, AQI is merged into the 15-day
 * list, a warning dialog may be shown, notifications are sent, the alert tip is set and the
 * desktop widget is updated. Scrolling reports a 0–1 progress to the parent and triggers one-off
 * exposure reports and the lower native ads. Flags set from outside (setPageVisible, setAdLoaded,
 * setAdShown) and dates stored in KvStoreUtil decide whether dialogs and notifications fire, and
 * limit some of them to once a day.
 */
package com.vallalio.weather.ui.fragment

import android.content.ComponentName
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.viewpager.widget.PagerAdapter
import cn.thinkingdata.analytics.i.a
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dollkey.hdownload.util.status.StatusBarUtil
import com.hjq.shape.layout.ShapeLinearLayout
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.eventViewModel
import com.vallalio.weather.app.getEventViewModel
import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.config.AppConfigHolder
import com.vallalio.weather.config.CityChangeListener
import com.vallalio.weather.config.PageScrollCallback
import com.vallalio.weather.config.WeatherCallback
import com.vallalio.weather.config.WeatherDataListener
import com.vallalio.weather.commonfunction.desktopWidget.DeskWidgetWeather1Provider
import com.vallalio.weather.commonfunction.notification.NotificationPermissionUtil
import com.vallalio.weather.commonfunction.notification.NotificationSender
import com.vallalio.weather.commonfunction.notification.bean.NormalNoticeConfigBean
import com.vallalio.weather.commonfunction.notification.bean.ResidentNoticeConfigBean
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.AdConfigBean
import com.vallalio.weather.data.model.bean.AirQuality15DayBean
import com.vallalio.weather.data.model.bean.AirQuality7DayAQI
import com.vallalio.weather.data.model.bean.CurrentAirQualityBean
import com.vallalio.weather.data.model.bean.CurrentAirQualityItem
import com.vallalio.weather.data.model.bean.CurrentWeatherBean
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.FifteenDayWeatherBean
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.data.model.bean.LivingIndexItem
import com.vallalio.weather.data.model.bean.TwentyFourHoursBean
import com.vallalio.weather.data.model.bean.TwentyFourTHWeatherItem
import com.vallalio.weather.data.model.bean.WeatherMinuteInfo
import com.vallalio.weather.data.model.bean.WeatherServicesBean
import com.vallalio.weather.data.model.bean.WeatherWarnBean
import com.vallalio.weather.data.model.bean.WeatherWarnItem
import com.vallalio.weather.databinding.FragmentLocalWeather2Binding
import com.vallalio.weather.helper.AqiHelper
import com.vallalio.weather.helper.CityDataHelper
import com.vallalio.weather.helper.DeskWidgetHelper
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.adapter.FifteemWeatherAdapter
import com.vallalio.weather.ui.adapter.ItemMoreFunctionAdapter
import com.vallalio.weather.ui.adapter.LivingIndexAdapter
import com.vallalio.weather.ui.adapter.TwentyFourHoursWeatherAdapter
import com.vallalio.weather.ui.adapter.WeatherServicesAdapter
import com.vallalio.weather.ui.holder.WeatherServicesHolder
import com.vallalio.weather.ui.widget.CustomRecyclerView
import com.vallalio.weather.ui.widget.GridSpacingItemDecoration
import com.vallalio.weather.ui.widget.RectangleNavigator
import com.vallalio.weather.ui.widget.dialog.DeskWidgetGuideDialog
import com.vallalio.weather.ui.widget.dialog.NotificationPermissionDialog
import com.vallalio.weather.ui.widget.dialog.WeatherMinuteDialog
import com.vallalio.weather.ui.widget.dialog.WeatherWarningDialog
import com.vallalio.weather.utils.AdConfigUtils
import com.vallalio.weather.utils.AdLayoutListener
import com.vallalio.weather.utils.AdUtils
import com.vallalio.weather.utils.ReportUtils
import com.vallalio.weather.utils.RxTimerUtils
import com.vallalio.weather.utils.SpeechUtils
import com.vallalio.weather.viewmodel.state.LocalViewModel2
import com.vallaria.common.utils.YDisplayUtils
import com.vallaria.common.utils.YLog
import com.zenvora.qqtq.R
import g.e.b.g0
import g.e.b.k
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.json.JSONObject

/**
 * The view model holds the raw response beans. The fields below keep the pieces that dialogs, the
 * alert tip and notifications read later, plus one-shot flags for reports, ads and dialogs.
 * Methods marked override come from BaseFragment1 or from the three listener interfaces.
 */
class LocalWeatherFragment2 : BaseFragment1<LocalViewModel2, FragmentLocalWeather2Binding>(),
    WeatherCallback, WeatherDataListener, CityChangeListener {

    /**
     * 24小时adapter
     */
    private var twentyFourHoursAdapter: TwentyFourHoursWeatherAdapter? = null

    /**
     * 生活指数adapter
     */
    private var livingIndexAdapter: LivingIndexAdapter? = null

    /**
     * 15天adapter
     */
    private var fifteenDayAdapter: FifteemWeatherAdapter? = null

    /**
     * 天气服务adapter
     */
    private var servicesAdapter: WeatherServicesAdapter? = null

    /**
     * 更多功能adapter
     */
    private var moreFunctionAdapter: ItemMoreFunctionAdapter? = null

    /**
     * Set only by setCurrentWeatherData. It is passed to the warning and minute dialogs and copied
     * into WeatherHelper.currentWeather by sendWarnNotify. showWarningDialog(Int, ...) shows
     * nothing while it is null.
     */
    private var currentWeather: CurrentWeatherItem? = null
    /**
     * Its adCode, turned into a string, is the station id for every load in this class. A null
     * adCode becomes the text "null" through Kotlin's nullable toString. It is filled by
     * setCityEntity or from the arguments in initView.
     */
    private var cityEntity: CityEntity? = null
    /**
     * Holds the first detail of the first warning info, or null; it is written by loadWeatherWarn.
     * updateWeatherTip and the alert click give it priority over minuteInfo.
     */
    private var warnItem: WeatherWarnItem? = null
    /**
     * Holds the first minute-precipitation info, but only when that info has a detail; otherwise
     * it is null. It is written by loadWeatherMinute.
     */
    private var minuteInfo: WeatherMinuteInfo? = null
    /**
     * Once created, it is reused by showWarningDialog(Int, ...), which then shows the existing
     * dialog instead of building one for a newer warning item.
     */
    private var warningDialog: WeatherWarningDialog? = null
    private var minuteDialog: WeatherMinuteDialog? = null
    /**
     * Written by setWarningExpanded and read by isWeatherLoaded. The 15-day drag listener sets it
     * on its first report and returns early afterwards, so that slide event goes out once per
     * instance.
     */
    private var isVisibleToUser = false
    /**
     * Written by setPageVisible. refreshWarnings runs its body only while this is true and clears
     * it at once, so there is one warning check per setPageVisible(true).
     */
    private var isDataLoaded = false
    /**
     * One-shot guard used by reportBannerExposure for the living-index exposure event.
     */
    private var isCityLoaded = false
    /**
     * Guard for the first block of reportBannerExposure, which runs only while this is false.
     */
    private var isFirstLoad = true
    /**
     * 滚动进度（0~1）：
     * 1、页面滚动 < 1/3 最高，渐变过程
     * 2、页面 >= 1/3 最高，此时完全重叠
     */
    private var pageOffset = 0f
    /**
     * One-shot guard for the 15-day exposure event in reportBannerExposure.
     */
    private var fifteenDaysShown = false
    /**
     * Guards the service-list exposure event in reportBannerExposure. The click handlers for a
     * 15-day item and for the real-time service also set it, which suppresses that exposure
     * report.
     */
    private var isMinuteLoaded = false
    /**
     * Set through setAdLoaded. sendWarnNotify proceeds only while it is true and clears it after
     * saving the day's notify date.
     */
    private var adLoaded = false
    /**
     * Set through setAdShown. sendResidentNotify returns at once while it is false.
     */
    private var adShown = false
    private var isSpeak = false
    private var aroundEnabled = false
    /**
     * Allows one resubscription of the zip after an error. The onError handler clears it before
     * retrying, so a second error does not retry again.
     */
    private var isCurrentPage = false
    /**
     * Pages of the living-index pager. MyPagerAdapter reads this list directly for getItem and
     * getCount, so any change must be followed by notifyDataSetChanged or by a new adapter.
     */
    private var fragments: ArrayList<Fragment> = ArrayList()
    private var pagerAdapter: MyPagerAdapter? = null
    /**
     * Set in onScrollChanged the first time the scroll passes 100 px, so the lower ad slots 3–7
     * are requested once per instance.
     */
    private var isAirQualityLoaded = false
    private var isWarningShown = false
    /**
     * Filled only on the network success path of getCurrentAirQuality; the cache path updates the
     * view but leaves this field unchanged. It is passed to the minute dialog.
     */
    private var airQualityItem: CurrentAirQualityItem? = null

    /**
     * Reacts to speechStateEvent: true stops speech and calls initView2, while false is ignored.
     */
    private fun onSpeechStateChanged(value: Boolean) {
        if (value) {
            SpeechUtils.getInstance().stop()
            initView2()
        }
    }

    /**
     * Runs when the warning dialog from the private showWarningDialog is dismissed. It offers
     * NotificationPermissionDialog only when notifications are off; the first action calls
     * requestNotificationPermission and the second does nothing.
     */
    private fun showWarningDialogIfNeeded(dialog: DialogInterface) {
        if (!NotificationPermissionUtil.areNotificationsEnabled(mActivity)) {
            NotificationPermissionDialog().show(
                mActivity,
                { requestNotificationPermission() },
                {}
            )
        }
    }

    /**
     * Reacts to appBackgroundEvent; only true is handled, by logging and calling initView2.
     */
    private fun onAppBackgrounded(isBackground: Boolean) {
        if (isBackground) {
            YLog.i("LocalWeatherFragment---", "应用切后台")
            initView2()
        }
    }

    // Each request below reports its result and completes the emitter, success or not,
    // so that the combined request can go on.
    private fun emit15DayAqi(emitter: ObservableEmitter<Boolean>) {
        // The request itself, in fetch15DayAirQuality, uses adCode, which is the value logged
        // here.
        YLog.i("LocalWeatherFragment---", "create15DayAqiObservable 站点id:${cityEntity?.adCode}")
        fetch15DayAirQuality({
            YLog.i("LocalWeatherFragment---", "getCombinationRequest create15DayAqiObservable success")
            emitter.onNext(true)
            emitter.onComplete()
        }, {
            YLog.i("LocalWeatherFragment---", "getCombinationRequest create15DayAqiObservable fail")
            emitter.onNext(true)
            emitter.onComplete()
        })
    }

    /**
     * This success means fetch15DayWeather's network callback has run. That callback does not draw
     * the 15-day chart; the chart is drawn after the zip completes.
     */
    private fun emit15DayWeather(emitter: ObservableEmitter<Boolean>) {
        fetch15DayWeather({
            YLog.i("LocalWeatherFragment---", "getCombinationRequest create15DayObservable success")
            emitter.onNext(true)
            emitter.onComplete()
        }, {
            YLog.i("LocalWeatherFragment---", "getCombinationRequest create15DayObservable fail")
            emitter.onNext(true)
            emitter.onComplete()
        })
    }

    /**
     * Calls getCurrentAirQuality with callback1 and callback2 as the success and failure paths;
     * both end the emitter the same way.
     */
    private fun emitCurrentAqi(emitter: ObservableEmitter<Boolean>) {
        YLog.i("LocalWeatherFragment---", "createCurrentAqlObservable 站点id:${cityEntity?.cityId}")
        getCurrentAirQuality({
            YLog.i("LocalWeatherFragment---", "getCombinationRequest createCurrentAqlObservable success")
            emitter.onNext(true)
            emitter.onComplete()
        }, {
            YLog.i("LocalWeatherFragment---", "getCombinationRequest createCurrentAqlObservable fail")
            emitter.onNext(true)
            emitter.onComplete()
        })
    }

    private fun emitCurrentWeather(
        currentWeatherCallback: ((Boolean, Boolean) -> Unit)?,
        emitter: ObservableEmitter<Boolean>,
    ) {
        // The callback is also used for the refresh result, so this emitter completes only after
        // getCurrentWeatherData's success or failure callback fires. The disk-cache callback of
        // that method does not end it.
        YLog.i("LocalWeatherFragment---", "createCurrentWeatherObservable 站点id:${cityEntity?.cityId}")
        getCurrentWeatherData { success, changed ->
            YLog.i("LocalWeatherFragment---", "getCombinationRequest createCurrentWeatherObservable fail")
            // The nullable flags are narrowed with == true, so null becomes false. The pair
            // reaches refreshAllWeather's onResult as (success, isLocalData).
            currentWeatherCallback?.invoke(success == true, changed == true)
            emitter.onNext(true)
            emitter.onComplete()
        }
    }

    /**
     * loadWeatherMinute has already set or cleared minuteInfo before either branch here runs.
     */
    private fun emitMinute(emitter: ObservableEmitter<Boolean>) {
        YLog.i("LocalWeatherFragment---", "createMinuteObservable 站点id:${cityEntity?.adCode}")
        loadWeatherMinute({
            YLog.i("LocalWeatherFragment---", "createMinuteObservable createWarnObservable success")
            emitter.onNext(true)
            emitter.onComplete()
        }, {
            YLog.i("LocalWeatherFragment---", "createMinuteObservable createWarnObservable fail")
            emitter.onNext(true)
            emitter.onComplete()
        })
    }

    /**
     * Thin wrapper with the same effect as calling mergeAqiIntoFifteenDay directly, including its
     * sendWarnNotify call.
     */
    private fun runMergeAqiIntoFifteenDay() {
        mergeAqiIntoFifteenDay()
    }

    /**
     * loadWeatherWarn sets or clears warnItem before the success branch fires. On failure warnItem
     * keeps its earlier value.
     */
    private fun emitWarn(emitter: ObservableEmitter<Boolean>) {
        YLog.i("LocalWeatherFragment---", "createWarnObservable 站点id:${cityEntity?.adCode}")
        loadWeatherWarn({
            YLog.i("LocalWeatherFragment---", "getCombinationRequest createWarnObservable success")
            emitter.onNext(true)
            emitter.onComplete()
        }, {
            YLog.i("LocalWeatherFragment---", "getCombinationRequest createWarnObservable fail")
            emitter.onNext(true)
            emitter.onComplete()
        })
    }

    /**
     * Passes this fragment to g0.m and the string to f, then registers a k object through h. Both
     * overrides send the notice_authority_open_result event with a result_type and a
     * notification_source. Only b also calls loadNativeAds afterwards.
     */
    private fun requestNotificationPermission() {
        val permissionRequest = g0.m(this)
        permissionRequest.f("android.permission.NOTIFICATION_SERVICE")
        permissionRequest.h(object : k {
            override fun a(permissions: MutableList<String>, never: Boolean) {
                val jsonObject = JSONObject()
                jsonObject.put("result_type", "未开通")
                jsonObject.put("notification_source", "预警弹窗关闭")
                cn.thinkingdata.analytics.i.a.a_4.h("notice_authority_open_result", jsonObject)
            }

            override fun b(permissions: MutableList<String>, all: Boolean) {
                val jsonObject = JSONObject()
                jsonObject.put("result_type", "开通")
                jsonObject.put("notification_source", "预警弹窗关闭")
                cn.thinkingdata.analytics.i.a.a_4.h("notice_authority_open_result", jsonObject)
                loadNativeAds()
            }
        })
    }

    /**
     * Ignores the index while the pager has no pages, so calls made before setLivingIndexData has
     * built pages do nothing.
     */
    private fun setViewPagerItem(index: Int) {
        if (fragments.size != 0) {
            mViewBind?.livingIndexPager?.currentItem = index
        }
    }

    /**
     * The smooth scroll is animated, but resetOffset zeroes pageOffset at once without notifying
     * the parent. The next scroll callback recomputes the offset and calls notifyParentScroll.
     */
    private fun scrollToTopAndRefresh() {
        // 回到顶部
        mViewBind?.nestedScroll?.smoothScrollTo(0, 0)
        resetOffset()
    }


    /**
     * CITYENTITY_TAG is the argument key that newInstance writes and initView reads; TAG is the
     * log tag used by the YLog calls that pass it.
     */
    companion object Factory {
        const val CITYENTITY_TAG = "CITYENTITY_TAG"

        private const val TAG = "LocalWeatherFragment---"

        /**
         * When cityEntity is null no arguments Bundle is set, so initView finds no arguments and
         * keeps any entity already given through setCityEntity.
         */
        fun newInstance(cityEntity: CityEntity?): LocalWeatherFragment2 {
            val fragment = LocalWeatherFragment2()
            if (cityEntity != null) {
                val args = Bundle()
                args.putSerializable(CITYENTITY_TAG, cityEntity)
                fragment.arguments = args
            }
            return fragment
        }
    }

    /**
     * Set to true when the user opens the day-detail page from today, tomorrow, the 15-day "more"
     * area or the bottom button. onClickWeatherDetailEvent needs it before it offers the widget
     * guide.
     */
    private var isLoaded = false
    /**
     * The result is used as the city name in both notification beans and in the home_refresh_end
     * report.
     */
    override fun getCurrentLocalName(): String? {
        YLog.i(TAG, "getCurrentLocalName mCityEntity?.fullAddress:${cityEntity?.fullAddress}mCityEntity?.city:${cityEntity?.city}, mCityEntity?.district:${cityEntity?.district}")
        return CityDataHelper.getInstance().getDisplayAddress(cityEntity)
    }

    /**
     * Example with a scroll view 1800 px high: scrollY 300 gives 300/1800*3 = 0.5, scrollY 600
     * gives 1.0, and scrollY 900 is clamped to 1.0. Each change is pushed to the parent through
     * notifyParentScroll before the exposure checks.
     */
    private fun onScrollChanged(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val offset = scrollY.toFloat() // 滚动偏移量
        val triggerDistance = mViewBind?.nestedScroll?.height!!

        // 滚动到容器高度的 1/3 时进度为 1
        pageOffset = (offset / triggerDistance * 3).coerceIn(0f, 1f)
        notifyParentScroll()

        reportBannerExposure()

        // At 100 px or less nothing happens. The first time the scroll passes 100 px, the ad
        // config found for the list 3–7 is shown in the lower containers. The flag then blocks any
        // repeat.
        when {
            offset <= 100 -> {}
            !isAirQualityLoaded -> {
                isAirQualityLoaded = true
                showNativeAds(AdConfigUtils.getInstance().findAdConfig(3, arrayListOf(3, 4, 5, 6, 7)))
            }
        }
    }

    /**
     * Offers the desktop-widget guide at most once in total, because the KvStoreUtil key is
     * written before the dialog is shown. It needs the event to be true and isLoaded to be set by
     * an earlier day-detail navigation.
     */
    private fun onClickWeatherDetailEvent(it: Boolean) {
        val isGootherOr = KvStoreUtil.getBoolean("desk_widget_dialog_by_weather_detail", false)

        if (it && isLoaded && !isGootherOr) {
            // Both checks must pass. When a widget is present or the ROM check fails, only a log
            // line is written and the key stays unset, so a later event can try again.
            if (DeskWidgetHelper.getInstance().isDeskWidgetAbsent() && DeskWidgetHelper.getInstance().isSpecialRom()) {
                KvStoreUtil.putBoolean("desk_widget_dialog_by_weather_detail", true)
                DeskWidgetGuideDialog(requireContext()).show(mActivity, {}, this)
            } else {
                YLog.i(TAG, "clickWeatherDetailEvent 已经安装至少一个组件")
            }
        }
    }

    /**
     * Same once-only guide pattern as onClickWeatherDetailEvent, with its own KvStoreUtil key and
     * gated by aroundEnabled instead of isLoaded.
     */
    private fun onClickAroundEvent(it: Boolean) {
        val isGootherOr = KvStoreUtil.getBoolean("desk_widget_dialog_by_around_weather", false)
        if (it && aroundEnabled && !isGootherOr) {
            if (DeskWidgetHelper.getInstance().isDeskWidgetAbsent() && DeskWidgetHelper.getInstance().isSpecialRom()) {
                KvStoreUtil.putBoolean("desk_widget_dialog_by_around_weather", true)
                DeskWidgetGuideDialog(requireContext()).show(mActivity, {}, this)
            } else {
                YLog.i(TAG, "clickAroundEvent 已经安装至少一个组件")
            }
        }
    }

    /**
     * Reacts to refreshEvent: a true value re-merges the cached 15-day AQI, which also runs
     * sendWarnNotify and sends the resident notification.
     */
    private fun onRefreshNotify(it: Boolean) {
        //合并空气质量
        if (it) {
            mergeAqiIntoFifteenDay()
        }
    }


    /**
     * takeIf passes the value on only when it is true, so initData2 runs only for true events.
     */
    private fun onDeskWidgetEvent(it: Boolean) {
        it.takeIf { it }?.apply {
            initData2()
        }
    }

    private fun onSpeechEvent(it: Boolean) {
        if (it){
            SpeechUtils.getInstance().stop()
            initView2()
        }
    }

    private fun showWarningDialog(fragment: LocalWeatherFragment2, it: WeatherWarnItem?, showTime: Long?) {
        // currentWeather must be loaded before a warning can be shown, otherwise this throws. When
        // the dialog is dismissed it chains to showWarningDialogIfNeeded, which offers the
        // notification permission prompt.
        warningDialog = WeatherWarningDialog(requireActivity(), currentWeather!!, it)
        warningDialog?.show()
        warningDialog?.apply {
            setOnDismissListener { di ->
                showWarningDialogIfNeeded(di)
            }
        }
    }

    /**
     * Fills the service grid with four entries of types 1, 2, 3 and 5. The click handler in
     * initView maps these types to screens, and it also handles type 4, which this list does not
     * include.
     */
    fun loadServices() {
        val apps = arrayListOf(
            WeatherServicesBean(
                type = 1,
                res = R.drawable.ic_weather_real_time,
                name = "实时天气"
            ),
            WeatherServicesBean(
                type = 2,
                res = R.drawable.ic_24_solar_terms,
                name = "二十四节气"
            ),
            WeatherServicesBean(
                type = 3,
                res = R.drawable.icon_lucky_zodiac,
                name = "幸运星座"
            ),
            WeatherServicesBean(
                type = 5,
                res = R.drawable.ic_today_history_date,
                name = "历史的今天"
            )
        )
        servicesAdapter?.setDataList(apps)
    }

    /**
     * Runs as the last step of the zip completion. It checks only DeskWidgetWeather1Provider, and
     * it calls DeskWidgetHelper.updateCurrentWeather only when that provider has instances.
     */
    override fun refreshDeskWidget() {
        // 判断是否存在桌面组件
        val componentName = ComponentName(mActivity, DeskWidgetWeather1Provider::class.java)
        val appWidgetIds = DeskWidgetHelper.getInstance().hasWidgetIds(componentName)

        if (appWidgetIds) {
            YLog.i(TAG, "桌面组件 DeskWidgetWeather1Provider 已经存在，可以更新桌面组件数据")
            DeskWidgetHelper.getInstance().updateCurrentWeather(2001, false)
        } else {
            YLog.i(TAG, "桌面组件 DeskWidgetWeather1Provider 不存在")
        }
    }

    /**
     * 首页曝光上报
     */
    fun reportBannerExposure() {
        // Each of the four blocks sets its flag before checking visibility. So each event is
        // checked once; if the view is off-screen at that moment, this method never reports it
        // later.
        if (!isFirstLoad) {
            isFirstLoad = true
            if (YDisplayUtils.checkIsVisible(mViewBind?.surroundingWeatherImage)) {
                ReportUtils.reportEvent("home_banner_periphery_show")
                cn.thinkingdata.analytics.i.a.a_4.g("home_banner_periphery_show")
            }
        }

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

        if (!isCityLoaded) {
            isCityLoaded = true
            if (YDisplayUtils.checkIsVisible(mViewBind?.livingIndexPager)) {
                ReportUtils.reportEvent("home_life_show")
                cn.thinkingdata.analytics.i.a.a_4.g("home_life_show")
            }
        }
    }

    /**
     *
     * 合并空气质量
     */
    fun mergeAqiIntoFifteenDay(){
        // Sends the warning notification before merging, and it works on whatever beans the view
        // model currently holds. Unlike mergeFifteenDayAirQuality, it neither redraws the chart
        // nor trims the last day.
        sendWarnNotify()
        val fifteenData = arrayListOf<FifteenDayWeatherItem>()
        if ((mViewModel.fifteenDayWeather.value?.weatherInfos?.size ?: 0) > 0) {
            mViewModel.fifteenDayWeather.value?.weatherInfos?.getOrNull(0)?.details?.let { details ->
                fifteenData.addAll(details)
                // AQI entries are paired with days by index up to the shorter list. With 15 days
                // and 7 AQI entries, days 0–6 get an AQI and days 7–14 keep their previous value.
                val aqiData = arrayListOf<AirQuality7DayAQI?>()
                aqiData.addAll(mViewModel.airQuality15Day.value?.weatherInfos?.getOrNull(0)?.aqi ?: arrayListOf())
                if (aqiData.size > 0) {
                    for (i in aqiData.indices) {
                        if (fifteenData.size > i) {
                            // The list holds the same item objects as
                            // mViewModel.fifteenDayWeather, so the AQI is written into the view
                            // model's items, not into copies.
                            fifteenData[i]?.airQuality7DayAQI = aqiData[i]
                        }
                    }
                }
                // Only reached when the first weather info has a non-null details list. It sends
                // the full, untrimmed 15-day list.
                sendResidentNotify(fifteenData)
            }
        }
    }

    /**
     * subscribeOn moves the create block, and so the view-model call it starts, onto an io thread
     * when zip subscribes. The thread on which the result callbacks arrive depends on
     * LocalViewModel2.
     */
    fun createAqiObservable(): Observable<Boolean> {
        YLog.i(TAG, "create15DayAqiObservable 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        return Observable.create<Boolean> { emitter ->
            emit15DayAqi(emitter)
        }
        .subscribeOn(Schedulers.io()) // 将Observable操作放在io线程执行
    }

    fun get15DayObservable(): Observable<Boolean> {
        YLog.i(TAG, "get15DayData 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        return Observable.create<Boolean> { emitter ->
            emit15DayWeather(emitter)
        }
        .subscribeOn(Schedulers.io()) // 将Observable操作放在io线程执行
    }


    fun createCurrentAqiObservable(): Observable<Boolean> {
        YLog.i(TAG, "createCurrentAqlObservable 站点id:${cityEntity?.cityId}，name:${cityEntity?.fullAddress}")
        return Observable.create<Boolean> { emitter ->
            emitCurrentAqi(emitter)
        }
        .subscribeOn(Schedulers.io()) // 将Observable操作放在io线程执行
    }

    /**
     * The onResult lambda from subscribeWeatherZip is passed through here, so this is the only one
     * of the six sources that reports a result to the caller.
     */
    fun createCurrentWeatherObservable(it:(Boolean,Boolean) -> Unit): Observable<Boolean> {
        YLog.i(TAG, "createCurrentWeatherObservable 站点id:${cityEntity?.cityId}，name:${cityEntity?.fullAddress}")
        return Observable.create<Boolean> { emitter ->
            emitCurrentWeather(it, emitter)
        }
        .subscribeOn(Schedulers.io()) // 将Observable操作放在io线程执行
    }

    fun createMinuteObservable(): Observable<Boolean> {
        YLog.i(TAG, "createMinuteObservable 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        return Observable.create<Boolean> { emitter ->
            emitMinute(emitter)
        }
        .subscribeOn(Schedulers.io()) // 将Observable操作放在io线程执行
    }

    /**
     * 通知父 Fragment 当前的滚动进度
     */
    fun notifyParentScroll() {
        // requireParentFragment throws when there is no parent fragment, and the catch covers
        // that. The progress, entity and TAG reach only a parent that implements AppConfigHolder.
        try{
            when(val parent = requireParentFragment()){
                is AppConfigHolder -> {
                    parent.onCityChanged(pageOffset, cityEntity, TAG)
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
            emitWarn(emitter)
        }
        .subscribeOn(Schedulers.io()) // 将Observable操作放在io线程执行
    }

    /**
     * Waits 2000 ms and then refreshes on the main thread. The result callback is ignored, so
     * refreshData's reports are not sent from here.
     */
    override fun onFirstPageSelected() {
        YLog.d("LocalWeatherFragment---", "onFirstPageSelected $this")
        ThreadUtils.runOnUiThreadDelayed( Runnable {
            refreshAllWeather { _, _ -> }
        } , 2000L )
    }

    /**
     * Every emitter sends one true and completes, whether its request succeeds or fails. So zip
     * combines them with SixBooleanFunction once and then completes. No observeOn is applied, so
     * the Observer methods run on the thread of the source that finishes last.
     */
    fun subscribeWeatherZip(onResult : (suc : Boolean, first : Boolean) -> Unit) {

        val currentObservable = createCurrentWeatherObservable( onResult )
        val residentObservable = get15DayObservable()
        val aqiObservable = createAqiObservable()
        val warnObservable = createWarnObservable()
        val minuteObservable = createMinuteObservable()
        val currentAqi = createCurrentAqiObservable()

        Observable.zip( currentObservable, residentObservable
            , aqiObservable
            , warnObservable
            , minuteObservable
            , currentAqi
            , SixBooleanFunction()
        ).subscribe( object : Observer<Unit> {
            override fun onSubscribe(d: Disposable) {
                YLog.i("LocalWeatherFragment---" , "Observable.zip onSubscribe()")
            }

            override fun onNext(t: Unit) {
                YLog.i("LocalWeatherFragment---" , "Observable.zip onNext()")
            }

            // Errors can come from the create blocks or from SixBooleanFunction. A retry creates
            // six fresh observables, and onResult may then be called a second time.
            override fun onError(e: Throwable) {
                YLog.i("LocalWeatherFragment---" , "Observable.zip onError()")
                // retry once while the flag is still set
                if(isCurrentPage){
                    isCurrentPage = false
                    subscribeWeatherZip(onResult)
                }
            }

            // Order matters here. The 15-day view is rebuilt from both loaded beans first.
            // refreshWarnings may then show the daily dialog. updateWeatherTip reads the warnItem
            // and minuteInfo just set by their requests.
            override fun onComplete() {
                YLog.i("LocalWeatherFragment---" , "Observable.zip onComplete()")
                mergeFifteenDayAirQuality()
                refreshWarnings()
                sendWarnNotify()
                updateWeatherTip()
                refreshDeskWidget()

            }
        })
    }

    /**
     * Rebuilds the 15-day views from the view-model beans after both requests are done. get(0) on
     * the lists can throw when they are empty; the outer catch turns that into a silent skip.
     */
    fun mergeFifteenDayAirQuality (){

        try {
            val fifteenDayWeatherItem = arrayListOf<FifteenDayWeatherItem>()

            if ((mViewModel.fifteenDayWeather.value?.weatherInfos?.size ?: 0) > 0) {
                mViewModel.fifteenDayWeather.value?.weatherInfos?.get(0)?.details?.let { fifteenDayWeatherItem.addAll(it) }

                val fifteenDayAirQuality7DayInfos = arrayListOf<AirQuality7DayAQI>()

                mViewModel.airQuality15Day.value?.let { a15 ->
                    if ((a15.weatherInfos?.size ?: 0) > 0) {
                        a15.weatherInfos?.get(0)?.aqi?.let {
                            fifteenDayAirQuality7DayInfos.addAll(it)
                            if (fifteenDayAirQuality7DayInfos.size > 0) {
                                val size = fifteenDayAirQuality7DayInfos.size
                                for (i in 0 until size) {
                                    if (fifteenDayWeatherItem.size > i) {
                                        fifteenDayWeatherItem[i]?.airQuality7DayAQI = fifteenDayAirQuality7DayInfos[i]
                                    }
                                }
                            }
                        }
                    }
                }

                // At least two items are needed because applyFifteenDayTemperatures removes the
                // last one. updateFifteenDayWeather then needs more than two of the remaining
                // items, which means at least four days in the original list.
                if( fifteenDayWeatherItem.size > 1) {
                    applyFifteenDayTemperatures(fifteenDayWeatherItem)
                    updateFifteenDayWeather(fifteenDayWeatherItem)
                }
                // Runs whether or not the chart branch ran. When it did, the list passed here has
                // already lost its last day.
                sendResidentNotify(fifteenDayWeatherItem)
            }
        }catch (e:Exception) {
            e.printStackTrace()
        }
    }

    // <editor-fold defaultstate="collapsed" desc="15 days weather">
    fun fetch15DayWeather(success : (()->Unit)?, failure : (()->Unit)?) {
        // loadWeather15Day takes three callbacks: network success, failure, and a cache callback
        // that receives a 15-day bean and a 15-day AQI bean.
        YLog.i("LocalWeatherFragment---" , "get15DayData 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        mViewModel.loadWeather15Day(cityEntity?.adCode.toString(),
        {
            // The network path only picks day index 1 for onDayItemClick. Drawing is left to
            // mergeFifteenDayAirQuality after the zip completes, so fresh data shows only once all
            // six requests have finished.
            val fifteenDayWeatherItem = arrayListOf<FifteenDayWeatherItem>()
            if ((mViewModel.fifteenDayWeather.value?.weatherInfos?.size ?: 0) > 0) {
                mViewModel.fifteenDayWeather.value?.weatherInfos?.get(0)?.let {
                    it.details ?.let { fifteenDayWeatherItem.addAll(it) }
                }
            }
            if (fifteenDayWeatherItem.size > 1) {
                onDayItemClick(fifteenDayWeatherItem[1])
            }
            success ?.invoke()

        }, {
            failure?.invoke()
        },
        { bean: FifteenDayWeatherBean?, bean1: AirQuality15DayBean? ->
            try {
                val fifteenDayWeatherItem = arrayListOf<FifteenDayWeatherItem>()
                bean?.let { b ->
                    if ((b.weatherInfos?.size ?: 0) > 0) {
                        b.weatherInfos?.get(0)?.let {
                            it.details ?.let { fifteenDayWeatherItem.addAll(it) }
                        }
                        val fifteenDayAirQuality7DayInfos = arrayListOf<AirQuality7DayAQI>()
                        if ((bean1?.weatherInfos?.size ?: 0) > 0) {
                            bean1?.weatherInfos?.get(0)?.let { data ->
                                data.aqi ?.let {
                                    fifteenDayAirQuality7DayInfos.addAll(it)
                                    if (fifteenDayAirQuality7DayInfos.size > 0) {
                                        val size = fifteenDayAirQuality7DayInfos.size
                                        for (i in 0 until size) {
                                            if (fifteenDayWeatherItem.size > i) {
                                                fifteenDayWeatherItem[i]?.airQuality7DayAQI = fifteenDayAirQuality7DayInfos[i]
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if( fifteenDayWeatherItem.size > 1) {
                            applyFifteenDayTemperatures(fifteenDayWeatherItem)
                            updateFifteenDayWeather(fifteenDayWeatherItem)
                        }
                        sendResidentNotify(fifteenDayWeatherItem)
                    }
                }
            }catch (e:Exception) {
                e.printStackTrace()
            }
        })
    }
    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="15 days air quality">
    fun fetch15DayAirQuality(success : ()->Unit, failure : ()->Unit) {
        // The success and failure lambdas are wrapped so that the view model only sees lambdas
        // with no arguments.
        YLog.i("LocalWeatherFragment---" , "get15DayAirQuality 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        mViewModel.loadAirQuality15Day( cityEntity?.adCode.toString() , { success() }, { failure() })
    }
    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="24 hours weather">
    fun fetch24HourWeather() {
        // This load is not part of the zip. Both the network and the cache callbacks fill the
        // 24-hour adapter only when the first info has at least one detail, and failure leaves the
        // current list in place.
        YLog.i("LocalWeatherFragment---" , "get24ThWeatherData 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        mViewModel.load24HoursWeather( cityEntity?.adCode.toString(),
        {
            val twentyFourTHWeatherItems = if((mViewModel.twentyFourHoursWeather.value?.weatherInfos?.size ?: 0) > 0) {
                mViewModel.twentyFourHoursWeather.value?.weatherInfos?.get(0)?.details
            }else null

            if ((twentyFourTHWeatherItems?.size ?: 0) > 0) {
                applyTwentyFourHourItems( twentyFourTHWeatherItems )
            }

        }, {
        }, { bean: TwentyFourHoursBean? ->
            val twentyFourTHWeatherItems = if((bean?.weatherInfos?.size ?: 0) > 0) {
                bean?.weatherInfos?.get(0)?.details
            }else null
            if ((twentyFourTHWeatherItems?.size ?: 0) > 0) {
                applyTwentyFourHourItems( twentyFourTHWeatherItems )
            }

        })
    }
    // </editor-fold>

    fun resetOffset() {
        // Only zeroes the field; the parent learns the new value on the next notifyParentScroll.
        pageOffset = 0F
    }

    /**
     * onResult is tied only to the current-weather request. The 24-hour and living-index loads run
     * in parallel and have no completion signal here.
     */
    fun refreshAllWeather( onResult : ( suc : Boolean , first : Boolean ) -> Unit ) {

        subscribeWeatherZip(onResult)

        fetch24HourWeather()

        loadLivingIndex()

    }

    fun applyTwentyFourHourItems( items : ArrayList<TwentyFourTHWeatherItem>?) {
        // A null list leaves the adapter's current data unchanged.
        items ?.let { twentyFourHoursAdapter?.setDataList( it ) }
    }


    /**刷新15天天气图表的控件绘制*/
    fun applyFifteenDayTemperatures(fifteenDayWeatherItem: ArrayList<FifteenDayWeatherItem>?) {
        // The catch also covers an empty list, where removeAt(-1) throws. In that case nothing is
        // drawn.
        try {
            // This removes the last day from the caller's own list. Callers go on to use the
            // shorter list for the today/tomorrow text and the resident notification.
            fifteenDayWeatherItem?.removeAt( fifteenDayWeatherItem.size -1 )

            // The starting values clamp the chart range. If every minimum is above 30, the result
            // stays 30; if every maximum is below -30, it stays -30. Lows of 12 and 15 with highs
            // of 22 and 25 give the range 12..25.
            var minTemperature: Int = 30
            var maxTemperature: Int = -30

            fifteenDayWeatherItem?.run {
                for (item in this) {
                    // A value that is null or fails to parse counts as 0, which can widen the
                    // range. For example, one bad minimum among all-positive lows makes the range
                    // start at 0.
                    val min =  try {
                        item.minTemperature?.toInt() ?: 0
                    } catch (e:Exception) {
                        e.printStackTrace()
                        0
                    }
                    val max =  try {
                        (item.maxTemperature)?.toInt() ?: 0
                    } catch (e:Exception) {
                        e.printStackTrace()
                        0
                    }
                    minTemperature = Math.min(min, minTemperature)
                    maxTemperature = Math.max(max, maxTemperature)
                }
                YLog.i("LocalWeatherFragment---" , "set15DayData 获取到的 最低温度是：$minTemperature"+", 最高温度是:$maxTemperature")
                fifteenDayAdapter ?.setChartSize( minTemperature, maxTemperature )
                fifteenDayAdapter ?.setDataList(this)
            }
        }catch (e:Exception) {
            e.printStackTrace()
        }
    }

    // 更新温度显示
    fun updateTemperatureText(item: CurrentWeatherItem?) {
        // A null item leaves the text as it was. Otherwise the text is the fixed title followed by
        // the raw temperature and ℃, with no rounding.
        if (item != null) {
            val temperature = item.temperature
            mViewBind?.todayRealTimeTempeText?.let {
                val fullTitle = "今日实时天气 "
                val fullTemperature = "${temperature}℃"
                it.text = fullTitle + fullTemperature
            }
        }
    }

    /**
     * Both callbacks are optional. callback1 runs after the success handling even if that handling
     * throws, so the zip emitter still completes.
     */
    fun getCurrentAirQuality(callback1: (() -> Unit)? = null, callback2: (() -> Unit)? = null) {
        YLog.i("LocalWeatherFragment---","getCurrentAirQuality 站点adCode:${cityEntity?.adCode}")
        val localViewModel = mViewModel
        val loadSuccessCallback: () -> Unit = {
            try {
                // Elvis binds tighter than >, so this reads as (size ?: 0) > 0.
                if (mViewModel.currentAirQuality.value?.weatherInfos?.size ?: 0 > 0) {
                    airQualityItem = mViewModel.currentAirQuality.value?.weatherInfos?.get(0)?.detail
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
        // The cache callback only updates the view. airQualityItem keeps its earlier value until a
        // network success arrives.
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

    /**
     * The AQI is converted to a Float and then truncated to an Int, so 57.8 shows as level text
     * plus "57". The color is only written to the log, and a value that cannot be parsed leaves
     * both views unchanged.
     */
    fun updateAirQuality(data: CurrentAirQualityItem?) {
        data?.run {
            try {
                val aqiValueFloat = data.aqi
                val aqiValue = aqiValueFloat?.toFloat()?.toInt()
                mViewBind?.aqiNameText?.text = "${AqiHelper.getInstance().getAqiLevel(aqiValue)} $aqiValue"
                mViewBind?.aqiSmallImage?.setBackgroundResource(AqiHelper.getInstance().getAqiSmallIconRes(aqiValue))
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
     * A null argument is ignored, so the fragment keeps its current city rather than being
     * cleared.
     */
    override fun setCityEntity(mCityEntity: CityEntity?) {
        mCityEntity?.let{
            cityEntity = it
        }
    }

    override fun getCityEntity(): CityEntity? {
        return cityEntity
    }

    /**
     * The second callback flag is the Boolean from the view model's success callback, which the
     * log calls the in-memory-cache flag. refreshData reports it as isLocalData.
     */
    fun getCurrentWeatherData(currentWeatherCallback: ((success: Boolean?, isLocal: Boolean?) -> Unit)? = null) {
        YLog.i("LocalWeatherFragment---","getCurrentWeatherData 站点adCode:${cityEntity?.adCode}")
        YLog.printCurrentTimeLog("获取当前 天气数据 接口 开始 " +
                ",当前位置：${CityDataHelper.getInstance().getDisplayAddress(cityEntity)}" +
                "，站点id：${cityEntity?.adCode}")
        mViewModel.loadCurrentWeather(cityEntity?.adCode.toString(),{
            // Success here means the response has at least one weather info. hasDetails also
            // requires that info to have a non-empty details list before the view is updated.
            val success = mViewModel.currentWeather.value?.weatherInfos?.size ?: 0 > 0
            YLog.printCurrentTimeLog("获取当前 天气数据 接口 结束-成功 , 是否来自内存缓存：$it" +
                    " ,当前位置：${CityDataHelper.getInstance().getDisplayAddress(cityEntity)}" +
                    "，站点id：${cityEntity?.adCode}")

            val item = if (success) {
                mViewModel.currentWeather.value?.weatherInfos?.get(0)?.details
            } else {
                null
            }
            val hasDetails = success && (item?.size ?: 0) > 0
            if (hasDetails) {
                // The caller is told the result before the views are updated, so the zip's
                // current-weather emitter completes before this screen has changed.
                currentWeatherCallback?.invoke(true, it)

                setCurrentWeatherData(item?.get(0))
                updateTemperatureText(item?.get(0))
                setNationalWeatherData(item?.get(0))
            } else {
                currentWeatherCallback?.invoke(false, it)
            }
            // WeatherHelper.isEnabled works as a one-shot switch. The first current-weather result
            // after it is set sends start_guide_finish with is_success, and clearing the flag
            // stops any repeats.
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
            // On failure both flags are false, so refreshData reports server data and a failure,
            // or no network.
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
            // The disk-cache path updates the views but never calls currentWeatherCallback, so it
            // does not end the zip emitter.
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

    /**
     * A null or empty text hides the tip. Otherwise "rain soon" would show as "rain soon >>".
     */
    fun updateAlertText(alertText: String?) {
        if((alertText?.length ?: 0) > 0){
            mViewBind?.tvAlert?.let {
                it.text = "$alertText >>"
            }
            mViewBind?.tvAlert?.visibility = View.VISIBLE
        }else{
            mViewBind?.tvAlert?.visibility = View.GONE
        }
    }

    /**
     * Only when the view cannot scroll further up, which means it is already at the top, is the
     * reset posted. A page scrolled down is left where it is.
     */
    override fun ensureScrolledToTop() {
        val canScrollUp = mViewBind?.nestedScroll?.let { view ->
            view.canScrollVertically(-1)
        } ?: false
        if (!canScrollUp) {
            // 已经在顶部
            mViewBind?.nestedScroll?.let { view ->
                view.post {
                    scrollToTopAndRefresh()
                }
            }
        }
    }

    /**
     * Starts the full load right after the base class's initData. The result is ignored here and
     * used only by refreshData.
     */
    override fun initData() {
        super.initData()
        // Everything is loaded with an empty callback, right after the base class has initialised
        // its data.
        refreshAllWeather { _, _ -> }
    }

    /**
     * 加载原生广告
     */
    fun loadNativeAds() {
        // The config looked up with the list [1, 2] is placed by its displayPlace values. Value 1
        // goes to adContainer1, value 2 goes to adContainer2, and other values are ignored.
        val orientations: MutableList<Int> = ArrayList()
        orientations.add(1)
        orientations.add(2)
        val adConfigBean = AdConfigUtils.getInstance().findAdConfig(3, orientations)
        YLog.d(
            "LocalWeatherFragment---",
            "getFristNativeAd adConfigBean = $adConfigBean"
        )
        if (adConfigBean != null) {
            adConfigBean.displayPlace?.let {
                YLog.d(
                    "LocalWeatherFragment---",
                    "getFristNativeAd displayPlace = $it"
                )
                it.forEachIndexed { index, value ->

                    when (value) {
                        1 -> {
                            showNativeAd(adConfigBean, mViewBind?.adContainer1)
                        }

                        2 -> {
                            showNativeAd(adConfigBean, mViewBind?.adContainer2)
                        }
                    }

                }
            }

        }
    }

    /**
     * 展示实时天气信息
     */
    override fun setCurrentWeatherData(it: CurrentWeatherItem?) {
        // A null item changes nothing, including currentWeather, so the dialogs keep the previous
        // weather.
        if (it == null) {
            return
        }

        mViewBind?.currentTempeText?.text = "${it.temperature?.toDouble()?.toInt()}"
        //设置天气描述
        try {
            mViewBind?.currentWeatherDescribeText?.text =  WeatherHelper.getInstance()
                .getDetailedWeatherText(it.weatherIndex?.toInt() ?: 0).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            mViewBind?.currentWeatherDescribeText?.text = "晴"
        }

        //设置风向风级等信息
        var textDescribe2 = try {
            // If the lookup throws, the wind part falls back to fixed text, and the wind level is
            // still appended after it.
            WeatherHelper.getInstance().getWindDirection(it.windDirection?.toDouble())
        } catch (e: Exception) {
            e.printStackTrace()
            "无"
        }
        try {
            textDescribe2 += "${WeatherHelper.getInstance()
                .getWindScaleLevel(it.windSpeed?.toDouble() ?: 0.0)}级"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Humidity arrives as a fraction and is scaled, so 0.65 shows as 65%. If that throws,
        // fixed humidity text is used instead.
        try {
            textDescribe2 +=
                """ | 湿度${((it.humidity?.toDouble() ?: 0.0) * 100).toInt()}%"""
        } catch (e: Exception) {
            textDescribe2 +=
                " | 湿度70%"
            e.printStackTrace()
        }

        mViewBind?.currentWeatherDescribe2Text?.text = textDescribe2
        it.weatherIndex?.toInt()?.let {
            // The raw weather code is passed to HomeFragment's companion so the host screen can
            // use it.
            HomeFragment.updateWeatherCode(it)
        }
        // Stored only after the text updates above, so the dialogs and notifications read the
        // latest item shown.
        this.currentWeather = it
        try {
            val uiWeatherCode = it.weatherIndex?.toInt()
            // WeatherHelper groups the server code into a class. The branches below read 1 as
            // sunny, 2 as cloudy, 3 as snow, 4 as rain, 5 as smog, 6 as fog, 7 as dust, 8 as sand
            // and 9 as wind, following their labels.
            val classify = WeatherHelper.getInstance().getWeatherIconIndex(uiWeatherCode)
            YLog.i(
                "LocalWeatherFragment---",
                "setCurrentWeatherData1 服务器返回来的 天气编码：$uiWeatherCode, 本地归类为：$classify"
            )
            // Both animation views are hidden before the branch picks a new animation, so the
            // previous weather's animation does not stay visible.
            mViewBind?.pagWeather?.visibility = View.INVISIBLE
            mViewBind?.fallingView?.visibility = View.INVISIBLE
            //判断是否是白天
            val isDaytime = DateUtil.isDaytime()
            var bgRes = R.drawable.ic_home_sun_bg
            var animStr = "animation_weather_classify_sun.pag"
            // These defaults are the daytime sunny assets. Width factor 1.2 on a 1080 px screen
            // gives 1296 px.
            var pagWidth = 1.2
            when (classify) {

                //晴天
                1 -> {
                    /**
                     * 显示晴天动画
                     */
                    if (!isDaytime) {
                        // The sunny night animation uses the wider factor, the same 1.46 as the
                        // other classes: 1.46 × 1080 = 1576.8, truncated to 1576 px.
                        pagWidth = 1.46
                        bgRes = R.drawable.ic_home_sun_bg_night
                        animStr = "animation_weather_classify_sun_night.pag"

                    }
                    mViewBind?.topBigBgImage?.setImageResource(bgRes)
                    val width =
                        (pagWidth * com.blankj.utilcode.util.ScreenUtils.getScreenWidth()).toInt()
                    WeatherHelper.getInstance().playPagByHeight(
                        mActivity, mViewBind?.pagWeather,
                        animStr, width, -1
                    )
                }

                //多云阴天展示
                2 -> {
                    animStr = "animation_weather_classify_cloudy.pag"
                    bgRes = R.drawable.ic_home_cloudy_bg
                    if (!isDaytime) {
                        bgRes = R.drawable.ic_home_cloudy_bg_night
                        animStr = "animation_weather_classify_cloudy_night.pag"
                    }
                    mViewBind?.topBigBgImage?.setImageResource(bgRes)
                    val widthMultiple = 1.46
                    val width =
                        (widthMultiple * com.blankj.utilcode.util.ScreenUtils.getScreenWidth()).toInt()
                    WeatherHelper.getInstance().playPagByHeight(
                        mActivity, mViewBind?.pagWeather,
                        animStr, width, -1
                    )
                }

                //雪天
                3 -> {
                    animStr = "animation_weather_classify_snow.pag"
                    bgRes = R.drawable.ic_home_snow_bg
                    if (!isDaytime) {
                        bgRes = R.drawable.ic_home_snow_bg_night
                        animStr = "animation_weather_classify_snow_night.pag"
                    }
                    mViewBind?.topBigBgImage?.setImageResource(bgRes)
                    val widthMultiple = 1.46
                    val width =
                        (widthMultiple * com.blankj.utilcode.util.ScreenUtils.getScreenWidth()).toInt()
                    WeatherHelper.getInstance().playPagByHeight(
                        mActivity, mViewBind?.pagWeather,
                        animStr, width, -1
                    )
                }

                //雨天展示
                4 -> {
                    // During the day codes 9–12 pick small, medium, big and hard rain. Any other
                    // code in this class keeps the small-rain animation. At night the same codes
                    // pick the night versions.
                    animStr = "animation_weather_classify_rain_small.pag"
                    if (isDaytime) {
                        bgRes = R.drawable.ic_home_rain_bg
                        if (uiWeatherCode == 9) {
                            animStr = "animation_weather_classify_rain_small.pag"
                        }
                        //雨天逻辑
                        if (uiWeatherCode == 10) {
                            animStr = "animation_weather_classify_rain_medium.pag"
                        }
                        //中到大雨
                        if (uiWeatherCode == 11) {
                            animStr = "animation_weather_classify_rain_big.pag"
                        }
                        //暴雨天气
                        if (uiWeatherCode == 12) {
                            animStr = "animation_weather_classify_rain_hard.pag"
                        }

                    } else {
                        bgRes = R.drawable.ic_home_rain_bg_night
                        //夜间效果
                        if (uiWeatherCode == 9) {
                            bgRes = R.drawable.ic_home_rain_bg_night
                            animStr = "animation_weather_classify_rain_small_night.pag"
                        }
                        //雨天逻辑
                        if (uiWeatherCode == 10) {
                            bgRes = R.drawable.ic_home_rain_bg_night
                            animStr = "animation_weather_classify_rain_medium_night.pag"
                        }
                        //中到大雨
                        if (uiWeatherCode == 11) {
                            bgRes = R.drawable.ic_home_rain_bg_night
                            animStr = "animation_weather_classify_rain_big_night.pag"
                        }
                        //暴雨天气
                        if (uiWeatherCode == 12) {
                            bgRes = R.drawable.ic_home_rain_bg_night
                            animStr = "animation_weather_classify_rain_hard_night.pag"
                        }
                    }
                    mViewBind?.topBigBgImage?.setImageResource(bgRes)
                    val widthMultiple = 1.46
                    val width =
                        (widthMultiple * com.blankj.utilcode.util.ScreenUtils.getScreenWidth()).toInt()
                    WeatherHelper.getInstance().playPagByHeight(
                        mActivity, mViewBind?.pagWeather,
                        animStr, width, -1
                    )
                }

                //雾霾展示
                5 -> {
                    animStr = "animation_weather_classify_smog.pag"
                    bgRes = R.drawable.ic_home_smog_bg
                    //夜间效果
                    if (!isDaytime) {
                        bgRes = R.drawable.ic_home_smog_bg_night
                        animStr =
                            "animation_weather_classify_smog_night.pag"
                    }
                    mViewBind?.topBigBgImage?.setImageResource(bgRes)
                    val widthMultiple = 1.46
                    val width =
                        (widthMultiple * com.blankj.utilcode.util.ScreenUtils.getScreenWidth()).toInt()
                    WeatherHelper.getInstance().playPagByHeight(
                        mActivity, mViewBind?.pagWeather,
                        animStr, width, -1
                    )


                }

                //雾气展示
                6 -> {
                    animStr = "animation_weather_classify_fog.pag"
                    bgRes = R.drawable.ic_home_fog_bg
                    //夜间效果
                    if (!isDaytime) {
                        bgRes = R.drawable.ic_home_fog_night_bg
                        animStr = "animation_weather_classify_fog_night.pag"
                    }
                    mViewBind?.topBigBgImage?.setImageResource(bgRes)
                    val widthMultiple = 1.46
                    val width =
                        (widthMultiple * com.blankj.utilcode.util.ScreenUtils.getScreenWidth()).toInt()
                    WeatherHelper.getInstance().playPagByHeight(
                        mActivity, mViewBind?.pagWeather,
                        animStr, width, -1
                    )
                }

                //扬尘展示
                7 -> {
                    animStr = "animation_weather_classify_dust.pag"
                    bgRes = R.drawable.ic_home_dust_bg
                    //夜间效果
                    if (!isDaytime) {
                        bgRes = R.drawable.ic_home_dust_bg_night
                        animStr = "animation_weather_classify_dust_night.pag"
                    }
                    mViewBind?.topBigBgImage?.setImageResource(bgRes)
                    val widthMultiple = 1.46
                    val width =
                        (widthMultiple * com.blankj.utilcode.util.ScreenUtils.getScreenWidth()).toInt()
                    WeatherHelper.getInstance().playPagByHeight(
                        mActivity, mViewBind?.pagWeather,
                        animStr, width, -1
                    )
                }
                /**
                 * 沙尘
                 */
                8 -> {
                    animStr = "animation_weather_classify_sand.pag"
                    bgRes = R.drawable.ic_home_sand_bg

                    //夜间效果
                    if (!isDaytime) {
                        bgRes = R.drawable.ic_home_sand_night_bg
                        animStr = "animation_weather_classify_sand_night.pag"
                    }

                    mViewBind?.topBigBgImage?.setImageResource(bgRes)
                    val widthMultiple = 1.46
                    val width =
                        (widthMultiple * com.blankj.utilcode.util.ScreenUtils.getScreenWidth()).toInt()

                    WeatherHelper.getInstance().playPagByHeight(
                        mActivity, mViewBind?.pagWeather,
                        animStr, width, -1
                    )
                }
                //大风效果
                9 -> {

                    animStr = "animation_weather_classify_wind.pag"
                    bgRes = R.drawable.ic_home_wind_bg

                    //夜间效果
                    if (!isDaytime) {
                        bgRes = R.drawable.ic_home_wind_night_bg
                        animStr = "animation_weather_classify_wind_night.pag"
                    }

                    mViewBind?.topBigBgImage?.setImageResource(bgRes)
                    val widthMultiple = 1.46
                    val width =
                        (widthMultiple * com.blankj.utilcode.util.ScreenUtils.getScreenWidth()).toInt()
                    WeatherHelper.getInstance().playPagByHeight(
                        mActivity, mViewBind?.pagWeather,
                        animStr, width, -1
                    )
                }
                //其他天气状态 显示为晴天状态
                else -> {
                    // An unknown class falls back to the daytime sunny background and animation,
                    // even at night.
                    mViewBind?.topBigBgImage?.setImageResource(R.drawable.ic_home_sun_bg)
                    val width =
                        (1.2 * com.blankj.utilcode.util.ScreenUtils.getScreenWidth()).toInt()
                    WeatherHelper.getInstance().playPagByHeight(
                        mActivity,
                        mViewBind?.pagWeather,
                        "animation_weather_classify_sun.pag",
                        width,
                        -1
                    )
                }


            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    /**
     * Sets up the view once per view creation: top margin, city, event observers, the three
     * recycler adapters, the pager listener and the navigation listener. Data is loaded separately
     * in initData.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //修改布局 距离上边50dp + 状态栏高度
        mViewBind?.currentTempeLayout?.let {
            it.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on the first layout pass, so the margin is
                    // applied once and is not added again on later layouts.
                    mViewBind?.currentTempeLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                   var layoutParams = (mViewBind?.currentTempeLayout?.layoutParams as ConstraintLayout.LayoutParams)
                       // The top margin is 50 dp plus the status-bar height, and the right and
                       // bottom margins are reset to 0. At density 3 with a 72 px status bar that
                       // is 150 + 72 = 222 px.
                       layoutParams.setMargins(layoutParams.leftMargin,YDisplayUtils.dp2px(50F)+ StatusBarUtil.getStatusBarHeight(mActivity),0,0)
                      mViewBind?.currentTempeLayout?.layoutParams = layoutParams
                }
            })
        }


        arguments?.let {
            if (cityEntity == null) {
                // The value is read only when no entity was set earlier. Arguments from
                // newInstance always carry a non-null entity under this key.
                cityEntity = it.getSerializable(CITYENTITY_TAG) as CityEntity
            }
        }
        // All observers are tied to this fragment through observeInFragment. Each event is routed
        // to its private handler above.
        eventViewModel.refreshEvent().observeInFragment(this) {
            onRefreshNotify(it)
        }
        eventViewModel.aroundClickEvent().observeInFragment(this) {
            onClickAroundEvent(it)
        }
        eventViewModel.weatherDetailClickEvent().observeInFragment(this) {
            onClickWeatherDetailEvent(it)
        }
        eventViewModel.deskWidgetEvent().observeInFragment(this) {
            onDeskWidgetEvent(it)
        }
        eventViewModel.speechEvent().observeInFragment(this) {
            onSpeechEvent(it)
        }
        eventViewModel.speechStateEvent().observeInFragment(this) {
            onSpeechStateChanged(it)
        }

        YLog.i(TAG, "initView 名字：" + cityEntity?.district + "-" + cityEntity?.city + "-" + cityEntity?.fullAddress)

        setupScrollListener()
        initOnClick()
        //添加24小时天气(滑动上报)
        twentyFourHoursAdapter = TwentyFourHoursWeatherAdapter(mActivity)
        mViewBind?.twentyFourHourRecycler?.adapter = twentyFourHoursAdapter
        mViewBind?.twentyFourHourRecycler?.setDisableScroll(true)
        mViewBind?.twentyFourHourRecycler?.setScrollListener(object : CustomRecyclerView.ScrollListener {
            override fun onHorizontalDrag() {
                //滑动上报
                if(isCityChanged()){
                    return;
                }
                YLog.i(TAG, "24小时天气 滑动上报")
                setRefreshing(true)
                ReportUtils.reportEvent("home_click_24hours_slide")
                cn.thinkingdata.analytics.i.a.a_4.g("home_24hours_slide");
            }
        })
        //加载生活指数数据
        livingIndexAdapter = LivingIndexAdapter(mActivity)
        // Opens the living-index detail with the station id and the index of the tapped item; the
        // tapped item's type name is reported as click_type.
        livingIndexAdapter?.setOnIndexClickListener { position, indexItem, holder ->
            //跳转到生活指数详情（上报）
            ReportUtils.reportEvent("home_life_click")
            var json = JSONObject()
            json.put("click_type", indexItem.indexTypeCh.toString())
            cn.thinkingdata.analytics.i.a.a_4.h("home_life_click", json);
            nav().navigateAction(R.id.action_mainfragment_to_livingIndexDetailFragment, Bundle().apply {
                putString("stationId", cityEntity?.adCode.toString())
                putInt("livingIndexPostion", position)
            })
        }
        //加载15天天气数据
        fifteenDayAdapter = FifteemWeatherAdapter(mActivity)
        // The day position passed on is the adapter position of the tapped day.
        fifteenDayAdapter?.setOnItemClickListener { position, item, holder ->
            //上报 ( 15 日天气点击)
            var json2 = JSONObject()
            json2.put("click_type", "指定天气")
            cn.thinkingdata.analytics.i.a.a_4.h("home_15days_click", json2)
            //天气详情（跳转到不同界面）
            isMinuteLoaded = true
            nav().navigateAction(R.id.action_mainfragment_to_cityWeatherDetailFragment, Bundle().apply {
                putString("stationId", cityEntity?.adCode.toString())
                putInt("daypostion", position)
            })
        }
        mViewBind?.fifteenDayRecycler?.adapter = fifteenDayAdapter
        mViewBind?.fifteenDayRecycler?.setDisableScroll(true)
        mViewBind?.fifteenDayRecycler?.setScrollListener(object : CustomRecyclerView.ScrollListener {
            override fun onHorizontalDrag() {
                //滑动上报
                if(isWeatherLoaded()){
                    return;
                }
                YLog.i(TAG, "15日天气滑动上报")
                setWarningExpanded(true)
                ReportUtils.reportEvent("home_15days_click_slide")
                cn.thinkingdata.analytics.i.a.a_4.g("home_15days_slide");
            }
        })
        //服务数据
        servicesAdapter = WeatherServicesAdapter(mActivity)
        servicesAdapter?.setOnServiceClickListener(object : WeatherServicesAdapter.ServiceClickListener {
            override fun onServiceClick(position: Int, item: WeatherServicesBean, holder: WeatherServicesHolder) {
                // The when expression both navigates and yields the click_type text. Type 4 and
                // unknown types yield an empty string, which is still reported.
                val clickType = when (item.type) {
                    1 -> {
                        //实时天气界面
                        ReportUtils.reportEvent("home_service_click_weather")
                        isMinuteLoaded = true
                        nav().navigateAction(R.id.action_mainfragment_to_CurrentWeatherFragment, Bundle().apply {
                            putSerializable("CITY_ENTITY", cityEntity)
                        })
                        "实时天气"
                    }

                    2 -> {
                        //二十四节气
                        ReportUtils.reportEvent("home_service_click_24")
                        nav().navigateAction(R.id.action_mainfragment_to_SolarTermsFragment)
                        "二十四节气"
                    }

                    3 -> {
                        //星座
                        ReportUtils.reportEvent("home_service_click_constellation")
                        nav().navigateAction(R.id.action_mainfragment_to_LuckyZodiacSignFragment)
                        "幸运星座"
                    }

                    // Type 4 passes the three ids as strings plus a title; a null id becomes the
                    // text "null".
                    4 -> {
                        //沿途天气
                        nav().navigateAction(R.id.action_mainfragment_to_SurroundWeatherFragment, Bundle().apply {
                            putString("stationId", cityEntity?.adCode.toString())
                            putString("areaId", cityEntity?.areaId.toString())
                            putString("cityId", cityEntity?.cityId.toString())
                            putString("title", "沿途天气")
                        })
                        ""
                    }

                    5 -> {
                        //历史的今天
                        ReportUtils.reportEvent("home_service_click_history")
                        nav().navigateAction(R.id.action_mainfragment_to_HistoryTodayFragment)
                        "历史的今天"
                    }

                    else -> ""
                }
                var json = JSONObject()
                json.put("click_type", clickType)
                cn.thinkingdata.analytics.i.a.a_4.h("home_service_click", json)
            }
        })
        mViewBind?.weatherServicesRecycler?.adapter = servicesAdapter
        loadServices()

        eventViewModel.appBackgroundEvent().observeInFragment(this) {
            onAppBackgrounded(it)
        }


        //更多服务...

        moreFunctionAdapter = ItemMoreFunctionAdapter(mActivity);
        mViewBind?.moreFunctionRecycler?.adapter = moreFunctionAdapter;
        // MoreFunctionClickListener is defined elsewhere; the grid decoration uses 2 columns with
        // 7 dp spacing.
        moreFunctionAdapter?.setOnItemClickListener(MoreFunctionClickListener())
        mViewBind?.moreFunctionRecycler?.addItemDecoration(GridSpacingItemDecoration(2, YDisplayUtils.dp2px(7F), false))

        mViewBind?.livingIndexPager?.addOnPageChangeListener(PageChangeListener())
        // Runs on every destination change of the shared NavController, including returning to
        // this screen, so any speech playing is stopped and initView2 runs again each time. The
        // listener is removed again in onDestroyView.
        val listener = object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, dest: NavDestination, args: Bundle?) {
                YLog.i(TAG, "addOnDestinationChangedListener")
                SpeechUtils.getInstance().stop()
                initView2()
            }
        }
        // The controller is kept as a field so that onDestroyView removes the listener from the
        // same NavController it was added to.
        destinationListener = listener
        destinationNavController = nav()
        destinationNavController?.addOnDestinationChangedListener(listener)
    }
    private var destinationListener: NavController.OnDestinationChangedListener? = null
    private var destinationNavController: NavController? = null
    /**
     * Read by isCityChanged, which the 24-hour drag listener checks.
     */
    private var cityChanged = false
    /**
     * Reports home_refresh_start first with only the city, then refreshes. The callback sends a
     * second home_refresh_start with the source and the result, then home_refresh_end.
     */
    override fun refreshData() {
        val entity = JSONObject().apply {
            put("city_name", "${cityEntity?.provice}-${cityEntity?.district}-${cityEntity?.city}-${cityEntity?.fullAddress}")
        }
        cn.thinkingdata.analytics.i.a.a_4.h("home_refresh_start", entity)


        // finished and isLocalData come from the current-weather request alone. This callback can
        // fire before the other five requests finish and may fire again if the zip retries.
        refreshAllWeather { finished, isLocalData ->
            val entity = JSONObject().apply {
                put("city_name", "${cityEntity?.provice}-${cityEntity?.district}-${cityEntity?.city}-${cityEntity?.fullAddress}")
                if (isLocalData) {
                    put("data_source", "本地数据")
                } else {
                    put("data_source", "服务端数据")
                }

                // Without a network connection the result is reported as not connected, whatever
                // finished says.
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
            cn.thinkingdata.analytics.i.a.a_4.h("home_refresh_start", entity)

            val refreshEntity = JSONObject().apply {
                put("refresh_result", finished)
                put("city_name", getCurrentLocalName())

                if (isLocalData) {
                    put("data_source", "本地数据")
                } else {
                    put("data_source", "服务端数据")
                }

            }
            cn.thinkingdata.analytics.i.a.a_4.h("home_refresh_end", refreshEntity)

            // requireParentFragment throws when this fragment is not nested in another fragment;
            // the exception is caught so the refresh still completes, and the parent is told the
            // result only when it implements PageScrollCallback.
            try {
                val fragment = requireParentFragment()
                if(fragment is PageScrollCallback){
                    fragment.onRefreshFinished(finished)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Requests today's living indices in compact date form. Only network success fills the pager,
     * and failure is ignored.
     */
    fun loadLivingIndex() {
        YLog.i("LocalWeatherFragment---","getLivingIndexData 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        mViewModel.loadLivingIndex(cityEntity?.adCode.toString(),DateUtil.getTodayDateCompact(),{
            val data = mViewModel.livingIndex.value
            // return@loadLivingIndex leaves only this lambda. It fires when the info list is
            // empty, not when it is null; a null list is caught by the size checks below.
            if(data?.weatherInfos?.size==0){
                return@loadLivingIndex
            }
            val list = ArrayList<LivingIndexItem>()
            val infoSize = mViewModel.livingIndex.value?.weatherInfos?.size ?: 0
            if (infoSize > 0) {
                val weatherListSize = mViewModel.livingIndex.value?.weatherInfos?.get(0)?.details?.size ?: 0
                if (weatherListSize > 0) {
                    list.addAll(mViewModel.livingIndex.value?.weatherInfos?.get(0)?.details!!)
                }
            }

            YLog.i("LocalWeatherFragment---","getLivingIndexData data size:${list.size}")
            if (list.size > 0){
                setLivingIndexData(list)
            }
        },{})

    }

    /**
     * Requests the upper ad slots each time the page is selected; loadNativeAds does not check
     * whether they were already shown.
     */
    override fun onPageSelected() {
        YLog.d("LocalWeatherFragment---","onPageSelected $this")
        loadNativeAds()
    }

    /**
     * Reports the flag that setWarningExpanded sets.
     */
    fun isWeatherLoaded(): Boolean {
        return isVisibleToUser
    }

    /**
     * Arms refreshWarnings for its next run.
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

    /**
     * Places the config by its displayPlace values 3 to 7 into the matching containers. Other
     * values, a null config and a null list are ignored.
     */
    fun showNativeAds(adBean: AdConfigBean?) {
        if (adBean != null) {
            val displayPlace = adBean.displayPlace
            if(displayPlace!=null){
                YLog.d("LocalWeatherFragment---","getNativePostion displayPlace = $displayPlace")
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

    /**
     * The success callback runs whether or not minute data exists, so an empty answer still counts
     * as success for the zip.
     */
    override fun loadWeatherMinute(successCallback : (()->Unit)?,failedCallback:(()->Unit)?) {
        YLog.i("LocalWeatherFragment---","getWeatherMinute 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        mViewModel.loadWeatherMinute(cityEntity?.adCode.toString(),{
            YLog.i("LocalWeatherFragment---","getWeatherMinute 天气分钟 回调 success")
            val weatherMinute = mViewModel.weatherMinute.value
            val weatherMinuteSize = weatherMinute?.weatherInfos?.size ?: 0
            if (weatherMinuteSize > 0) {
                if (weatherMinute?.weatherInfos?.get(0)?.detail != null) {
                    YLog.i("LocalWeatherFragment---","getWeatherMinute 天气分钟 有数据")
                    minuteInfo = mViewModel.weatherMinute.value?.weatherInfos?.get(0)
                }else{
                    YLog.i("LocalWeatherFragment---","getWeatherMinute 天气分钟 无数据")
                    minuteInfo = null
                }
            }else{
                YLog.i("LocalWeatherFragment---","getWeatherMinute 天气分钟 无数据")
                minuteInfo = null
            }
            successCallback?.invoke()
        },{ failedCallback?.invoke() })


    }


    /**
     * Written only through setRefreshing.
     */
    private var refresh: Boolean = false

    private var isInitialized: Boolean = false
    private var isViewCreated: Boolean = false

    // 专门用于处理15天天气界面的更新
    override fun updateFifteenDayWeather(fifteenDayWeather: ArrayList<FifteenDayWeatherItem>?) {
        // Index 1 is shown as today and index 2 as tomorrow, so index 0 never appears in these six
        // views. Each text has its own try, so one bad value does not block the others.
        try {

            if (fifteenDayWeather != null && fifteenDayWeather.size > 2){
                //今天
                val todayWeatherData = fifteenDayWeather[1]
                try {
                    mViewBind?.todayDescribeText?.text = WeatherHelper.getInstance().getDetailedWeatherText(todayWeatherData.weatherIndexAm?.toInt()?:0).toString()
                }catch (e : Exception){
                    e.printStackTrace()
                    mViewBind?.todayDescribeText?.text = "晴"

                }
                try {
                    mViewBind?.todayNightDescribeText?.text = WeatherHelper.getInstance().getDetailedWeatherText(todayWeatherData.weatherIndexPm?.toInt()?:0).toString()
                }catch (e : Exception){
                    e.printStackTrace()
                    mViewBind?.todayNightDescribeText?.text = "晴"
                }
                try {
                    // With a minimum of 12 and a maximum of 25 the text is "12~25°". A null side
                    // shows as "null", and a value that cannot be parsed leaves the old text.
                    mViewBind?.todayTempeText?.text = "${todayWeatherData.minTemperature?.toInt()}~${todayWeatherData.maxTemperature?.toInt()}°"
                }catch (e : Exception){
                    e.printStackTrace()
                }


                //明天
                val tomorrowWeatherData = fifteenDayWeather[2]
                try {
                    mViewBind?.tomorrowDescribeText?.text = WeatherHelper.getInstance().getDetailedWeatherText(tomorrowWeatherData.weatherIndexAm?.toInt()?:0).toString()
                }catch (e : Exception){
                    e.printStackTrace()
                    mViewBind?.tomorrowDescribeText?.text = "晴"

                }
                try {
                    mViewBind?.tomorrowNightDescribeText?.text = WeatherHelper.getInstance().getDetailedWeatherText(tomorrowWeatherData.weatherIndexPm?.toInt()?:0).toString()
                }catch (e : Exception){
                    e.printStackTrace()
                    mViewBind?.tomorrowNightDescribeText?.text = "晴"
                }
                try {
                    mViewBind?.tomorrowTempeText?.text = "${tomorrowWeatherData.minTemperature?.toInt()}~${tomorrowWeatherData.maxTemperature?.toInt()}°"
                }catch (e : Exception){
                    e.printStackTrace()
                }

            }

        }catch (e : Exception){
            e.printStackTrace()
        }

    }
    /**
     * Only the first detail of the first info is kept. On failure warnItem is not cleared and
     * keeps the previous warning.
     */
    override fun loadWeatherWarn(success: (() -> Unit)?, error: (() -> Unit)?){
        YLog.i(TAG, "getWeatherWarn 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        mViewModel.loadWeatherWarn(
            cityEntity?.adCode.toString(),
            {
                YLog.i(TAG, "getWeatherWarn 天气预警 回调 success")
                // Elvis binds tighter than ==, so this reads as (size ?: 0) == 0.
                if (mViewModel.weatherWarn.value == null || mViewModel.weatherWarn.value?.weatherInfos?.size ?: 0 == 0){
                    YLog.i(TAG, "getWeatherWarn 天气预警 无数据")
                    //无数据
                    warnItem = null
                }else{
                    if (mViewModel.weatherWarn.value?.weatherInfos?.get(0)?.details?.size ?: 0 > 0){
                        YLog.i(TAG, "getWeatherWarn 天气预警 有数据")
                        //有数据
                        warnItem = mViewModel.weatherWarn.value?.weatherInfos?.get(0)?.details?.get(0)
                    }else{
                        YLog.i(TAG, "getWeatherWarn 天气预警 无数据")
                        //无数据
                        warnItem = null
                    }
                }
                success?.invoke()

            },
            { error?.invoke() },
        )
    }

//region 生活指数 计算布局
    override fun setLivingIndexData(livingItems: ArrayList<LivingIndexItem>?) {
        // Each call rebuilds the pager from scratch: the old pages are cleared and new page
        // fragments, a new adapter and a new indicator are created.
        try {
            if (livingItems == null || livingItems.size <= 0){
                return
            }


            if (fragments.size > 0) {
                fragments.clear()
            }

            // Nine items per page, rounded up. 9 items give (1 + 0.9) → 1 page, 10 give (1.11 +
            // 0.9) → 2 pages, and 19 give (2.11 + 0.9) → 3 pages.
            if (fragments.size == 0) {
                //显示设置的类型数据
                val pageNum = (livingItems.size/9f + 0.9).toInt()


                // Each page gets the full item list plus its own page index, so
                // LivingIndexItemFragment picks its own slice.
                for (i in 0..<pageNum){
                    val livingIndexItemFragment =
                        LivingIndexItemFragment.newInstance(cityEntity?.adCode.toString(), i, livingItems)
                    fragments.add(livingIndexItemFragment)
                }
            }

            // A new adapter is built over the shared fragments list, using childFragmentManager so
            // the pages are children of this fragment.
            pagerAdapter = MyPagerAdapter(
                childFragmentManager,

            )

            // The offscreen limit equals the page count, so every page stays alive once created.
            mViewBind?.livingIndexPager?.offscreenPageLimit  = fragments.size
            mViewBind?.livingIndexPager?.adapter = pagerAdapter

            initNavigator()
            YLog.i(TAG, "setLivingIndexData offscreenPageLimit:${mViewBind?.livingIndexPager?.offscreenPageLimit}")
        }catch (e:Exception){
            e.printStackTrace()
        }


    }
//endregion 生活指数 计算布局

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        YLog.i(TAG, "onHiddenChanged")
    }

    override fun onResume() {
        super.onResume()
        YLog.i(TAG, "onResume")
    }

    /**
     * Stops any speech when the fragment is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        SpeechUtils.getInstance().stop()
    }

    /**
     * The warning takes priority over the minute description; when neither exists the tip is
     * hidden.
     */
    fun updateWeatherTip(){
        if (warnItem != null){
            updateAlertText(warnItem?.content)
        }else {
            if (minuteInfo != null && minuteInfo?.detail != null ){
                updateAlertText(minuteInfo?.detail?.description)
            }else{
                updateAlertText(null)
            }
        }
    }
    /**
     * Written by the 15-day drag listener; read back through isWeatherLoaded.
     */
    fun setWarningExpanded(expanded: Boolean) {
        isVisibleToUser = expanded
    }


    fun setRefreshing(refresh: Boolean) {
        this.refresh = refresh
    }


//region  Viewpager指示器初始化
        fun initNavigator() {
            // Must run after fragments has been filled. With no pages the circle count is left at
            // the navigator's own default.
            try {
                val circleNavigator = mViewBind?.pointIndicator as MagicIndicator
                val navigator = RectangleNavigator(mActivity)
                navigator.isFollowTouch = false
                navigator.radius = YDisplayUtils.dp2px(context, 2f)
                if (fragments.size > 0) {
                    navigator.circleCount = fragments.size
                }
                navigator.refresh();
                navigator.setColors(
                    Color.parseColor("#80000000"),
                    Color.parseColor("#1A000000")
                );
                // Tapping an indicator jumps straight to that page without smooth scrolling.
                navigator.circleClickListener = RectangleNavigator.OnCircleClickListener { position ->
                    mViewBind?.livingIndexPager?.setCurrentItem(position, false)
                }

                circleNavigator.navigator = navigator

                // ViewPagerHelper.bind forwards the pager's scroll and selection to the indicator,
                // so both stay in step.
                mViewBind?.livingIndexPager?.also {
                    ViewPagerHelper.bind(
                        circleNavigator,
                        it
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
//endregion  Viewpager指示器初始化

    override fun setNationalWeatherData(nowCast: CurrentWeatherItem?) {
        // forecastTime is parsed with the pattern yyyyMMddHHmm, and only month and day are shown,
        // as month 月 day 日. A null item leaves the text unchanged.
        if (nowCast != null) {
            DateUtil.parseDateParts(nowCast.forecastTime,"yyyyMMddHHmm"
            ) { date, month, day ->
                mViewBind?.nationalWeatherTimeText?.text = "$month" + "月" + "${day}" + "日"
            }
        }
    }

    private var isFirstShow = false

    private var needRefresh = false

    fun initOnClick() {
        // All eight views share one handler, and the when below compares the clicked view with the
        // binding's views.
        setOnclickNoRepeat(
            mViewBind?.airQualityLayout,            //空气质量
            mViewBind?.surroundingWeatherImage,     //查看周边天气
            mViewBind?.fifteenDayMoreLayout,        //15天预测气泡更多
            mViewBind?.todayWeatherLayout,          //15天预测今天切换
            mViewBind?.tomorrowWeatherLayout,       //15天预测明天切换
            mViewBind?.currentTempeLayout,          //当前温度区域
            mViewBind?.currentPredictionText,       //预警（分钟级降水、预警）
            mViewBind?.btnBottomWeather,            //底部区域整体点击事件
        ) {
            when (it) {
                mViewBind?.airQualityLayout -> {//空气质量
                    ReportUtils.reportEvent("home_click_icon_air")
                    cn.thinkingdata.analytics.i.a.a_4.g("home_click_icon_air")
                    // Sends 3 to selectPageEvent through the event view model; the receiver is
                    // outside this class.
                    getEventViewModel().selectPageEvent().setValue(3)
                }

                mViewBind?.surroundingWeatherImage -> {//查看周边天气

                    ReportUtils.reportEvent("home_banner_periphery_click")
                    cn.thinkingdata.analytics.i.a.a_4.g("home_banner_periphery_click")
                    nav().navigateAction(
                        R.id.action_mainfragment_to_SurroundWeatherFragment, Bundle().apply {
                            putString("stationId", "${cityEntity?.adCode}")
                            putString("areaId", "${cityEntity?.areaId}")
                            putString("cityId", "${cityEntity?.cityId}")
                        }
                    )
                }

                // Today and "more" open the detail page at day position 1 and tomorrow at 2,
                // matching the indices shown by updateFifteenDayWeather. Setting isLoaded here
                // allows the later widget guide.
                mViewBind?.todayWeatherLayout, mViewBind?.tomorrowWeatherLayout,
                mViewBind?.fifteenDayMoreLayout -> {//选择今天、明天，跳转到七日日历

                    if (it == mViewBind?.fifteenDayMoreLayout) {
                        ReportUtils.reportEvent("home_15days_click_more")
                        val jsonObj = JSONObject()
                        jsonObj.put("click_type", "查看更多")
                        cn.thinkingdata.analytics.i.a.a_4.h("home_15days_click", jsonObj)
                    } else {
                        ReportUtils.reportEvent("home_click_7days")
                        if (it == mViewBind?.todayWeatherLayout) {
                            val jsonObj = JSONObject()
                            jsonObj.put("click_type", "今天")
                            cn.thinkingdata.analytics.i.a.a_4.h("home_click_7days", jsonObj)
                        } else if (it == mViewBind?.tomorrowWeatherLayout) {
                            val jsonObj = JSONObject()
                            jsonObj.put("click_type", "明天")
                            cn.thinkingdata.analytics.i.a.a_4.h("home_click_7days", jsonObj)
                        }
                    }
                    isLoaded = true
                    var dayPosition = 1
                    if (it == mViewBind?.tomorrowWeatherLayout) {
                        dayPosition = 2
                    }
                    nav().navigateAction(
                        R.id.action_mainfragment_to_cityWeatherDetailFragment,
                        Bundle().apply {
                            putString("stationId", "${cityEntity?.adCode}")
                            putInt("daypostion", dayPosition)
                        }
                    )
                }

                // Nothing happens while no city is set, because the detail screen needs the
                // entity.
                mViewBind?.currentTempeLayout -> {
                    //当前天气详情页
                    if (cityEntity != null) {
                        nav().navigateAction(
                            R.id.action_mainfragment_to_CurrentWeatherFragment, Bundle().apply {
                                putSerializable("CITY_ENTITY", cityEntity)
                            }
                        )
                    }
                }

                mViewBind?.btnBottomWeather -> {//跳转到七日日历
                    isLoaded = true
                    nav().navigateAction(
                        R.id.action_mainfragment_to_cityWeatherDetailFragment,
                        Bundle().apply {
                            putString("stationId", "${cityEntity?.adCode}")
                            putInt("daypostion", 1)
                        }
                    )
                }

                // A warning wins over minute data. The warning dialog is asked for with a delay of
                // 200; the minute dialog opens at once.
                mViewBind?.currentPredictionText -> {//预警
                    if (warnItem != null) {
                        showWarningDialog(200, warnItem!!)
                    } else if (minuteInfo != null) {
                        showMinuteDialog(minuteInfo!!)
                    }
                }
            }
        }
    }


    //产生滑动监听
    fun setupScrollListener() {
        // View.setOnScrollChangeListener exists from API 23, so on older devices there is no
        // scroll progress, no exposure report and no lower-ad trigger.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mViewBind?.nestedScroll?.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                    onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    //发送预警通知
    fun sendWarnNotify() {
        // Three conditions apply: adLoaded must be set, notifications must be enabled, and the
        // stored date must differ from today, so there is at most one warning notification per
        // day.
        if (adLoaded && NotificationPermissionUtil.areNotificationsEnabled(mActivity)) {
            val currentTime = DateUtil.getTodayDate()
            //每天首次触发一次
            val time = KvStoreUtil.getString("warning_notify_time", "")
            if (currentTime != time) {
                // isWarnEmpty is true only for an info list that is non-null and empty. A null
                // bean or null list falls through to the details check, which then stops on null.
                val warningData =
                    mViewModel.weatherWarn.value as WeatherWarnBean?
                var isWarnEmpty = warningData?.weatherInfos != null
                        && warningData.weatherInfos!!.size == 0
                if (!isWarnEmpty) {
                    val warnItemList = warningData?.weatherInfos?.get(0)?.details//预警数据
                    if (warnItemList != null && warnItemList.size > 0
                    ) {
                        YLog.i(
                            "LocalWeatherFragment---",
                            "setWarnNotify 通知权限 ："
                                    + NotificationPermissionUtil.areNotificationsEnabled(
                                mActivity
                            )
                        )
                        // Today's date is saved and adLoaded is cleared before sending, so a
                        // failed send is not retried today.
                        if (NotificationPermissionUtil.areNotificationsEnabled(mActivity)) {//有通知权限才往下走
                            //保存预警通知推送的时间
                            KvStoreUtil.putString(
                                "warning_notify_time", DateUtil.getTodayDate()
                            )
                            adLoaded = false
                        }
                        val normalNoticeConfigBean = NormalNoticeConfigBean(
                            2, warnItemList[0],
                            getCurrentLocalName()
                        )
                        // The first warning and the current weather are also stored on
                        // WeatherHelper, so other code can read them outside this fragment.
                        WeatherHelper.warnItem = warnItemList[0]//保存预警数据
                        WeatherHelper.currentWeather = currentWeather//保存实时天气数据
                        NotificationSender.getInstance().sendNormalNotice(normalNoticeConfigBean)
                    }
                }
            }
        }
    }

    //发送常驻通知
    fun sendResidentNotify(fifteenDayList: ArrayList<FifteenDayWeatherItem>?) {
        // Needs adShown and enabled notifications; the second check repeats the first and only
        // adds a log line.
        if (!adShown) {
            return
        }

        if (!NotificationPermissionUtil.areNotificationsEnabled(mActivity)) {
            return
        }
        if (!NotificationPermissionUtil.areNotificationsEnabled(mActivity)) {
            YLog.i("LocalWeatherFragment---", "没有通知权限")
            return
        }
        val dayList = ArrayList<FifteenDayWeatherItem>()
        if (fifteenDayList != null) {
            dayList.addAll(fifteenDayList)
        }
        // The current weather is read again from the view model rather than from the
        // currentWeather field. It is null when the bean has no info or no details.
        val currentData =
            mViewModel.currentWeather.value as CurrentWeatherBean?
        val infoSize = if (currentData?.weatherInfos != null) currentData.weatherInfos!!.size else 0
        var currentWeather: CurrentWeatherItem? = null
        if (infoSize > 0) {
            val currentWeatherInfo = currentData!!.weatherInfos!![0]//实时数据
            val currentList = currentWeatherInfo?.details
            currentWeather =
                if (currentList != null && currentList.size > 0) currentList[0] else null//实时数据
        }
        val residentNoticeConfigBean = ResidentNoticeConfigBean(
            3, dayList, currentWeather, getCurrentLocalName()
        )
        NotificationSender.getInstance().sendResidentNotice(residentNoticeConfigBean)
    }


    /**
     * Runs once per setPageVisible(true), after the zip completes. It shows the warning dialog at
     * most once a day and only for the location city.
     */
    fun refreshWarnings() {
        try {
            if (isDataLoaded) {
                isDataLoaded = false
                var weatherWarnItems: List<WeatherWarnItem>? = null
                val weatherwarnBean = mViewModel.weatherWarn.value
                if (weatherwarnBean?.weatherInfos != null && (weatherwarnBean?.weatherInfos?.size ?: 0) > 0) {
                    weatherWarnItems = weatherwarnBean?.weatherInfos?.get(0)?.details
                }
                if (weatherWarnItems == null || weatherWarnItems.isEmpty()) {
                    // Only reads today's forecast and air quality; the results are not used
                    val weatherbean = mViewModel.fifteenDayWeather.value
                    weatherbean?.weatherInfos?.get(0)?.details?.get(0)
                    val qualityBean = mViewModel.currentAirQuality.value
                    if ((qualityBean?.weatherInfos?.size ?: 0) > 0) {
                        qualityBean?.weatherInfos?.get(0)?.detail
                    }
                    return
                }
                // The day is tracked under its own key, separate from the warning notification
                // date.
                if (DateUtil.getTodayDate() != KvStoreUtil.getString("warning_show_time", "")) {
                    if (cityEntity?.isLocation == 1) {
                        // Today's date is saved right after the request, even when
                        // showWarningDialog shows nothing because currentWeather is null or an
                        // older dialog is reused.
                        showWarningDialog(1000, weatherWarnItems?.get(0))
                        KvStoreUtil.putString("warning_show_time", DateUtil.getTodayDate())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the native ad described by [adConfigBean] inside [adContainer].
     */
    fun showNativeAd(adConfigBean: AdConfigBean, adContainer: ShapeLinearLayout?) {
        // A null container stops here before any ad call. The container is made visible before the
        // ad loads.
        YLog.d("LocalWeatherFragment---", "showLoacalNativeAd adContainer = $adContainer")
        if (adContainer != null) {
            adContainer?.setVisibility(View.VISIBLE)
        } else {
            YLog.i("LocalWeatherFragment---", "showLoacalNativeAd 容器为空，返回去")
            return
        }
        if (mActivity != null) {
            // The ad width is the screen width minus 20 dp; on a 1080 px screen at density 3 that
            // is 1080 − 60 = 1020 px.
            AdUtils.showNativeAd(mActivity, adContainer, adConfigBean, com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - com.blankj.utilcode.util.SizeUtils.dp2px(20f), true, object : AdLayoutListener(adContainer) {
            })
        }
    }

    /**
     * 展示分钟级降水弹窗
     *
     * @param weatherMinuteInfo
     *
     * A new dialog is created on every call, replacing the previous reference; a null info shows
     * nothing.
     */
    override fun showMinuteDialog(weatherMinuteInfo: WeatherMinuteInfo?) {
        if (weatherMinuteInfo != null) {
            minuteDialog = WeatherMinuteDialog(mActivity, currentWeather, weatherMinuteInfo, airQualityItem)
            if (minuteDialog != null) minuteDialog!!.show()
        }
    }


    /**
     * 预警详情弹窗
     *
     * @param showTime
     * @param weatherWarnItem
     */
    override fun showWarningDialog(showTime: Int, weatherWarnItem: WeatherWarnItem?) {
        // A dialog is built only on the first call, after the showTime delay from
        // RxTimerUtils.timer, and only when currentWeather is set; errors from the timer are
        // ignored.
        if (warningDialog == null) {
            if (currentWeather != null) {
                RxTimerUtils.timer(showTime.toLong()).subscribe({ aLong ->
                    warningDialog = WeatherWarningDialog(mActivity, currentWeather, weatherWarnItem, true)
                    if (warningDialog != null) {
                        warningDialog!!.show()
                    }
                }) { throwable -> }
            }
        } else {
            // Later calls show the existing dialog again, still holding the warning item it was
            // built with.
            warningDialog!!.show()
        }
    }

    /**
     * Called from the speech events, the app-background event and every navigation destination
     * change.
     */
    fun initView2() {

    }

    /**
     * Called from onDeskWidgetEvent when a true event arrives.
     */
    fun initData2() {

    }

    override fun createObserver() {

    }


    /**
     * Receives day index 1 of the 15-day list after a network success in fetch15DayWeather.
     */
    fun onDayItemClick(item: FifteenDayWeatherItem?) {

    }

    /**
     * The listener is removed before super.onDestroyView, so later navigation no longer calls
     * initView2 on a fragment without a view. Both references are dropped.
     */
    override fun onDestroyView() {
        destinationListener?.let { destinationNavController?.removeOnDestinationChangedListener(it) }
        destinationListener = null
        destinationNavController = null
        super.onDestroyView()
    }


    /**
     * Inner class, so it reads and changes the outer fragments list directly; that list must not
     * change without notifyDataSetChanged.
     */
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position] as Fragment
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the ViewPager drop and recreate every page on
            // notifyDataSetChanged, so added or removed pages show up.
            return PagerAdapter.POSITION_NONE
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Changes the shared list and refreshes at once; removeFragment throws for an index
         * outside the list.
         */
        fun addFragment(fragment: Fragment) {
            fragments.add(fragment)
            notifyDataSetChanged()
        }

        fun removeFragment(i: Int) {
            fragments.removeAt(i)
            notifyDataSetChanged()
        }
    }
}
