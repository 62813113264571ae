package com.vallalio.weather.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import cn.thinkingdata.analytics.i.a.a_4
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.callback.CityChangeListener
import com.vallalio.weather.callback.WeatherCallback
import com.vallalio.weather.callback.WeatherDataListener
import com.vallalio.weather.commonfunction.notification.NotificationPermissionUtil
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.CurrentAirQualityItem
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.WeatherMinuteInfo
import com.vallalio.weather.data.model.bean.WeatherWarnItem
import com.vallalio.weather.databinding.FragmentLocalWeatherBinding
import com.vallalio.weather.ui.adapter.FifteemWeatherAdapter
import com.vallalio.weather.ui.adapter.LivingIndexAdapter
import com.vallalio.weather.ui.adapter.TwentyFourHoursWeatherAdapter
import com.vallalio.weather.ui.adapter.WeatherServicesAdapter
import com.vallalio.weather.ui.widget.dialog.NotificationPermissionDialog
import com.vallalio.weather.ui.widget.dialog.WeatherMinuteDialog
import com.vallalio.weather.ui.widget.dialog.WeatherWarningDialog
import com.vallalio.weather.utils.SpeechUtils
import com.vallalio.weather.utils.TextScrollUtils
import com.vallalio.weather.viewmodel.state.LocalViewModel
import com.vallaria.common.utils.YLog
import g.e.b.g0
import g.e.b.k
import io.reactivex.ObservableEmitter
import org.json.JSONObject

class LocalWeatherFragment :
    BaseFragment1<LocalViewModel, FragmentLocalWeatherBinding>(), WeatherCallback,
    WeatherDataListener, CityChangeListener {

    private var scrollOffset = 0f
    private var dataReady = false
    private var isVisibleToUser = false
    private var bannerExposed = false
    private var isAdLoaded = false
    private var fifteenDaysExposed = false
    private var isRefreshing = false
    companion object {
        /**
         * A null cityEntity leaves arguments unset, so the fragment has to cope with a missing
         * "CITYENTITY_TAG" entry.
         */
        fun newInstance(cityEntity: CityEntity?) =
            LocalWeatherFragment().apply {
                cityEntity?.let {
                    val arguments = Bundle().apply {
                        // CityEntity is put into the Bundle with putSerializable, so it has to
                        // stay Serializable for this key to work.
                        putSerializable("CITYENTITY_TAG", cityEntity)
                    }
                    this.arguments = arguments
                }
            }
    }

    private var fragments = arrayListOf<Fragment>()

    private var needRefresh = true

    private var twentyFourHoursAdapter: TwentyFourHoursWeatherAdapter? = null
    private var livingIndexAdapter: LivingIndexAdapter? = null
    private var currentWeather: CurrentWeatherItem? = null
    private var cityEntity: CityEntity? = null
    private var fifteenDayAdapter: FifteemWeatherAdapter? = null
    private var servicesAdapter: WeatherServicesAdapter? = null
    private var currentAirQuality: CurrentAirQualityItem? = null


    private var warnItem: WeatherWarnItem? = null

    private var minuteInfo: WeatherMinuteInfo? = null


    private var warningDialog: WeatherWarningDialog? = null
    private var minuteDialog: WeatherMinuteDialog? = null


    private var canRetry: Boolean = false
    private var hasLoaded: Boolean = false
    private var isVideoReady = false
    private var isPagInited = false
    private var hasShownWarning = false


    private var pagerAdapter: MyPagerAdapter? = null

    /**
     * The speech completion and stop handlers both stop SpeechUtils and restore the voice icon
     * only when the flag is true; false is ignored.
     */
    private fun onSpeechCompleted(complete: Boolean) {
        if (complete) {
            SpeechUtils.instance.stop()
            restoreVoiceIcon()
        }
    }

    private fun onSpeechStopped(complete: Boolean) {
        if (complete) {
            SpeechUtils.instance.stop()
            restoreVoiceIcon()
        }
    }

    /**
     * Going to the background resets only the icon; speech playback is not stopped here.
     */
    private fun onAppBackground(backGround: Boolean) {
        if (backGround) {
            YLog.i("LocalWeatherFragment---","应用切后台")
            restoreVoiceIcon()
        }
    }

    private fun showWeatherWarningDialog(
        it: WeatherWarnItem,
        cityId: Long?,
    ) {
        // currentWeather is force-unwrapped, so this must only be called after current weather has
        // loaded; otherwise it throws a NullPointerException.
        warningDialog = WeatherWarningDialog(requireActivity(), currentWeather!!, it)
        warningDialog?.show()
        // The notification-permission prompt is chained to the warning dialog's dismissal, so it
        // only appears after the user closes a warning, and only while notifications are disabled.
        warningDialog?.setOnDismissListener { dialog ->
            if (!NotificationPermissionUtil.areNotificationsEnabled(mActivity)) {
                // The second lambda is empty, so declining the prompt does nothing further.
                NotificationPermissionDialog().showDialog(
                    mActivity,
                    { requestNotificationPermission() },
                    {}
                )
            }
        }
    }

    /**
     * Each view is null-checked because the binding may already be gone when speech or lifecycle
     * callbacks arrive.
     */
    private fun resetViewState() {
        // 停止 pag
        if (mViewBind?.pagListenWeather != null) {
            mViewBind?.pagListenWeather?.visibility = View.GONE
            // The PAG animation is hidden and stopped so the static prediction image can show
            // again.
            mViewBind?.pagListenWeather?.stop()
        }
        // 显示 img
        if (mViewBind?.imgCurrentPrediction != null) {
            mViewBind?.imgCurrentPrediction?.visibility = View.VISIBLE
        }
        // 恢复文本
        if (mViewBind?.tvListenWeather != null) {
            mViewBind?.tvListenWeather?.text = "听天气"
            // The label goes back to its idle "听天气" text and scrolling starts again.
            TextScrollUtils.instance.scrollText(mViewBind?.tvListenWeather)
        }
    }




    /**
     *用于组合请求
     * @param emitter ObservableEmitter<Boolean> 请求结果
     */
    private fun create15DayAqiObservable(emitter: ObservableEmitter<Boolean>) {
        // Both the success and failure callbacks emit true and then complete, so a failed 15-day
        // air-quality load never errors the combined request; the combined stream only learns that
        // this step finished.
        YLog.i("LocalWeatherFragment---", "create15DayAqiObservable 站点id:${cityEntity?.adCode}")
        load15DayAirQuality(success = {
            YLog.i(
                "LocalWeatherFragment---",
                "getCombinationRequest create15DayAqiObservable success"
            )
            emitter.onNext(true)
            emitter.onComplete()
        }, failure = {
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
    private fun create15DayObservable(emitter: ObservableEmitter<Boolean>) {
        // The failure path also emits true, so the combined stream always gets one value and a
        // completion here and never aborts because the 15-day forecast failed.
        load15DayData({
            YLog.i("LocalWeatherFragment---", "getCombinationRequest create15DayObservable success")
            emitter.onNext(true)
            emitter.onComplete()
        }, failure = {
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
    private fun createCurrentAqlObservable(
        emitter: ObservableEmitter<Boolean>,
    ) {
        // Every observable builder follows the same contract: exactly one onNext(true) and then
        // onComplete, whatever the request outcome.
        YLog.i("LocalWeatherFragment---", "createCurrentAqlObservable 站点id:${cityEntity?.cityId}")
        getCurrentAirQuality(success = {
            YLog.i(
                "LocalWeatherFragment---",
                "getCombinationRequest createCurrentAqlObservable success",
            )
            emitter.onNext(true)
            emitter.onComplete()
        }, failure = {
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
    private fun createCurrentWeatherObservable(
        code: ((Boolean, Boolean) -> Unit)?,
        emitter: ObservableEmitter<Boolean>,
    ) {
        YLog.i("LocalWeatherFragment---", "createCurrentWeatherObservable 站点id:${cityEntity?.cityId}")
        // The callback's two flags go only to code; the emitter always gets true, so the combined
        // stream cannot tell success from failure, and the log line reads "fail" on every call.
        loadCurrentWeather { isSuccess, allDataSuccess ->
            YLog.i("LocalWeatherFragment---", "getCombinationRequest createCurrentWeatherObservable fail")
            // code is nullable, so a caller may pass null and still have the emitter complete.
            code?.invoke(isSuccess, allDataSuccess)
            emitter.onNext(true)
            emitter.onComplete()
        }
    }


    /**
     * 创建分钟预报的请求
     */
    private fun createMinuteObservable(
        emitter: ObservableEmitter<Boolean>,
    ) {
        YLog.i("LocalWeatherFragment---", "createMinuteObservable 站点id:${cityEntity?.adCode}")
        // The success and failure paths emit the same true and complete, so a failed
        // minute-forecast load does not stop the other combined requests.
        loadWeatherMinute(success = {
            YLog.i(
                "LocalWeatherFragment---",
                "createMinuteObservable createWarnObservable success"
            )


            emitter.onNext(true)
            emitter.onComplete()
        }, failure = {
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
    private fun createWarnObservable(
        emitter: ObservableEmitter<Boolean>,
    ) {
        YLog.i("LocalWeatherFragment---", "createWarnObservable 站点id:${cityEntity?.adCode}")

        // A warning load failure is reported as true like a success, so the combined stream always
        // completes and the result alone does not show whether warning data arrived.
        loadWeatherWarn(success = {
            YLog.i(
                "LocalWeatherFragment---",
                "getCombinationRequest createWarnObservable success"
            )


            emitter.onNext(true)
            emitter.onComplete()
        }, failure = {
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
     * Refreshing local data only reloads native ads; weather requests are started elsewhere.
     */
    private fun refreshLocalData() {
        loadNativeAds()
    }


    /**
     * 请求通知权限
     */
    private fun requestNotificationPermission() {
        // The request names the permission "android.permission.NOTIFICATION_SERVICE"; k.a reports
        // the "not granted" result and k.b the "granted" one, each tagged with the
        // warning-dialog-close source.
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

                override fun b(permissions: List<String>, all: Boolean) {
                    with(JSONObject()) {
                        put("result_type", "开通")
                        put("notification_source", "预警弹窗关闭")
                        a_4.h("notice_authority_open_result", this)
                    }
                    // Only the granted branch goes on to run combine15DayAqi; a denied request
                    // just records the event.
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
        block(ob1, ob2, ob3, ob4, ob5, ob6)
    }


}
