package com.vallalio.weather.ui.fragment

import android.content.ComponentName
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ScreenUtils
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.callback.CityChangeListener
import com.vallalio.weather.callback.WeatherCallback
import com.vallalio.weather.callback.WeatherDataListener
import com.vallalio.weather.commonfunction.desktopWidget.DeskWidgetWeather1Provider
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.CurrentAirQualityItem
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.WeatherMinuteInfo
import com.vallalio.weather.data.model.bean.WeatherServicesBean
import com.vallalio.weather.data.model.bean.WeatherWarnItem
import com.vallalio.weather.databinding.FragmentLocalWeatherBinding
import com.vallalio.weather.helper.CityDataHelper
import com.vallalio.weather.helper.DeskWidgetHelper
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.adapter.FifteemWeatherAdapter
import com.vallalio.weather.ui.adapter.TwentyFourHoursWeatherAdapter
import com.vallalio.weather.ui.adapter.WeatherServicesAdapter
import com.vallalio.weather.ui.widget.dialog.DeskWidgetGuideDialog
import com.vallalio.weather.ui.widget.dialog.WeatherMinuteDialog
import com.vallalio.weather.ui.widget.dialog.WeatherWarningDialog
import com.vallalio.weather.utils.AdConfigUtils
import com.vallalio.weather.utils.ChannelInfo
import com.vallalio.weather.utils.ReportUtils
import com.vallalio.weather.utils.RxTimerUtils
import com.vallalio.weather.utils.SpeechUtils
import com.vallalio.weather.utils.TextScrollUtils
import com.vallalio.weather.viewmodel.state.LocalViewModel
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YDisplayUtils
import com.vallaria.common.utils.YLog
import org.libpag.PAGFile
import java.util.ArrayList
import java.util.Calendar

class LocalWeatherFragment : BaseFragment1<LocalViewModel, FragmentLocalWeatherBinding>(),
    WeatherCallback, WeatherDataListener, CityChangeListener {
    private var hourlyAdapter: TwentyFourHoursWeatherAdapter? = null
    private var fifteenDaysAdapter: FifteemWeatherAdapter? = null
    private var currentWeather: CurrentWeatherItem? = null
    private var currentAirQuality: CurrentAirQualityItem? = null
    private var cityEntity: CityEntity? = null
    private var warnItem: WeatherWarnItem? = null
    private var warningDialog: WeatherWarningDialog? = null
    private var minuteDialog: WeatherMinuteDialog? = null
    private var hasLoaded = false

    // 滚动进度 0-1
    private var scrollOffset = 0f
    private var isVisibleToUser = false

    //曝光上报
    private var isBannerExposed = false
    private var isAdLoaded = false
    private var isFifteenDaysExposed = false
    private var isRefreshExposed = false

    // 生活指数页
    private var lifeIndexFragments = ArrayList<Fragment>()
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

    override fun showWarningDialog(since: Int, weatherWarnItem: WeatherWarnItem?) {
        // A dialog that already exists is re-shown at once; otherwise the dialog is built after a
        // delay of "since". Nothing happens while currentWeather is still null.
        if (warningDialog == null) {
            currentWeather?.let {
                RxTimerUtils.timer(since)
                    .subscribe({ showWeatherWarningDialog(this, weatherWarnItem, it) }) {
                        onLoadError(
                            it
                        )
                    }
            }
        } else warningDialog?.show()

    }

    private var servicesAdapter: WeatherServicesAdapter? = null

    // 是否请求过广告
    private var isLoadAdRequest = false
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
        // Channel type 1 gets the weather calendar in slot 3; every other channel gets the lucky
        // zodiac entry under the same id 3.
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
        // Does nothing until servicesAdapter is assigned.
        servicesAdapter?.setDataList(list)
    }

    private var isDetailOpened = false
    private var isAroundClick = false
    override fun restoreVoiceIcon() {
      try {
          // Posted to the view's queue because speech callbacks may arrive off the main thread.
          // With no binding the reset is skipped.
          mViewBind?.imgCurrentPrediction?.post {
              resetViewState(this)
          }
      }catch (e:Exception){
          e.printStackTrace()
      }

    }
    override fun refreshDeskWidget() {
        // 判断是否存在天气小组件，如果存在更新数据
        val provider = ComponentName(mActivity, DeskWidgetWeather1Provider::class.java)
        val hasWidgets = DeskWidgetHelper.instanceLazy.hasWidgetIds(provider)
        if (hasWidgets) { // 更新数据
            YLog.i("LocalWeatherFragment---", "桌面组件 DeskWidgetWeather1Provider 已经存在，可以更新桌面组件数据")
            // Only widgets of DeskWidgetWeather1Provider are checked, and an update is pushed only
            // when at least one is placed.
            DeskWidgetHelper.instanceLazy.updateCurrentWeather(2001, false)
        } else  YLog.i("LocalWeatherFragment---", "桌面组件 DeskWidgetWeather1Provider 不存在")
    }

    override fun startVoiceBroadcast() {
        try {
            cityEntity?.let { cityEntity ->
                val calendar = Calendar.getInstance()
                val hour = calendar[Calendar.HOUR_OF_DAY]
                var hello = ""
                var appellation = ""
                // The hour ranges cover 0 to 23 with no gaps or overlaps, so exactly one greeting
                // applies. The midday and afternoon ranges leave the closing phrase empty.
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
                // Each part is added only when the view and its text are non-null. The closing
                // phrase is attached only together with the air quality text, so it is dropped if
                // that view is missing.
                mViewBind?.tvCurrentTempe?.text?.let {
                    address += " 气温 $it°"
                }
                mViewBind?.tvCurrentWeatherDescribe?.text?.let {
                    address += " 天气 $it"
                }
                mViewBind?.tvAqiName?.text?.let {
                    // A "--" placeholder in the air quality label is spoken as "无" rather than
                    // read as dashes.
                    address += " 空气质量 " + it.toString().replace("--", "无") + " " + appellation
                }
                SpeechUtils.getInstance().apply {

                    setSpeechCallback(object : SpeechUtils.SpeechCallback {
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
                mViewBind?.imgCurrentPrediction?.visibility = View.GONE
                val file =
                    PAGFile.Load(requireContext().assets, "animation_listen_weather.pag")
                mViewBind?.pagListenWeather?.composition = file
                // A repeat count of -1 plays the animation until it is reset by restoreVoiceIcon
                // after speech ends.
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
        // Switching pages is skipped while no life index pages exist, since the pager would have
        // no item to select.
        if (lifeIndexFragments.size != 0) {
            mViewBind?.vpLivingIndex?.currentItem = position
        }
    }

    private fun scrollToTop() {
        mViewBind?.ntScroll?.smoothScrollTo(0, 0)
        // The offset is reset right away, without waiting for the smooth scroll to reach the top.
        resetScrollY()
    }

    private fun handleScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val offsetY = scrollY.toFloat()
        // Throws if the binding or scroll view is null, so this must only run while the view
        // exists. A zero height gives infinity or NaN before clamping.
        val height = mViewBind?.ntScroll?.height!!
        // Fraction of the scroll view's height, tripled so the value reaches 1 after scrolling one
        // third of the view. Example: height 1200, scrollY 200 gives 200/1200*3 = 0.5; scrollY 400
        // or more is clamped to 1. Negative overscroll is clamped to 0.
        scrollOffset = (offsetY / height * 3).coerceIn(0f, 1f)
        notifyParentLocation()
        reportExposure()
        // 滚动超过100后请求一次广告
        if (offsetY > 100f && !isLoadAdRequest) {
            isLoadAdRequest = true
            val list = ArrayList<Int>()
            list.add(3)
            list.add(4)
            list.add(5)
            list.add(6)
            list.add(7)
            showNativeAds(AdConfigUtils.getInstance().getAdConfig(3, list))
        }
    }

    private fun onNotifyChanged(notify: Boolean) {
        if (notify) {
            combine15DayAqi()
        }
    }

    private fun onAroundClick(value: Boolean) {
        val shown = KvStoreUtil.getBoolean("desk_widget_dialog_by_around_weather", false)
        if (value && isAroundClick && !shown) {
            // The stored flag is written only when the guide dialog is actually shown. If pinning
            // is unsupported or a widget already exists, the prompt can still appear on a later
            // click.
            if (DeskWidgetHelper.instanceLazy.isPinWidgetSupported() && DeskWidgetHelper.instanceLazy.isNoWidgetAdded()) {
                KvStoreUtil.putBoolean("desk_widget_dialog_by_around_weather", true)
                DeskWidgetGuideDialog(requireContext()).showDialog(mActivity, {}, this)
            } else {
                YLog.i("LocalWeatherFragment---", "clickAroundEvent 已经安装至少一个组件")
            }
        }
    }

    private fun onWeatherDetailClick(value: Boolean) {
        val shown = KvStoreUtil.getBoolean("desk_widget_dialog_by_weather_detail", false)
        if (value && isDetailOpened && !shown) {
            // Same once-only rule as the around-weather prompt, tracked under its own key so each
            // entry point prompts separately.
            if (DeskWidgetHelper.instanceLazy.isPinWidgetSupported() && DeskWidgetHelper.instanceLazy.isNoWidgetAdded()) {
                KvStoreUtil.putBoolean("desk_widget_dialog_by_weather_detail", true)
                DeskWidgetGuideDialog(requireContext()).showDialog(mActivity, {}, this)
            } else {
                YLog.i("LocalWeatherFragment---", "clickWeatherDetailEvent 已经安装至少一个组件")
            }
        }
    }

    private fun playFireworks() {
        // The fireworks animation is 1.2 times ScreenUtils.getScreenWidth(), truncated to an int. Its last argument is
        // -1.
        val size = ScreenUtils.getScreenWidth() * 1.2
        WeatherHelper.getInstance().playPag(
            mActivity,
            mViewBind?.flFireworks,
            "pag_fireworks.pag",
            size.toInt(),
            -1
        )
    }

    private fun onListenWeatherChanged(value: Boolean) {
        if (value) {
            startVoiceBroadcast()
        }
    }

    /**
     * Each block sets its flag before the visibility check. A section that is off screen on the
     * first call is never reported later, so each event fires at most once per instance.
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

    companion object {
        fun newInstance(entity: CityEntity?): LocalWeatherFragment {
            val fragment = LocalWeatherFragment()
            // With a null entity no arguments are set, so a reader of "CITYENTITY_TAG" must handle
            // missing arguments.
            if (entity != null) {
                val bundle = Bundle()
                bundle.putSerializable("CITYENTITY_TAG", entity)
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
