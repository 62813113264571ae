/*
 * Shows one city's weather page inside the family home's pager. The city comes from the arguments
 * or from setCityEntity; refreshData fires separate requests on LocalViewModel whose success
 * callbacks each fill one part of the page, and the latest current weather, air quality, warning,
 * minute rain and fifteen-day list are cached here for the dialogs, the reminder and the
 * broadcast. The parent fragment is reached through the PageScrollCallback and AppConfigHolder
 * interfaces for refresh results and header fading. A refresh runs on resume or first selection
 * when needsRefresh is set, or on selection while no current weather has loaded.
 */
package com.vallalio.weather.ui.fragment

import android.content.ComponentName
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.eventViewModel
import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.commonfunction.desktopWidget.DeskWidgetWeather1Provider
import com.vallalio.weather.config.AppConfigHolder
import com.vallalio.weather.config.CityChangeListener
import com.vallalio.weather.config.PageScrollCallback
import com.vallalio.weather.config.WeatherCallback
import com.vallalio.weather.config.WeatherDataListener
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.CurrentAirQualityItem
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.data.model.bean.LivingIndexItem
import com.vallalio.weather.data.model.bean.TwentyFourTHWeatherItem
import com.vallalio.weather.data.model.bean.WeatherMinuteInfo
import com.vallalio.weather.data.model.bean.WeatherWarnItem
import com.vallalio.weather.databinding.FragmentLocalWeatherFamilyBinding
import com.vallalio.weather.helper.AqiHelper
import com.vallalio.weather.helper.CityDataHelper
import com.vallalio.weather.helper.DeskWidgetHelper
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.adapter.FestivalTipsFamilyAdapter
import com.vallalio.weather.ui.adapter.FifteemWeatherAdapter
import com.vallalio.weather.ui.adapter.TwentyFourHoursWeatherAdapter
import com.vallalio.weather.ui.widget.dialog.WeatherMinuteDialog
import com.vallalio.weather.ui.widget.dialog.WeatherRemindMainDialog
import com.vallalio.weather.ui.widget.dialog.WeatherWarningDialog
import com.vallalio.weather.utils.SpeechUtils
import com.vallalio.weather.viewmodel.state.LocalViewModel
import com.vallaria.common.utils.YLog
import com.zenvora.qqtq.R
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction

/**
 * One city's page of the family home (HomeFamilyFragment): current weather, today and tomorrow,
 * the 24-hour and 15-day lists, warnings and minute rain, festival tips, the weather reminder and
 * the spoken broadcast. The city comes from the arguments under "CITYENTITY_TAG".
 */
class LocalWeatherFamilyFragment : BaseFragment1<LocalViewModel, FragmentLocalWeatherFamilyBinding>(),
    WeatherCallback, WeatherDataListener, CityChangeListener {

    companion object {
        /**
         * With a null city no arguments are set, and the page has no city until setCityEntity
         * supplies one.
         */
        fun newInstance(cityEntity: CityEntity?) =
            LocalWeatherFamilyFragment().apply {
                cityEntity?.let {
                    arguments = Bundle().apply { putSerializable("CITYENTITY_TAG", it) }
                }
            }
    }

    /** Set by the home pager on the page it shows first. */
    var visibleFlag = false

    /** True until the page has been resumed once. */
    var paused = false

    /**
     * Set by the pager through setNeedsRefresh; consumed and cleared by onResume or
     * onFirstPageSelected.
     */
    private var needsRefresh = false
    private var cityEntity: CityEntity? = null
    /**
     * Cached by showTemperature and passed to the warning and minute dialogs.
     */
    private var currentWeather: CurrentWeatherItem? = null
    /**
     * Cached only when an AQI value is present; read by the minute dialog.
     */
    private var currentAirQuality: CurrentAirQualityItem? = null
    private var warnItem: WeatherWarnItem? = null
    private var minuteInfo: WeatherMinuteInfo? = null
    /**
     * Index 1 is today, which the reminder dialog needs.
     */
    private var fifteenDays: ArrayList<FifteenDayWeatherItem> = ArrayList()
    private var twentyFourHoursAdapter: TwentyFourHoursWeatherAdapter? = null
    private var fifteenDayAdapter: FifteemWeatherAdapter? = null
    private var festivalAdapter: FestivalTipsFamilyAdapter? = null

    fun setNeedsRefresh(needsRefresh: Boolean) {
        this.needsRefresh = needsRefresh
    }

    override fun initView(savedInstanceState: Bundle?) {
        // An entity already given through setCityEntity wins over the arguments.
        if (cityEntity == null) {
            cityEntity = arguments?.getSerializable("CITYENTITY_TAG") as CityEntity?
        }
        mViewBind?.cityAddress?.text = CityDataHelper.getInstance().getDisplayAddress(cityEntity)

        twentyFourHoursAdapter = TwentyFourHoursWeatherAdapter(mActivity)
        mViewBind?.rvTwentyFourWeather?.apply {
            layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = twentyFourHoursAdapter
        }
        fifteenDayAdapter = FifteemWeatherAdapter(mActivity)
        fifteenDayAdapter?.setOnItemClickListener { position, _, _ -> openCityDetail(position) }
        mViewBind?.rvFifteenDayWeather?.apply {
            layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = fifteenDayAdapter
        }
        festivalAdapter = FestivalTipsFamilyAdapter(mActivity)
        mViewBind?.rvFestival?.apply {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = festivalAdapter
        }
        // Festival tips are set once here, with up to 10 entries asked of WeatherHelper, and are
        // not touched by refreshData.
        festivalAdapter?.setDataList(WeatherHelper.getInstance().getUpcomingFestivals(10))

        // Day positions follow the fifteen-day list: 1 opens today, 2 tomorrow.
        mViewBind?.clTodayWeather?.setOnClickListener { openCityDetail(1) }
        mViewBind?.clTomorrowWeather?.setOnClickListener { openCityDetail(2) }
        mViewBind?.llFifteenDayWeatherMore?.setOnClickListener { openCityDetail(1) }
        // Switches the main pager to page 3 through the shared event model.
        mViewBind?.spLlAirQuality?.setOnClickListener { eventViewModel.selectPageEvent.value = 3 }
        mViewBind?.clSurroundingWeather?.setOnClickListener {
            nav().navigateAction(R.id.action_mainfragment_to_SurroundWeatherFragment, Bundle().apply {
                putString("stationId", cityEntity?.adCode.toString())
                putString("areaId", cityEntity?.areaId.toString())
                putString("cityId", cityEntity?.cityId.toString())
            })
        }
        mViewBind?.btnWeatherWarning?.setOnClickListener {
            // A warning, when present, wins over minute rain; with neither, the dialog methods
            // return without showing anything.
            if (warnItem != null) showWarningDialog(0, warnItem) else showMinuteDialog(minuteInfo)
        }
        mViewBind?.btnWeatherRemind?.setOnClickListener { showWeatherRemind() }
        mViewBind?.spLlListenWeather?.setOnClickListener { playVoiceBroadcast() }
        mViewBind?.ntScroll?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val height = v.height
            if (height > 0) {
                // The alpha reaches 1 after a third of the view's height: with height 1200 and
                // scrollY 200, 200/1200*3 gives 0.5.
                val alpha = (scrollY.toFloat() / height * 3).coerceIn(0f, 1f)
                (parentFragment as? AppConfigHolder)?.onCityChanged(alpha, cityEntity, "LocalWeatherFamilyFragment---")
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only the page the pager marked visible, and only once per request flag.
        if (needsRefresh && visibleFlag) {
            needsRefresh = false
            refreshData()
        }
        // Cleared on every resume, after the refresh check.
        paused = false
    }

    private fun openCityDetail(dayPosition: Int) {
        nav().navigateAction(R.id.action_mainfragment_to_cityWeatherDetailFragment, Bundle().apply {
            putString("stationId", cityEntity?.adCode.toString())
            putInt("daypostion", dayPosition)
        })
    }

    /** Reloads every part of the page; the parent pager is told whether the current weather came. */
    override fun refreshData() {
        // Without a city no request is made and the parent hears no result.
        val stationId = cityEntity?.adCode?.toString() ?: return
        // Only this request reports to the parent, with true on success and false on failure; the
        // other requests have empty error callbacks.
        mViewModel.loadCurrentWeather(stationId, {
            showTemperature(mViewModel.currentWeather.value?.weatherInfos?.firstOrNull()?.details?.firstOrNull())
            (parentFragment as? PageScrollCallback)?.onRefreshFinished(true)
        }, {
            (parentFragment as? PageScrollCallback)?.onRefreshFinished(false)
        })
        mViewModel.loadCurrentAirQuality(stationId, {
            showAirQuality(mViewModel.currentAirQuality.value?.weatherInfos?.firstOrNull()?.detail)
        }, {})
        mViewModel.load24HoursWeather(stationId, {
            val details = mViewModel.twentyFourHours.value?.weatherInfos?.firstOrNull()?.details
            if (details != null) {
                // A null list keeps the previous hours on screen.
                twentyFourHoursAdapter?.setDataList(ArrayList<TwentyFourTHWeatherItem?>(details))
            }
        }, {})
        mViewModel.loadWeather15Day(stationId, {
            updateFifteenDayWeather(mViewModel.weather15Day.value?.weatherInfos?.firstOrNull()?.details)
        }, {})
        // Null callbacks: the refresh needs no notice of these two results.
        loadWeatherWarn(null, null)
        loadWeatherMinute(null, null)
        mViewModel.loadLivingIndex(stationId, DateUtil.getTodayDateCompact(), {
            val items = mViewModel.livingIndex.value?.weatherInfos?.firstOrNull()?.details
            // An empty or missing index list leaves the pager as it was.
            if (!items.isNullOrEmpty()) setLivingIndexData(ArrayList(items))
        }, {})
        // Runs right after the requests are started, not from any of their callbacks.
        refreshDeskWidget()
    }

    override fun showWarningDialog(since: Int, weatherWarnItem: WeatherWarnItem?) {
        weatherWarnItem ?: return
        WeatherWarningDialog(mActivity, currentWeather, weatherWarnItem).show()
    }

    override fun showMinuteDialog(weatherMinuteInfo: WeatherMinuteInfo?) {
        weatherMinuteInfo ?: return
        WeatherMinuteDialog(mActivity, currentWeather, weatherMinuteInfo, currentAirQuality).show()
    }

    /** Nine living indexes per page. */
    override fun setLivingIndexData(list: ArrayList<LivingIndexItem>?) {
        if (list.isNullOrEmpty()) return
        val pages = ArrayList<Fragment>()
        // The page count rounds up: 9 indexes make 1 page, 10 make (10+8)/9 = 2.
        for (index in 0 until (list.size + 8) / 9) {
            // Every page receives the whole list together with its own page index.
            pages.add(LivingIndexItemFragment.newInstance(cityEntity?.adCode.toString(), index, list))
        }
        // All pages stay alive while swiping, since the limit equals the page count.
        mViewBind?.vpLivingIndex?.offscreenPageLimit = pages.size
        // A new adapter replaces the old one on every call, so each refresh rebuilds the pages.
        mViewBind?.vpLivingIndex?.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]
        }
    }

    /** Updates the home-screen widget when one is placed. */
    override fun refreshDeskWidget() {
        val provider = ComponentName(mActivity, DeskWidgetWeather1Provider::class.java)
        // The update is asked for only when a widget of this provider exists.
        if (DeskWidgetHelper.getInstance().hasWidgetIds(provider)) {
            DeskWidgetHelper.getInstance().updateCurrentWeather(2001, false)
        }
    }

    override fun loadWeatherWarn(success: (() -> Unit)?, error: (() -> Unit)?) {
        mViewModel.loadWeatherWarn(cityEntity?.adCode.toString(), {
            // Only the first warning is kept; an empty response clears the cached one.
            warnItem = mViewModel.weatherWarn.value?.weatherInfos?.firstOrNull()?.details?.firstOrNull()
            showWarningTip()
            success?.invoke()
        }, { error?.invoke() })
    }

    override fun loadWeatherMinute(success: (() -> Unit)?, error: (() -> Unit)?) {
        mViewModel.loadWeatherMinute(cityEntity?.adCode.toString(), {
            // A missing response leaves minuteInfo null, which hides the minute text when there is
            // no warning either.
            minuteInfo = mViewModel.weatherMinute.value?.weatherInfos?.firstOrNull()
            showWarningTip()
            success?.invoke()
        }, { error?.invoke() })
    }

    /** The warning button shows the first warning, else the minute-rain description. */
    private fun showWarningTip() {
        val warn = warnItem
        // The warning title wins; the minute-rain description is used only without a warning.
        val text = warn?.title ?: minuteInfo?.detail?.description
        if (warn != null) {
            // The icon changes only for a warning, chosen by its type and level; a missing level
            // counts as 0.
            mViewBind?.imgListenWeather?.setImageResource(
                WeatherHelper.getInstance().getWarningIconRes(warn.typeNumber.toInt(), warn.levelNumber?.toInt() ?: 0)
            )
        }
        // With neither a warning nor minute text the button is hidden.
        mViewBind?.btnWeatherWarning?.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        mViewBind?.tvCurrentPredictionDescribe?.text = text ?: ""
    }

    override fun showTemperature(item: CurrentWeatherItem?) {
        item ?: return
        currentWeather = item
        // Whole degrees only: the value goes through a double and is truncated.
        mViewBind?.tvCurrentTempe?.text = item.temperature?.toDouble()?.toInt()?.toString() ?: ""
        mViewBind?.tvCurrentWeatherDescribe?.text = WeatherHelper.getInstance().getDetailedWeatherText(item.weatherIndex?.toInt())
        mViewBind?.tvCurrentWeatherDescribe2?.text = item.weather ?: ""
    }

    override fun showAirQuality(item: CurrentAirQualityItem?) {
        // Without an AQI value the method returns before caching, so the previous air quality
        // stays.
        val aqi = item?.aqi?.toDouble()?.toInt() ?: return
        currentAirQuality = item
        // The label is the level name, a space, then the number.
        mViewBind?.tvAqiName?.text = AqiHelper.getInstance().getAqiLevel(aqi) + " " + aqi
        mViewBind?.imgAqiSmall?.setImageResource(AqiHelper.getInstance().getAqiSmallIconRes(aqi))
    }

    /** Index 1 is today and 2 tomorrow; index 0 is yesterday. */
    override fun updateFifteenDayWeather(datas: ArrayList<FifteenDayWeatherItem>?) {
        datas ?: return
        fifteenDays = datas
        // The adapter gets the full list, including yesterday at index 0.
        fifteenDayAdapter?.setDataList(datas)
        datas.getOrNull(1)?.let { day ->
            mViewBind?.tvTodayDescribe?.text = dayText(day)
            mViewBind?.tvTodayTempe?.text = temperatureText(day)
        }
        datas.getOrNull(2)?.let { day ->
            mViewBind?.tvTomorrowDescribe?.text = dayText(day)
            mViewBind?.tvTomorrowTempe?.text = temperatureText(day)
        }
    }

    private fun dayText(day: FifteenDayWeatherItem): String {
        val am = day.weatherIndexAm?.toInt()
        val pm = day.weatherIndexPm?.toInt()
        // Equal morning and evening codes give one text; different ones are joined with 转, as in
        // A转B.
        return if (WeatherHelper.getInstance().isSameWeatherCode(am, pm)) {
            WeatherHelper.getInstance().getDetailedWeatherText(am)
        } else {
            WeatherHelper.getInstance().getDetailedWeatherText(am) + "转" + WeatherHelper.getInstance().getDetailedWeatherText(pm)
        }
    }

    /**
     * A missing low or high shows as --, e.g. --~8°.
     */
    private fun temperatureText(day: FifteenDayWeatherItem): String =
        "${day.minTemperature?.toInt() ?: "--"}~${day.maxTemperature?.toInt() ?: "--"}°"

    /**
     * Both entry points route to showTemperature, which caches and displays the item.
     */
    override fun setNationalWeatherData(it: CurrentWeatherItem?) {
        showTemperature(it)
    }

    override fun setCurrentWeatherData(it: CurrentWeatherItem?) {
        showTemperature(it)
    }

    /** Today's weather and the server's reminder list for this city, in the reminder dialog. */
    private fun showWeatherRemind() {
        val city = cityEntity ?: return
        // The reminder needs today's fifteen-day entry, so it does nothing until that list has
        // loaded.
        val today = fifteenDays.getOrNull(1) ?: return
        mViewModel.loadReminderMessageConfig(city.adCode.toString(), {
            // A missing list becomes empty, so the dialog still opens.
            val reminders = mViewModel.reminderMessageConfig.value?.reminderMessageList ?: ArrayList()
            WeatherRemindMainDialog(mActivity, city, today, reminders).show()
        }, {})
    }

    /** Speaks the city's current weather. */
    fun playVoiceBroadcast() {
        val city = cityEntity ?: return
        var text = "万能天气为您播报 当前地区 " + CityDataHelper.getInstance().getDisplayAddress(city)
        // Reads the values from the views, so it speaks what is on screen, including blanks before
        // any load.
        mViewBind?.tvCurrentTempe?.text?.let { text += " 气温 $it°" }
        mViewBind?.tvCurrentWeatherDescribe?.text?.let { text += " 天气 $it" }
        mViewBind?.tvAqiName?.text?.let { text += " 空气质量 $it" }
        YLog.i("LocalWeatherFamilyFragment---", "playVoiceBroadcast $text")
        SpeechUtils.getInstance().speak(text)
    }

    override fun getCityEntity(): CityEntity? = cityEntity

    override fun setCityEntity(entity: CityEntity?) {
        if (entity != null) {
            cityEntity = entity
            mViewBind?.cityAddress?.text = CityDataHelper.getInstance().getDisplayAddress(entity)
        }
    }

    override fun getCurrentLocalName(): String? = CityDataHelper.getInstance().getDisplayAddress(cityEntity)

    override fun onFirstPageSelected() {
        // Refreshes once when the pager first selects this page and a refresh was requested.
        if (needsRefresh) {
            needsRefresh = false
            refreshData()
        }
    }

    override fun onPageSelected() {
        // Loads only while current weather has not arrived, so returning to a loaded page makes no
        // requests.
        if (currentWeather == null) refreshData()
    }

    override fun onPageHidden() {
        // Leaving the page stops any broadcast still speaking.
        SpeechUtils.getInstance().stop()
    }
}
