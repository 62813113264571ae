/*
 * Shows one station's weather detail screen: a horizontal strip of forecast days, a header bound
 * to the chosen day, an air-quality block, a paged living-index grid, a top banner ad and a header
 * that fades with scrolling. Loading runs as a chain. initView asks for the 15-day air quality for
 * the stationId argument, and when that arrives the forecast, current weather and current air
 * quality are requested. The forecast observer refills dayItems, binds the selected day and asks
 * for 24-hour weather, while the current-weather observer re-binds day 1 from live data. Each
 * binder requests the living index for its forecast time, and that builds the pager once per view.
 * selectedDay is shared by the observers, the day-tap callback and both binders, and it indexes
 * both the forecast details and the AQI list.
 */
package com.vallalio.weather.ui.fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ThreadUtils
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.getEventViewModel
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.data.model.bean.AirQuality7DayInfo
import com.vallalio.weather.data.model.bean.CurrentWeatherBean
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.EcpmBean
import com.vallalio.weather.data.model.bean.FifteenDayWeatherBean
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.data.model.bean.LivingIndexItem
import com.vallalio.weather.databinding.FragmentCityWeatherDetailBinding
import com.vallalio.weather.helper.AqiHelper
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.adapter.CityWeatherEveryDayAdapter
import com.vallalio.weather.ui.widget.RectangleNavigator
import com.vallalio.weather.utils.AdConfigUtils
import com.vallalio.weather.utils.AdUtils
import com.vallalio.weather.utils.HomePress
import com.vallalio.weather.viewmodel.state.CityWeatherDetailModel
import com.vallalio.weather.viewmodel.state.LocalViewModel
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YDisplayUtils
import com.vallaria.common.utils.YLog

import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper

class CityWeatherDetailFragment : BaseFragment1<CityWeatherDetailModel, FragmentCityWeatherDetailBinding>() {

    /**
     * Fragment-scoped model that issues every request on this screen and holds every LiveData
     * observed below.
     */
    private val viewModel: LocalViewModel by viewModels()

    /**
     * Backing list for LifePagerAdapter; it is filled only while empty and cleared in
     * onDestroyView, so each new view builds its pages again.
     */
    private val livingIndexFragments = arrayListOf<Fragment>()
    private var lifePagerAdapter: LifePagerAdapter? = null
    /**
     * Filled from the arguments through toString(), so a missing "stationId" argument becomes the
     * text "null" rather than a null value; every request on this screen uses it.
     */
    private var stationId: String? = ""
    /**
     * Set by the scroll listener once the header is more than half faded; isStatusBarLightMode
     * returns it.
     */
    private var statusBarDark = false

    /**
     * The same list instance is handed to the day adapter, so it is cleared and refilled in place,
     * and the adapter is told to redraw it afterwards.
     */
    private val dayItems = arrayListOf<FifteenDayWeatherItem>()
    private var dayAdapter: CityWeatherEveryDayAdapter?=null

    // 空气质量数据
    private val airQualityInfos = arrayListOf<AirQuality7DayInfo>()

    /**
     * Last forecast delivered, possibly null; the day-tap callback and the current-weather
     * observer read it.
     */
    private var fifteenDayBean : FifteenDayWeatherBean?=null

    /**
     * Index into both the forecast details and the first AQI entry's list; index 1 is the one
     * treated as today, where live data is preferred.
     */
    private var selectedDay :Int = 1 //默认显示今天

    /**
     * First detail of the latest current-weather delivery; it stays null until one arrives.
     */
    private var currentWeather : CurrentWeatherItem?=null


    /**
     * 绑定今天的天气数据（实况数据 + 15天预报中的当天数据）
     */
    private fun bindCurrentWeather(currentWeatherItem : CurrentWeatherItem ,fifteenDayItem : FifteenDayWeatherItem) {

        // 图标
        mViewBind?.imgCityWeather?.setImageResource(
            WeatherHelper.getInstance().getWeatherIconV2(fifteenDayItem.weatherIndexAm?.toInt()?:0)
        )

        // Passes the morning weather code of the forecast day to HomeFragment as an int; nothing
        // is sent when the code is absent.
        val code = fifteenDayItem.weatherIndexAm
        if (code != null) {
            HomeFragment.updateWeatherCode(code.toInt())
        }


        // 气温文本
        mViewBind?.highestTemperature?.text = buildString {
            // The high and low always come from the forecast day, even though the rest of the
            // header uses live values.
            append("最高")
            append(fifteenDayItem.maxTemperature?.toInt())
            append('°')
        }
        mViewBind?.minimumTemperature?.text = buildString {
            append("最低")
            append(fifteenDayItem.minTemperature?.toInt())
            append('°')
        }

        // The live temperature is parsed as a double and truncated toward zero, e.g. "23.7" → 23
        // and "-0.5" → 0.
        currentWeatherItem.temperature?.let { temp->
            //当前气温
            mViewBind?.weatherTemperature?.text = (temp.toDouble().toInt()).toString()
        }

        // weatherDesc and tvRainfall both receive the same text for the live weather index.
        currentWeatherItem.weatherIndex?.let { code->
            mViewBind?.weatherDesc?.text = WeatherHelper.getInstance().getDetailedWeatherText(code.toInt())
        }

        currentWeatherItem.weatherIndex?.let { code->
            mViewBind?.tvRainfall?.text = WeatherHelper.getInstance().getDetailedWeatherText(code.toInt())
        }

        // Humidity is a fraction scaled to a percent and truncated, e.g. 0.675 → 67%.
        currentWeatherItem.humidity?. let { hum ->
            val ha = (hum.toDouble()*100).toInt()
            mViewBind?.tvHumidity?.text = "$ha%"
        }

        currentWeatherItem.visibility?. let { vi ->
            mViewBind?.tvVisibility?.text = "$vi" + "KM"
        }

        // The cloud rate is shown as its raw text in tvPressure.
        currentWeatherItem.cloudRate?.let { cloudRate ->
            mViewBind?.tvPressure?.text = cloudRate.toString()
        }

        // WeatherHelper turns the raw wind speed into a scale level, and 级 is appended.
        currentWeatherItem.windSpeed?. let{ ui ->
            mViewBind?.tvWind?.text = WeatherHelper.getInstance().getWindScaleLevel(ui.toDouble())+ "级"
        }

        // UV bands after truncation: below 5 gives 弱, 5 to 7 gives 中, 8 and above gives 强; e.g.
        // 7.9 → 7 → 中.
        currentWeatherItem.uvi?.let{ ui ->
            if(ui.toDouble().toInt() < 5){
                mViewBind?.tvUltraviolet?.text = "弱"
            }else if(ui.toDouble().toInt() >= 5 && ui.toDouble().toInt() < 8){
                mViewBind?.tvUltraviolet?.text = "中"
            }else {
                mViewBind?.tvUltraviolet?.text = "强"
            }

        }

        currentWeatherItem.sunriseSunset?. let { sr ->
            val list = sr.split("|")
            // Sunrise before the first "|", sunset after it; a string with no "|" throws on the
            // second index.
            mViewBind?.tvSunsetUpTime?.text = list[0]
            mViewBind?.tvSunsetDownTime?.text = list[1]

        }

        // Drops the last four characters of forecastTime and uses the rest as the living-index
        // time; a value shorter than four characters throws.
        currentWeatherItem.forecastTime?.let { ui ->
            val shortStr = ui.substring(0,ui!!.length-4)
            loadLivingIndex(shortStr)
        }

        // The header background follows the live weather index, mapped through WeatherHelper's
        // icon index.
        currentWeatherItem.weatherIndex?.let {  ui ->
            updateWeatherBackground(WeatherHelper.getInstance().getWeatherIconIndex(ui.toInt()))
        }


        // 更新空气质量
        if(airQualityInfos.isNotEmpty() && airQualityInfos[0].aqi!!.size>selectedDay){
            // AQI is shown only when the first AQI entry has more items than selectedDay. The min
            // and max of item selectedDay are asserted non-null.
            airQualityInfos[0].aqi?.get(selectedDay)?.let { aqi ->
                updateAirQuality(aqi.min!!, aqi.max!!)
            }
        }

    }

    /**
     * 绑定天气数据到UI控件
     */
    private fun bindDayWeather(item: FifteenDayWeatherItem) {
        // 设置天气图标
        mViewBind?.imgCityWeather?.setImageResource(
            WeatherHelper.getInstance().getWeatherIconV2(item.weatherIndexAm?.toInt()?:0)

        )
        item.weatherIndexAm?.let {  code->
            code.toInt()
        }

        // 顶部温度：上午与下午温度的平均值
        val max = item.temperatureAm?.toInt()!!
        // The values named max and min are really the morning and afternoon temperatures, and
        // either one being null throws.
        val min = item.temperaturePm?.toInt()!!

        // The header shows their integer mean, e.g. 30 and 21 → 51 / 2 = 25.
        val half = (min + max) / 2

        mViewBind?.weatherTemperature?. text = half.toString()

        // 最高温度
        mViewBind?.highestTemperature?.text = buildString {
            append("最高")
            append(item.maxTemperature?.toInt())
            append('°')
        }

        // 最低温度
        mViewBind?.minimumTemperature?.text =  buildString {
            append("最低")
            append(item.minTemperature?.toInt())
            append('°')
        }

        //天气详情
        item.weatherIndexAm?.let { code->

            HomeFragment.updateWeatherCode(code.toInt() )

            // If the morning and afternoon codes count as the same, one description is shown;
            // otherwise it reads "morning转afternoon", and this branch asserts that the afternoon
            // code is present.
            if(WeatherHelper.getInstance().isSameWeatherCode(code.toInt() ,item.weatherIndexPm?.toInt() )  ){
                mViewBind?.weatherDesc?. text = WeatherHelper.getInstance().getDetailedWeatherText(code.toInt()) .toString()
            }else{
                mViewBind?.weatherDesc?. text = WeatherHelper.getInstance().getDetailedWeatherText(code.toInt())  +"转"+WeatherHelper.getInstance().getDetailedWeatherText(item.weatherIndexPm!!.toInt())
            }

            // tvRainfall repeats the same rule, so it always matches weatherDesc.
            if(WeatherHelper.getInstance().isSameWeatherCode(code.toInt() ,item.weatherIndexPm?.toInt() )  ){
                mViewBind?.tvRainfall?. text = WeatherHelper.getInstance().getDetailedWeatherText(code.toInt()) .toString()
            }else{
                mViewBind?.tvRainfall?. text = WeatherHelper.getInstance().getDetailedWeatherText(code.toInt())  +"转"+WeatherHelper.getInstance().getDetailedWeatherText(item.weatherIndexPm!!.toInt())
            }
        }

        // Forecast days use only the morning wind speed.
        item.windSpeedAm?. let{ uiamm ->
            val uia = uiamm.toDouble()

            mViewBind?.tvWind?. text = WeatherHelper.getInstance().getWindScaleLevel(uia)+ "级"
        }

        // Same UV bands as for live data, but the value is converted with toInt() directly, with
        // no double step.
        item.uvi?.let{ ui ->
            if(ui.toInt() < 5){
                mViewBind?.tvUltraviolet?. text = "弱"
            }else if(ui.toInt() >= 5 && ui.toInt() < 8){
                mViewBind?.tvUltraviolet?. text = "中"
            }else{
                mViewBind?.tvUltraviolet?. text = "强"
            }
        }

        //湿度
        item.humidity?. let { hum ->
            val ha = (hum.toDouble()*100).toInt()
            mViewBind?.tvHumidity?.text = "$ha%"
        }

        item.visibility?.let{ ui ->
            mViewBind?.tvVisibility?. text = "$ui" + "KM"
        }

        item.cloudRate?.let { cloudRate ->
            mViewBind?.tvPressure?.text = cloudRate.toString()
        }

        item.sunriseSunset?. let { sr ->
            val list = sr.split("|")
            // Same as for today's data: sunrise left, sunset right, and a value without "|" throws.
            mViewBind?.tvSunsetUpTime?.text = list[0]
            mViewBind?.tvSunsetDownTime?.text = list[1]

        }

        // Same time trimming as for live data, so selecting any day reloads the living index for
        // that day's time.
        item.forecastTime?.let { ui ->
            val shortStr = ui.substring(0,ui!!.length-4)
            loadLivingIndex(shortStr)
        }

        // On forecast days the background follows the morning code.
        item.weatherIndexAm?.let { ui ->
            updateWeatherBackground(WeatherHelper.getInstance().getWeatherIconIndex(ui.toInt()))
        }
        // 更新空气质量
        if(airQualityInfos.isNotEmpty() && airQualityInfos[0].aqi!!.size>selectedDay){
            // The AQI step is the same as in bindCurrentWeather and again uses selectedDay as the
            // index.
            airQualityInfos[0].aqi?.get(selectedDay)?.let { aqi ->
                updateAirQuality(aqi.min!!, aqi.max!!)
            }
        }

    }

    private fun initDayAdapter() {
        // The adapter gets the shared dayItems list and a callback that rebinds the header when a
        // day is tapped.
        dayAdapter = CityWeatherEveryDayAdapter(dayItems,object : CityWeatherEveryDayAdapter.OnDaySelectedListener{
            override fun onDaySelected(position: Int) {
                // Taps do nothing until a forecast has arrived. selectedDay is updated before
                // binding so that the AQI lookup inside the binders uses the tapped day.
                fifteenDayBean?.weatherInfos?.let { infos ->
                    infos[0].details?.let { details ->
                        selectedDay = position
                        //如果点击今天且有实况数据，使用currentWeather来取值
                        //否则使用15天预报中对应的一天
                        if(position ==1){
                            // Day 1 uses live data when it exists and falls back to the forecast
                            // entry otherwise; every other day uses the forecast entry.
                            if(currentWeather != null){
                                bindCurrentWeather(currentWeather!!, details[position])
                            }else{
                                bindDayWeather(details[position])
                            }
                        }else{
                            bindDayWeather(details[position])
                        }
                    }
                }

            }

        }, )


        // The days scroll horizontally in their list order.
        mViewBind?.weatherRecyclerView?.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false)
        mViewBind?.weatherRecyclerView?.adapter = dayAdapter

    }


    /**
     * Shows a banner in topAdContainer. Tapping the container, a failure, a close or an ad click
     * all hide it, and a shown ad is hidden 4 seconds later.
     */
    fun loadAd(){
        mViewBind?.topAdContainer?.let { container ->
            container.setOnClickListener { v: View? ->
                hideAd()
            }
            // Ad config for place 22; when it is null no request is made and the container is left
            // as it is.
            val adConfig = AdConfigUtils.getInstance().getAdConfig(22)
            if (adConfig != null) {
                // Banner width is the screen width minus 28 dp, e.g. a 1080 px screen at density 3
                // gives 1080 − 84 = 996 px.
                AdUtils.requestBannerAd(activity, container, adConfig, com.blankj.utilcode.util.ScreenUtils.getScreenWidth()- com.blankj.utilcode.util.SizeUtils.dp2px(28f), false, EmptyAdListener(),
                    object : AdUtils.AdCallback {
                        override fun onFail(msg: String?) {
                            hideAd()
                        }

                        override fun onClose(bean: EcpmBean?, isShowCloseDialog: Boolean) {
                            hideAd()
                        }

                        override fun onReward(bean: EcpmBean?) {

                        }

                        override fun onClick() {
                            hideAd()
                        }

                        override fun onShow2() {
                            // 展示4秒后自动隐藏
                            ThreadUtils.runOnUiThreadDelayed({ hideAd() }, (4 * 1000).toLong())
                        }
                    })
            }
        }


    }


    /**
     * Empties and collapses the banner container. The binding is reached through safe calls, so
     * the delayed 4-second hide does nothing when no view exists.
     */
    fun hideAd(){
        mViewBind?.topAdContainer?.apply {
            removeAllViews()
            visibility = View.GONE
        }
    }

    /**
     * Starts the banner request once the base class has done its own data setup.
     */
    override fun initData() {
        super.initData()
        loadAd()
    }



    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView(savedInstanceState: Bundle?) {
        // The back button pops the navigation stack, with repeated taps filtered.
        setOnclickNoRepeat(mViewBind?.btnBack){
            nav().navigateUp()
        }

        // Reads the station and the starting day ("daypostion", default 1). The air-quality
        // request here starts the whole load chain, so when there are no arguments nothing is
        // loaded.
        arguments?.apply {
            stationId = get("stationId").toString()
            selectedDay = getInt("daypostion",1)
            // After toString() stationId is never null, so this request always runs when arguments
            // exist.
            stationId?.let {
                viewModel.loadAirQuality15Day(it, null, null)
            }


        }

        // Both listeners are set up before any data arrives, so the first forecast delivery finds
        // an adapter ready to be notified.
        initScrollListener()
        initDayAdapter()


        // Records the page type in the key-value store and sets the application's home-press
        // state.
        KvStoreUtil.putString("home_page_type","15日天气页")
        YoYoApplication.getInstance().homePress = HomePress.home_click

    }

    override fun createObserver() {
        super.createObserver()

        // Live weather rebinds the header only when a forecast is already present and day 1 is
        // selected. If it arrives before the forecast, the forecast observer binds forecast data,
        // and live data is shown only after day 1 is tapped.
        viewModel.currentWeather.observe(viewLifecycleOwner,{ item1: CurrentWeatherBean? ->

            if(item1!=null) {
                // Only the first detail of the first weather info is kept.
                currentWeather = item1.weatherInfos?.get(0)?.details?.get(0)

                this.fifteenDayBean?.let { fifteenDayItem ->
                    fifteenDayItem.weatherInfos?.get(0)?.details?.let { dayItems2 ->
                        if(selectedDay == 1){
                            bindCurrentWeather(currentWeather!!, dayItems2[1])
                        }

                    }
                }
            }


        })

        //获取15天天气
        viewModel.weather15Day.observe(viewLifecycleOwner, { item: FifteenDayWeatherBean? ->

            fifteenDayBean = item
            // Cleared even when the delivery is null, which leaves the day strip empty.
            dayItems.clear()

            item?.weatherInfos?.get(0)?.details?.let {details ->
                for(i in details.indices){
                    // Marks exactly one day, the one at selectedDay, for the adapter to highlight.
                    details[i].isSelect = (i == selectedDay)
                }

                dayItems.addAll(details)
            }

            item?.weatherInfos?.get(0) ?.let {
                // The title joins the province, city and county names with no separator.
                mViewBind?.title?.text = it.provCn + it.cityCn + it.countyCn
            }


            // Redraws the strip after dayItems has been refilled; the header is bound afterwards
            // from the same details list.
            dayAdapter?.notifyDataSetChanged()
            //绑定数据
            item?.weatherInfos?.get(0)?.details?.let { dayitems->
                bindDayWeather(dayitems[selectedDay])
            }

            //滚动到选中位置
            if(selectedDay>4){
                // Scrolls to the day before the selection when the selection is past index 4, e.g.
                // selectedDay 7 scrolls to position 6.
                mViewBind?.weatherRecyclerView?.scrollToPosition(selectedDay-1)
            }

            // 24-hour weather is requested again after every forecast delivery.
            viewModel.load24HoursWeather(stationId, null, null)

        })


        // 观察空气质量
        viewModel.airQuality15Day.observe(viewLifecycleOwner, Observer { aqi ->

            aqi?.let { airQualityBean->
                airQualityBean.weatherInfos?.let{ timeAq->
                    airQualityInfos.addAll(timeAq)

                    // The forecast, current weather and current air quality are requested only
                    // after the 15-day AQI list has been filled in: their binders read it.
                    viewModel.loadWeather15Day(stationId, null, null)
                    // These are chained behind the AQI list because both binders read
                    // airQualityInfos. AQI entries are appended and never cleared, so index 0
                    // keeps the first delivery's data.
                    viewModel.loadCurrentWeather(stationId, null, null)
                    viewModel.loadCurrentAirQuality(stationId, null, null)
                }

            }


        })


    }

    /**
     * 获取生活指数
     */
    fun loadLivingIndex(time:String ) {
        //获取生活指数
        viewModel.loadLivingIndex(stationId.toString(), time, {
            // Success callback: an empty weatherInfos list counts as an error, but a null value
            // does not; in that case lives is null and nothing happens.
            val isError = viewModel.livingIndex.value?.weatherInfos?.size==0

            if (!isError) {
                val lives = viewModel.livingIndex.value?.weatherInfos?.get(0)?.details
                //初始化生活指数
                if (lives != null && lives.size > 0) {
                    // Hands the first info's details to the pager builder, which only acts the
                    // first time in each view.
                    setupLivingIndexPager(lives!!)
                }
            }

        }, {  })
    }


    /**
     * 获取生活指数成功后创建fragmentList并设置viewpager
     */
    fun setupLivingIndexPager(lives: ArrayList<LivingIndexItem>?) {
        // Any exception while building the pages is printed and otherwise ignored.
        try {
            if (lives != null) {
                //初始化viewpager，只初始化一次
                if (livingIndexFragments.size <= 0 && lives.size > 0) {
                    //每页9个生活指数
                    val count = (lives.size / 9f + 0.9).toInt()

                    // Page count is lives.size / 9 + 0.9, truncated: 9 → 1.9 → 1, 10 → 2.01 → 2,
                    // 18 → 2.9 → 2, 19 → 3.01 → 3. Each page gets the whole list and its own
                    // index.
                    for ( i in 0 until count) {
                        val livingIndexItemFragment: LivingIndexItemFragment = LivingIndexItemFragment.newInstance(stationId.toString(), i, lives)
                        livingIndexFragments.add(livingIndexItemFragment)
                    }

                    // Uses childFragmentManager, so the pages belong to this fragment.
                    lifePagerAdapter = LifePagerAdapter(childFragmentManager)
                    // The offscreen limit equals the page count, so every page stays alive.
                    mViewBind?.vpLivingIndex?.setOffscreenPageLimit(livingIndexFragments.size)

                    mViewBind?.vpLivingIndex?.setAdapter(lifePagerAdapter)

                    initMagicIndicator()
                }

            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }


    /**
     * Reads livingIndexFragments directly, so any change to that list has to be followed by
     * notifyDataSetChanged.
     */
    inner class LifePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return livingIndexFragments[position]
        }

        fun addFragment(fragment: Fragment) {
            livingIndexFragments.add(fragment)
            notifyDataSetChanged()
        }

        fun removeFragment(position: Int) {
            livingIndexFragments.removeAt(position)
            notifyDataSetChanged()
        }

        /**
         * POSITION_NONE makes the pager drop and recreate every page on each notifyDataSetChanged.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun getCount(): Int {
            return livingIndexFragments.size
        }
    }

    override fun getInteractionAdPlace(): Int {
        return 13
    }

    /**
     * The native ad goes into adContainer, which is separate from the top banner's container.
     */
    override fun getNativeAdContainer(): ViewGroup? {
        return mViewBind?.adContainer
    }

    override fun getNativeAdPlace(): Int {
        return 7
    }

    /**
     * Builds a RectangleNavigator with one mark per page, 2 dp corners and two colors. Tapping a
     * mark moves the pager, and ViewPagerHelper keeps the marks in step with swipes.
     */
    fun initMagicIndicator() {

        try {
            // The cast throws when the binding is null, and the catch below swallows it.
            val indicator = mViewBind?.pointIndicator as MagicIndicator

            val navigator  = RectangleNavigator(mActivity)
            navigator.setFollowTouch(false)
            navigator.setRadius(YDisplayUtils.dp2px(context, 2f))
            // The mark count is set only when pages exist.
            if (livingIndexFragments.size > 0) navigator.setCircleCount(livingIndexFragments.size?:0)

            navigator.refresh()
            navigator.setColors(Color.parseColor("#80000000"), Color.parseColor("#1A000000"))
            navigator.setCircleClickListener { index: Int ->
                if (livingIndexFragments.size == 0) {
                    return@setCircleClickListener
                }
                mViewBind?.vpLivingIndex?.setCurrentItem(index)
            }

            indicator.setNavigator(navigator)
            mViewBind?.vpLivingIndex?.let {
                ViewPagerHelper.bind(indicator, it)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    @RequiresApi(Build.VERSION_CODES.M)
    private fun initScrollListener() {
        // Fade progress is scrollY / height × 3, limited to 0..1, e.g. height 1800 and scrollY 300
        // give 0.5. The top image fades in as the background fades out.
        mViewBind?.nestedScrollView?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val screenHeight = mViewBind?.nestedScrollView?.height

            // 计算滚动比例（0-1）
            val progress = (scrollY.toFloat() / (screenHeight!!) * 3).coerceIn(0f, 1f)

            // 根据滚动比例设置alpha值
            mViewBind?.bgImageTop?.alpha = progress
            mViewBind?.bgRlTop?.alpha = 1f - progress

            // 根据阈值设置文字颜色
            if (progress > 0.5) {
                // 当滚动超过阈值时，显示白色背景上的黑色文字
                mViewBind?.title?.setTextColor(requireContext().resources.getColor(R.color.black, null))
                mViewBind?.btnBack?.setImageResource(R.drawable.icon_top_back_black)
                statusBarDark = true

                activity?.let {
                    // The bar mode changes only when it differs from the wanted state, so
                    // scrolling does not call setStatusBarLightMode on every event.
                    if (!BarUtils.isStatusBarLightMode(it)) {
                        BarUtils.setStatusBarLightMode(it, statusBarDark)
                    }
                }

            } else {
                // 当滚动未超过阈值时，显示透明背景上的白色文字
                mViewBind?.title?.setTextColor(requireContext().resources.getColor(R.color.white, null))
                mViewBind?.btnBack?.setImageResource(R.drawable.icon_white_back)

                statusBarDark = false
                activity?.let {
                    if (BarUtils.isStatusBarLightMode(it)) {
                        BarUtils.setStatusBarLightMode(it, statusBarDark)
                    }
                }

            }
        }
    }

    /**
     * 更新天气背景
     */
    private fun updateWeatherBackground(weatherType: Int) {
        // Codes 2, 3 and 4 pick the cloudy, snow and rain backgrounds; any other value falls back
        // to sun.
        val backgroundResId = when (weatherType) {
            2 -> R.drawable.bg_city_weather_top_cloudy
            3 -> R.drawable.bg_city_weather_top_snow
            4 -> R.drawable.bg_city_weather_top_rain
            else -> R.drawable.bg_city_weather_top_sun
        }
        mViewBind?.bgRlTop?.setBackgroundResource(backgroundResId)
    }

    /**
     * 更新空气质量
     */
    private fun updateAirQuality(airQualityMin: Int, airQualityMax: Int) {
        // 设置空气质量等级

        mViewBind?.airQuality?.text = "空气 ${AqiHelper.getInstance().getAqiLevel(airQualityMax)}"
        // Both the level text and the advice depend only on the max value. The number shown is the
        // integer mean, e.g. 40 and 85 → 62.
        mViewBind?.tvAirQuality?.text = "空气质量：${AqiHelper.getInstance().getAqiLevel(airQualityMax)}"

        // 设置空气质量数值
        mViewBind?.tvAirQualityNumber?.text = ((airQualityMin+airQualityMax)/2).toString()

        // Bands: below 100, 100 to 149, and 150 and above.
        when{
            airQualityMax < 100 ->{
                mViewBind?.tvAirQualityAdvice?.text = "各类人群可多参加户外活动"
                mViewBind?.imgAirQuality?.setBackgroundResource(R.drawable.icon_city_air_quality)

            }

            airQualityMax>=100 && airQualityMax <150-> {
                mViewBind?.tvAirQualityAdvice?.text = "建议减少户外活动"
                mViewBind?.imgAirQuality?.setBackgroundResource(R.drawable.icon_city_air_quality_medium)

            }

            else -> {
                //更差
                mViewBind?.tvAirQualityAdvice?.text = "空气质量较差，不建议进行户外活动"
                mViewBind?.imgAirQuality?.setBackgroundResource(R.drawable.icon_city_air_quality_max)
            }
        }

    }

    /**
     * Clearing the pages and the adapter lets the next view rebuild the pager through the
     * empty-list check.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        livingIndexFragments.clear()
        lifePagerAdapter = null
    }

    override fun onDestroy() {
        super.onDestroy()
        YLog.i("SurroundWeatherAdapter---", "onDestroy")
        // Sets cityDetailClosed on the shared event model once the fragment itself is destroyed,
        // not just its view.
        getEventViewModel().cityDetailClosed.value = true
    }

    override fun getNativeAdWidth(): Int {
        // Subtracting dp2px(0f) takes away nothing, so the native ad width is the full screen
        // width.
        return com.blankj.utilcode.util.ScreenUtils.getScreenWidth()- com.blankj.utilcode.util.SizeUtils.dp2px(0f)

    }

    override fun isStatusBarLightMode(): Boolean {
        return statusBarDark
    }

    /**
     * No-op request listener, passed to requestBannerAd.
     */
    class EmptyAdListener : AdUtils.AdRequestCallback {
        override fun onSuccess() {

        }

        override fun onFail(msg: String?) {

        }

    }

}
