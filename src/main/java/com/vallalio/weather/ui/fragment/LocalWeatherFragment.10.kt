package com.vallalio.weather.ui.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import cn.thinkingdata.analytics.i.a.a_4
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.getEventViewModel
import com.vallalio.weather.callback.CityChangeListener
import com.vallalio.weather.callback.WeatherCallback
import com.vallalio.weather.callback.WeatherDataListener
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.CurrentAirQualityItem
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.LivingIndexItem
import com.vallalio.weather.data.model.bean.WeatherMinuteInfo
import com.vallalio.weather.data.model.bean.WeatherWarnItem
import com.vallalio.weather.databinding.FragmentLocalWeatherBinding
import com.vallalio.weather.ui.adapter.FifteemWeatherAdapter
import com.vallalio.weather.ui.adapter.WeatherServicesAdapter
import com.vallalio.weather.ui.widget.RectangleNavigator
import com.vallalio.weather.ui.widget.dialog.WeatherMinuteDialog
import com.vallalio.weather.ui.widget.dialog.WeatherWarningDialog
import com.vallalio.weather.utils.ReportUtils
import com.vallalio.weather.viewmodel.state.LocalViewModel
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YDisplayUtils
import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.json.JSONObject

class LocalWeatherFragment : BaseFragment1<LocalViewModel, FragmentLocalWeatherBinding>(),
    WeatherCallback, WeatherDataListener, CityChangeListener {

    companion object {
        /**
         * Arguments are attached only when a city is given, so a null city creates a fragment with
         * no arguments bundle at all.
         */
        fun newInstance(cityEntity: CityEntity?): LocalWeatherFragment {
            val fragment = LocalWeatherFragment()
            cityEntity?.let {
                val bundle = Bundle().apply {
                    putSerializable("CITYENTITY_TAG", it)
                }
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    private var isAqiLoaded: Boolean = false
    private var currentAirQuality: CurrentAirQualityItem? = null
    private var fifteenDayAdapter: FifteemWeatherAdapter? = null
    private var servicesAdapter: WeatherServicesAdapter? = null
    private var currentWeather: CurrentWeatherItem? = null
    private var cityEntity: CityEntity? = null
    private var warnItem: WeatherWarnItem? = null
    private var minuteInfo: WeatherMinuteInfo? = null
    private var warningDialog: WeatherWarningDialog? = null
    private var minuteDialog: WeatherMinuteDialog? = null
    private var pagerAdapter: MyPagerAdapter? = null
    private var isDetailOpened: Boolean = false
    private var aroundClickPending: Boolean = false
    private var dataReady: Boolean = false
    private var isVisibleToUser: Boolean = false
    private var isMinuteShown: Boolean = false

    private val fragments: ArrayList<Fragment> = ArrayList()

    override fun setLivingIndexData(list: ArrayList<LivingIndexItem>?) {
        try {
            list?.let {
                // A null or empty list leaves the current pages and adapter untouched.
                if (it.size > 0) {
                    // Any earlier pages are dropped, so calling this again with new data rebuilds
                    // the pager instead of appending pages. After the clear, the size check below
                    // always passes.
                    if (fragments.size > 0) {
                        fragments.clear()
                    }
                    if (fragments.size == 0) {
                        // Nine living index items per page
                        val pagerCount = (it.size / 9f + 0.9).toInt()
                        for (idx in 0 until pagerCount) {
                            // Every page receives the full list together with its index, so the
                            // page fragment is the one that selects its own slice of nine items.
                            val item = it
                            val fragment = LivingIndexItemFragment.newInstance(cityEntity?.adCode.toString(), idx, item)
                            fragments.add(fragment)
                        }
                    }
                    pagerAdapter = MyPagerAdapter(childFragmentManager)
                    // All pages are kept alive, so swiping between index pages never rebuilds
                    // them.
                    mViewBind?.vpLivingIndex?.offscreenPageLimit = fragments.size
                    mViewBind?.vpLivingIndex?.adapter = pagerAdapter
                    // The indicator reads fragments.size, so it has to be built after the pages
                    // exist to show the right count.
                    initMagicIndicator()
                    YLog.i("LocalWeatherFragment---", "setLivingIndexData offscreenPageLimit:${mViewBind?.vpLivingIndex?.offscreenPageLimit}")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initMagicIndicator() {
        try {
            // If the binding is null, this cast throws, and the catch below ends the setup without
            // showing anything.
            val miIndicator = mViewBind?.pointIndicator as MagicIndicator
            val navigator = RectangleNavigator(mActivity)
            navigator.isFollowTouch = false
            navigator.radius = YDisplayUtils.dp2px(context, 2.0f)
            // With no pages, circleCount keeps the navigator's default value instead of being set
            // to zero.
            if (fragments.size > 0) {
                navigator.circleCount = fragments.size
            }
            navigator.refresh()
            navigator.setColors(Color.parseColor("#80000000"), Color.parseColor("#1A000000"))
            navigator.setCircleClickListener { mViewBind?.vpLivingIndex?.currentItem = it }
            miIndicator.navigator = navigator
            // Binding makes the dots follow swipes, while the click listener above lets a tapped
            // dot move the pager.
            mViewBind?.vpLivingIndex?.let { ViewPagerHelper.bind(miIndicator, it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setVisibleToUser(value: Boolean) {
        isVisibleToUser = value
    }

    fun setWarningShown(shown: Boolean) {
        // This only sets dataReady; despite its name, the method shows no dialog.
        dataReady = shown
    }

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
                    // Each tap is reported twice: once through ReportUtils and once through the
                    // analytics call below.
                    ReportUtils.reportEvent("home_click_icon_air")
                    a_4.g("home_click_icon_air")
                    getEventViewModel().pageIndex.value = 3
                }
                mViewBind?.spLlListenWeather -> {
                    ReportUtils.reportEvent("home_click_icon_listen")
                    a_4.g("home_click_icon_listen")
                    startVoiceBroadcast()
                }
                mViewBind?.clSurroundingWeather -> {
                    ReportUtils.reportEvent("home_click_icon_periphery")
                    a_4.g("home_click_icon_periphery")
                    isAqiLoaded = true
                    nav().navigateAction(R.id.action_mainfragment_to_SurroundWeatherFragment, Bundle().apply {
                        // Each of these IDs goes through toString(), so a null city gives the
                        // literal string "null" instead of a missing argument.
                        putString("stationId", cityEntity?.adCode.toString())
                        putString("areaId", cityEntity?.areaId.toString())
                        putString("cityId", cityEntity?.cityId.toString())
                    })
                }
                mViewBind?.spLlLast7Days -> {
                    ReportUtils.reportEvent("home_click_7days")
                    a_4.h("home_click_7days", JSONObject().apply { put("click_type", "最近7天按钮") })
                    isMinuteShown = true
                    nav().navigateAction(R.id.action_mainfragment_to_cityWeatherDetailFragment, Bundle().apply {
                        putString("stationId", cityEntity?.adCode.toString())
                        // The detail screen receives 1 here, as it does for "today", "more" and
                        // the bottom button; only "tomorrow" sends 2.
                        putInt("daypostion", 1)
                    })
                }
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
                    isMinuteShown = true
                    nav().navigateAction(R.id.action_mainfragment_to_cityWeatherDetailFragment, Bundle().apply {
                        putString("stationId", cityEntity?.adCode.toString())
                        putInt("daypostion", 1)
                    })
                }
                mViewBind?.clTodayWeather -> {
                    ReportUtils.reportEvent("home_click_7days")
                    a_4.h("home_click_7days", JSONObject().apply { put("click_type", "今天") })
                    isMinuteShown = true
                    nav().navigateAction(R.id.action_mainfragment_to_cityWeatherDetailFragment, Bundle().apply {
                        putString("stationId", cityEntity?.adCode.toString())
                        putInt("daypostion", 1)
                    })
                }
                mViewBind?.clCurrentTempe -> {
                    // Without a city this tap does nothing, whereas the other destinations still
                    // navigate and pass the string "null" for the missing IDs.
                    cityEntity?.let {
                        nav().navigateAction(R.id.action_mainfragment_to_CurrentWeatherFragment, Bundle().apply {
                            putSerializable("CITY_ENTITY", cityEntity)
                        })
                    }
                }
                mViewBind?.clTomorrowWeather -> {
                    ReportUtils.reportEvent("home_click_7days")
                    a_4.h("home_click_7days", JSONObject().apply { put("click_type", "明天") })
                    isMinuteShown = true
                    nav().navigateAction(R.id.action_mainfragment_to_cityWeatherDetailFragment, Bundle().apply {
                        putString("stationId", cityEntity?.adCode.toString())
                        putInt("daypostion", 2)
                    })
                }
                mViewBind?.btnWeatherWarning -> {
                    // Copies the mutable fields into locals, so the smart casts below stay valid
                    // when the fields change.
                    val warnItem = warnItem
                    val minuteInfo = minuteInfo
                    // A warning takes priority over minute precipitation; when both are null, the
                    // button does nothing.
                    if (warnItem != null) {
                        showWarningDialog(200, warnItem)
                    } else if (minuteInfo != null) {
                        showMinuteDialog(minuteInfo)
                    }
                }
                mViewBind?.btnBottomWeather -> {
                    isMinuteShown = true
                    nav().navigateAction(R.id.action_mainfragment_to_cityWeatherDetailFragment, Bundle().apply {
                        putString("stationId", cityEntity?.adCode.toString())
                        putInt("daypostion", 1)
                    })
                }
            }
        }
    }

    /**
     * Same priority as the warning button: the warning text first, then the minute description,
     * otherwise the tip is cleared.
     */
    fun refreshDescription() {
        if (warnItem != null) {
            warnItem?.let { setTipText(it.content) }
        } else if (minuteInfo?.detail != null) {
            // The null check above makes it.description reachable, although the chain still uses a
            // safe call.
            minuteInfo?.detail.let { setTipText(it?.description) }
        } else {
            setTipText(null)
        }
    }

}
