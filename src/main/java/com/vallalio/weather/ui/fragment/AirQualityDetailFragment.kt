/*
 * Shows air-quality details for the city published on eventViewModel.currentCityEvent: a current
 * AQI card with a pollutant breakdown, living-index health tips, a 24-hour list and a 15-day list.
 * The first non-null city triggers loadAllData at once. Later cities only set needRefreshData, so
 * the reload waits for the next refreshAllData call. Each load method sends the city's adCode to a
 * view-model request. Its success callback reads the matching LiveData value, takes the first
 * weatherInfos entry and hands it to an adapter or a show method. Scrolling the outer
 * NestedScrollView fades the top bar, switches colours and reports first exposures.
 */
package com.vallalio.weather.ui.fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import cn.thinkingdata.analytics.i.a
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.vallalio.weather.config.IWeatherPage
import com.vallalio.weather.app.eventViewModel
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.AirQuality15DayBean
import com.vallalio.weather.data.model.bean.AirQuality24HoursBean
import com.vallalio.weather.data.model.bean.AirQuality7DayAQI
import com.vallalio.weather.data.model.bean.AqiItemBean
import com.vallalio.weather.data.model.bean.CurrentAirQualityBean
import com.vallalio.weather.data.model.bean.CurrentAirQualityInfo
import com.vallalio.weather.data.model.bean.CurrentAirQualityItem
import com.vallalio.weather.data.model.bean.HealthSuggestBean
import com.vallalio.weather.data.model.bean.LivingIndexBean
import com.vallalio.weather.data.model.bean.LivingIndexInfo
import com.vallalio.weather.data.model.bean.LivingIndexItem
import com.vallalio.weather.databinding.FragmentAirQualityDetailBinding
import com.vallalio.weather.helper.AqiHelper
import com.vallalio.weather.helper.CityDataHelper
import com.vallalio.weather.ui.adapter.AirQuality24HoursAdapter
import com.vallalio.weather.ui.adapter.AirQuality7DayAdapter
import com.vallalio.weather.ui.adapter.AqiAdapter
import com.vallalio.weather.ui.adapter.HealthSuggestAdapter
import com.vallalio.weather.utils.ReportUtils
import com.vallalio.weather.viewmodel.state.AirQualityDetailModel
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YDisplayUtils
import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import org.libpag.PAGFile
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.max
import kotlin.math.min

class AirQualityDetailFragment : BaseFragment1<AirQualityDetailModel, FragmentAirQualityDetailBinding>(), IWeatherPage {

    private var adapter24Hours: AirQuality24HoursAdapter? = null
    private var adapter7Day: AirQuality7DayAdapter? = null
    private var aqiAdapter: AqiAdapter? = null
    private var healthSuggestAdapter: HealthSuggestAdapter? = null
    /**
     * True once the top background is more than half opaque; it then selects black title text and
     * the black location mark, and isStatusBarLightMode returns it.
     */
    private var isDarkMode = false

    // 1. 用于记录已经曝光过的标识
    private var is15DaysExposed = false
    /**
     * Exposure flags only go from false to true in checkExposure, so each section is reported at
     * most once per fragment instance.
     */
    private var isHealthExposed = false


    /**
     * First-swipe flags for the two horizontal lists; the public getters and setters below let
     * other code read or reset them.
     */
    private var is15DaysScrolled = false
    private var is24HoursScrolled = false
    /**
     * Separates the first city, which loads at once, from later cities, which only mark
     * needRefreshData.
     */
    private var isFirstLoad = true // 标记第一次加载

    /**
     * Source of the adCode for every request and of the title text; each load method does nothing
     * while it is null.
     */
    private var city: CityEntity? = null
    private var needRefreshData = false

    /**
     * Reloads only when a city arrived after the first one, then clears the flag, so repeated
     * calls without a new city change nothing.
     */
    override fun refreshAllData() {
        YLog.i("AirQualityDetailFragment---", "refreshAllData 刷新所有数据 mIsNeedRefreshData:$needRefreshData")

        // 刷新所有数据
        if (needRefreshData) {
            needRefreshData = false
            loadCurrentAirQuality()
            loadLivingIndex()
            load24HoursAirQuality()
            load15DayAirQuality()
            updateTitle()
        }
    }

    override fun createObserver() {
        super.createObserver()
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Both the scroll listener and Resources.getColor(id, theme) used below need API 23.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView(savedInstanceState: Bundle?) {
        setOnclickNoRepeat(mViewBind?.btnBack) {
            nav().navigateUp()
        }
        // The listener removes itself on the first layout pass, so the width cap is set once; e.g.
        // a 1080 px screen gives 1080 × 0.66 = 712.8, truncated to 712 px.
        mViewBind?.tvTitle?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mViewBind?.tvTitle?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                // 计算最大宽度
                val maxWidth = (ScreenUtils.getScreenWidth() * 0.66).toInt()
                // 动态更新最大宽度
                mViewBind?.tvTitle?.maxWidth = maxWidth
            }
        })
        // 注册 LiveData 变化的回调
        eventViewModel.currentCityEvent.observeInFragment(this@AirQualityDetailFragment) { cityItem ->
            YLog.i("AirQualityDetailFragment---", "观察到 首页 选择了新的页面城市:  - ${cityItem?.district}-${cityItem?.city}-${cityItem?.fullAddress}")
            // A null city is ignored and keeps the previous city and views.
            if (null != cityItem) {
                // 更新当前显示的站点信息
                city = cityItem
                // isLocation equal to 1 shows the location mark; any other value hides it.
                if (cityItem.isLocation == 1) {
                    mViewBind?.imgLocal?.visibility = View.VISIBLE
                } else {
                    mViewBind?.imgLocal?.visibility = View.GONE
                }
                if (isFirstLoad) {
                    isFirstLoad = false
                    // 加载数据
                    loadAllData()
                } else {
                    needRefreshData = true
                }
            }
        }
        // 设置滚动监听
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // The listener is attached in the same block as the version check above it; any
                // exception while attaching is only printed.
                mViewBind?.nestedScrollView?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    // 滚动距离相对容器高度放大三倍作为顶部背景透明度
                    val alpha = scrollY.toFloat() / mViewBind?.nestedScrollView!!.height * 3

                    // 确保透明度在0-1之间
                    val clampedAlpha = alpha.coerceIn(0f, 1f)
                    YLog.i("AirQualityDetailFragment---", "setOnScrollChangeListener clampedAlpha:$clampedAlpha, alpha:$alpha")
                    mViewBind?.viewTopBg?.alpha = clampedAlpha
                    // Colours change only when the 0.5 threshold is crossed. The isDarkMode check
                    // stops every scroll event from resetting the colours. For example, scrollY
                    // 200 on a 1200 px view gives exactly 0.5, so the page stays in the white-text
                    // state.
                    if (clampedAlpha > 0.5) {
                        if (!isDarkMode) {
                            isDarkMode = true
                            mViewBind?.tvTitle?.setTextColor(requireContext().resources.getColor(R.color.black, null))
                            // BarUtils.setStatusBarLightMode with true gives dark status-bar
                            // icons, matching the black title over the now opaque top background.
                            activity?.let { BarUtils.setStatusBarLightMode(it, isDarkMode) }
                            mViewBind?.imgLocal?.setImageResource(R.drawable.ic_local_mark_black)
                        }
                    } else if (isDarkMode) {
                        isDarkMode = false
                        mViewBind?.tvTitle?.setTextColor(requireContext().resources.getColor(R.color.white, null))
                        activity?.let { BarUtils.setStatusBarLightMode(it, isDarkMode) }
                        mViewBind?.imgLocal?.setImageResource(R.drawable.ic_local_mark_white)
                    }

                    // 检查模块曝光
                    checkExposure()

                }
            } catch (e: Exception) {
                // 处理异常
                e.printStackTrace()
            }
        }


        // Adapters are created once per view and are later filled by the load and show methods
        // through setData, setDataList, setChartSize and setRange.
        adapter24Hours = AirQuality24HoursAdapter(mActivity)
        mViewBind?.rv24hoursAirQuality?.adapter = adapter24Hours

        adapter7Day = AirQuality7DayAdapter(mActivity)
        mViewBind?.rv7dayAirQuality?.adapter = adapter7Day

        aqiAdapter = AqiAdapter(mActivity)
        mViewBind?.rvAqi?.adapter = aqiAdapter

        healthSuggestAdapter = HealthSuggestAdapter(mActivity)
        mViewBind?.rvHealthSuggest?.adapter = healthSuggestAdapter

        mViewBind?.rv7dayAirQuality?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                YLog.i("AirQualityDetailFragment---", "15日 addOnScrollListener onScrolled dx：$dx, dy:$dy")

                // RecyclerView also calls onScrolled with dx 0 after layout changes. Requiring dx
                // != 0 means only a real horizontal move sets the flag and calls a.a_4.g once.
                if (!is15DaysScrolled) {
                    if (dx != 0) {
                        is15DaysScrolled = true
                        // 滑动埋点
                        a.a_4.g("air_15days_slide")
                    }
                }
            }
        })

        mViewBind?.rv24hoursAirQuality?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                YLog.i("AirQualityDetailFragment---", "24小时 addOnScrollListener onScrolled")

                if (!is24HoursScrolled) {
                    if (dx != 0) {
                        is24HoursScrolled = true
                        // 滑动埋点
                        a.a_4.g("air_24hours_slide")
                    }
                }
            }
        })

    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    /**
     * Each time the page becomes visible, it reports "15days_show" and calls requestNativeAd;
     * nothing happens when it becomes hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        YLog.i("WeatherFragment---", "setUserVisibleHint isVisibleToUser:$isVisibleToUser")
        if (isVisibleToUser) {
            // 页面可见
            ReportUtils.reportEvent("15days_show")

            requestNativeAd()
        }

    }

    // 检查模块是否可见并上报曝光
    fun checkExposure() {

        // 15日对应内容曝光
        if (!is15DaysExposed) {
            if (YDisplayUtils.checkIsVisible(mViewBind?.rv7dayAirQuality)) {
                is15DaysExposed = true
                ReportUtils.reportEvent("15days_festival_show")
                a.a_4.g("air_15days_show")
            }
        }

        // 健康指数对应内容曝光
        if (!isHealthExposed) {
            if (YDisplayUtils.checkIsVisible(mViewBind?.rvHealthSuggest)) {
                isHealthExposed = true
                ReportUtils.reportEvent("15days_festival_show")
                a.a_4.g("air_health_show")
            }
        }


    }

    override fun getNativeAdContainer(): ViewGroup? {
        return mViewBind?.adContainer
    }

    /**
     * For example, a 1080 px screen at density 3 gives 1080 − 84 = 996 px.
     */
    override fun getNativeAdWidth(): Int {
        // The ad width is the value returned by ScreenUtils.getScreenWidth() minus SizeUtils.dp2px(28f), a fixed 28 margin.
        return ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28f)
    }

    override fun getNativeAdPlace(): Int {
        return 20
    }

    override fun isStatusBarLightMode(): Boolean {
        return isDarkMode
    }

    override fun isNativeAdEnabled(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Sets the chart bounds before the data. The bounds are the lowest min and the highest max
     * across all days. A null min counts as 300 and a null max counts as 0, so missing values do
     * not move the bounds.
     */
    fun load15DayAirQuality() {
        // 加载15天空气质量
        YLog.i("AirQualityDetailFragment---", "get7DayAirQuality 站点id:${city?.adCode}")
        city?.let {
            val adCode = it.adCode

            mViewModel.loadAirQuality15Day(adCode.toString(), {
                val list: ArrayList<AirQuality7DayAQI> = ArrayList()
                // Only the first weatherInfos entry is used; a null bean, empty entries or a null
                // aqi list leave the list empty.
                val airQuality15DayBean = mViewModel.airQuality15Day.value as AirQuality15DayBean?
                airQuality15DayBean?.weatherInfos?.getOrNull(0)?.aqi?.let { aqiList ->
                    list.addAll(aqiList)
                }

                // 求取所有 key 中 min 的最小值
                if (list.size > 0) {
                    // Example: mins 40, null, 25 and maxes 90, 120, null give minValue 25 and
                    // maxValue 120. An empty list skips both adapter calls and keeps the previous
                    // chart.
                    var minValue = list[0].min ?: 300
                    var maxValue = list[0].max ?: 0
                    for (item in list) {
                        minValue = min(item.min ?: 300, minValue)
                        maxValue = max(item.max ?: 0, maxValue)
                    }
                    adapter7Day?.setChartSize(minValue,maxValue)
                    adapter7Day?.setDataList(list)
                }

            }, {})
        }
    }

    /**
     * Unlike the 15-day load, setData runs even for an empty list. setRange runs only when at
     * least one hour exists.
     */
    fun load24HoursAirQuality() {
        // 加载24小时空气质量
        YLog.i("AirQualityDetailFragment---", "getAirQuality24Hours 站点id:${city?.adCode}")
        city?.let {
            val adCode = it.adCode

            mViewModel.loadAirQuality24Hours(adCode.toString(), {
                val airQuality = mViewModel.airQuality24Hours.value as AirQuality24HoursBean?
                airQuality?.weatherInfos?.getOrNull(0)?.aqi?.let { aqiList ->
                    if (aqiList.size > 0) {
                        // Each hour's single value feeds both bounds, with null counted as 300 for
                        // the minimum and 0 for the maximum. For example, values 55, null, 80 give
                        // a range of 55 to 80.
                        var minValue = aqiList[0].value ?: 300
                        var maxValue = aqiList[0].value ?: 0
                        for (item in aqiList) {
                            minValue = min(item.value ?: 300, minValue)
                            maxValue = max(item.value ?: 0, maxValue)
                        }
                        adapter24Hours?.setRange(minValue,maxValue)
                    }
                    adapter24Hours?.setData(aqiList)
                }
            }, {})
        }
    }

    fun loadCurrentAirQuality() {
        // 加载当前空气质量
        YLog.i("AirQualityDetailFragment---", "getCurrentAirQuality 站点id:${city?.adCode}")
        // 加载当前空气质量
        city?.let {
            val adCode = it.adCode

            // The success callback ignores its argument and reads mViewModel.currentAirQuality
            // instead. The failure callback is empty, so on failure the card keeps its previous
            // content.
            mViewModel.loadCurrentAirQuality(adCode.toString(), {
                var info: CurrentAirQualityInfo? = null
                var item: CurrentAirQualityItem? = null
                val infos = (mViewModel.currentAirQuality.value as CurrentAirQualityBean?)?.weatherInfos
                // The size check comes before get(0); with no entries, or a null detail,
                // showCurrentAirQuality is not called.
                if (infos != null && infos.size > 0) {
                    info = (mViewModel.currentAirQuality.value as CurrentAirQualityBean?)?.weatherInfos?.get(0)
                    info?.let {
                        item = it.detail
                    }
                }
                item?.let { itema ->
                    showCurrentAirQuality(itema)
                }
            }, {})
        }
    }

    fun loadLivingIndex() {
        // 加载生活指数
        YLog.i("AirQualityDetailFragment---", "getLivingIndex 站点id:${city?.adCode}")
        city?.let {
            val adCode = it.adCode

            // Today's compact date is sent with the adCode, so the living indices are requested
            // for the current day.
            mViewModel.loadLivingIndex(adCode.toString(), DateUtil.getTodayDateCompact(), {
                var info: LivingIndexInfo? = null
                var item: ArrayList<LivingIndexItem>? = null
                var infos = (mViewModel.livingIndex.value as LivingIndexBean?)?.weatherInfos
                // An empty list skips rendering. A null list falls into the else branch, where the
                // safe calls leave info and item null, so nothing is rendered.
                if (infos != null && infos.size == 0) {
                } else {
                    info = (mViewModel.livingIndex.value as LivingIndexBean?)?.weatherInfos?.get(0)
                    info?.let {
                        item = it.details
                    }
                    item?.let { table ->
                        showLivingIndex(table)
                    }
                }
            }, {})
        }
    }

    /**
     * 更新标题
     */
    fun updateTitle() {
        // Uses the non-null assertion on CityDataHelper.getInstance() and formats whatever city
        // holds, including null.
        mViewBind?.tvTitle?.text = CityDataHelper.getInstance()!!.getDisplayAddress(city).toString()
    }

    fun is15DaysScrolled(): Boolean {
        return is15DaysScrolled
    }

    fun set15DaysScrolled(scrolled: Boolean) {
        is15DaysScrolled = scrolled
    }

    fun is24HoursScrolled(): Boolean {
        return is24HoursScrolled
    }

    fun set24HoursScrolled(scrolled: Boolean) {
        is24HoursScrolled = scrolled
    }

    /**
     * 加载城市所有数据
     */
    fun loadAllData() {
        loadCurrentAirQuality()
        loadLivingIndex()
        load24HoursAirQuality()
        load15DayAirQuality()
        // 更新标题
        updateTitle()
    }

    /**
     * Each visual step has its own try block, so a failure in the animation, badge colour or
     * gradient does not stop the other steps or the release time and pollutant list below.
     */
    fun showCurrentAirQuality(item: CurrentAirQualityItem?) {
        if (item == null) return
        var aqiItem: String? = null
        try {
            aqiItem = item.aqi
            if (aqiItem != null) {
                try {
                    // The AQI string is parsed as a double and truncated, e.g. "57.8" becomes 57.
                    // That same integer selects the level text, description, background, colours
                    // and gradient.
                    mViewBind?.tvAirQualityValue?.text = aqiItem.toDouble().toInt().toString()
                    mViewBind?.tvAirQualityTips?.text = AqiHelper.getInstance().getAqiLevel(aqiItem.toDouble().toInt()).toString()

                    mViewBind?.tvSuggest?.text = AqiHelper.getInstance().getAqiDescription(aqiItem.toDouble().toInt()).toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    mViewBind?.imgWhiteCircleBg?.setImageResource(AqiHelper.getInstance().getAqiBackgroundRes(aqiItem.toDouble().toInt()))
                    // 初始化 PAG 动画
                    val pagFile: PAGFile = PAGFile.Load(requireContext().assets, "anim_aqi_ball.pag")
                    // 设置 PAG 动画
                    mViewBind?.pagBall?.setComposition(pagFile)
                    // The PAG file is reloaded from assets on every call and set as the ball's
                    // composition before playing.
                    mViewBind?.pagBall?.setRepeatCount(-1)
                    mViewBind?.pagBall?.play()
                } catch (e: Exception) {
                    // 处理加载动画资源和渲染异常
                    e.printStackTrace()
                }

                try {
                    mViewBind?.tvAirQualityTips?.shapeDrawableBuilder?.setSolidColor(Color.parseColor(AqiHelper.getInstance().getAqiColor(aqiItem.toDouble().toInt())))?.intoBackground()
                } catch (e: Exception) {
                    // 处理颜色解析异常和背景设置异常
                    e.printStackTrace()
                    // If the colour from AqiHelper cannot be parsed, the badge falls back to a
                    // fixed green.
                    mViewBind?.tvAirQualityTips?.shapeDrawableBuilder?.setSolidColor(Color.parseColor("#00DB7B"))?.intoBackground()
                }
                try {
                    // The gradient is applied only when the callback supplies both a start colour
                    // and an end colour; otherwise the big background keeps its previous gradient.
                    AqiHelper.getInstance().getAqiGradientColors(aqiItem.toDouble().toInt()) { startColor, endColor ->
                        if (startColor != null && endColor != null) {
                            mViewBind?.spBigBg?.shapeDrawableBuilder
                                ?.setSolidGradientColors(
                                    Color.parseColor(startColor),
                                    Color.parseColor(endColor)
                                )
                                ?.intoBackground()

                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            // Fallback texts shown when the outer block fails.
            e.printStackTrace()
            // 解析失败时显示默认值
            mViewBind?.tvAirQualityValue?.text = "0"
            mViewBind?.tvAirQualityTips?.text = "无"
        }


        // The hour is read from dateTime with the given pattern; for example, an hour field of 14
        // gives "14:00 发布".
        val hourOfDay = DateUtil.getHourOfDay(item.dateTime, "yyyy-MM-dd HH:mm:ss")
        val releaseTimeText = "$hourOfDay:00 发布"
        mViewBind?.tvReleaseTime?.text = releaseTimeText

        // Always six rows in a fixed order with ids 1–6, whatever the readings are; a null reading
        // is passed to the row as it is.
        val list: ArrayList<AqiItemBean> = ArrayList()
        list.add(AqiItemBean(1, "PM2.5", item.pm25))
        list.add(AqiItemBean(2, "PM10", item.pm10))
        list.add(AqiItemBean(3, "二氧化硫", item.so2))
        list.add(AqiItemBean(4, "二氧化氮", item.no2))
        list.add(AqiItemBean(5, "一氧化碳", item.co))
        list.add(AqiItemBean(6, "臭氧", item.o3))
        this.aqiAdapter?.setData(list)
    }

    /**
     * A null or empty list returns early and leaves the adapter unchanged. Otherwise the adapter's
     * data is replaced.
     */
    fun showLivingIndex(items: ArrayList<LivingIndexItem>?) {
        if (items == null) return
        if (items.size > 0) {
            // 展示健康建议
            val healthSuggestList: MutableList<HealthSuggestBean> = ArrayList()
            // Only index types 1, 18, 4 and 2 are kept, each paired with its icon. Other types are
            // dropped, and the input order is preserved. If no item matches, the adapter gets an
            // empty list.
            for (item in items) {
                // 根据指数类型添加对应图标
                when(item.indexType){
                    // 1:空调开启指数
                    1-> healthSuggestList.add(HealthSuggestBean(item.indexType, item.indexTypeCh, item.indexContent, R.drawable.ic_index_air_conditioning))

                    //晨练指数
                    18-> healthSuggestList.add(HealthSuggestBean(item.indexType, item.indexTypeCh, item.indexContent, R.drawable.ic_index_morning_exercise))
                    //扩散条件 4:污染物扩散条件指数
                    4-> healthSuggestList.add(HealthSuggestBean(item.indexType, item.indexTypeCh, item.indexContent, R.drawable.ic_index_diffuse))
                    //过敏指数 2:过敏指数
                    2->healthSuggestList.add(HealthSuggestBean(item.indexType, item.indexTypeCh, item.indexContent, R.drawable.ic_index_allergy))
                }
            }
            this.healthSuggestAdapter?.setData(healthSuggestList)
        }
    }
}
