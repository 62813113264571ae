package com.vallalio.weather.ui.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.callback.CityChangeListener
import com.vallalio.weather.callback.WeatherCallback
import com.vallalio.weather.callback.WeatherDataListener
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.data.model.bean.LivingIndexItem
import com.vallalio.weather.data.model.bean.WeatherMinuteInfo
import com.vallalio.weather.data.model.bean.WeatherWarnItem
import com.vallalio.weather.databinding.FragmentLocalWeather2Binding
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.adapter.FifteemWeatherAdapter
import com.vallalio.weather.ui.adapter.ItemMoreFunctionAdapter
import com.vallalio.weather.ui.adapter.WeatherServicesAdapter
import com.vallalio.weather.ui.widget.RectangleNavigator
import com.vallalio.weather.ui.widget.dialog.WeatherWarningDialog
import com.vallalio.weather.utils.SpeechUtils
import com.vallalio.weather.viewmodel.state.LocalViewModel2
import com.vallaria.common.utils.YDisplayUtils
import com.vallaria.common.utils.YLog
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper

class LocalWeatherFragment2 : BaseFragment1<LocalViewModel2, FragmentLocalWeather2Binding>(), WeatherCallback,
    WeatherDataListener, CityChangeListener {

    /** 本地 或者 定位的城市信息  */
    //选中的城市信息
    private var cityEntity : CityEntity? = null

    private val fragments = ArrayList<Fragment>()
    private var pagerAdapter: MyPagerAdapter? = null


    private var warnItem: WeatherWarnItem? = null
    private var warningDialog: WeatherWarningDialog? = null

    private var isVisibleToUser: Boolean = false
    private var refresh: Boolean = false

    private var isDataLoaded: Boolean = false
    private var isInitialized: Boolean = false
    private var isViewCreated: Boolean = false

    private var fifteenWeatherAdapter: FifteemWeatherAdapter? = null
    private var weatherServicesAdapter: WeatherServicesAdapter? = null
    private var moreFunctionAdapter: ItemMoreFunctionAdapter? = null


    private var minuteInfo: WeatherMinuteInfo? = null


    // 专门用于处理15天天气界面的更新
    override fun updateFifteenDayWeather(fifteenDayWeather: ArrayList<FifteenDayWeatherItem>?) {
        try {

            // Index 1 is treated as today and index 2 as tomorrow, so at least three entries are
            // needed; index 0 is never shown here, and shorter or null lists leave the views
            // unchanged.
            if (fifteenDayWeather != null && fifteenDayWeather.size > 2){
                //今天
                val todayWeatherData = fifteenDayWeather[1]
                try {
                    // A null morning index falls back to 0 before lookup; if the lookup or
                    // conversion throws, the text falls back to "晴" so the field is never left
                    // stale from a failed call.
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
                    // A null min or max temperature is interpolated as the text "null", for
                    // example "null~25°"; no fallback is applied here.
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
    override fun requestWeatherWarn(success: (() -> Unit)?, error: (() -> Unit)?){
        YLog.i(TAG, "getWeatherWarn 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        mViewModel.loadWeatherWarn(
            cityEntity?.adCode.toString(),
            {
                YLog.i(TAG, "getWeatherWarn 天气预警 回调 success")
                // A null result or an empty weatherInfos list clears the warning, and only the
                // first detail of the first info is ever used.
                if (mViewModel.weatherWarn.value == null || mViewModel.weatherWarn.value?.weatherInfos?.size ?: 0 == 0){
                    YLog.i(TAG, "getWeatherWarn 天气预警 无数据")
                    //无数据
                    setWarnItem(this, null)
                }else{
                    if (mViewModel.weatherWarn.value?.weatherInfos?.get(0)?.details?.size ?: 0 > 0){
                        YLog.i(TAG, "getWeatherWarn 天气预警 有数据")
                        //有数据
                        setWarnItem(this, mViewModel.weatherWarn.value?.weatherInfos?.get(0)?.details?.get(0))
                    }else{
                        YLog.i(TAG, "getWeatherWarn 天气预警 无数据")
                        //无数据
                        setWarnItem(this, null)
                    }
                }
                // Success is reported only after the warning item has been set, so callers see the
                // updated state; the error path never touches the warning.
                success?.invoke()

            },
            { error?.invoke() },
        )
    }

//region 生活指数 计算布局
    override fun updateLivingIndex(livingItems: ArrayList<LivingIndexItem>?) {
        try {
            // A null or empty list returns early and keeps the pages already shown.
            if (livingItems == null || livingItems.size <= 0){
                return
            }


            if (fragments.size > 0) {
                fragments.clear()
            }

            // Always true after the clear above, so pages are rebuilt from scratch on every
            // update.
            if (fragments.size == 0) {
                //显示设置的类型数据
                val pageNum = (livingItems.size/9f + 0.9).toInt()




                for (i in 0..<pageNum){
                    val livingIndexItemFragment =
                        LivingIndexItemFragment.newInstance(cityEntity?.adCode.toString(), i, livingItems)
                    fragments.add(livingIndexItemFragment)
                }
            }

            pagerAdapter = MyPagerAdapter(
                childFragmentManager,

            )

            // Keeping every page offscreen means no living-index page is destroyed while swiping.
            mViewBind?.livingIndexPager?.offscreenPageLimit  = fragments.size
            mViewBind?.livingIndexPager?.adapter = pagerAdapter

            // The navigator is rebuilt after the adapter is set so its circle count matches the
            // new page list.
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

    override fun onStop() {
        super.onStop()
        // Speech playback is stopped whenever the fragment leaves the screen, so it does not keep
        // talking in the background.
        SpeechUtils.getInstance().stop()
    }

    /**
     * Priority is the warning content first, then the minute forecast description, and otherwise
     * null to clear the text.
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
    fun setWarningExpanded(expanded: Boolean) {
        isVisibleToUser = expanded
    }



    companion object {
        private const val TAG = "LocalWeatherFragment---"

        fun newInstance(cityEntity: CityEntity?): LocalWeatherFragment2 {
            val fragment = LocalWeatherFragment2()
            // With a null city no Bundle is attached, so arguments stay null.
            if (cityEntity != null) {
                val bundle = Bundle()
                bundle.putSerializable("CITYENTITY_TAG", cityEntity)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    fun setRefreshing(refresh: Boolean) {
        this.refresh = refresh
    }


//region  Viewpager指示器初始化
        fun initNavigator() {
            try {
                // The cast throws if the binding is absent; the catch below swallows it, and no
                // indicator is drawn.
                val circleNavigator = mViewBind?.pointIndicator as MagicIndicator
                val navigator = RectangleNavigator(mActivity)
                navigator.followTouch = false
                navigator.radius = YDisplayUtils.dp2px(context, 2f)
                // With no pages the navigator keeps its default circle count.
                if (fragments.size > 0) {
                    navigator.circleCount = fragments.size
                }
                navigator.refresh();
                navigator.setColors(
                    Color.parseColor("#80000000"),
                    Color.parseColor("#1A000000")
                );
                // Tapping a dot jumps straight to that page without a scroll animation.
                navigator.circleClickListener = { position ->
                    mViewBind?.livingIndexPager?.setCurrentItem(position, false)
                }

                circleNavigator.navigator = navigator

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
        if (nowCast != null) {
            // forecastTime is parsed as yyyyMMddHHmm, and only the month and day are shown, as
            // "M月d日".
            DateUtil.parseDateParts(nowCast.forecastTime,"yyyyMMddHHmm"
            ) { date, month, day ->
                mViewBind?.nationalWeatherTimeText?.text = "$month" + "月" + "${day}" + "日"
            }
        }
    }

}
