/*
 * Drives one city's weather page. Six requests go out as RxJava sources zipped together: current
 * weather, 15-day forecast, 15-day air quality, warnings, minute forecast and current air quality.
 * 24-hour and living-index data load on their own, and each result is written into the view
 * binding. Every zipped source emits true on success and on failure alike, so the zip completes
 * once all six have answered. Its completion merges air quality into the forecast days, decides
 * the warning dialog and notifications, refreshes the tip text and updates the desktop widget when
 * one exists. Shared fields such as cityEntity, currentWeather, warnItem and minuteInfo carry
 * results between load callbacks, click handlers and dialogs. Once-only flags and KvStoreUtil date
 * keys limit exposure reports, swipe reports, the scroll-triggered ad request, warning dialogs,
 * warning notifications and widget-guide dialogs.
 */
package com.vallalio.weather.ui.fragment

import android.content.ComponentName
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.thinkingdata.analytics.i.a.a_4
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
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
import com.vallalio.weather.data.model.bean.CurrentAirQualityItem
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.FifteenDayWeatherBean
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.data.model.bean.LivingIndexItem
import com.vallalio.weather.data.model.bean.TwentyFourHoursBean
import com.vallalio.weather.data.model.bean.TwentyFourTHWeatherItem
import com.vallalio.weather.data.model.bean.WeatherMinuteInfo
import com.vallalio.weather.data.model.bean.WeatherServicesBean
import com.vallalio.weather.data.model.bean.WeatherWarnItem
import com.vallalio.weather.databinding.FragmentLocalWeatherBinding
import com.vallalio.weather.helper.AqiHelper
import com.vallalio.weather.helper.CityDataHelper
import com.vallalio.weather.helper.DeskWidgetHelper
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.adapter.FifteemWeatherAdapter
import com.vallalio.weather.ui.adapter.LivingIndexAdapter
import com.vallalio.weather.ui.adapter.TwentyFourHoursWeatherAdapter
import com.vallalio.weather.ui.adapter.WeatherServicesAdapter
import com.vallalio.weather.ui.holder.FifteenWeatherHolder
import com.vallalio.weather.ui.holder.LivingIndexHolder
import com.vallalio.weather.ui.holder.WeatherServicesHolder
import com.vallalio.weather.ui.widget.CustomRecyclerView
import com.vallalio.weather.ui.widget.RectangleNavigator
import com.vallalio.weather.ui.widget.dialog.DeskWidgetGuideDialog
import com.vallalio.weather.ui.widget.dialog.NotificationPermissionDialog
import com.vallalio.weather.ui.widget.dialog.WeatherMinuteDialog
import com.vallalio.weather.ui.widget.dialog.WeatherWarningDialog
import com.vallalio.weather.utils.AdConfigUtils
import com.vallalio.weather.utils.AdUtils
import com.vallalio.weather.utils.ChannelInfo
import com.vallalio.weather.utils.ReportUtils
import com.vallalio.weather.utils.RxTimerUtils
import com.vallalio.weather.utils.SpeechUtils
import com.vallalio.weather.utils.TextScrollUtils
import com.vallalio.weather.viewmodel.state.LocalViewModel
import com.vallaria.common.utils.YDisplayUtils
import com.vallaria.common.utils.YLog
import com.zenvora.qqtq.R
import g.e.b.g0
import g.e.b.k
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.json.JSONObject
import org.libpag.PAGFile

/**
 * Its value is the same text that newInstance and initView use as the literal bundle key, so the
 * key stays the same even though neither of them refers to this constant.
 */
const val CITYENTITY_TAG = "CITYENTITY_TAG"
/**
 * Log tag used by the minute and warning loaders and the lifecycle logs; most other logs in the
 * class repeat the same text as a literal.
 */
const val TAG = "LocalWeatherFragment---"

/**
 * A parent can push a city with setCityEntity, trigger refreshData or scrollToTop, and read the
 * city back through getCityEntity. The overrides either load data through mViewModel or write into
 * mViewBind. mViewBind is always reached through safe calls, so a write is skipped when the
 * binding or the view is absent.
 */
class LocalWeatherFragment :
    BaseFragment1<LocalViewModel, FragmentLocalWeatherBinding>(), WeatherCallback,
    WeatherDataListener, CityChangeListener {

    /**
     * Fraction from 0 to 1 of how far the page has scrolled. onScrollChanged computes it and
     * notifyParentLocation hands it to the parent; resetScrollY sets it back to 0.
     */
    private var scrollOffset = 0f
    /**
     * Once-only flag for the 24-hour swipe report: the drag listener reports only while it is
     * false and then sets it through setWarningShown(true), which isDataReady reads back.
     */
    private var dataReady = false
    /**
     * Plays the same once-only role for the 15-day swipe report; setVisibleToUser sets it and
     * isDataLoaded reads it.
     */
    private var isVisibleToUser = false
    /**
     * This flag, the next two and isRefreshExposed make each exposure check in reportExposure
     * happen on its first call only, whether or not the view was visible at that moment.
     */
    private var isBannerExposed = false
    private var isAdLoaded = false
    private var isFifteenDaysExposed = false
    private var isRefreshing = false
    companion object {
        /**
         * Builds a page for one city. The entity goes into the arguments under the CITYENTITY_TAG
         * key, and a null entity leaves the arguments unset, so initView's arguments block never
         * sees a bundle without the key.
         */
        fun newInstance(cityEntity: CityEntity?) =
            LocalWeatherFragment().apply {
                cityEntity?.let {
                    val arguments = Bundle().apply {
                        putSerializable("CITYENTITY_TAG", cityEntity)
                    }
                    this.arguments = arguments
                }
            }
    }

    /**
     * Living-index pages, rebuilt in setLivingIndexData and read directly by the inner
     * MyPagerAdapter, which keeps no list of its own.
     */
    private var fragments = arrayListOf<Fragment>()

    private var needRefresh = true

    private var twentyFourHoursAdapter: TwentyFourHoursWeatherAdapter? = null
    private var livingIndexAdapter: LivingIndexAdapter? = null
    /**
     * Last applied current-weather item, written by setCurrentWeatherData. The warning dialog
     * needs it non-null, and the minute dialog and the notification fields pass it on.
     */
    private var currentWeather: CurrentWeatherItem? = null
    /**
     * Comes from the arguments in initView unless setCityEntity stored one first. Every loader
     * builds its station id as adCode.toString(), so a null entity sends the text null rather than
     * failing.
     */
    private var cityEntity: CityEntity? = null
    private var fifteenDayAdapter: FifteemWeatherAdapter? = null
    private var servicesAdapter: WeatherServicesAdapter? = null
    /**
     * Stored only by getCurrentAirQuality's success callback; the cached-data path draws air
     * quality without storing it here.
     */
    private var currentAirQuality: CurrentAirQualityItem? = null


    /**
     * First warning detail from the latest warning load, or null. It takes priority over
     * minuteInfo both in refreshDescription and in the warning button's click.
     */
    private var warnItem: WeatherWarnItem? = null

    /**
     * First minute-forecast entry, kept only when its detail is present; otherwise
     * loadWeatherMinute sets it to null.
     */
    private var minuteInfo: WeatherMinuteInfo? = null


    /**
     * Created once by showWeatherWarningDialog. After that, showWarningDialog only reshows this
     * same instance.
     */
    private var warningDialog: WeatherWarningDialog? = null
    private var minuteDialog: WeatherMinuteDialog? = null


    /**
     * Allows one automatic resubscribe of the zip in observeAll's onError. setLoaded sets it, and
     * it is cleared before the retry starts.
     */
    private var canRetry: Boolean = false
    /**
     * Set when the zip completes and consumed by showWarning, so the warning-dialog logic runs at
     * most once per completed load.
     */
    private var hasLoaded: Boolean = false
    /**
     * Gate for showResidentNotice: it stays false until the first zip completion, so resident
     * notices asked for earlier are dropped.
     */
    private var isVideoReady = false
    private var isPagInited = false
    private var hasShownWarning = false


    /**
     * Replaced by a new adapter each time setLivingIndexData rebuilds the pages.
     */
    private var pagerAdapter: MyPagerAdapter? = null

    /**
     * Only a true event stops the engine and restores the listen icon; a false one is ignored.
     * onSpeechStopped below follows the same rule.
     */
    private fun onSpeechCompleted(complete: Boolean) {
        if (complete) {
            SpeechUtils.getInstance().stop()
            restoreVoiceIcon()
        }
    }

    private fun onSpeechStopped(complete: Boolean) {
        if (complete) {
            SpeechUtils.getInstance().stop()
            restoreVoiceIcon()
        }
    }

    /**
     * Going to the background only restores the icon; the speech itself is stopped in onStop.
     */
    private fun onAppBackground(backGround: Boolean) {
        if (backGround) {
            YLog.i("LocalWeatherFragment---","应用切后台")
            restoreVoiceIcon()
        }
    }

    /**
     * currentWeather must be non-null here because of the !! operator; showWarningDialog only
     * schedules this call inside currentWeather?.let. When the dialog is dismissed while
     * notifications are disabled, a NotificationPermissionDialog is shown. Its first action calls
     * requestNotificationPermission and its second action is empty.
     */
    private fun showWeatherWarningDialog(
        it: WeatherWarnItem?,
        cityId: Long?,
    ) {
        warningDialog = WeatherWarningDialog(requireActivity(), currentWeather!!, it)
        warningDialog?.show()
        warningDialog?.setOnDismissListener { dialog ->
            if (!NotificationPermissionUtil.areNotificationsEnabled(mActivity)) {
                NotificationPermissionDialog().show(
                    mActivity,
                    { requestNotificationPermission() },
                    {}
                )
            }
        }
    }

    /**
     * Puts the listen-weather row back into its idle state: the looping animation is hidden and
     * stopped, the static image returns, and the label is reset with TextScrollUtils reinitialised
     * on it. It touches views, so restoreVoiceIcon posts it to the UI thread.
     */
    private fun resetViewState() {
        // 停止 pag
        if (mViewBind?.pagListenWeather != null) {
            mViewBind?.pagListenWeather?.visibility = View.GONE
            mViewBind?.pagListenWeather?.stop()
        }
        // 显示 img
        if (mViewBind?.imgListenWeather != null) {
            mViewBind?.imgListenWeather?.visibility = View.VISIBLE
        }
        // 恢复文本
        if (mViewBind?.tvListenWeather != null) {
            mViewBind?.tvListenWeather?.text = "听天气"
            TextScrollUtils.getInstance().initScroll(mViewBind?.tvListenWeather)
        }
    }


    /**
     *用于组合请求
     * @param emitter ObservableEmitter<Boolean> 请求结果
     */
    private fun get15DayAqiObservable(emitter: ObservableEmitter<Boolean>) {
        // Bridges load15DayAirQuality into an emitter. Failure also emits true and completes, so a
        // failed air-quality load still lets the zip in observeAll finish instead of stalling it.
        // The data itself is read later from mViewModel.
        YLog.i("LocalWeatherFragment---", "create15DayAqiObservable 站点id:${cityEntity?.adCode}")
        load15DayAirQuality(onSuccess = {
            YLog.i(
                "LocalWeatherFragment---",
                "getCombinationRequest create15DayAqiObservable success"
            )
            emitter.onNext(true)
            emitter.onComplete()
        }, onFailure = {
            YLog.i(
                "LocalWeatherFragment---",
                "getCombinationRequest create15DayAqiObservable fail"
            )

            emitter.onNext(true)
            emitter.onComplete()
        })
    }

    /**
     *用于组合请求
     * @param emitter ObservableEmitter<Boolean> 请求结果
     */
    private fun get15DayObservable(emitter: ObservableEmitter<Boolean>) {
        // Same bridge for load15DayData: both outcomes emit true and complete the emitter.
        load15DayData({
            YLog.i("LocalWeatherFragment---", "getCombinationRequest create15DayObservable success")
            emitter.onNext(true)
            emitter.onComplete()
        }, onFailure = {
            YLog.i("LocalWeatherFragment---", "getCombinationRequest create15DayObservable fail")
            emitter.onNext(true)
            emitter.onComplete()
        })
    }

    /**
     * 创建当期空气质量的请求
     *
     * @param emitter ObservableEmitter<Boolean> 请求结果
     */
    private fun getCurrentAqlObservable(
        emitter: ObservableEmitter<Boolean>,
    ) {
        // Same bridge for the current air-quality load; the zip only learns that the request
        // answered, not whether it succeeded.
        YLog.i("LocalWeatherFragment---", "createCurrentAqlObservable 站点id:${cityEntity?.cityId}")
        getCurrentAirQuality(success = {
            YLog.i(
                "LocalWeatherFragment---",
                "getCombinationRequest createCurrentAqlObservable success",
            )
            emitter.onNext(true)
            emitter.onComplete()
        }, fail = {
            YLog.i(
                "LocalWeatherFragment---",
                "getCombinationRequest createCurrentAqlObservable fail"
            )
            emitter.onNext(true)
            emitter.onComplete()
        })
    }

    /**
     * 创建当期天气的请求
     *
     * @param emitter ObservableEmitter<Boolean> 请求结果
     */
    private fun getCurrentWeatherObservable(
        code: ((Boolean, Boolean) -> Unit)?,
        emitter: ObservableEmitter<Boolean>,
    ) {
        YLog.i("LocalWeatherFragment---", "createCurrentWeatherObservable 站点id:${cityEntity?.cityId}")
        // Forwards loadCurrentWeather's two flags to the caller's code callback before emitting.
        // That callback therefore runs as soon as current weather answers, not when all six
        // sources are done.
        loadCurrentWeather { isSuccess, allDataSuccess ->
            YLog.i("LocalWeatherFragment---", "getCombinationRequest createCurrentWeatherObservable fail")
            code?.invoke(isSuccess, allDataSuccess)
            emitter.onNext(true)
            emitter.onComplete()
        }
    }


    /**
     * 创建分钟预报的请求
     */
    private fun getMinuteObservable(
        emitter: ObservableEmitter<Boolean>,
    ) {
        YLog.i("LocalWeatherFragment---", "createMinuteObservable 站点id:${cityEntity?.adCode}")
        // Minute-forecast bridge: either outcome emits true and completes, and minuteInfo has
        // already been updated by the time success fires.
        loadWeatherMinute(success = {
            YLog.i(
                "LocalWeatherFragment---",
                "createMinuteObservable createWarnObservable success"
            )


            emitter.onNext(true)
            emitter.onComplete()
        }, error = {
            YLog.i(
                "LocalWeatherFragment---",
                "createMinuteObservable createWarnObservable fail"
            )
            emitter.onNext(true)
            emitter.onComplete()
        })
    }

    /**
     * 创建预警数据的请求
     */
    private fun getWarnObservable(
        emitter: ObservableEmitter<Boolean>,
    ) {
        YLog.i("LocalWeatherFragment---", "createWarnObservable 站点id:${cityEntity?.adCode}")

        // Warning bridge: either outcome emits true and completes, and warnItem has already been
        // updated by the time success fires.
        loadWeatherWarn(success = {
            YLog.i(
                "LocalWeatherFragment---",
                "getCombinationRequest createWarnObservable success"
            )


            emitter.onNext(true)
            emitter.onComplete()
        }, error = {
            YLog.i(
                "LocalWeatherFragment---",
                "getCombinationRequest createWarnObservable fail"
            )
            emitter.onNext(true)
            emitter.onComplete()
        })
    }

    private var adRequested = false


    /**
     * Shows the native ads for display places 1 and 2. onFirstPageSelected reaches it after a
     * delay, and onPageSelected calls loadNativeAds directly.
     */
    private fun refreshLocalData() {
        loadNativeAds()
    }


    /**
     * 请求通知权限
     */
    private fun requestNotificationPermission() {
        // The request object comes from g0.m(this), and a single permission string goes to its f
        // method. The anonymous k object passed to h reports notice_authority_open_result from
        // each of its two overrides, with result_type and notification_source fields.
        val permissionRequest = g0.m(this)
        permissionRequest.f("android.permission.NOTIFICATION_SERVICE")
        permissionRequest.h(object : k {
                override fun a(permissions: List<String>, all: Boolean) {
                    with(JSONObject()) {
                        put("result_type", "未开通")
                        put("notification_source", "预警弹窗关闭")
                        a_4.h("notice_authority_open_result", this)
                    }
                }

                // Unlike a, this override also runs combine15DayAqi after reporting, which goes
                // through notifyWarning and showResidentNotice again with data already loaded.
                override fun b(permissions: List<String>, all: Boolean) {
                    with(JSONObject()) {
                        put("result_type", "开通")
                        put("notification_source", "预警弹窗关闭")
                        a_4.h("notice_authority_open_result", this)
                    }
                    combine15DayAqi()

                }
            })
    }

    /**
     * 把六个请求结果交给 block 处理
     */
    private fun combineSixResults(
        block: (Boolean, Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit,
        ob1: Boolean,
        ob2: Boolean,
        ob3: Boolean,
        ob4: Boolean,
        ob5: Boolean,
        ob6: Boolean,
    ) {
        // Passes the six booleans to block unchanged and in the same order.
        block(ob1, ob2, ob3, ob4, ob5, ob6)
    }


    private var isRefreshExposed = false

    /**
     * A null info does nothing. Each call builds a new dialog from currentWeather and
     * currentAirQuality, and either of them may still be null.
     */
    override fun showMinuteDialog(weatherMinuteInfo: WeatherMinuteInfo?) {
        if (weatherMinuteInfo != null) {
            minuteDialog = WeatherMinuteDialog(
                mActivity,
                currentWeather,
                weatherMinuteInfo,
                currentAirQuality
            )
            minuteDialog?.show()
        }
    }

    /**
     * since goes to RxTimerUtils.timer before the dialog is built; the button passes 200 and
     * showWarning passes 1000. Nothing is scheduled while currentWeather is null, and timer errors
     * only reach onLoadError's log. Once warningDialog exists, the stored dialog is shown again
     * and weatherWarnItem is not used.
     */
    override fun showWarningDialog(since: Int, weatherWarnItem: WeatherWarnItem?) {
        if (warningDialog == null) {
            currentWeather?.let {
                RxTimerUtils.timer(since.toLong())
                    .subscribe({ showWeatherWarningDialog(weatherWarnItem, it) }) {
                        onLoadError(
                            it
                        )
                    }
            }
        } else warningDialog?.show()

    }

    private fun onLoadError(e: Throwable) {
        YLog.w("LocalWeatherFragment---", "showWarningDialog timer error: ${e.message}")
    }

    // 是否请求过广告
    private var isLoadAdRequest = false
    /**
     * Builds the service grid with types 1, 2, 3 and 5. Type 3's label and icon depend on
     * ChannelInfo.getChannelType(): channel 1 gets the weather-calendar entry and any other
     * channel the lucky-zodiac entry. The click handler in initView decides the destination by
     * type again at click time.
     */
    fun loadServices() {
        val list: ArrayList<WeatherServicesBean> = ArrayList()
        list.add(
            WeatherServicesBean(
                1, R.drawable.ic_weather_real_time,
                "实时天气",
            )
        )
        list.add(
            WeatherServicesBean(
                2,
                R.drawable.ic_24_solar_terms, "二十四节气"
            )
        )
        if (ChannelInfo.getChannelType() == 1) {
            list.add(
                WeatherServicesBean(
                    3,
                    R.drawable.icon_weather_calendar,
                    "天气日历"
                )
            )
        } else list.add(
            WeatherServicesBean(
                3,
                R.drawable.icon_lucky_zodiac, "幸运星座"
            )
        )
        list.add(
            WeatherServicesBean(
                5, R.drawable.ic_today_history_date,
                "历史的今天"
            )
        )
        servicesAdapter?.setDataList(list)
    }

    private var isDetailOpened = false
    private var isAroundClick = false
    /**
     * Posting to imgListenWeather runs resetViewState on the UI thread, whatever thread calls
     * this. When the image view is absent nothing runs, and any exception is only printed.
     */
    override fun restoreVoiceIcon() {
      try {
          mViewBind?.imgListenWeather?.post {
              resetViewState()
          }
      }catch (e:Exception){
          e.printStackTrace()
      }

    }
    /**
     * Pushes new data only when DeskWidgetWeather1Provider has widget ids placed; otherwise it
     * only logs. observeAll calls it on each zip completion.
     */
    override fun refreshDeskWidget() {
        // 判断是否存在天气小组件，如果存在更新数据
        val provider = ComponentName(mActivity, DeskWidgetWeather1Provider::class.java)
        val hasWidgets = DeskWidgetHelper.getInstance().hasWidgetIds(provider)
        if (hasWidgets) { // 更新数据
            YLog.i("LocalWeatherFragment---", "桌面组件 DeskWidgetWeather1Provider 已经存在，可以更新桌面组件数据")
            DeskWidgetHelper.getInstance().updateCurrentWeather(2001, false)
        } else  YLog.i("LocalWeatherFragment---", "桌面组件 DeskWidgetWeather1Provider 不存在")
    }

    /**
     * Builds the spoken text from the greeting, the display address and whatever the temperature,
     * weather and AQI views show at this moment, so the broadcast reads the screen rather than
     * reloading data. At 15:00, for example, hello is 下午好 and appellation stays empty, because
     * only the morning, evening and night ranges set one. The engine is released on done or error.
     */
    override fun startVoiceBroadcast() {
        try {
            cityEntity?.let { cityEntity ->
                val calendar = Calendar.getInstance()
                val hour = calendar[Calendar.HOUR_OF_DAY]
                var hello = ""
                var appellation = ""
                // The hour ranges are half-open and together cover 0 to 23, so exactly one
                // greeting applies.
                if (6 <= hour && hour < 12) {
                    hello = "早上好"
                    appellation = "祝您今天有个美好的开始"

                }
                if (12 <= hour && hour < 14) {
                    hello = "中午好"
                }
                if (14 <= hour && hour < 18) {
                    hello = "下午好"
                }
                if (18 <= hour && hour < 24) {
                    hello = "晚上好"
                    appellation = "结束了一天的工作，好好休息吧"
                }
                if (0 <= hour && hour < 6) {
                    hello = "凌晨好"
                    appellation = "早起的您要注意身体哦"
                }
                hello += "，万能天气为您播报"
                var address: String = hello + " 当前地区 " + CityDataHelper.getInstance()
                    .getDisplayAddress(cityEntity)
                mViewBind?.tvCurrentTempe?.text?.let {
                    address += " 气温 $it°"
                }
                mViewBind?.tvCurrentWeatherDescribe?.text?.let {
                    address += " 天气 $it"
                }
                mViewBind?.tvAqiName?.text?.let {
                    // A -- placeholder in the AQI text is spoken as 无, and the closing appellation
                    // is appended only here, after the AQI part.
                    address += " 空气质量 " + it.toString().replace("--", "无") + " " + appellation
                }
                SpeechUtils.getInstance().apply {

                    setCallback(object : SpeechUtils.SpeechCallback {
                        override fun onDone(utteranceId: String) {
                            YLog.i("LocalWeatherFragment---", "voiceSpeaking onDone")
                            // 释放资源
                            SpeechUtils.getInstance().release()
                            restoreVoiceIcon()
                            TextScrollUtils.getInstance().stopScroll(mViewBind?.tvListenWeather)
                        }

                        override fun onStart(utteranceId: String) {
                            YLog.i("LocalWeatherFragment---", "voiceSpeaking onStart")
                        }

                        override fun onError(errorMsg: String) {
                            YLog.i("LocalWeatherFragment---", "voiceSpeaking onError")
                            // 还原状态 释放资源
                            SpeechUtils.getInstance().release()
                            restoreVoiceIcon()

                        }

                        override fun onStop(text: String) {

                        }
                    })
                    speak(address, "LocalWeatherFragment---")
                }
                // 显示动画
                mViewBind?.pagListenWeather?.visibility = View.VISIBLE
                mViewBind?.imgListenWeather?.visibility = View.GONE
                // The asset is loaded again on every broadcast and replaces the view's
                // composition; it loops until resetViewState stops it.
                val file =
                    PAGFile.Load(requireContext().assets, "animation_listen_weather.pag")
                mViewBind?.pagListenWeather?.composition = file
                mViewBind?.pagListenWeather?.setRepeatCount(-1) //  无限循环
                mViewBind?.pagListenWeather?.play()
                mViewBind?.tvListenWeather?.text = "正在播报天气"
                val descriptions = ArrayList<String>()
                TextScrollUtils.getInstance().startScroll(mViewBind?.tvListenWeather, 3000L)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // 生活指数页切换
    private fun selectLifeIndexPage(position: Int) {
        // Ignored while there are no living-index pages, so an early call never sets the current
        // item on an empty pager.
        if (fragments.size != 0) {
            mViewBind?.vpLivingIndex?.currentItem = position
        }
    }

    /**
     * Resets scrollOffset at once instead of waiting for the smooth scroll to reach the top.
     */
    private fun smoothScrollToTop() {
        mViewBind?.ntScroll?.smoothScrollTo(0, 0)
        resetScrollY()
    }

    /**
     * Maps the scroll position to an offset that reaches 1 after a third of the scroll view's
     * height. With a height of 2000, scrollY 400 gives 0.6, and scrollY 700 gives 1.05, which is
     * clamped to 1. Each call also forwards the offset to the parent and runs reportExposure. The
     * !! on height assumes ntScroll exists whenever scrolling fires.
     */
    private fun onScrollChanged(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val offsetY = scrollY.toFloat()
        val height = mViewBind?.ntScroll?.height!!
        scrollOffset = (offsetY / height * 3).coerceIn(0f, 1f)
        notifyParentLocation()
        reportExposure()
        // 滚动超过100后请求一次广告
        if (offsetY > 100f && !isLoadAdRequest) {
            // The first scroll past 100 pixels asks findAdConfig(3, ...) for display places 3 to
            // 7. Nothing in this class clears isLoadAdRequest, so later scrolls never request
            // again.
            isLoadAdRequest = true
            val list = ArrayList<Int>()
            list.add(3)
            list.add(4)
            list.add(5)
            list.add(6)
            list.add(7)
            showNativeAds(AdConfigUtils.getInstance().findAdConfig(3, list))
        }
    }

    /**
     * A true refresh-notify event reruns combine15DayAqi, which resends the warning and resident
     * notices from data already loaded.
     */
    private fun onRefreshNotify(notify: Boolean) {
        if (notify) {
            combine15DayAqi()
        }
    }

    /**
     * Shows the widget guide dialog at most once ever for this key. It needs a true event, a
     * previous tap on the surrounding-weather block here (isAroundClick), isSpecialRom returning
     * true and no widget placed. The key is written before the dialog shows, so a second event
     * cannot show it again.
     */
    private fun onAroundClickEvent(value: Boolean) {
        val shown = KvStoreUtil.getBoolean("desk_widget_dialog_by_around_weather", false)
        if (value && isAroundClick && !shown) {
            if (DeskWidgetHelper.getInstance().isSpecialRom() && DeskWidgetHelper.getInstance().isDeskWidgetAbsent()) {
                KvStoreUtil.putBoolean("desk_widget_dialog_by_around_weather", true)
                DeskWidgetGuideDialog(requireContext()).show(mActivity, {}, this)
            } else {
                YLog.i("LocalWeatherFragment---", "clickAroundEvent 已经安装至少一个组件")
            }
        }
    }

    /**
     * Same once-ever rule for the detail-page path, under a separate key. It requires
     * isDetailOpened, which the forecast and detail clicks in initOnClick set.
     */
    private fun onWeatherDetailClickEvent(value: Boolean) {
        val shown = KvStoreUtil.getBoolean("desk_widget_dialog_by_weather_detail", false)
        if (value && isDetailOpened && !shown) {
            if (DeskWidgetHelper.getInstance().isSpecialRom() && DeskWidgetHelper.getInstance().isDeskWidgetAbsent()) {
                KvStoreUtil.putBoolean("desk_widget_dialog_by_weather_detail", true)
                DeskWidgetGuideDialog(requireContext()).show(mActivity, {}, this)
            } else {
                YLog.i("LocalWeatherFragment---", "clickWeatherDetailEvent 已经安装至少一个组件")
            }
        }
    }

    private fun playFireworks() {
        // The fireworks animation is 1.2 times ScreenUtils.getScreenWidth(), truncated to an int. Its last argument is
        // -1.
        val size = ScreenUtils.getScreenWidth() * 1.2
        // On a 1080-pixel-wide screen, the size passed is 1296.
        WeatherHelper.getInstance().playPagByWidth(
            mActivity,
            mViewBind?.pagWeatherFireworks,
            "pag_fireworks.pag",
            size.toInt(),
            -1
        )
    }

    private fun onSpeakEvent(value: Boolean) {
        if (value) {
            startVoiceBroadcast()
        }
    }

    /**
     * Each section is checked only on the first call after the fragment is created. Its flag is
     * set before the visibility test, so a section that is off screen at that moment is never
     * reported later. A visible section is sent through ReportUtils.reportEvent and through a_4.g
     * under the same event name.
     */
    fun reportExposure() {
        // 探头
        if (!isBannerExposed) {
            isBannerExposed = true
            if (YDisplayUtils.checkIsVisible(mViewBind?.imgListenWeather)) {
                ReportUtils.reportEvent("home_banner_periphery_show")
                cn.thinkingdata.analytics.i.a.a_4.g("home_banner_periphery_show")
            }
        }
        // 服务
        if (!isAdLoaded) {
            isAdLoaded = true
            if (YDisplayUtils.checkIsVisible(mViewBind?.rvWeatherServices)) {
                ReportUtils.reportEvent("home_service_show")
                cn.thinkingdata.analytics.i.a.a_4.g("home_service_show")

            }
        }
        // 十五天
        if (!isFifteenDaysExposed) {
            isFifteenDaysExposed = true
            if (YDisplayUtils.checkIsVisible(mViewBind?.rv15DayWeather)) {
                ReportUtils.reportEvent("home_15days_show")
                cn.thinkingdata.analytics.i.a.a_4.g("home_15days_show")
            }
        }
        // 生活指数
        if (!isRefreshExposed) {
            isRefreshExposed = true
            if (YDisplayUtils.checkIsVisible(mViewBind?.vpLivingIndex)) {
                ReportUtils.reportEvent("home_life_show")
                cn.thinkingdata.analytics.i.a.a_4.g("home_life_show")
            }
        }
    }

    /**
     * These helpers return lambdas instead of running code. The = { } body is a function literal
     * whose trailing Unit fixes its type to () -> Unit, so the log and the outer callback run only
     * when the ViewModel invokes the returned lambda.
     */
    private fun get15DayAirQuality1(onSuccess: (() -> Unit)?) = {
        YLog.i( "LocalWeatherFragment---", "loadAirQuality15Day--success")
        onSuccess?.invoke()
        Unit
    }
    /**
     * Failure counterpart for the 15-day air-quality load; with a null onFailure only the warning
     * log remains.
     */
    private fun get15DayAirQuality2(onFailure: (() -> Unit)?) = {
        YLog.w( "LocalWeatherFragment---", "get15DayAirQuality--FAIL")
        onFailure?.invoke()
        Unit
    }
    /**
     * Failure wrapper handed to loadWeather15Day; it logs, then calls onFailure if one was given.
     */
    private fun get15DayData2(onFailure: (() -> Unit)?) = {
        YLog.w( "LocalWeatherFragment---", "loadWeather15Day--FAIL")
        onFailure?.invoke()
        Unit
    }

    /**
     * The failure is only logged, and no outer callback is notified.
     */
    private fun get24ThWeatherData2() =  {
        YLog.w( "LocalWeatherFragment---", "loadWeather24TH-fail-")
        Unit
    }

    /**
     * Only the current-weather, 15-day, air-quality, warning and minute requests go through the
     * zip in observeAll. 24-hour and living-index data load separately and never delay its
     * completion. refreshDescription runs straight away with whatever warnItem and minuteInfo hold
     * from the previous load, and runs again when the zip completes.
     */
    fun loadAllData(onResult: ((success: Boolean, changeSite: Boolean) -> Unit)) {
        observeAll(result = onResult)
        get24ThWeatherData()
        loadLivingIndex()
        refreshDescription()
    }

    // Attaches the AQI entries to the 15-day forecast items at the same index.
    fun combine15DayAqi() {
        // notifyWarning runs first and sends only when its own gates allow. The merge reads
        // mViewModel's current values, and addAll copies references, so setting airQuality7DayAQI
        // also changes the items held by mViewModel. With 16 forecast days and 7 AQI entries, days
        // 0 to 6 get an entry and days 7 to 15 keep what they had. Only the resident notice is
        // sent; the adapters are not refreshed.
        notifyWarning()
        val details = ArrayList<FifteenDayWeatherItem>()
        val weatherInfoItems = mViewModel.weather15Day.value?.weatherInfos?.size?: 0
        if (weatherInfoItems > 0) {
            mViewModel.weather15Day.value?.weatherInfos?.get(0)?.details?.let {
                details.addAll(it)
                val aqi7DayAQI = ArrayList<AirQuality7DayAQI>()
                mViewModel.airQuality15Day.value?.weatherInfos?.firstOrNull()?.aqi?.let { aqi ->
                    aqi7DayAQI.addAll(aqi)
                }
                if (aqi7DayAQI.size > 0) {
                    for (i in 0 until aqi7DayAQI.size) {
                        if (details.size > i) details[i]?.airQuality7DayAQI = aqi7DayAQI[i]
                    }
                }
                showResidentNotice(ArrayList<FifteenDayWeatherItem?>(details))
            }
        }
    }

    /**
     * Observable.create defers the load until subscription, and subscribeOn(Schedulers.io()) makes
     * that subscription, and so the ViewModel call, start on an io thread. The other five
     * factories below work the same way.
     */
    fun create15DayObservable(): Observable<Boolean> {
        YLog.i("LocalWeatherFragment---", "get15DayData 站点id:" +
                "${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        val observableOnSubscribe = ObservableOnSubscribe<Boolean> {
            get15DayObservable(it)
        }
        return Observable.create(observableOnSubscribe).subscribeOn(Schedulers.io())
    }

    fun create15DayAqiObservable(): Observable<Boolean> {
        YLog.i("LocalWeatherFragment---", "create15DayAqiObservable 站点id:" +
                "${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        val observableOnSubscribe = ObservableOnSubscribe<Boolean> {
            get15DayAqiObservable(it)
        }
        return Observable.create(observableOnSubscribe).subscribeOn(Schedulers.io())
    }

    fun createCurrentAqiObservable(): Observable<Boolean> {
        YLog.i("LocalWeatherFragment---", "createCurrentAqlObservable 站点id:" +
                "${cityEntity?.cityId}，name:${cityEntity?.fullAddress}")
        val observableOnSubscribe = ObservableOnSubscribe<Boolean> {
            getCurrentAqlObservable(it)
        }
        return Observable.create(observableOnSubscribe).subscribeOn(Schedulers.io())
    }
    /**
     * onResult is captured here and invoked from getCurrentWeatherObservable on every
     * subscription, so the retry in observeAll calls it a second time.
     */
    fun createCurrentWeatherObservable(onResult: ((success: Boolean, changeSite: Boolean) -> Unit)): Observable<Boolean> {
        YLog.i("LocalWeatherFragment---", "createCurrentWeatherObservable 站点id:" +
                "${cityEntity?.cityId}，name:${cityEntity?.fullAddress}")
        val observableOnSubscribe = ObservableOnSubscribe<Boolean> {
            getCurrentWeatherObservable(onResult, it)
        }
        return Observable.create(observableOnSubscribe).subscribeOn(Schedulers.io())
    }

    fun createWarnObservable(): Observable<Boolean> {
        YLog.i("LocalWeatherFragment---", "createWarnObservable 站点id:" +
                "${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        val observableOnSubscribe = ObservableOnSubscribe<Boolean> {
            getWarnObservable(it)
        }
        return Observable.create(observableOnSubscribe).subscribeOn(Schedulers.io())
    }

    fun createMinuteObservable(): Observable<Boolean> {
        YLog.i("LocalWeatherFragment---", "createMinuteObservable 站点id:" +
                "${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        val observableOnSubscribe = ObservableOnSubscribe<Boolean> {
            getMinuteObservable(it)
        }
        return Observable.create(observableOnSubscribe).subscribeOn(Schedulers.io())
    }

    /**
     * Three callbacks go to loadWeather15Day. The first reads the stored 15-day value, passes day
     * index 1 to onFifteenDayItemSelected (empty in this class) and then calls onSuccess. The
     * second is the failure wrapper. The trailing one receives a forecast bean and a second bean
     * whose first weatherInfo carries the aqi list, and draws from those directly.
     */
    fun load15DayData(onSuccess: (() -> Unit)?, onFailure: (() -> Unit)?) {
        YLog.i("LocalWeatherFragment---", "get15DayData 站点id:" +
                "${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        mViewModel.loadWeather15Day(
            cityEntity?.adCode.toString(),
            {
                val details = ArrayList<FifteenDayWeatherItem>()
                val weatherInfoItems = mViewModel.weather15Day.value?.weatherInfos?.size?: 0
                if (weatherInfoItems > 0) {
                    mViewModel.weather15Day.value?.weatherInfos?.get(0)?.details?.let { details.addAll(it) }
                }
                if (details.size > 1) {
                    onFifteenDayItemSelected(details[1])
                }
                onSuccess?.invoke()
            }, get15DayData2(onFailure)
        ) { it1, szql ->
            try {
                //利用数据list更新UI
                val details = ArrayList<FifteenDayWeatherItem>()
                val weatherInfoItems = it1?.weatherInfos?.size?: 0
                if (weatherInfoItems > 0) {
                    it1?.weatherInfos?.get(0)?.details?.let { details.addAll(it) }
                    val aqi7DayAQI = ArrayList<AirQuality7DayAQI>()
                    val szqlWeatherInfoItems = szql?.weatherInfos?.size?: 0
                    if (szqlWeatherInfoItems > 0) {
                        szql?.weatherInfos?.get(0)?.aqi?.let {
                            aqi7DayAQI.addAll(it)
                        }
                        // AQI entries are matched to days by index only. The first AQI entry
                        // belongs to details[0], and AQI entries beyond the forecast length are
                        // dropped.
                        if (aqi7DayAQI.size > 0) {
                            for (i in 0 until aqi7DayAQI.size) {
                                if (details.size > i) details[i]?.airQuality7DayAQI = aqi7DayAQI[i]
                            }
                        }
                    }
                    // updateTemperatureRange removes the last item from this same list, so
                    // updateFifteenDayWeather and the resident notice receive one day fewer: 16
                    // items become 15.
                    if (details.size > 1) {
                        updateTemperatureRange(details)
                        updateFifteenDayWeather(details)
                    }
                    // showResidentNotice drops this call until the first zip completion has set
                    // isVideoReady.
                    showResidentNotice(ArrayList<FifteenDayWeatherItem?>(details))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Unlike the other loaders, both callbacks are required here. They are wrapped by the helpers
     * above so that each outcome is logged before the outer callback runs.
     */
    fun load15DayAirQuality(onSuccess: (() -> Unit), onFailure: (() -> Unit)){
        YLog.i("LocalWeatherFragment---", "get15DayAirQuality 站点id:" +
                "${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        mViewModel.loadAirQuality15Day(cityEntity?.adCode.toString(),
            get15DayAirQuality1(onSuccess), get15DayAirQuality2(onFailure)
        )
    }

    /**
     * The success callback reads twentyFourHours from mViewModel, while the trailing callback gets
     * the bean as its argument. Both take the details of the first weatherInfo and leave the
     * adapter untouched when there are none. Failure only logs.
     */
    fun get24ThWeatherData() {
        YLog.i("LocalWeatherFragment---", "get24ThWeatherData 站点id:" +
                "${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        mViewModel.load24HoursWeather(
            cityEntity?.adCode.toString(),
            {
                val weatherInfoItems = mViewModel.twentyFourHours.value?.weatherInfos?.size?: 0
                // details stays null when there are no weatherInfos. Both a null list and an empty
                // list skip updateTwentyFourHoursWeather.
                var details: ArrayList<TwentyFourTHWeatherItem>? = null
                if (weatherInfoItems > 0) {
                    details = mViewModel.twentyFourHours.value?.weatherInfos?.get(0)?.details
                }
                if (null != details && details.size > 0) {
                    updateTwentyFourHoursWeather(details)
                }
            }, get24ThWeatherData2()
        ) { it: TwentyFourHoursBean? ->
            val weatherInfoItems = it?.weatherInfos?.size?: 0
            var details: ArrayList<TwentyFourTHWeatherItem>? = null
            if (weatherInfoItems > 0) {
                details = it?.weatherInfos?.get(0)?.details
            }
            if (null != details && details.size > 0) {
                updateTwentyFourHoursWeather(details)
            }
        }
    }

    /**
     * The text comes from CityDataHelper for the stored entity. It also serves as the city name in
     * notifications and in the refresh-end report.
     */
    override fun getCurrentLocalName(): String? {
        YLog.i("LocalWeatherFragment---", "getCurrentLocalName mCityEntity?.fullAddress:" +
                "${cityEntity?.fullAddress}mCityEntity?.city:${cityEntity?.city}, mCityEntity?.district:${cityEntity?.district}")
        return CityDataHelper.getInstance().getDisplayAddress(cityEntity)
    }
    /**
     * requireParentFragment throws when there is no parent fragment; the catch only prints that,
     * and parents that are not AppConfigHolder are skipped. The parent receives the scroll offset,
     * the entity and the log tag as its source label.
     */
    fun notifyParentLocation() {
        try {
            val parentFragment1 = requireParentFragment()
            if (parentFragment1 is AppConfigHolder){
                parentFragment1.onCityChanged(scrollOffset, cityEntity, "LocalWeatherFragment---")
            }
        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }
    fun resetScrollY() {
        scrollOffset = 0f
    }
    /**
     * Ads on the first page load after a 2000 ms delay on the UI thread, while onPageSelected
     * loads them at once.
     */
    override fun onFirstPageSelected() {
        YLog.d( "LocalWeatherFragment---", "onFirstPageSelected ${this}")
        ThreadUtils.runOnUiThreadDelayed({
            refreshLocalData()
        }, 2000)
    }
    /**
     * 同时订阅各项数据请求，全部完成后处理并刷新界面
     * */
    fun observeAll(result: (success: Boolean, execFinish: Boolean) -> Unit) {

        // observable24H is the 15-day forecast source, observable15Day the 15-day air-quality
        // source and observableLight the minute forecast. All six subscribe on io threads when
        // subscribe is called below. Because each emits a single value, zip emits once when the
        // last source answers and completes right after. No observeOn is applied, so the observer
        // runs on whichever thread delivers that last result.
        val observableWeather = createCurrentWeatherObservable(result)
        val observable24H: Observable<Boolean> = create15DayObservable()
        val observable15Day = create15DayAqiObservable()
        val observableWarn = createWarnObservable()
        val observableLight = createMinuteObservable()
        val observableAir = createCurrentAqiObservable()

        // The zip function hands the six flags to callback. Every source emits true, so the flags
        // never signal a failure.
        val callback = CombinedResultCallback()
        val observable = Observable.zip(
            observableWeather, observable24H, observable15Day, observableWarn,
            observableLight, observableAir
        ) { weatherOk, hoursOk, aqi15DayOk, warnOk, minuteOk, currentAqiOk ->
            callback(weatherOk, hoursOk, aqi15DayOk, warnOk, minuteOk, currentAqiOk)
        }

        observable.subscribe(object : Observer<Unit> {
            override fun onNext(t: Unit) {
                YLog.i("LocalWeatherFragment---", "Observable.zip onNext()")
            }

            // An error reaches here only if something throws inside a source or the zip function.
            // With canRetry set, the whole zip is rebuilt and resubscribed once, which also calls
            // result again for the new current-weather answer.
            override fun onError(e: Throwable) {
                YLog.i("LocalWeatherFragment---", "Observable.zip onError()")
                if (canRetry) {
                    canRetry = false
                    //遇到错误时需要重新请求一次接口
                    observeAll(result)
                }

            }

            // Order matters. hasLoaded, needNotifyWarning and isVideoReady are set before the
            // calls that read them, so setFifteenDayData can send the resident notice, showWarning
            // can consume hasLoaded, and notifyWarning can pass its first gate.
            override fun onComplete() {
                YLog.i("LocalWeatherFragment---", "Observable.zip onComplete()")
                //zip合并之后再合并15天预报空气质量等数据
                hasLoaded = true
                needNotifyWarning = true
                isVideoReady = true
                setFifteenDayData()
                showWarning()
                notifyWarning()
                refreshDescription()
                refreshDeskWidget()
            }

            override fun onSubscribe(d: Disposable) {
                YLog.i("LocalWeatherFragment---", "Observable.zip onSubscribe()")
            }
        })


    }


    /**
     * 15 天预报与 15 天空气质量数据合并处理
     * */
    fun setFifteenDayData(){
        // Runs at zip completion, when both 15-day values in mViewModel are as fresh as this load
        // made them. It merges AQI into the forecast days by index. With at least two days, it
        // updates the range chart and the today and tomorrow cards. It always sends the resident
        // notice, with the list shortened when updateTemperatureRange removed the last day in
        // place.
        try {
            val mutableListOf = ArrayList<FifteenDayWeatherItem>()
            val data15DayList = mViewModel.weather15Day.value
            val i = data15DayList?.weatherInfos?.size?:0  //.size
            if (i>0){
                mViewModel.weather15Day.value?.weatherInfos?.get(0)?.details?.let {
                    mutableListOf.addAll(it)
                }


                //15天空气质量数据
                val aqiList: MutableList<AirQuality7DayAQI?> = mutableListOf<AirQuality7DayAQI?>()
                val aqi = mViewModel.airQuality15Day.value?.weatherInfos?.firstOrNull()?.aqi
                if (aqi != null) {
                    aqiList.addAll(aqi)
                    if (aqiList.size>0){
                        for (to in 0 until aqiList.size){
                            if (mutableListOf.size>to){
                                mutableListOf[to]?.airQuality7DayAQI = aqiList[to]
                            }
                        }
                    }
                }
                if (mutableListOf.size>1){
                    //设置最低和最高气温
                    updateTemperatureRange(mutableListOf)

                    //更新15天预报数据
                    updateFifteenDayWeather(mutableListOf)
                }

                showResidentNotice(ArrayList<FifteenDayWeatherItem?>(mutableListOf))

            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun getCityEntity(): CityEntity? {
        return cityEntity
    }


    /**
     * 设置15日预报气时最高气温和最低气温
     * */
    fun updateTemperatureRange(mutableListOf: MutableList<out FifteenDayWeatherItem?>?){

        // Mutates the given list: the last day is removed before the range is computed, and that
        // same list then goes to the adapter. The minimum starts at 30 and the maximum at -30, so
        // lows of 12 and 18 with highs of 25 and 29 give 12 and 29, while lows that are all above
        // 30 still give 30. A null item or an unparsable value counts as 0. An empty list makes
        // removeAt throw, and the outer catch prints that.
        if (mutableListOf != null) {
            try {
                mutableListOf.removeAt(mutableListOf.size-1) //移除最后一个数据
                var minTemperature:Int = 30//存储最低温度
                var maxTemperature:Int = -30//存储最高温度
                for (data in mutableListOf) {
                    val minTemperatureTmp: Int = try {
                        data!!.minTemperature?.toInt()?:0
                    }catch (e:Exception)
                    {
                        e.printStackTrace()
                        0
                    }
                    val maxTemperatureTmp: Int = try {
                        data!!.maxTemperature?.toInt()?:0
                    }catch (e:Exception)
                    {
                        e.printStackTrace()
                        0
                    }
                    minTemperature = min(minTemperatureTmp, minTemperature)
                    maxTemperature = max(maxTemperatureTmp, maxTemperature)
                }
                YLog.i("LocalWeatherFragment---","set15DayData 获取到的 最低温度是："+minTemperature+", 最高温度是:"+maxTemperature)
                fifteenDayAdapter?.setChartSize(minTemperature, maxTemperature)
                fifteenDayAdapter?.setDataList(mutableListOf)
            }catch (e:Exception){e.printStackTrace()}
        }

    }

    /**
     * 获取实时空气质量
     * @param success 加载成功回调
     * @param fail 加载失败回调
     * */
    fun getCurrentAirQuality(success:(()->Unit)?,fail:(()->Unit)?){

        // The success callback stores the first detail in currentAirQuality, draws it on the UI
        // thread and then calls success, even when reading the data threw. The failure callback
        // only forwards fail. The third callback receives a bean and draws its first detail
        // without storing it or calling either callback.
        YLog.i("LocalWeatherFragment---","getCurrentAirQuality 站点adCode:${cityEntity?.adCode}")
        mViewModel.loadCurrentAirQuality(
            cityEntity?.adCode.toString(),
            {
                try {
                    if ((mViewModel.currentAirQuality.value?.weatherInfos?.size?:0)>0){
                        currentAirQuality = mViewModel.currentAirQuality.value?.weatherInfos?.get(0)?.detail
                        val item = currentAirQuality
                        if (item!=null){
                            ThreadUtils.runOnUiThread {
                                showAirQuality(item)//显示实时的空气质量
                            }
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
                success?.invoke()
            },
            { fail?.invoke() },{
                if (it!=null){
                    try {
                        if ((it?.weatherInfos?.size?:0)>0){
                            val detail = it!!.weatherInfos?.get(0)?.detail
                            if (detail!=null){
                                ThreadUtils.runOnUiThread {
                                    showAirQuality(detail)//显示实时的空气质量
                                }
                            }
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            })

    }

    /**
     * 24小时天气预报
     * */
    fun updateTwentyFourHoursWeather(list: List<TwentyFourTHWeatherItem?>?){
        // A null list leaves the adapter's current data in place.
        if (list!=null){
            twentyFourHoursAdapter?.setDataList(list)
        }
    }


    /**
     * A null entity is ignored, so the city cannot be cleared through this method.
     */
    override fun setCityEntity(entity: CityEntity?) {

        if (entity!=null){
            this.cityEntity = entity
        }
    }
    private var isLoaded: Boolean = false

    /**
     * The first callback fills the views from detail 0 and calls back with its Boolean, which the
     * log describes as whether the data came from the memory cache. Failure calls back with false,
     * false. The third callback refreshes the views from a bean passed to it but never calls back,
     * so the zip still waits for the success or failure answer.
     */
    override fun loadCurrentWeather(
        currentWeatherCallback: ((isSuc: Boolean, isCache: Boolean) -> Unit)?
    ) {
        YLog.i("LocalWeatherFragment---","getCurrentWeatherData 站点adCode:${cityEntity?.adCode}")
        YLog.printCurrentTimeLog("获取当前 天气数据 接口 开始 ,当前位置：${CityDataHelper.getInstance().getDisplayAddress(cityEntity)}，站点id：${cityEntity?.adCode}")
        mViewModel.loadCurrentWeather(cityEntity?.adCode.toString(), { boolean ->
            YLog.printCurrentTimeLog("获取当前 天气数据 接口 结束-成功 , 是否来自内存缓存：$boolean ,当前位置：${CityDataHelper.getInstance().getDisplayAddress(cityEntity)}，站点id：${cityEntity?.adCode}")
            val currentWeatherItem =
                if ((mViewModel.currentWeather.value?.weatherInfos?.size ?: 0) > 0)
                    mViewModel.currentWeather.value?.weatherInfos?.get(0)?.details else null
            // Success means at least one detail item exists; the caller's callback runs after the
            // views are filled, with the boolean telling whether the data came from the memory
            // cache.
            val issuc = if ((currentWeatherItem?.size ?: 0) > 0) {
                setCurrentWeatherData(currentWeatherItem?.get(0))
                showTemperature(currentWeatherItem?.get(0))
                setNationalWeatherData(currentWeatherItem?.get(0))
                currentWeatherCallback?.invoke(true, boolean)
                true
            } else {
                currentWeatherCallback?.invoke(false, boolean)
                false
            }
            // WeatherHelper.isEnabled is a shared one-shot flag. The first answer after it is set
            // reports start_guide_finish with the outcome and clears it, so later loads send
            // nothing.
            if (WeatherHelper.isEnabled) {
                WeatherHelper.isEnabled = false
                val jsonObject = JSONObject()
                jsonObject.put("enter_type", WeatherHelper.notice)
                jsonObject.put("is_success", issuc)
                cn.thinkingdata.analytics.i.a.a_4.h("start_guide_finish", jsonObject)
            }

        }, {
            YLog.printCurrentTimeLog("获取当前 天气数据 接口 结束-失败 ,当前位置：${CityDataHelper.getInstance().getDisplayAddress(cityEntity)}，站点id：${cityEntity?.adCode}")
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
            // Disk-cache data only refreshes the views; it neither calls currentWeatherCallback
            // nor emits anything to the zip.
            if ((it?.weatherInfos?.size ?: 0) > 0) {
                val currentWeatherItem = it?.weatherInfos?.get(0)?.details
                setCurrentWeatherData(currentWeatherItem?.get(0))
                showTemperature(currentWeatherItem?.get(0))
                setNationalWeatherData(currentWeatherItem?.get(0))
            }
        }
        )
    }

    /**
     * The today label shows the raw temperature text, while setCurrentWeatherData truncates it. A
     * value of 23.7 appears here as 23.7℃ and in tvCurrentTempe as 23.
     */
    override fun showTemperature(item: CurrentWeatherItem?){
         item?.let {
             mViewBind?.tvTodayRealTimeTempe?.text = "今日实时天气 "+ it.temperature + "℃"
         }
    }

    //回弹到顶部
    override fun scrollToTop() {
        // Acts only when the scroll view cannot scroll further up, meaning it is already at the
        // top. Posting fling(0) and then scrollTo(0, 0) pins it at 0.
        mViewBind?.ntScroll?.let {
            if (!it.canScrollVertically(-1)) {
                it.post {
                    mViewBind?.ntScroll?.fling(0)
                    mViewBind?.ntScroll?.scrollTo(0, 0)
                }
            }
        }
    }

    /**
     * Asks findAdConfig(3, ...) for places 1 and 2 and fills adContainer1 or adContainer2 for each
     * place the config lists. Other places are skipped here and are handled only by showNativeAds.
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

    /**
     * The AQI text is parsed as a float and truncated, so 56.8 shows as the level followed by 56.
     * A null aqi shows the text null after the level. The colour is computed only for the log.
     */
    override fun showAirQuality(item: CurrentAirQualityItem?){
        try {
            item?.let {
                val aqi = item.aqi?.toFloat()?.toInt()
                mViewBind?.tvAqiName?.text =  "${AqiHelper.getInstance().getAqiLevel(aqi)} $aqi"
                // This sets the background of imgAqiSmall, while setCurrentWeatherData sets the
                // image of the same view to a weather drawable, so the two calls never overwrite
                // each other.
                mViewBind?.imgAqiSmall?.setBackgroundResource(AqiHelper.getInstance().getAqiSmallIconRes(aqi)) //图标
                val aqiColor = AqiHelper.getInstance().getAqiColor(aqi) //颜色

                YLog.i("LocalWeatherFragment---","当前空气质量值：data.aqi：${it.aqi}, 获取到的颜色值:${aqiColor}")
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * super.initData() runs first. The empty callback means the first load reports nothing to a
     * parent, unlike refreshData.
     */
    override fun initData() {
        super.initData()
        // All data is loaded with an empty callback before the fireworks start.
        loadAllData { _, _ -> }
        playFireworks()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each of the three layout listeners removes itself on its first call, so the top margins
        // are applied once, after the first layout. Every top margin is a fixed dp offset plus the
        // status bar height. The casts require each view's layout params to be
        // ConstraintLayout.LayoutParams and are not caught.
        mViewBind?.clCurrentTempe?.apply {
            viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // 确保只响应一次布局完成事件
                    mViewBind?.clCurrentTempe?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    (mViewBind?.clCurrentTempe?.layoutParams as ConstraintLayout.LayoutParams).apply {
                        val margin = YDisplayUtils.dp2px(50F) + StatusBarUtil.getStatusBarHeight(mActivity)
                        // Keeps the current left margin and sets the right and bottom margins to
                        // 0.
                        setMargins(leftMargin, margin, 0, 0)
                        mViewBind?.clCurrentTempe?.layoutParams = this
                    }
                }
            })
        }

        mViewBind?.clSurroundingWeather?.apply {
            viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // 确保只响应一次布局完成事件
                    mViewBind?.clSurroundingWeather?.viewTreeObserver?.removeOnGlobalLayoutListener(
                        this
                    )
                    (mViewBind?.clSurroundingWeather?.layoutParams as ConstraintLayout.LayoutParams).apply {
                        val topMargin =
                            YDisplayUtils.dp2px(195F) + StatusBarUtil.getStatusBarHeight(mActivity)
                        val rightMargin = YDisplayUtils.dp2px(15F)
                        // Gives a 15 dp right margin and sets the left and bottom margins to 0.
                        setMargins(0, topMargin, rightMargin, 0)
                        mViewBind?.clSurroundingWeather?.layoutParams = this
                    }
                }
            })
        }
        mViewBind?.llContent?.apply {
            viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // 确保只响应一次布局完成事件
                    mViewBind?.llContent?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    (mViewBind?.llContent?.layoutParams as ConstraintLayout.LayoutParams).apply {
                        val margin = YDisplayUtils.dp2px(284F) + StatusBarUtil.getStatusBarHeight(mActivity)
                        setMargins(0, margin, 0, 0)
                        mViewBind?.llContent?.layoutParams = this
                    }
                }
            })
        }

        // An entity already given through setCityEntity wins over the arguments. The non-null cast
        // relies on the key being present whenever arguments exist, which newInstance ensures.
        arguments?.let {
            // 接收城市数据
            if (cityEntity == null) {
                cityEntity = it.getSerializable("CITYENTITY_TAG") as CityEntity
            }
        }

        // 通知
        eventViewModel.refreshNotifyEvent.observeInFragment(this) {
            onRefreshNotify(it)
        }

        // 周边
        eventViewModel.aroundClickEvent.observeInFragment(this) {
            onAroundClickEvent(it)
        }

        // 详情
        eventViewModel.weatherDetailClickEvent.observeInFragment(this) {
            onWeatherDetailClickEvent(it)
        }

        // 语音播报
        eventViewModel.speakEvent.observeInFragment(this) {
            onSpeakEvent(it)
        }
        // 语音播报结束
        eventViewModel.speechCompletedEvent.observeInFragment(this) {
            onSpeechCompleted(it)
        }
        // 语音播报停止
        eventViewModel.speechStoppedEvent.observeInFragment(this) {
            onSpeechStopped(it)
        }


        YLog.i("LocalWeatherFragment---", "initView 名字：${cityEntity?.district}-${cityEntity?.city}-${cityEntity?.fullAddress}")
        bindScrollListener()


        initOnClick()

        // 初始化适配器
        twentyFourHoursAdapter = TwentyFourHoursWeatherAdapter(mActivity)
        // The 24-hour and 15-day lists have inner scrolling disabled through
        // setDisableScroll(true). Their ScrollListener still reports a horizontal drag, and each
        // list sends its swipe event once per fragment instance.
        mViewBind?.rv24Weather?.apply {
            adapter = twentyFourHoursAdapter
        }
        mViewBind?.rv24Weather?.setDisableScroll(true) // 禁用内部滚动
        mViewBind?.rv24Weather?.setScrollListener(object : CustomRecyclerView.ScrollListener {
            override fun onHorizontalDrag() {
                // dataReady is the once-only guard here: it stays false until the first drag sets
                // it through setWarningShown(true).
                if (!isDataReady()) {
                    YLog.i("LocalWeatherFragment---", "24小时天气 滑动上报")
                    setWarningShown(true)
                    ReportUtils.reportEvent("home_click_24hours_slide")
                    cn.thinkingdata.analytics.i.a.a_4.g("home_24hours_slide")
                }
            }
        })
        // A living-index tap opens the detail page with the station id and the tapped position.
        // This adapter only handles the clicks; setLivingIndexData builds the pages.
        livingIndexAdapter = LivingIndexAdapter(mActivity)
        livingIndexAdapter?.setOnIndexClickListener(object : LivingIndexAdapter.OnIndexClickListener {
            override fun onIndexClick(position: Int, data: LivingIndexItem, holder: LivingIndexHolder) {
                ReportUtils.reportEvent("home_life_click")
                val jsonObject = JSONObject()
                jsonObject.put("click_type", data.indexTypeCh.toString())
                cn.thinkingdata.analytics.i.a.a_4.h("home_life_click", jsonObject)

                nav().navigateAction(R.id.action_mainfragment_to_livingIndexDetailFragment, Bundle().apply {
                    putString("stationId", cityEntity?.adCode.toString())
                    putInt("livingIndexPostion", position)
                })
            }
        })


        // A forecast tap sets spMinuteHasLoaded and opens the detail page at the tapped position,
        // using the same day indexes the today card (1) and the tomorrow card (2) pass.
        fifteenDayAdapter = FifteemWeatherAdapter(mActivity)
        fifteenDayAdapter?.setOnItemClickListener(object : FifteemWeatherAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: FifteenDayWeatherItem, holder: FifteenWeatherHolder) {

                val jsonObject = JSONObject()
                jsonObject.put("click_type", "指定天气")
                cn.thinkingdata.analytics.i.a.a_4.h("home_15days_click", jsonObject)

                setMinuteLoaded(true)
                nav().navigateAction(R.id.action_mainfragment_to_cityWeatherDetailFragment, Bundle().apply {
                    putString("stationId", cityEntity?.adCode.toString())
                    putInt("daypostion",position)
                })
            }
        })

        mViewBind?.rv15DayWeather?.apply {
            adapter = fifteenDayAdapter
        }
        mViewBind?.rv15DayWeather?.setDisableScroll(true) // 禁用内部滚动

        mViewBind?.rv15DayWeather?.setScrollListener(object : CustomRecyclerView.ScrollListener {
            override fun onHorizontalDrag() {
                // isDataLoaded returns isVisibleToUser, which serves as this report's once-only
                // flag.
                if (!isDataLoaded()) {
                    YLog.i("LocalWeatherFragment---", "15日天气滑动上报")
                    setVisibleToUser(true)
                    ReportUtils.reportEvent("home_15days_click_slide")
                    cn.thinkingdata.analytics.i.a.a_4.g("home_15days_slide")
                }
            }
        })


        // Services are dispatched by type. Type 3 is decided again at click time: channel 1 or
        // ChannelInfo.isEnabled() opens the weather calendar, otherwise the lucky-zodiac page,
        // regardless of the label loadServices chose. typeCh carries the label into the
        // home_service_click event sent after the when.
        servicesAdapter = WeatherServicesAdapter(mActivity)
        servicesAdapter?.setOnServiceClickListener(object : WeatherServicesAdapter.ServiceClickListener {
            override fun onServiceClick(position: Int, data: WeatherServicesBean, holder: WeatherServicesHolder) {
                var typeCh = ""
                when (data.type) {
                    1 -> {
                        // 实时 1
                        ReportUtils.reportEvent("home_service_click_weather")
                        setMinuteLoaded(true)
                        // The real-time page gets the whole entity under CITY_ENTITY, and
                        // spMinuteHasLoaded is set to true first.
                        nav().navigateAction(R.id.action_mainfragment_to_CurrentWeatherFragment, Bundle().apply {
                            putSerializable("CITY_ENTITY", cityEntity)
                        })
                        typeCh = "实时天气"
                    }

                    2 -> {
                        // 24节气 2
                        ReportUtils.reportEvent("home_service_click_24")
                        nav().navigateAction(R.id.action_mainfragment_to_SolarTermsFragment)
                        typeCh = "二十四节气"
                    }

                    3 -> {
                        // 日历 3
                        if (ChannelInfo.getChannelType() == 1 || ChannelInfo.isEnabled()) {
                            // 天气日历
                            nav().navigateAction(R.id.action_mainfragment_to_weatherFragment, Bundle().apply {
                                putSerializable("cityEntity", cityEntity)
                            })
                            typeCh = "天气日历"

                        } else{
                            // 幸运星座
                            ReportUtils.reportEvent("home_service_click_constellation")
                            nav().navigateAction(R.id.action_mainfragment_to_LuckyZodiacSignFragment)
                            typeCh = "幸运星座"
                        }

                    }

                    // Type 4 also passes the title 沿途天气 with the ids, and typeCh stays empty for
                    // it.
                    4 -> {
                        // 沿途 4
                        nav().navigateAction(R.id.action_mainfragment_to_SurroundWeatherFragment, Bundle().apply {
                            putString("stationId", cityEntity?.adCode.toString())
                            putString("areaId", cityEntity?.areaId.toString())
                            putString("cityId", cityEntity?.cityId.toString())
                            putString("title", "沿途天气")
                        })
                    }

                    5 -> {
                        // 历史的今天 5
                        ReportUtils.reportEvent("home_service_click_history")
                        nav().navigateAction(R.id.action_mainfragment_to_HistoryTodayFragment)
                        typeCh = "历史的今天"
                    }

                }

                val jsonObject = JSONObject()
                jsonObject.put("click_type", typeCh)
                cn.thinkingdata.analytics.i.a.a_4.h("home_service_click", jsonObject)

            }
        })
        mViewBind?.rvWeatherServices?.apply {
            adapter = servicesAdapter
        }
        loadServices()

        // 切后台
        eventViewModel.appBackgroundEvent.observeInFragment(this) {
            onAppBackground(it)
        }

        // The surrounding-weather animation loops with repeatCount -1. An exception while loading
        // or playing it is only printed.
        try {
             mViewBind?.pagSurrounding?.visibility = View.VISIBLE
           val mPagView: PAGFile = PAGFile.Load(requireContext().assets, "animation_surrounding_weather.pag")

            mViewBind?.pagSurrounding?.setComposition(mPagView)
            mViewBind?.pagSurrounding?.repeatCount = -1
            mViewBind?.pagSurrounding?.play()
        } catch (e:Exception) {
            e.printStackTrace()
        }


        //ViewPager滑动监听
        mViewBind?.vpLivingIndex?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // 页面滑动状态改变时的回调
            override fun onPageScrollStateChanged(state: Int) {
            }

            // positionOffset : 页面偏移量
            // positionOffsetPixels : 页面偏移量像素
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // position : 新选中的页面
            override fun onPageSelected(position: Int) {
            }
        })

        // Any navigation on this controller stops speech and restores the listen icon, so a
        // broadcast does not carry on into another page.
        nav().addOnDestinationChangedListener { controller, destination ,arguments->
            YLog.i("LocalWeatherFragment---","addOnDestinationChangedListener")
            SpeechUtils.getInstance().stop()
            restoreVoiceIcon()
        }


    }


    private var isInitialized = false
    /**
     * Reports the refresh start and then runs loadAllData. The callback fires when the
     * current-weather request answers, not when the whole zip completes. It reports the outcome
     * and calls onRefreshFinished on a PageScrollCallback parent. refresh_result is 更新成功 or 更新失败
     * only while NetworkUtils.isConnected() is true; when offline it is 网络未连接, whatever success
     * is.
     */
    override fun refreshData() {
        val jsonObject = org.json.JSONObject()
        jsonObject.put("city_name", "${cityEntity?.provice}-${cityEntity?.district}-${cityEntity?.city}-${cityEntity?.fullAddress}")
        cn.thinkingdata.analytics.i.a.a_4.h("home_refresh_start",jsonObject)

        loadAllData { success, isLocalData ->
            val jsonObject = org.json.JSONObject()
            jsonObject.put("city_name", "${cityEntity?.provice}-${cityEntity?.district}-${cityEntity?.city}-${cityEntity?.fullAddress}")
            if(isLocalData){
                jsonObject.put("data_source", "本地数据")
            }else{
                jsonObject.put("data_source", "服务端数据")
            }
            if (NetworkUtils.isConnected()){
                if(success){
                    jsonObject.put("refresh_result", "更新成功")
                }else{
                    jsonObject.put("refresh_result", "更新失败")
                }
            }else{
                jsonObject.put("refresh_result", "网络未连接")
            }
            cn.thinkingdata.analytics.i.a.a_4.h("home_refresh_start",jsonObject)

            val jsonObject2 = org.json.JSONObject()
            // home_refresh_end carries the raw success Boolean instead of the text values used in
            // the event above.
            jsonObject2.put("refresh_result", success)
            jsonObject2.put("city_name", getCurrentLocalName())
            if(isLocalData){
                jsonObject2.put("data_source", "本地数据")
            }else{
                jsonObject2.put("data_source", "服务端数据")
            }

            cn.thinkingdata.analytics.i.a.a_4.h("home_refresh_end",jsonObject2)
            try {
                val parentFragment = requireParentFragment() // 通过父Fragment获取
                if (parentFragment is PageScrollCallback) {
                    parentFragment.onRefreshFinished(success) // 直接在父Fragment中处理
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * An empty weatherInfos list ends the callback early through the labelled return. A null list
     * gets past that check but then finds size 0 and adds nothing. Failure is ignored, so the
     * previous pages stay in place.
     */
    fun loadLivingIndex(){
        YLog.i("LocalWeatherFragment---","getLivingIndexData 站点id:"+cityEntity?.adCode+"，name:"+cityEntity?.fullAddress)
        mViewModel.loadLivingIndex(cityEntity?.adCode.toString(),DateUtil.getTodayDateCompact(),{
            var isEmptyData = mViewModel.livingIndex.value?.weatherInfos?.isEmpty() == true

            if (isEmptyData){
                return@loadLivingIndex
            }
            var data = ArrayList<LivingIndexItem>()
            val size = mViewModel.livingIndex.value?.weatherInfos?.size ?: 0
            if (size > 0){
                val details = mViewModel.livingIndex.value?.weatherInfos?.get(0)?.details?.size?:0
                if (details > 0){
                    data.addAll(mViewModel.livingIndex.value?.weatherInfos?.get(0)?.details!!)
                }
            }
            YLog.i("LocalWeatherFragment---","getLivingIndexData data size:"+data.size)
            if (data.size > 0){
                //设置生活指数
                setLivingIndexData(data)
            }

        },{ })

    }

    /**
     * A null or empty text hides the warning button but leaves the old tip text in place; any
     * non-empty text replaces the tip and shows the button.
     */
    fun setTipText(text:String?){
        if ((text?.length?:0) > 0){
            mViewBind?.tvCurrentPredictionDescribe?.text = text.toString()
            mViewBind?.btnWeatherWarning?.visibility = View.VISIBLE
        }else{
            mViewBind?.btnWeatherWarning?.visibility = View.GONE
        }
    }


    /**
     * Loads the native ads for places 1 and 2 immediately each time this page is selected.
     */
    override fun onPageSelected() {
        YLog.d("LocalWeatherFragment---","onPageSelected "+this)
        loadNativeAds()
    }

    /**
     * Returns isVisibleToUser, which only the 15-day drag listener uses as its once-only report
     * flag.
     */
    fun isDataLoaded(): Boolean {
        return isVisibleToUser
    }
    /**
     * Fills the current-weather views from one item. The temperature is truncated (23.7 gives 23),
     * the weather text comes from weatherIndex, and wind plus humidity go into
     * tvCurrentWeatherDescribe2. Humidity is a fraction scaled by 100, so 0.65 becomes 65%. An
     * unparsable humidity is replaced by 70%, and an unparsable weather code by 晴. It also stores
     * currentWeather and chooses the day or night background and animation.
     */
    override fun setCurrentWeatherData(item: CurrentWeatherItem?) {

        item?.let {
            mViewBind?.tvCurrentTempe?.text = "%s".format(
                it.temperature?.toDouble()?.toInt()
            )
            try {
                val weatherCode = it.weatherIndex?.toInt() ?: 0
                mViewBind?.tvCurrentWeatherDescribe?.text =
                    WeatherHelper.getInstance().getDetailedWeatherText(weatherCode).toString()
            } catch (e: Exception) {
                e.printStackTrace()
                mViewBind?.tvCurrentWeatherDescribe?.text = "晴"
            }
            val windDirection: String = try {
                WeatherHelper.getInstance().getWindDirection(it.windDirection?.toDouble())
            } catch (e: Exception) {
                e.printStackTrace()
                "无"
            }
            // windText starts as the direction alone, so a failed scale lookup still shows the
            // direction. The humidity part is then appended to whatever text remains.
            var windText: String = windDirection
            try {
                windText = windDirection + WeatherHelper.getInstance()
                    .getWindScaleLevel(it.windSpeed?.toDouble() ?: 0.0) + "级"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                windText = windText + " | 湿度" + (((it.humidity?.toDouble() ?: 0.0) * 100).toInt().toString() + "%")
            } catch (e: Exception) {
                "$windText | 湿度70%".also { windText = it }
                e.printStackTrace()
            }
            mViewBind?.tvCurrentWeatherDescribe2?.text = windText


            it.weatherIndex?.let { index -> HomeFragment.updateWeatherCode(index.toInt()) }
            currentWeather = it
            try {
                val weatherCode: Int? = it.weatherIndex?.toInt()
                // weatherType groups the raw code into the cases below. Rain (4) checks the raw
                // weatherCode again. Any type outside 1 to 9 falls back to the daytime sun
                // drawable and animation, even at night.
                val weatherType: Int =
                    WeatherHelper.getInstance().getWeatherIconIndex(weatherCode)
                YLog.i(
                    "LocalWeatherFragment---",
                    "setCurrentWeatherData1 服务器返回来的 天气编码：" + weatherCode + ", 本地归类为：" + weatherType
                )
                mViewBind?.pagWeather?.visibility = View.INVISIBLE
                mViewBind?.fallingView?.visibility = View.INVISIBLE
                // DateUtil.isDaytime() chooses between day and night assets, both for the
                // surrounding background here and in every case below.
                val isJinTian: Boolean = DateUtil.isDaytime()
                if (!isJinTian) {
                    mViewBind?.imgSurroundingWeatherBg?.setImageResource(R.drawable.ic_surrounding_weather_big_bg_night)
                } else {
                    mViewBind?.imgSurroundingWeatherBg?.setImageResource(R.drawable.ic_surrounding_weather_big_bg)
                }
                when (weatherType) {
                    1 -> {
                        var weatherResId: Int
                        val pagPath: String
                        if (!isJinTian) {
                            weatherResId = R.drawable.ic_home_sun_bg_night
                            pagPath = "animation_weather_classify_sun_night.pag"
                            mViewBind?.imgAqiSmall?.setImageResource(weatherResId)
                            // The sunny day animation is sized from 1.2 times the screen width;
                            // every other case, including sunny night, uses 1.46. On a 1080-pixel
                            // screen that is 1296 against 1576.
                            WeatherHelper.getInstance().playPagByHeight(
                                mActivity,
                                mViewBind?.pagWeather,
                                pagPath,
                                (ScreenUtils.getScreenWidth() * 1.46).toInt(),
                                -1
                            )
                        } else {
                            weatherResId = R.drawable.ic_home_sun_bg
                            pagPath = "animation_weather_classify_sun.pag"
                            mViewBind?.imgAqiSmall?.setImageResource(weatherResId)
                            WeatherHelper.getInstance().playPagByHeight(
                                mActivity,
                                mViewBind?.pagWeather,
                                pagPath,
                                (ScreenUtils.getScreenWidth() * 1.2).toInt(),
                                -1
                            )
                        }
                    }


                    2 -> {
                        val weatherResId: Int
                        val pagPath: String
                        if (!isJinTian) {
                            weatherResId = R.drawable.ic_home_cloudy_bg_night
                            pagPath = "animation_weather_classify_cloudy_night.pag"
                        } else {
                            weatherResId = R.drawable.ic_home_cloudy_bg
                            pagPath = "animation_weather_classify_cloudy.pag"
                        }
                        mViewBind?.imgAqiSmall?.setImageResource(weatherResId)
                        WeatherHelper.getInstance().playPagByHeight(
                            mActivity,
                            mViewBind?.pagWeather,
                            pagPath,
                            (ScreenUtils.getScreenWidth() * 1.46).toInt(),
                            -1
                        )
                    }


                    4 -> {
                        val weatherResId: Int
                        val pagPath: String
                        // Rain codes 9 to 12 pick their own animation; any other code uses the small-rain one
                        when (weatherCode) {
                            9 -> {
                                if (!isJinTian) {
                                    weatherResId = R.drawable.ic_home_rain_bg_night
                                    pagPath = "animation_weather_classify_rain_small_night.pag"
                                } else {
                                    weatherResId = R.drawable.ic_home_rain_bg
                                    pagPath = "animation_weather_classify_rain_small.pag"
                                }
                            }

                            10 -> {
                                if (!isJinTian) {
                                    weatherResId = R.drawable.ic_home_rain_bg_night
                                    pagPath = "animation_weather_classify_rain_medium_night.pag"
                                } else {
                                    weatherResId = R.drawable.ic_home_rain_bg
                                    pagPath = "animation_weather_classify_rain_medium.pag"
                                }
                            }

                            11 -> {
                                if (!isJinTian) {
                                    weatherResId = R.drawable.ic_home_rain_bg_night
                                    pagPath = "animation_weather_classify_rain_big_night.pag"
                                } else {
                                    weatherResId = R.drawable.ic_home_rain_bg
                                    pagPath = "animation_weather_classify_rain_big.pag"
                                }
                            }

                            12 -> {
                                if (!isJinTian) {
                                    weatherResId = R.drawable.ic_home_rain_bg_night
                                    pagPath = "animation_weather_classify_rain_hard_night.pag"
                                } else {
                                    weatherResId = R.drawable.ic_home_rain_bg
                                    pagPath = "animation_weather_classify_rain_hard.pag"
                                }
                            }

                            else -> {
                                if (!isJinTian) {
                                    weatherResId = R.drawable.ic_home_rain_bg_night
                                    pagPath = "animation_weather_classify_rain_small.pag"
                                } else {
                                    weatherResId = R.drawable.ic_home_rain_bg
                                    pagPath = "animation_weather_classify_rain_small.pag"
                                }
                            }
                        }
                        mViewBind?.imgAqiSmall?.setImageResource(weatherResId)
                        WeatherHelper.getInstance().playPagByHeight(
                            mActivity,
                            mViewBind?.pagWeather,
                            pagPath,
                            (ScreenUtils.getScreenWidth() * 1.46).toInt(),
                            -1
                        )
                    }


                    3 -> {
                        var weatherResId: Int
                        val pagPath: String
                        if (!isJinTian) {
                            weatherResId = R.drawable.ic_home_snow_bg_night
                            pagPath = "animation_weather_classify_snow_night.pag"
                        } else {
                            weatherResId = R.drawable.ic_home_snow_bg
                            pagPath = "animation_weather_classify_snow.pag"
                        }
                        mViewBind?.imgAqiSmall?.setImageResource(weatherResId)
                        WeatherHelper.getInstance().playPagByHeight(
                            mActivity,
                            mViewBind?.pagWeather,
                            pagPath,
                            (ScreenUtils.getScreenWidth() * 1.46).toInt(),
                            -1
                        )
                    }


                    5 -> {
                        var weatherResId: Int
                        val pagPath: String
                        if (!isJinTian) {
                            weatherResId = R.drawable.ic_home_smog_bg_night
                            pagPath = "animation_weather_classify_smog_night.pag"
                        } else {
                            weatherResId = R.drawable.ic_home_smog_bg
                            pagPath = "animation_weather_classify_smog.pag"
                        }
                        mViewBind?.imgAqiSmall?.setImageResource(weatherResId)
                        WeatherHelper.getInstance().playPagByHeight(
                            mActivity,
                            mViewBind?.pagWeather,
                            pagPath,
                            (ScreenUtils.getScreenWidth() * 1.46).toInt(),
                            -1
                        )
                    }


                    6 -> {
                        var weatherResId: Int
                        val pagPath: String
                        if (!isJinTian) {
                            weatherResId = R.drawable.ic_home_fog_night_bg
                            pagPath = "animation_weather_classify_fog_night.pag"
                        } else {
                            weatherResId = R.drawable.ic_home_fog_bg
                            pagPath = "animation_weather_classify_fog.pag"
                        }
                        mViewBind?.imgAqiSmall?.setImageResource(weatherResId)
                        WeatherHelper.getInstance().playPagByHeight(
                            mActivity,
                            mViewBind?.pagWeather,
                            pagPath,
                            (ScreenUtils.getScreenWidth() * 1.46).toInt(),
                            -1
                        )
                    }


                    7 -> {
                        var weatherResId: Int
                        val pagPath: String
                        if (!isJinTian) {
                            weatherResId = R.drawable.ic_home_dust_bg_night
                            pagPath = "animation_weather_classify_dust_night.pag"
                        } else {
                            weatherResId = R.drawable.ic_home_dust_bg
                            pagPath = "animation_weather_classify_dust.pag"
                        }
                        mViewBind?.imgAqiSmall?.setImageResource(weatherResId)
                        WeatherHelper.getInstance().playPagByHeight(
                            mActivity,
                            mViewBind?.pagWeather,
                            pagPath,
                            (ScreenUtils.getScreenWidth() * 1.46).toInt(),
                            -1
                        )
                    }


                    8 -> {
                        var weatherResId: Int
                        val pagPath: String
                        if (!isJinTian) {
                            weatherResId = R.drawable.ic_home_sand_night_bg
                            pagPath = "animation_weather_classify_sand_night.pag"
                        } else {
                            weatherResId = R.drawable.ic_home_sand_bg
                            pagPath = "animation_weather_classify_sand.pag"
                        }
                        mViewBind?.imgAqiSmall?.setImageResource(weatherResId)
                        WeatherHelper.getInstance().playPagByHeight(
                            mActivity,
                            mViewBind?.pagWeather,
                            pagPath,
                            (ScreenUtils.getScreenWidth() * 1.46).toInt(),
                            -1
                        )
                    }


                    9 -> {
                        var weatherResId: Int
                        val pagPath: String
                        if (!isJinTian) {
                            weatherResId = R.drawable.ic_home_wind_night_bg
                            pagPath = "animation_weather_classify_wind_night.pag"
                        } else {
                            weatherResId = R.drawable.ic_home_wind_bg
                            pagPath = "animation_weather_classify_wind.pag"
                        }
                        mViewBind?.imgAqiSmall?.setImageResource(weatherResId)
                        WeatherHelper.getInstance().playPagByHeight(
                            mActivity,
                            mViewBind?.pagWeather,
                            pagPath,
                            (ScreenUtils.getScreenWidth() * 1.46).toInt(),
                            -1
                        )
                    }


                    else -> {
                        mViewBind?.imgAqiSmall?.setImageResource(R.drawable.ic_home_sun_bg)
                        WeatherHelper.getInstance().playPagByHeight(
                            mActivity,
                            mViewBind?.pagWeather,
                            "animation_weather_classify_sun.pag",
                            (ScreenUtils.getScreenWidth() * 1.2).toInt(),
                            -1
                        )
                    }


                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * This reports the dataReady field, which setWarningShown sets.
     */
    fun isDataReady(): Boolean {
        return dataReady
    }

    /**
     * Fills containers 3 to 7 for each display place the config lists. Other place values fall
     * through the when without effect, and a null config or place list does nothing.
     */
    fun showNativeAds(item: AdConfigBean?) {
        item?.let { adConfigBean ->
            adConfigBean.displayPlace?.let { displayPlace ->
                YLog.d("LocalWeatherFragment---","getNativePostion displayPlace = $displayPlace")
                for ((index, value) in displayPlace.withIndex()) {
                    when (value) {
                        3 -> showLocalNativeAd(adConfigBean, mViewBind?.adContainer3)
                        4 -> showLocalNativeAd(adConfigBean, mViewBind?.adContainer4)
                        5 -> showLocalNativeAd(adConfigBean, mViewBind?.adContainer5)
                        6 -> showLocalNativeAd(adConfigBean, mViewBind?.adContainer6)
                        7 -> showLocalNativeAd(adConfigBean, mViewBind?.adContainer7)
                    }
                }
            }
        }
    }

    /**
     * Sets canRetry, the one-time retry permission checked in observeAll's onError.
     */
    fun setLoaded(isLoaded: Boolean) {
        this.canRetry = isLoaded
    }

    /**
     * 单精灵天气分钟 是否加载过
     */
    private var spMinuteHasLoaded = false
    private var videoHasLoaded = false
    private var spMinuteExposure = false
    /**
     * minuteInfo is kept only when the first weatherInfo has a detail; any other shape clears it,
     * so refreshDescription falls back to no tip. success runs after minuteInfo is updated, while
     * the failure path leaves minuteInfo as it was.
     */
    override fun loadWeatherMinute(success: (() -> Unit)?, error: (() -> Unit)?) {

        YLog.i(TAG, "getWeatherMinute 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}");

        mViewModel.loadWeatherMinute(cityEntity?.adCode.toString(), {
            YLog.i(TAG, "getWeatherMinute 天气分钟 回调 success");

            val weatherMinuteBean = mViewModel.weatherMinute.value
            if ((weatherMinuteBean?.weatherInfos?.size ?: 0) > 0) {
                if (null != weatherMinuteBean?.weatherInfos?.get(0)?.detail) {
                    YLog.i(TAG, "getWeatherMinute 天气分钟 有数据");
                    minuteInfo = mViewModel.weatherMinute.value?.weatherInfos?.get(0)


                } else {
                    YLog.i(TAG, "getWeatherMinute 天气分钟 无数据");
                    minuteInfo = null
                }

            } else {
                YLog.i(TAG, "getWeatherMinute 天气分钟 无数据");
                minuteInfo = null
            }


            success?.invoke()

        }, { error?.invoke() });
    }

    //设置单精灵天气分钟是否加载
    fun setMinuteLoaded(hasLoad: Boolean) {
        // Sets spMinuteHasLoaded; the forecast item click and the real-time service click set it
        // to true before navigating.
        spMinuteHasLoaded = hasLoad
    }


    /**
     * 天气预警 是否加载过
     */
    private var spWarnHasLoaded = false


    /**
     * The first size check also lets a null weatherInfos through, because null != 0; the next
     * check then sends it to the null branch. success runs after warnItem is updated, while
     * failure keeps the previous warnItem.
     */
    override fun loadWeatherWarn(success: (() -> Unit)?, error: (() -> Unit)?) {
        YLog.i(TAG, "getWeatherWarn 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}");

        mViewModel.loadWeatherWarn(cityEntity?.adCode.toString(), {
            YLog.i(TAG, "getWeatherWarn 天气预警 回调 success");

            // Any missing level (no value, no weatherInfos, empty list, or no details in the first
            // entry) ends in warnItem = null. Only the first detail of the first entry is
            // ever shown.
            if (mViewModel.weatherWarn.value?.weatherInfos?.size != 0) {
                if ((mViewModel.weatherWarn.value?.weatherInfos?.size ?: 0) > 0) {
                    if ((mViewModel.weatherWarn.value?.weatherInfos?.get(0)?.details?.size ?: 0) > 0) {
                        YLog.i(TAG, "getWeatherWarn 天气预警 有数据");
                        warnItem = mViewModel.weatherWarn.value?.weatherInfos?.get(0)?.details?.get(0)
                    } else {
                        YLog.i(TAG, "getWeatherWarn 天气预警 无数据");
                        warnItem = null
                    }
                } else {
                    YLog.i(TAG, "getWeatherWarn 天气预警 无数据");
                    warnItem = null
                }

            } else {
                YLog.i(TAG, "getWeatherWarn 天气预警 无数据");
                warnItem = null

            }
            success?.invoke()
        }, { error?.invoke() });
    }

    //设置单精灵天气预警是否加载
    fun setWarnLoaded(hasLoad: Boolean) {
        videoHasLoaded = hasLoad
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        YLog.i(TAG, "onHiddenChanged");


    }


    override fun onResume() {
        super.onResume()
        YLog.i(TAG, "onResume");

    }

    /**
     * Stopping speech here ends a broadcast whenever the fragment stops. The icon is reset
     * separately by the background and navigation handlers.
     */
    override fun onStop() {
        super.onStop()

        SpeechUtils.getInstance().stop()

    }

    /**
     * Needs at least three days: index 1 fills the today card and index 2 the tomorrow card. When
     * the morning and afternoon codes match, one weather text is shown; otherwise the two are
     * joined with 转, and stripHazeLevel is applied in both cases. Temperatures show as min~max°,
     * so 18 and 27 give 18~27°, and a missing value appears as the text null. The AQI pill is
     * filled only when that day has an airQuality7DayAQI max from the earlier merge.
     */
    override fun updateFifteenDayWeather(datas: ArrayList<FifteenDayWeatherItem>?) {
        try {
            if (datas != null && datas.size > 2) {
                run {


                    val fifteenDayWeatherItem = datas[1]

                    //今天天气现象
                    try {
                        //step：判断天气现象是否一致
                        if (WeatherHelper.getInstance()
                                .isSameWeatherCode(fifteenDayWeatherItem.weatherIndexAm?.toInt(), fifteenDayWeatherItem.weatherIndexPm?.toInt())
                        ) {
                            //天气现象一致，天气现象取一半
                            val typeSpringEastern = WeatherHelper.getInstance()
                                .getDetailedWeatherText(fifteenDayWeatherItem.weatherIndexAm?.toInt() ?: 0).toString()
                            mViewBind?.tvTodayDescribe?.setText(
                                WeatherHelper.getInstance()
                                    .stripHazeLevel(typeSpringEastern).toString()
                            )
                        } else {
                            //拼接上午和下午的天气现象
                            val typeSpringEastern = (WeatherHelper.getInstance()
                                .getDetailedWeatherText(fifteenDayWeatherItem.weatherIndexAm?.toInt() ?: 0) + "转" +
                                    WeatherHelper.getInstance()
                                        .getDetailedWeatherText(fifteenDayWeatherItem.weatherIndexPm?.toInt() ?: 0)).toString()
                            mViewBind?.tvTodayDescribe?.setText(
                                WeatherHelper.getInstance()
                                    .stripHazeLevel(typeSpringEastern).toString()
                            )

                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                        mViewBind?.tvTodayDescribe?.setText("晴")

                    }


                    val typeSci =
                        fifteenDayWeatherItem.minTemperature?.toInt().toString() + "~" + fifteenDayWeatherItem.maxTemperature
                            ?.toInt().toString() + "°"
                    mViewBind?.tvTodayTempe?.setText(typeSci)

                    //今天AQI
                    try {
                        if (null != fifteenDayWeatherItem.airQuality7DayAQI
                            && null != fifteenDayWeatherItem.airQuality7DayAQI?.max
                        ) {
                            val aqiMax =
                                fifteenDayWeatherItem.airQuality7DayAQI?.max!!.toInt()
                            mViewBind?.spTodayAqi?.setText(
                                AqiHelper.getInstance().getAqiLevelShort(aqiMax).toString()
                            )


                            // The colour text goes through Color.parseColor, which throws for text
                            // it cannot parse. The catch then leaves the pill's previous colour
                            // and text in place.
                            val color = AqiHelper.getInstance().getAqiColor(aqiMax)


                            mViewBind?.spTodayAqi?.shapeDrawableBuilder?.let {

                                it.setSolidColor(Color.parseColor(color.toString()))
                                it.intoBackground()
                            }


                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }

                // Same steps as the today block, using datas[2] and the tomorrow views.
                run {

                    val fifteenDayWeatherItem = datas[2]
                    //明天天气现象
                    try {
                        //step：判断天气现象是否一致
                        if (WeatherHelper.getInstance()
                                .isSameWeatherCode(fifteenDayWeatherItem.weatherIndexAm?.toInt(), fifteenDayWeatherItem.weatherIndexPm?.toInt())
                        ) {
                            //天气现象一致，天气现象取一半
                            val typeSpringEastern = WeatherHelper.getInstance()
                                .getDetailedWeatherText(fifteenDayWeatherItem.weatherIndexAm?.toInt() ?: 0).toString()
                            mViewBind?.tvTomorrowDescribe?.setText(
                                WeatherHelper.getInstance()
                                    .stripHazeLevel(typeSpringEastern).toString()
                            )
                        } else {
                            //拼接上午和下午的天气现象
                            val typeSpringEastern = (WeatherHelper.getInstance()
                                .getDetailedWeatherText(fifteenDayWeatherItem.weatherIndexAm?.toInt() ?: 0) + "转" +
                                    WeatherHelper.getInstance()
                                        .getDetailedWeatherText(fifteenDayWeatherItem.weatherIndexPm?.toInt() ?: 0)).toString()

                            mViewBind?.tvTomorrowDescribe?.setText(
                                WeatherHelper.getInstance()
                                    .stripHazeLevel(typeSpringEastern).toString()
                            )

                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                        mViewBind?.tvTomorrowDescribe?.setText("晴")

                    }


                    val typeSci =
                        fifteenDayWeatherItem.minTemperature?.toInt().toString() + "~" + fifteenDayWeatherItem.maxTemperature
                            ?.toInt().toString() + "°"
                    mViewBind?.tvTomorrowTempe?.setText(typeSci)

                    //明天AQI
                    try {
                        if (null != fifteenDayWeatherItem.airQuality7DayAQI
                            && null != fifteenDayWeatherItem.airQuality7DayAQI?.max
                        ) {
                            val aqiMax =
                                fifteenDayWeatherItem.airQuality7DayAQI?.max!!.toInt()
                            mViewBind?.spTomorrowAqi?.setText(
                                AqiHelper.getInstance().getAqiLevelShort(aqiMax).toString()
                            )


                            val color = AqiHelper.getInstance().getAqiColor(aqiMax)


                            mViewBind?.spTomorrowAqi?.shapeDrawableBuilder?.let {

                                it.setSolidColor(Color.parseColor(color.toString()))
                                it.intoBackground()
                            }


                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Each non-empty list rebuilds every page. The old fragments are dropped, and the page count
     * is the list size divided by 9, rounded up: 9 items give 1 page, 10 give 2 and 19 give 3.
     * Every page receives the whole list plus its own index. A new adapter is installed,
     * offscreenPageLimit equals the page count so all pages stay created, and the indicator is
     * rebuilt. An empty or null list leaves the old pages in place.
     */
    override fun setLivingIndexData(list: ArrayList<LivingIndexItem>?) {
        try {
            list?.let {
                if (it.size > 0) {
                    if (fragments.size > 0) {
                        fragments.clear()
                    }
                    if (fragments.size == 0) {
                        // Nine living index items per page
                        val pagerCount = (it.size / 9f + 0.9).toInt()
                        for (idx in 0 until pagerCount) {
                            val item = it
                            val fragment = LivingIndexItemFragment.newInstance(cityEntity?.adCode.toString(), idx, item)
                            fragments.add(fragment)
                        }
                    }
                    pagerAdapter = MyPagerAdapter(childFragmentManager)
                    mViewBind?.vpLivingIndex?.offscreenPageLimit = fragments.size
                    mViewBind?.vpLivingIndex?.adapter = pagerAdapter
                    initMagicIndicator()
                    YLog.i("LocalWeatherFragment---", "setLivingIndexData offscreenPageLimit:${mViewBind?.vpLivingIndex?.offscreenPageLimit}")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The indicator gets one mark per page only when pages exist; otherwise circleCount keeps
     * whatever value it had. Tapping a mark selects that page, and ViewPagerHelper.bind makes the
     * indicator follow the pager. If pointIndicator is not a MagicIndicator, the cast throws and
     * the catch prints it.
     */
    fun initMagicIndicator() {
        try {
            val miIndicator = mViewBind?.pointIndicator as MagicIndicator
            val navigator = RectangleNavigator(mActivity)
            navigator.setFollowTouch(false)
            navigator.radius = YDisplayUtils.dp2px(context, 2.0f)
            if (fragments.size > 0) {
                navigator.circleCount = fragments.size
            }
            navigator.refresh()
            navigator.setColors(Color.parseColor("#80000000"), Color.parseColor("#1A000000"))
            navigator.setCircleClickListener { mViewBind?.vpLivingIndex?.currentItem = it }
            miIndicator.navigator = navigator
            mViewBind?.vpLivingIndex?.let { ViewPagerHelper.bind(miIndicator, it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setVisibleToUser(value: Boolean) {
        isVisibleToUser = value
    }

    /**
     * Despite its parameter name, this only sets dataReady, the 24-hour swipe report's once-only
     * flag.
     */
    fun setWarningShown(shown: Boolean) {
        dataReady = shown
    }

    /**
     * One click handler serves all eleven views, and the when matches the clicked view against the
     * binding's views in order. Detail-page clicks set isDetailOpened and the surrounding-weather
     * click sets isAroundClick; the guide-dialog handlers require these later. The today card, the
     * 7-day button, the more link and the bottom button open the detail page at day 1, and the
     * tomorrow card at day 2.
     */
    fun initOnClick() {
        setOnclickNoRepeat(
            mViewBind?.spLlAirQuality,
            mViewBind?.spLlListenWeather,
            mViewBind?.clSurroundingWeather,
            mViewBind?.spLlLast7Days,
            mViewBind?.imgListenWeather,
            mViewBind?.ll15DayWeatherMore,
            mViewBind?.clTodayWeather,
            mViewBind?.clTomorrowWeather,
            mViewBind?.clCurrentTempe,
            mViewBind?.btnWeatherWarning,
            mViewBind?.btnBottomWeather
        ) { view ->
            when (view) {
                mViewBind?.spLlAirQuality -> {
                    ReportUtils.reportEvent("home_click_icon_air")
                    a_4.g("home_click_icon_air")
                    getEventViewModel().selectPageEvent.value = 3
                }
                mViewBind?.spLlListenWeather -> {
                    ReportUtils.reportEvent("home_click_icon_listen")
                    a_4.g("home_click_icon_listen")
                    startVoiceBroadcast()
                }
                mViewBind?.clSurroundingWeather -> {
                    ReportUtils.reportEvent("home_click_icon_periphery")
                    a_4.g("home_click_icon_periphery")
                    isAroundClick = true
                    nav().navigateAction(R.id.action_mainfragment_to_SurroundWeatherFragment, Bundle().apply {
                        putString("stationId", cityEntity?.adCode.toString())
                        putString("areaId", cityEntity?.areaId.toString())
                        putString("cityId", cityEntity?.cityId.toString())
                    })
                }
                mViewBind?.spLlLast7Days -> {
                    ReportUtils.reportEvent("home_click_7days")
                    a_4.h("home_click_7days", JSONObject().apply { put("click_type", "最近7天按钮") })
                    isDetailOpened = true
                    nav().navigateAction(R.id.action_mainfragment_to_cityWeatherDetailFragment, Bundle().apply {
                        putString("stationId", cityEntity?.adCode.toString())
                        putInt("daypostion", 1)
                    })
                }
                // The listen image opens the surrounding-weather page without setting
                // isAroundClick, while the spLlListenWeather row starts the broadcast.
                mViewBind?.imgListenWeather -> {
                    ReportUtils.reportEvent("home_banner_periphery_click")
                    a_4.g("home_banner_periphery_click")
                    nav().navigateAction(R.id.action_mainfragment_to_SurroundWeatherFragment, Bundle().apply {
                        putString("stationId", cityEntity?.adCode.toString())
                        putString("areaId", cityEntity?.areaId.toString())
                        putString("cityId", cityEntity?.cityId.toString())
                    })
                }
                mViewBind?.ll15DayWeatherMore -> {
                    ReportUtils.reportEvent("home_15days_click_more")
                    a_4.h("home_15days_click", JSONObject().apply { put("click_type", "查看更多") })
                    isDetailOpened = true
                    nav().navigateAction(R.id.action_mainfragment_to_cityWeatherDetailFragment, Bundle().apply {
                        putString("stationId", cityEntity?.adCode.toString())
                        putInt("daypostion", 1)
                    })
                }
                mViewBind?.clTodayWeather -> {
                    ReportUtils.reportEvent("home_click_7days")
                    a_4.h("home_click_7days", JSONObject().apply { put("click_type", "今天") })
                    isDetailOpened = true
                    nav().navigateAction(R.id.action_mainfragment_to_cityWeatherDetailFragment, Bundle().apply {
                        putString("stationId", cityEntity?.adCode.toString())
                        putInt("daypostion", 1)
                    })
                }
                mViewBind?.clCurrentTempe -> {
                    cityEntity?.let {
                        nav().navigateAction(R.id.action_mainfragment_to_CurrentWeatherFragment, Bundle().apply {
                            putSerializable("CITY_ENTITY", cityEntity)
                        })
                    }
                }
                mViewBind?.clTomorrowWeather -> {
                    ReportUtils.reportEvent("home_click_7days")
                    a_4.h("home_click_7days", JSONObject().apply { put("click_type", "明天") })
                    isDetailOpened = true
                    nav().navigateAction(R.id.action_mainfragment_to_cityWeatherDetailFragment, Bundle().apply {
                        putString("stationId", cityEntity?.adCode.toString())
                        putInt("daypostion", 2)
                    })
                }
                // The fields are copied into locals so the null checks hold for the calls below. A
                // warning wins over the minute forecast and is shown after
                // RxTimerUtils.timer(200).
                mViewBind?.btnWeatherWarning -> {
                    val warnItem = warnItem
                    val minuteInfo = minuteInfo
                    if (warnItem != null) {
                        showWarningDialog(200, warnItem)
                    } else if (minuteInfo != null) {
                        showMinuteDialog(minuteInfo)
                    }
                }
                mViewBind?.btnBottomWeather -> {
                    isDetailOpened = true
                    nav().navigateAction(R.id.action_mainfragment_to_cityWeatherDetailFragment, Bundle().apply {
                        putString("stationId", cityEntity?.adCode.toString())
                        putInt("daypostion", 1)
                    })
                }
            }
        }
    }

    /**
     * Uses the same priority as the warning button: the warning content, else the minute
     * description, else no tip, which also hides the button. A minute detail without a description
     * hides the button as well.
     */
    fun refreshDescription() {
        if (warnItem != null) {
            warnItem?.let { setTipText(it.content) }
        } else if (minuteInfo?.detail != null) {
            minuteInfo?.detail.let { setTipText(it?.description) }
        } else {
            setTipText(null)
        }
    }

    /**
     * Each zip completion sets it, and notifyWarning clears it once today's warning notice has
     * been recorded.
     */
    private var needNotifyWarning = false
    /**
     * 设置国家气象台信息
     */
    override fun setNationalWeatherData(it:CurrentWeatherItem?) {
        // forecastTime is read with the pattern yyyyMMddHHmm, and only its month and day parts
        // reach the label, joined with 月 and 日. A null item leaves the label unchanged.
        if (it != null) {
            DateUtil.parseDateParts(it.forecastTime, "yyyyMMddHHmm") { year, month, day ->
                mViewBind?.tvNationalWeatherTime?.text =
                    month + "月" + day + "日"
            }

        }
    }

    /**
     * View.setOnScrollChangeListener needs API 23, so on older devices no listener is set and
     * onScrollChanged never runs. That means no scroll offset for the parent, no exposure reports
     * and no scroll-triggered ad request.
     */
    override fun bindScrollListener() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mViewBind?.ntScroll?.setOnScrollChangeListener(View.OnScrollChangeListener { view: View?,
                                                                                      scrollX: Int,
                                                                                      scrollY: Int,
                                                                                      oldScrollX: Int,
                                                                                      oldScrollY: Int ->
                    onScrollChanged(

                        view,
                        scrollX,
                        scrollY,
                        oldScrollX,
                        oldScrollY
                    )
                })
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Sends a warning notification at most once per day. needNotifyWarning must be set,
     * notifications must be enabled, and warning_notify_time must differ from today's date. A null
     * weatherInfos passes the size check but then finds no details and sends nothing. The date is
     * stored and the flag cleared before sending, and the first warning and currentWeather are
     * copied into WeatherHelper's shared fields.
     */
    override fun notifyWarning() {
        if (needNotifyWarning && NotificationPermissionUtil.areNotificationsEnabled(mActivity)) {
            if (DateUtil.getTodayDate() != KvStoreUtil.getString(
                    "warning_notify_time",
                    ""
                )
            ) {
                if (mViewModel.weatherWarn.value?.weatherInfos?.size != 0) {
                    //发送预警通知
                    val weatherWarnItems =
                        mViewModel.weatherWarn.value?.weatherInfos?.get(0)?.details
                    if (weatherWarnItems != null && weatherWarnItems.size > 0) {
                        YLog.i(
                            "LocalWeatherFragment---",
                            "setWarnNotify 通知权限 ：" + NotificationPermissionUtil.areNotificationsEnabled(
                                mActivity
                            )
                        )
                        if (NotificationPermissionUtil.areNotificationsEnabled(mActivity)) {
                            KvStoreUtil.putString(
                                "warning_notify_time",
                                DateUtil.getTodayDate()
                            )
                            needNotifyWarning = false
                        }
                        val config: NormalNoticeConfigBean = NormalNoticeConfigBean(
                            2, weatherWarnItems.get(0),
                            getCurrentLocalName()
                        )
                        WeatherHelper.warnItem = weatherWarnItems.get(0)
                        WeatherHelper.currentWeather = currentWeather

                        //发送普通天气预警通知
                        NotificationSender.getInstance().sendNormalNotice(config)
                    }
                }
            }

        }
    }

    /**
     * 显示常驻通知
     */
    override fun showResidentNotice(fifteenDayWeatherItems: ArrayList<FifteenDayWeatherItem?>?) {
        //发送常驻通知
        if (isVideoReady) {
            // Sent only after isVideoReady is set and while notifications are enabled. Null items
            // are filtered out, and the notice also gets the first current-weather detail from
            // mViewModel (or null) and the display name. Callers pass the forecast list after any
            // trimming by updateTemperatureRange.
            if (NotificationPermissionUtil.areNotificationsEnabled(mActivity)) {
                if (NotificationPermissionUtil.areNotificationsEnabled(mActivity)) {
                    //有通知权限

                    //发送常驻通知
                    val items = ArrayList<FifteenDayWeatherItem>()
                    if (fifteenDayWeatherItems != null) items.addAll(fifteenDayWeatherItems.filterNotNull())
                    val config: ResidentNoticeConfigBean = ResidentNoticeConfigBean(
                        3,
                        items,
                        if ((mViewModel.currentWeather.value?.weatherInfos?.size
                                    ?: 0) > 0
                        ) mViewModel.currentWeather.value?.weatherInfos?.get(
                            0
                        )?.details?.firstOrNull() else null, getCurrentLocalName()
                    )
                    NotificationSender.getInstance().sendResidentNotice(config)
                } else {
                    YLog.i("LocalWeatherFragment---", "没有通知权限")
                }
            }
        }
    }

    /**
     * 显示天气预警
     */
    override fun showWarning() {
        // Runs once per zip completion by consuming hasLoaded. When at least one warning detail
        // exists, the dialog for the first one is scheduled after RxTimerUtils.timer(1000). This
        // happens only for an entity whose isLocation is 1 and only once per day, through
        // warning_show_time. The date is stored right after scheduling, before the dialog appears.
        try {
            if(hasLoaded) {
                hasLoaded = false;

                val weatherWarnItems =
                    if(mViewModel.weatherWarn.value?.weatherInfos != null && (mViewModel.weatherWarn.value?.weatherInfos?.size
                            ?: 0) > 0
                    ) mViewModel.weatherWarn.value?.weatherInfos?.get(
                        0
                    )?.details else null
                if(weatherWarnItems != null && weatherWarnItems.size > 0) {
                    if(DateUtil.getTodayDate() != KvStoreUtil.getString(
                            "warning_show_time",
                            ""
                        )) {
                        val cityEntity = this.cityEntity
                        if(cityEntity != null && cityEntity.isLocation == 1) {
                            showWarningDialog(1000, weatherWarnItems.get(0))
                            KvStoreUtil.putString(
                                "warning_show_time",
                                DateUtil.getTodayDate()
                            )
                        }
                       }
                } else {//没有本地预警 检测其他状态
                    //检查15日预报
                    val fifteenDayWeatherItem =
                        mViewModel.weather15Day.value
                    if (fifteenDayWeatherItem != null) {
                        val weatherInfos = fifteenDayWeatherItem?.weatherInfos
                        if (weatherInfos != null) {
                            val weatherInfo = weatherInfos[0]
                            if (weatherInfo != null) {
                                //当天15日预报
                                val weatherDInfo = weatherInfo?.details?.get(0)
                            }
                        }
                    }

                    //空气质量
                    if ((mViewModel.currentAirQuality.value?.weatherInfos?.size
                                ?: 0) > 0
                    ) {
                        val airQualityBean =
                            mViewModel.currentAirQuality.value
                        if (airQualityBean != null) {
                            val weatherInfoAir = airQualityBean.weatherInfos
                            if (weatherInfoAir != null) {
                                val airQualityInfo = weatherInfoAir[0]
                                if (airQualityInfo != null) {
                                    val airQualityDetail = airQualityInfo.detail
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 展示本地原生广告
     */
    fun showLocalNativeAd(adConfigBean: AdConfigBean,adContainer: ShapeLinearLayout?) {
        // The container is made visible before the load and hidden again on a load error or an
        // empty result; a null container only logs.
        YLog.d("LocalWeatherFragment---", "showLoacalNativeAd adContainer = " + adContainer)
        if (adContainer != null) {
            adContainer.setVisibility(View.VISIBLE)
            if (this.mActivity != null) {
                // Ad width is ScreenUtils.getScreenWidth() less SizeUtils.dp2px(20f), so it is 20 units narrower than ScreenUtils.getScreenWidth().
                val adWidth =ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20f)
                AdUtils.showNativeAd(
                    mActivity, adContainer,
                    adConfigBean, adWidth, true,
                    object : UnifiedCallBack() {
                        override fun onLoadError(i: Int, str: String?) {
                            adContainer.setVisibility(View.GONE)
                        }

                        override fun onLoad(view: View?, onDismissClickListener: View.OnClickListener?) {
                            if (view != null) {
                                adContainer.setVisibility(View.VISIBLE)
                            } else {
                                //没广告隐藏
                                adContainer.setVisibility(View.GONE)
                            }
                        }
                    }
                )
            }
        } else {
            YLog.i("LocalWeatherFragment---", "showLoacalNativeAd 容器为空，返回去")
        }
    }

    override fun createObserver() {}

    /**
     * Empty here, so the day that load15DayData's success callback passes in has no effect in this
     * class.
     */
    override fun onFifteenDayItemSelected(item: FifteenDayWeatherItem?) {}

    override fun onPageRefresh() {}

    /**
     * Inner class that reads the outer fragments list directly. addFragment and removeFragment
     * change that shared list before notifying the pager.
     */
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        fun addFragment(fragment: Fragment) {
            fragments.add(fragment)
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            // position must be below fragments.size. The pager asks only for positions under
            // getCount, which reads the same list.
            return fragments[position]
        }

        fun removeFragment(position: Int) {
            fragments.removeAt(position)
            notifyDataSetChanged()
        }

        // Makes the pager rebuild its pages whenever the data set changes
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }
}
