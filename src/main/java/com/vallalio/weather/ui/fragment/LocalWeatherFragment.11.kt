package com.vallalio.weather.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.hjq.shape.layout.ShapeLinearLayout
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.commonfunction.notification.NotificationPermissionUtil
import com.vallalio.weather.commonfunction.notification.NotificationSender
import com.vallalio.weather.commonfunction.notification.bean.NormalNoticeConfigBean
import com.vallalio.weather.commonfunction.notification.bean.ResidentNoticeConfigBean
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.AdConfigBean
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.databinding.FragmentLocalWeatherBinding
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.listener.CityChangeListener
import com.vallalio.weather.listener.WeatherCallback
import com.vallalio.weather.listener.WeatherDataListener
import com.vallalio.weather.ui.widget.dialog.WeatherMinuteDialog
import com.vallalio.weather.utils.AdUtils
import com.vallalio.weather.viewmodel.state.LocalViewModel
import com.vallaria.common.utils.YLog

class LocalWeatherFragment : BaseFragment1<LocalViewModel, FragmentLocalWeatherBinding>(),
    WeatherCallback, WeatherDataListener, CityChangeListener {

    private var pagerAdapter: MyPagerAdapter? = null
    private var hasLoaded = false
    private var currentWeather : CurrentWeatherItem? = null
    private var cityEntity: CityEntity? = null
    private var minuteDialog: WeatherMinuteDialog? = null
    private var needNotifyWarning = false
    private var isVideoReady = false

    private var canRetry = false

    /**
     * 设置国家气象台信息
     */
    override fun setNationalWeatherData(it:CurrentWeatherItem?) {
        if (it != null) {
            // Only month and day are shown, for example forecastTime 202403051200 displays as
            // 3月5日.
            DateUtil.parseDateParts(it.forecastTime, "yyyyMMddHHmm") { year, month, day ->
                mViewBind?.tvNationalWeatherTime?.text =
                    month + "月" + day + "日"
            }

        }
    }

    override fun bindScrollListener() {
        try {
            // View.setOnScrollChangeListener only exists from API 23, so older devices get no
            // scroll callback.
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



    override fun notifyWarning() {
        if (needNotifyWarning && NotificationPermissionUtil.areNotificationsEnabled(mActivity)) {
            // The stored date limits the warning notification to at most once per calendar day; an
            // empty default means no notification has been sent yet.
            if (DateUtil.todayDate != KvStoreUtil.getString(
                    "warning_notify_time",
                    ""
                )
            ) {
                // A null weatherWarn or null weatherInfos yields null here, which is not 0, so
                // this check passes and the details lookup below then yields null.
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
                        // The date is stored and the flag cleared only while notifications are
                        // enabled, so a skipped day is retried on a later call instead of being
                        // marked done.
                        if (NotificationPermissionUtil.areNotificationsEnabled(mActivity)) {
                            KvStoreUtil.putString(
                                "warning_notify_time",
                                DateUtil.todayDate
                            )
                            needNotifyWarning = false
                        }
                        // Type 2 marks an ordinary warning notice; only the first warning item is
                        // sent.
                        val config: NormalNoticeConfigBean = NormalNoticeConfigBean(
                            2, weatherWarnItems.get(0),
                            getCurrentLocalName()
                        )
                        // The helper is given the first warning item and the current weather
                        // before sending, so both are set when the notice is sent.
                        WeatherHelper.setWarnItem(weatherWarnItems.get(0))
                        WeatherHelper.setCurrentWeather(currentWeather)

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
            if (NotificationPermissionUtil.areNotificationsEnabled(mActivity)) {
                // Notification permission is checked against both the activity and the fragment
                // context before the resident notice is built.
                if (NotificationPermissionUtil.areNotificationsEnabled(context)) {
                    //有通知权限

                    //发送常驻通知
                    val items = ArrayList<FifteenDayWeatherItem?>()
                    // The incoming list is copied into a fresh list, so a null argument becomes an
                    // empty list rather than a null in the config.
                    if (fifteenDayWeatherItems != null) items.addAll(fifteenDayWeatherItems)
                    // Today's entry is the first detail of the first current-weather info, or null
                    // when there is no info; type 3 selects the resident notice.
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
        try {
            if(hasLoaded) {
                // The flag is cleared before anything else, so each load gives at most one pass
                // through this method even if the lookups below throw.
                hasLoaded = false;

                val weatherWarnItems =
                    if(mViewModel.weatherWarn.value?.weatherInfos != null && (mViewModel.weatherWarn.value?.weatherInfos?.size
                            ?: 0) > 0
                    ) mViewModel.weatherWarn.value?.weatherInfos?.get(
                        0
                    )?.details else null
                if(weatherWarnItems != null && weatherWarnItems.size > 0) {
                    // The dialog is shown at most once per day, and only for a city with
                    // isLocation() equal to 1; for any other city the date is not stored.
                    if(DateUtil.todayDate != KvStoreUtil.getString(
                            "warning_show_time",
                            ""
                        )) {
                        val cityEntity = this.cityEntity
                        if(cityEntity != null && cityEntity.isLocation() == 1) {
                            showWarningDialog(1000, weatherWarnItems.get(0))
                            // The date is written only after the dialog has been requested, so the
                            // once-per-day limit applies only when it was actually shown for the
                            // located city.
                            KvStoreUtil.putString(
                                "warning_show_time",
                                DateUtil.todayDate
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
                            // Only non-null weatherInfos is checked, so an empty list throws here;
                            // the surrounding catch absorbs it.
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
        YLog.d("LocalWeatherFragment---", "showLoacalNativeAd adContainer = " + adContainer)
        if (adContainer != null) {
            adContainer.setVisibility(View.VISIBLE)
            // The container is shown before the ad loads and is hidden again on error or when no
            // ad view arrives.
            if (this.mActivity != null) {
                // Ad width is ScreenUtils.getScreenWidth() less SizeUtils.dp2px(20f), so it is 20 units narrower than ScreenUtils.getScreenWidth().
                val adWidth =ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20f)
                AdUtils.showNativeAd(
                    mActivity, adContainer,
                    adConfigBean, adWidth, true,
                    object : UnifiedCallBack() {
                        override fun onLoadError(i: Int, str: String?) {
                            // A load error hides the container so no empty space is left in the
                            // layout.
                            adContainer.setVisibility(View.GONE)
                        }

                        override fun onLoad(view: View?, onDismissClickListener: View.OnClickListener?) {
                            // A load with no view also hides the container, the same as an error.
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

    override fun onFifteenDayItemSelected(item: FifteenDayWeatherItem?) {}

    override fun onPageRefresh() {}

    companion object {
        fun newInstance(cityEntity: CityEntity?): LocalWeatherFragment {
            val fragment = LocalWeatherFragment()
            // With a null city no arguments bundle is attached; the city is stored under
            // CITYENTITY_TAG.
            if (cityEntity != null) {
                val bundle = Bundle()
                bundle.putSerializable("CITYENTITY_TAG", cityEntity)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    inner class MyPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        fun addFragment(fragment: Fragment) {
            // Each change calls notifyDataSetChanged so the pager count stays in step with the
            // list.
            mLivingIndexFragmentList.add(fragment)
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return mLivingIndexFragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return mLivingIndexFragmentList[position]
        }

        fun removeFragment(position: Int) {
            mLivingIndexFragmentList.removeAt(position)
            notifyDataSetChanged()
        }

        // Makes the pager rebuild its pages whenever the data set changes
        override fun getItemPosition(`object`: Any): Int {
            // Returning POSITION_NONE for every page makes the pager drop and recreate all pages
            // on each notifyDataSetChanged, so add and remove show up immediately.
            return POSITION_NONE
        }
    }
}
