package com.vallalio.weather.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.hjq.shape.layout.ShapeLinearLayout
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.callback.CityChangeListener
import com.vallalio.weather.callback.WeatherCallback
import com.vallalio.weather.callback.WeatherDataListener
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.AdConfigBean
import com.vallalio.weather.data.model.bean.CurrentAirQualityItem
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.data.model.bean.WeatherMinuteInfo
import com.vallalio.weather.data.model.bean.WeatherWarnItem
import com.vallalio.weather.databinding.FragmentLocalWeather2Binding
import com.vallalio.weather.ui.widget.dialog.WeatherMinuteDialog
import com.vallalio.weather.ui.widget.dialog.WeatherWarningDialog
import com.vallalio.weather.utils.AdLayoutListener
import com.vallalio.weather.utils.AdUtils
import com.vallalio.weather.utils.RxTimerUtils
import com.vallalio.weather.viewmodel.state.LocalViewModel2
import com.vallaria.common.utils.YLog

class LocalWeatherFragment2 : BaseFragment1<LocalViewModel2, FragmentLocalWeather2Binding>(),WeatherCallback, WeatherDataListener, CityChangeListener {

    /**
     * Runs only once per data load: the flag is cleared first, so a repeated call before the next
     * load does nothing, and an exception anywhere below still leaves the flag cleared.
     */
    fun refreshWarnings() {
        try {
            if (isDataLoaded) {
                isDataLoaded = false
                var weatherWarnItems: List<WeatherWarnItem>? = null
                val weatherwarnBean = mViewModel.getWeatherWarn().value
                // Only the first warning group is used; a null or empty list leaves the items
                // null, which takes the early return below.
                if (weatherwarnBean?.weatherInfos != null && (weatherwarnBean?.weatherInfos?.size ?: 0) > 0) {
                    weatherWarnItems = weatherwarnBean?.weatherInfos?.get(0)?.details
                }
                if (weatherWarnItems == null || weatherWarnItems.isEmpty()) {
                    // Only reads today's forecast and air quality; the results are not used
                    val weatherbean = mViewModel.getFifteenDayWeather().value
                    weatherbean?.weatherInfos?.get(0)?.details?.get(0)
                    val qualityBean = mViewModel.getCurrentAirQuality().value
                    if ((qualityBean?.weatherInfos?.size ?: 0) > 0) {
                        qualityBean?.weatherInfos?.get(0)?.detail
                    }
                    return
                }
                // Limits the automatic dialog to once per calendar day, keyed by today's date
                // string; the date is stored only after a dialog has been asked for.
                if (DateUtil.getTodayDate() != KvStoreUtil.getString("warning_show_time", "")) {
                    // Only the located city shows the automatic warning; other cities neither show
                    // it nor record the date, so a later located city can still show it today.
                    if (cityEntity?.isLocation == 1) {
                        // Waits 1000 ms through the timer before the dialog is built.
                        showWarningDialog(1000, weatherWarnItems?.get(0))
                        KvStoreUtil.putString("warning_show_time", DateUtil.getTodayDate())
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while reading view model data is swallowed here, so one bad bean never
            // crashes the fragment.
            e.printStackTrace()
        }
    }

    /**
     * Shows the native ad described by [adConfigBean] inside [adContainer].
     */
    fun showNativeAd(adConfigBean: AdConfigBean, adContainer: ShapeLinearLayout?) {
        YLog.d("LocalWeatherFragment---", "showLoacalNativeAd adContainer = $adContainer")
        // A null container returns before any ad call; a non-null one is made visible before the
        // ad loads into it.
        if (adContainer != null) {
            adContainer?.setVisibility(View.VISIBLE)
        } else {
            YLog.i("LocalWeatherFragment---", "showLoacalNativeAd 容器为空，返回去")
            return
        }
        if (mActivity != null) {
            AdUtils.showNativeAd(mActivity, adContainer, adConfigBean, com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - com.blankj.utilcode.util.SizeUtils.dp2px(20f), true, object : AdLayoutListener(adContainer) {
            })
        }
    }

    /**
     * 展示分钟级降水弹窗
     *
     * @param weatherMinuteInfo
     */
    private var minuteDialog: WeatherMinuteDialog? = null
    /**
     * A new dialog is created on every call, replacing the previous reference; a null info shows
     * nothing.
     */
    fun showMinuteDialog(weatherMinuteInfo: WeatherMinuteInfo?) {
        if (weatherMinuteInfo != null) {
            minuteDialog = WeatherMinuteDialog(mActivity, currentWeather, weatherMinuteInfo, airQualityItem)
            if (minuteDialog != null) minuteDialog!!.show()
        }
    }

    private var warningDialog: WeatherWarningDialog? = null
    /**
     * 预警详情弹窗
     *
     * @param showTime
     * @param weatherWarnItem
     */
    fun showWarningDialog(showTime: Int, weatherWarnItem: WeatherWarnItem?) {
        // The first call builds the dialog after the delay and keeps it; later calls reuse that
        // instance and show it at once, ignoring the new delay and warning item.
        if (warningDialog == null) {
            // Without current weather no dialog is built, and the next call will try again.
            if (currentWeather != null) {
                RxTimerUtils.timer(showTime).subscribe({ aLong ->
                    warningDialog = WeatherWarningDialog(mActivity, aLong!!, currentWeather, true, weatherWarnItem) { dialog -> dialog.dismiss() }
                    if (warningDialog != null) {
                        warningDialog!!.getRxDialog()?.show()
                    }
                }) { throwable -> }
            }
        } else {
            warningDialog!!.show()
        }
    }

    private var pagerAdapter: MyPagerAdapter? = null
    private var airQualityItem: CurrentAirQualityItem? = null
    private var currentWeather: CurrentWeatherItem? = null
    private var cityEntity: CityEntity? = null
    private var isDataLoaded = false

    fun initView2() {

    }

    fun initData2() {

    }

    override fun createObserver() {

    }


    fun onDayItemClick(item: FifteenDayWeatherItem?) {

    }

    companion object {
        fun newInstance(cityEntity: CityEntity?): LocalWeatherFragment2 {
            val fragment = LocalWeatherFragment2()
            // A null city leaves the arguments unset, so the fragment then has no "CITYENTITY_TAG"
            // entry.
            if (cityEntity != null) {
                val bundle = Bundle()
                bundle.putSerializable("CITYENTITY_TAG", cityEntity)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    inner class MyPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return mLivingIndexFragmentList[position] as Fragment
        }

        override fun getItemPosition(`object`: Any): Int {
            // Returning POSITION_NONE makes every page be rebuilt on notifyDataSetChanged, so adds
            // and removes in the list show up at once.
            return PagerAdapter.POSITION_NONE
        }

        override fun getCount(): Int {
            return mLivingIndexFragmentList.size
        }

        fun addFragment(fragment: Fragment) {
            mLivingIndexFragmentList.add(fragment)
            notifyDataSetChanged()
        }

        /**
         * The index must be within the list, or removeAt throws.
         */
        fun removeFragment(i: Int) {
            mLivingIndexFragmentList.removeAt(i)
            notifyDataSetChanged()
        }
    }
}
