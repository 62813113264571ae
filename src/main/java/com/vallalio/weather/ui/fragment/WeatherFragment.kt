/*
 * Shows a 15-day weather calendar for one city, the details of a selected day, and upcoming
 * festival tips. Loading starts from initData, which runs only when the channel check passes, or
 * from the currentCityEvent observer. The first city event loads at once; later ones only set
 * needRefreshData, which refreshAllData consumes. get15DayData trims the forecast, pads it to a
 * week start and to 21 cells, then hands it to the calendar adapter; the first day and any clicked
 * day go through showDayDetail. A scroll listener fades the top background and flips title and
 * status-bar colours, tracked in isStatusBarDark.
 */
package com.vallalio.weather.ui.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import cn.thinkingdata.analytics.i.a
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.dollkey.hdownload.util.status.StatusBarUtil
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.getEventViewModel
import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.config.IWeatherPage
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.databinding.FragmentWeatherBinding
import com.vallalio.weather.helper.CityDataHelper
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.adapter.FestivalTipsAdapter
import com.vallalio.weather.ui.adapter.FifteemWeatherCalendarAdapter
import com.vallalio.weather.ui.holder.FifteenWeatherCalendarHolder
import com.vallalio.weather.utils.CalendarFormatter
import com.vallalio.weather.utils.ChannelInfo
import com.vallalio.weather.utils.ReportUtils
import com.vallalio.weather.viewmodel.state.WeatherViewModel
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YDisplayUtils
import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import org.json.JSONObject

class WeatherFragment : BaseFragment1<WeatherViewModel, FragmentWeatherBinding>(), IWeatherPage {
    
    /**
     * Becomes true once the top background passes half opacity. isStatusBarLightMode returns it,
     * and it guards the scroll listener so colours change only when that threshold is crossed.
     */
    private var isStatusBarDark = false
    private var festivalTipsAdapter: FestivalTipsAdapter? = null
    private var calendarAdapter: FifteemWeatherCalendarAdapter? = null
    /**
     * City whose adCode drives the forecast request. It is set from the fragment arguments in
     * initData or from currentCityEvent.
     */
    private var cityEntity: CityEntity? = null
    /**
     * Set when a new city arrives after the first load; refreshAllData reloads only while it is
     * true, then clears it.
     */
    private var needRefreshData = false
    /**
     * Makes the festival exposure report fire at most once per fragment instance.
     */
    private var festivalExposed = false

    override fun getNativeAdContainer(): ViewGroup? {
        return mViewBind?.adContainer
    }

    override fun getNativeAdWidth(): Int {
        // Subtracting dp2px(0f) removes nothing, so the result is the full screen width.
        return com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - SizeUtils.dp2px(0f)
    }

    override fun getNativeAdPlace(): Int {
        return 4
    }

    override fun isNativeAdEnabled(): Boolean {
        return false
    }
    override fun isStatusBarLightMode(): Boolean {
        return isStatusBarDark
    }
    override fun createObserver() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setOnclickNoRepeat(mViewBind?.btnBack) {
            nav().navigateUp()
        }
        mViewBind?.tvTopTime?.run {
            // One-shot listener: it removes itself on first layout, then pushes tvTopTime down by
            // 42dp plus the status bar height. The cast requires tvTopTime's parent to be a
            // LinearLayout.
            viewTreeObserver?.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    mViewBind?.tvTopTime?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    val layoutParams = mViewBind?.tvTopTime?.layoutParams as LinearLayout.LayoutParams
                    layoutParams.setMargins(0,YDisplayUtils.dp2px(42f) + StatusBarUtil.getStatusBarHeight(mActivity) ,0,0)
                    mViewBind?.tvTopTime?.layoutParams = layoutParams
                }
            })
        }
        mViewBind?.tvTitle?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mViewBind?.tvTitle?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                // Caps the title at 66% of screen width; for example 1080 px * 0.66 = 712.8,
                // truncated to 712 px.
                mViewBind?.tvTitle?.maxWidth =
                    (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 0.66).toInt()
            }

        })
        // View.setOnScrollChangeListener needs API 23, so below that the header never fades.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mViewBind?.nsContent?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

                val prog = scrollY.toFloat() / (mViewBind?.nsContent?.height !!)
                val alpha = prog * 3
                val newAlpha = alpha.coerceIn(0f, 1f)
                YLog.i("WeatherFragment---","setOnScrollChangeListener clampedAlpha:$newAlpha, alpha:$alpha")
                mViewBind?.viewTopBg?.alpha = newAlpha
                // Above half opacity the title turns black, the status bar goes to light mode and
                // the location mark turns black. The branch below reverses this; each side runs
                // only when isStatusBarDark actually changes.
                if (newAlpha > 0.5f) {
                    //变黑
                    if (!isStatusBarDark) {
                        isStatusBarDark = true
                        mViewBind?.tvTitle?.setTextColor(resources.getColor(R.color.black,null))// black
                        activity?.run {
                            BarUtils.setStatusBarLightMode(this,isStatusBarDark)
                        }
                        mViewBind?.imgLocal?.setImageResource(R.drawable.ic_local_mark_black)
                    }

                } else {
                    if (isStatusBarDark) {
                        isStatusBarDark = false
                        mViewBind?.tvTitle?.setTextColor(resources.getColor(R.color.white,null))//  white
                        activity?.run {
                            BarUtils.setStatusBarLightMode(this,isStatusBarDark)
                        }
                        mViewBind?.imgLocal?.setImageResource(R.drawable.ic_local_mark_white)
                    }
                }
                // Every scroll rechecks whether the festival list is on screen, until the one-time
                // report has been sent.
                reportFestivalExposure()
            }
        }

        festivalTipsAdapter = FestivalTipsAdapter(mActivity)
        mViewBind?.rvFestival?.adapter = festivalTipsAdapter

        calendarAdapter = FifteemWeatherCalendarAdapter(mActivity)
        // A day click sends the click events and then shows that day's details.
        calendarAdapter?.setOnItemClickListener(object : FifteemWeatherCalendarAdapter.OnItemClickListener {
            override fun onItemClick(
                position: Int,
                data: FifteenDayWeatherItem,
                holder: FifteenWeatherCalendarHolder
            ) {
                ReportUtils.reportEvent("15days_click_day")
                val params = JSONObject().apply {
                    put("click_type", "")
                }
                a.a_4.h("days15_click",params)
                showDayDetail(data)
            }
        })
        mViewBind?.rvFifteenDayCalendar?.adapter = calendarAdapter
        // Null cities are ignored. The location mark is shown only for isLocation == 1. The first
        // city triggers loadAllData right away; later cities only set needRefreshData.
        getEventViewModel().currentCityEvent.observeInFragment(this){
            YLog.i("WeatherFragment---","观察到 首页 选择了新的页面城市:  - ${it?.district}-${it?.city}-${it?.fullAddress}")
            if(it != null){
                cityEntity = it
                if(cityEntity?.isLocation == 1){
                    mViewBind?.imgLocal?.visibility = View.VISIBLE
                }else{
                    mViewBind?.imgLocal?.visibility = View.GONE
                }
                if(isFirstLoad){
                    isFirstLoad = false
                    loadAllData()
                }else{
                    needRefreshData = true
                }
            }
        }
    }
    /**
     * Starts true and is cleared by the first non-null city event, so loadAllData runs from the
     * observer once.
     */
    private var isFirstLoad = true
    /**
     * 上报节气 显示事件
     */
    fun reportFestivalExposure() {
        // Reports only while festivalExposed is false and rvFestival passes
        // YDisplayUtils.checkIsVisible; it then sets the flag so later calls do nothing.
        if (!festivalExposed) {
            if (YDisplayUtils.checkIsVisible(mViewBind?.rvFestival)) {
                festivalExposed = true
                ReportUtils.reportEvent("15days_festival_show")
                a.a_4.g("days15_festival_show")
            }
        }
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        YLog.i("WeatherFragment---","setUserVisibleHint isVisibleToUser:$isVisibleToUser")
        // Each time the page becomes visible to the user it sends an event and calls
        // requestNativeAd.
        if (isVisibleToUser){
            ReportUtils.reportEvent("")
            requestNativeAd()

        }
    }
    override fun initData() {
        super.initData()
        // Nothing loads here unless the channel type is 1 or ChannelInfo.isEnabled() is true. If
        // arguments exist, they must hold a CityEntity under "cityEntity", because the non-null
        // cast throws on a missing value.
        if(ChannelInfo.getChannelType() == 1 || ChannelInfo.isEnabled()){
            arguments?.run {
                cityEntity = getSerializable("cityEntity") as CityEntity
            }
            if(cityEntity != null){
                // The back button is shown only when a city is set at this point.
                mViewBind?.btnBack?.visibility = View.VISIBLE
            }
            get15DayData()
            loadFestivalTips()
            setCityName()
        }
    }
    fun get15DayData(){
        // The failure callback is empty, so a failed request leaves the calendar and details
        // unchanged.
        mViewModel.requestWeather15DayForecast(cityEntity?.adCode.toString(), {
            try {
                // The data is read from mViewModel.weatherData instead of a callback argument,
                // using only the details of the first weatherInfos entry.
                var bean = mViewModel.weatherData.value
                var arrDetail:ArrayList<FifteenDayWeatherItem>? = if((bean?.weatherInfos?.size?:0) > 0) mViewModel.weatherData.value?.weatherInfos?.get(0)?.details else null
                if((arrDetail?.size?:0) > 0){
                    // Drops the last detail, copies the rest, then drops the first copy so the
                    // list starts at the entry treated as today. Example: 16 details become 15,
                    // then 14.
                    arrDetail?.removeAt(arrDetail!!.size - 1)
                    var arraylist = ArrayList<FifteenDayWeatherItem>()
                    var newList = ArrayList<FifteenDayWeatherItem>()
                    newList.addAll(arrDetail!!)
                    if(newList.size > 0){
                        newList.removeAt(0)
                    }
                    if(newList.size > 0){
                        // Clears every selection, then marks the first day as both selected and
                        // today and shows its details. With two or fewer details the list is empty
                        // here, so newList[0] throws and the catch below leaves the calendar
                        // unchanged.
                        for (calendarBean in newList) {
                            calendarBean.isSelect = false
                        }
                    }
                    newList[0].isSelect = true
                    newList[0].isToday = true

                    showDayDetail(newList[0])
                    // For weekIndex > 1 it prepends weekIndex-1 empty filler days. Example:
                    // weekIndex 4 gives days -3, -2 and -1; each is inserted at index 0, so they
                    // end up in date order.
                    if((newList[0].weekIndex?:0) > 1){
                        /**
                         * 如果第一个不是周日，先补一下这个周第一天到今天的数据
                         */
                        var preList = ArrayList<FifteenDayWeatherItem>()

                        val preDiffDay = (newList[0].weekIndex ?: 1) - 1
                        YLog.i("WeatherFragment---","${newList[0].weekIndex},preDiffDay：$preDiffDay")
                        for (i in 1..preDiffDay){
                            val date = DateUtil.subtractDays(newList[0].forecastTime,"yyyyMMddHHmm", i)
                            preList.add(0,FifteenDayWeatherItem(forecastTime = date, isEmptyData = true));
                        }
                        if (preList.size > 0) {
                            arraylist.addAll(preList);
                        }
                    }
                    arraylist.addAll(newList);
                    /**
                     * 不足 21 天时，在尾部补齐
                     */
                    if(arraylist.size < 21){
                        var postList = ArrayList<FifteenDayWeatherItem>()
                        val diffDay = 21 - arraylist.size
                        YLog.i("WeatherFragment---","${arraylist.size},尾部需要补全的天数为：$diffDay")
                        for (i in 1..diffDay){
                            val date = DateUtil.addDays(arraylist[arraylist.size - 1].forecastTime,"yyyyMMddHHmm", i)
                            postList.add(FifteenDayWeatherItem(forecastTime = date, isEmptyData = true));
                        }
                        if (postList.size > 0) {
                            arraylist.addAll(postList)
                        }
                    }
                    setCalendarData(arraylist)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        },{

        })
    }
    /**
     * A null list is ignored and the adapter keeps its previous data.
     */
    fun setCalendarData(list:ArrayList<FifteenDayWeatherItem>?){
        if(list != null){
            calendarAdapter?.setData(list)
        }

    }

    /**
     * 加载节气提示数据
     */
    fun loadFestivalTips() {
        try {
            // Asks for up to 10 upcoming festivals. Null or empty results and exceptions leave the
            // adapter's existing data in place.
            val festivals = WeatherHelper.getInstance()
                .getUpcomingFestivals(10)
            if (festivals != null && festivals.size > 0) {
                festivalTipsAdapter?.setDataList(festivals)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    @SuppressLint("SetTextI18n")
    fun showDayDetail(item:FifteenDayWeatherItem?){
        if(item != null){
            // toInt truncates toward zero, so -3.7 shows as -3.
            mViewBind?.tvRangeTempe?.text = "${item?.minTemperature?.toInt()}~${item?.maxTemperature?.toInt()}°"

            // Requires windDirectionPm and windSpeedAm to be non-null. This line sits outside the
            // try blocks, so a null value ends showDayDetail with an exception for the caller.
            mViewBind?.tvWeatherDescribe2?.text = "${WeatherHelper.getInstance().getWindDirection(item?.windDirectionPm!!.toDouble())} ${WeatherHelper.getInstance().getWindScaleLevel(item.windSpeedAm!!.toDouble())}"+""
            try {
                // When the morning and afternoon codes match, one description is shown; otherwise
                // it reads "AM转PM". If either lookup throws, the text is cleared.
                if(WeatherHelper.getInstance()
                        .isSameWeatherCode(item.weatherIndexAm?.toInt(),item.weatherIndexPm?.toInt())){
                    mViewBind?.tvWeatherDescribe1?.text = "${WeatherHelper.getInstance().getDetailedWeatherText(item.weatherIndexAm?.toInt()?:0)}"
                }else{
                    mViewBind?.tvWeatherDescribe1?.text = "${WeatherHelper.getInstance().getDetailedWeatherText(item.weatherIndexAm?.toInt()?:0)}转${WeatherHelper.getInstance().getDetailedWeatherText(item?.weatherIndexPm?.toInt()?:0)}"
                }
            }catch (e:Exception){
                e.printStackTrace()
                mViewBind?.tvWeatherDescribe1?.text = ""
            }

            try {
                // The icon comes from the morning code only, falling back to the sunny icon if the
                // lookup throws.
                var weatherImg = WeatherHelper.getInstance()
                    .getWeatherIcon(item.weatherIndexAm?.toInt() ?: 0)
                mViewBind?.imgWeatherMark?.setImageResource(weatherImg)
            }catch (e:Exception){
                e.printStackTrace()
                mViewBind?.imgWeatherMark?.setImageResource(R.drawable.ic_sunny_weather_type)
            }
            try {
                // If forecastTime cannot be parsed into a calendar, tvBigTime keeps its previous
                // text.
                val calendar = DateUtil.parseCalendar(item.forecastTime,"yyyyMMddHHmm")
                val calendarFormatter = CalendarFormatter()
                if (calendar != null) {
                    calendarFormatter.calendar = calendar
                    val date = calendarFormatter.formatDate()
                    mViewBind?.tvBigTime?.text = date.toString()
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            // A missing weekIndex is passed as 8 to getWeekdayShort. The top label gets the same
            // day's year and month.
            DateUtil.parseDateParts(item.forecastTime,"yyyyMMddHHmm") { year, month, day ->
                mViewBind?.tvSmallTime?.text = "${month}月${day}"+""+ WeatherHelper.getInstance().getWeekdayShort(item.weekIndex?:8)

                mViewBind?.tvTopTime?.text = "$year" + "" + month + ""
            }
            /**
             * 宜
             */
            mViewBind?.tvSuitable?.text = CalendarFormatter.lunarInfo.getSuitable(item.forecastTime,"yyyyMMddHHmm",4).toString()

            /**
             * 忌
             */
            mViewBind?.tvAvoid?.text = CalendarFormatter.lunarInfo.getAvoid(item.forecastTime,"yyyyMMddHHmm",4).toString()

        }
    }
    fun setCityName(){
        // cityEntity may be null here, and that null is passed straight to getDisplayAddress.
        mViewBind?.tvTitle?.text = CityDataHelper.getInstance().getDisplayAddress(cityEntity).toString()
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Reloads only after a city change has been flagged, and it refreshes the forecast and title
     * but not the festival tips.
     */
    override fun refreshAllData() {
        YLog.i("WeatherFragment---","refreshAllData 刷新所有数据 mIsNeedRefreshData:$needRefreshData")
        if(needRefreshData){
            needRefreshData = false
            get15DayData()
            setCityName()
        }
    }

    /**
     * Runs the same three loads as initData, but without the channel check or reading arguments.
     */
    fun loadAllData(){
        get15DayData()
        loadFestivalTips()
        setCityName()
    }
}
