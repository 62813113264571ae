package com.vallalio.weather.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.commonfunction.notification.NotificationPermissionUtil
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.CurrentAirQualityItem
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.WeatherMinuteInfo
import com.vallalio.weather.data.model.bean.WeatherWarnItem
import com.vallalio.weather.databinding.FragmentLocalWeather2Binding
import com.vallalio.weather.listener.CityChangeListener
import com.vallalio.weather.listener.WeatherCallback
import com.vallalio.weather.listener.WeatherDataListener
import com.vallalio.weather.ui.adapter.FifteemWeatherAdapter
import com.vallalio.weather.ui.adapter.ItemMoreFunctionAdapter
import com.vallalio.weather.ui.adapter.LivingIndexAdapter
import com.vallalio.weather.ui.adapter.TwentyFourHoursWeatherAdapter
import com.vallalio.weather.ui.adapter.WeatherServicesAdapter
import com.vallalio.weather.ui.widget.dialog.NotificationPermissionDialog
import com.vallalio.weather.ui.widget.dialog.WeatherMinuteDialog
import com.vallalio.weather.ui.widget.dialog.WeatherWarningDialog
import com.vallalio.weather.utils.SpeechUtils
import com.vallalio.weather.viewmodel.state.LocalViewModel2
import com.vallaria.common.utils.YLog
import g.e.b.g0
import g.e.b.k
import io.reactivex.ObservableEmitter
import org.json.JSONObject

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

    private var currentWeather: CurrentWeatherItem? = null
    private var cityEntity: CityEntity? = null
    private var warnItem: WeatherWarnItem? = null
    private var minuteInfo: WeatherMinuteInfo? = null
    private var warningDialog: WeatherWarningDialog? = null
    private var minuteDialog: WeatherMinuteDialog? = null
    private var isVisibleToUser = false
    private var isDataLoaded = false
    private var isCityLoaded = false
    private var isFirstLoad = true
    private var pageOffset = 0f
    private var fifteenDaysShown = false
    private var isMinuteLoaded = false
    private var adLoaded = false
    private var adShown = false
    private var isSpeak = false
    private var aroundEnabled = false
    private var isCurrentPage = false
    private var fragments: ArrayList<Fragment> = ArrayList()
    private var pagerAdapter: MyPagerAdapter? = null
    private var isAirQualityLoaded = false
    private var isWarningShown = false
    private var airQualityItem: CurrentAirQualityItem? = null

    /**
     * Only a true value acts; speech is stopped before initView2 so that speaking does not
     * continue over the reinitialised view, and a false value is ignored.
     */
    private fun onSpeechStateChanged(value: Boolean) {
        if (value) {
            SpeechUtils.getInstance().stop()
            initView2()
        }
    }

    /**
     * The dismissed dialog is not used; on every dismissal where notifications are still off, the
     * permission prompt is shown again.
     */
    private fun onWarningDialogDismissed(dialog: DialogInterface) {
        if (!NotificationPermissionUtil.areNotificationsEnabled(mActivity)) {
            // The second callback is empty, so declining in this dialog does nothing further and
            // no result event is recorded.
            NotificationPermissionDialog().show(
                mActivity,
                { requestNotificationPermission() },
                {}
            )
        }
    }

    /**
     * Only moving to the background acts; returning to the foreground does nothing here.
     */
    private fun onAppBackgroundChanged(isBackground: Boolean) {
        if (isBackground) {
            YLog.i("LocalWeatherFragment---", "应用切后台")
            initView2()
        }
    }

    // Each request below reports its result and completes the emitter, success or not,
    // so that the combined request can go on.
    private fun emit15DayAqi(emitter: ObservableEmitter<Boolean>) {
        // The 15-day AQI, minute and warning requests are keyed by adCode, while current weather
        // and current air quality are keyed by cityId, so a city missing one of the two fields
        // fails only some of the requests.
        YLog.i("LocalWeatherFragment---", "create15DayAqiObservable 站点id:${cityEntity?.adCode}")
        fetch15DayAirQuality({
            YLog.i("LocalWeatherFragment---", "getCombinationRequest create15DayAqiObservable success")
            emitter.onNext(true)
            emitter.onComplete()
        }, {
            YLog.i("LocalWeatherFragment---", "getCombinationRequest create15DayAqiObservable fail")
            // The failure branch also emits true, so downstream code can never learn from this
            // value whether the request failed; the emitted value only signals that this step
            // finished.
            emitter.onNext(true)
            emitter.onComplete()
        })
    }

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

    private fun emitCurrentAirQuality(emitter: ObservableEmitter<Boolean>) {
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

    /**
     * Unlike the other requests, the current-weather request takes a single callback for both
     * outcomes; the optional callback receives the success and changed flags before the emitter
     * completes.
     */
    private fun emitCurrentWeather(
        currentWeatherCallback: ((Boolean, Boolean) -> Unit)?,
        emitter: ObservableEmitter<Boolean>,
    ) {
        YLog.i("LocalWeatherFragment---", "createCurrentWeatherObservable 站点id:${cityEntity?.cityId}")
        // The same log text is written whether the request succeeded or failed, so the success
        // flag passed on is the only way to tell the two apart.
        getCurrentWeatherData { success, changed ->
            YLog.i("LocalWeatherFragment---", "getCombinationRequest createCurrentWeatherObservable fail")
            currentWeatherCallback?.invoke(success, changed)
            emitter.onNext(true)
            emitter.onComplete()
        }
    }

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

    private fun runMergeAqiIntoFifteenDay() {
        mergeAqiIntoFifteenDay()
    }

    private fun emitWarn(emitter: ObservableEmitter<Boolean>) {
        YLog.i("LocalWeatherFragment---", "createWarnObservable 站点id:${cityEntity?.adCode}")
        requestWeatherWarn({
            YLog.i("LocalWeatherFragment---", "getCombinationRequest createWarnObservable success")
            emitter.onNext(true)
            emitter.onComplete()
        }, {
            YLog.i("LocalWeatherFragment---", "getCombinationRequest createWarnObservable fail")
            emitter.onNext(true)
            emitter.onComplete()
        })
    }

    private fun requestNotificationPermission() {
        val permissionRequest = g0.m(this)
        permissionRequest.f("android.permission.NOTIFICATION_SERVICE")
        permissionRequest.h(object : k {
            // Both permission outcomes send the same event name with the same source, differing
            // only in result_type, so analytics can compare the two cases directly.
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
                // Native ads are loaded only after the permission is granted; the denied branch
                // records the event and nothing more.
                loadNativeAds()
            }
        })
    }

    /**
     * Setting the pager item is skipped while the fragment list is empty, and the call is dropped
     * when the view binding or pager is null.
     */
    private fun setViewPagerItem(index: Int) {
        if (fragments.size != 0) {
            mViewBind?.livingIndexPager?.currentItem = index
        }
    }

    /**
     * The scroll is smooth and runs asynchronously, so resetOffset runs before the view actually
     * reaches the top.
     */
    private fun scrollToTopAndRefresh() {
        // 回到顶部
        mViewBind?.nestedScroll?.smoothScrollTo(0, 0)
        resetOffset()
    }

    companion object {
        /**
         * A null city creates the fragment with no arguments at all rather than an empty bundle,
         * so code reading the arguments must allow for them being null.
         */
        fun newInstance(cityEntity: CityEntity?): LocalWeatherFragment2 {
            val fragment = LocalWeatherFragment2()
            cityEntity?.let {
                val bundle = Bundle()
                // The entity is stored under the key CITYENTITY_TAG, so any reader of the
                // arguments must use the same key.
                bundle.putSerializable("CITYENTITY_TAG", it)
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
