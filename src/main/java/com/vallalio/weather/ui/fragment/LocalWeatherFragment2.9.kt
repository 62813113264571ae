package com.vallalio.weather.ui.fragment

import android.os.Build
import android.os.Bundle
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.getEventViewModel
import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.callback.CityChangeListener
import com.vallalio.weather.callback.WeatherCallback
import com.vallalio.weather.callback.WeatherDataListener
import com.vallalio.weather.commonfunction.notification.NotificationPermissionUtil
import com.vallalio.weather.commonfunction.notification.NotificationSender
import com.vallalio.weather.commonfunction.notification.bean.NormalNoticeConfigBean
import com.vallalio.weather.commonfunction.notification.bean.ResidentNoticeConfigBean
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.CurrentWeatherBean
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.data.model.bean.WeatherMinuteInfo
import com.vallalio.weather.data.model.bean.WeatherWarnBean
import com.vallalio.weather.databinding.FragmentLocalWeather2Binding
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.adapter.FifteemWeatherAdapter
import com.vallalio.weather.ui.adapter.ItemMoreFunctionAdapter
import com.vallalio.weather.ui.adapter.WeatherServicesAdapter
import com.vallalio.weather.ui.widget.dialog.WeatherWarningDialog
import com.vallalio.weather.utils.ReportUtils
import com.vallalio.weather.viewmodel.state.LocalViewModel2
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import org.json.JSONObject

class LocalWeatherFragment2 : BaseFragment1<LocalViewModel2, FragmentLocalWeather2Binding>(),
    WeatherCallback,
    WeatherDataListener,
    CityChangeListener {
    private var isLoaded = false

    private var aroundEnabled = false

    private var minuteLoaded = false

    private var isFirstShow = false

    private var needRefresh = false

    //城市实体类
    private var cityEntity: CityEntity? = null
    private var currentWeather: CurrentWeatherItem? = null

    private var adLoaded = false

    private var fifteenAdapter: FifteemWeatherAdapter? = null

    private var servicesAdapter: WeatherServicesAdapter? = null

    private var moreFunctionAdapter: ItemMoreFunctionAdapter? = null

    //分钟级降水信息
    private var minuteInfo: WeatherMinuteInfo? = null

    //预警弹框
    private var mWarningDialog: WeatherWarningDialog? = null

    private var adShown = false

    companion object {
        /**
         * A null city leaves arguments unset, so a reader of "CITYENTITY_TAG" gets nothing rather
         * than an empty Bundle.
         */
        fun newInstance(cityEntity: CityEntity?): LocalWeatherFragment2 {
            val fragment = LocalWeatherFragment2()
            if (cityEntity != null) {
                val args = Bundle()
                args.putSerializable("CITYENTITY_TAG", cityEntity)
                fragment.arguments = args
            }
            return fragment
        }
    }

    fun initOnClick() {
        setOnclickNoRepeat(
            mViewBind?.airQualityLayout,            //空气质量
            mViewBind?.surroundingWeatherImage,     //查看周边天气
            mViewBind?.fifteenDayMoreLayout,        //15天预测气泡更多
            mViewBind?.todayWeatherLayout,          //15天预测今天切换
            mViewBind?.tomorrowWeatherLayout,       //15天预测明天切换
            mViewBind?.currentTempeLayout,          //当前温度区域
            mViewBind?.currentPredictionText,       //预警（分钟级降水、预警）
            mViewBind?.btnBottomWeather,            //底部区域整体点击事件
        ) {
            when (it) {
                mViewBind?.airQualityLayout -> {//空气质量
                    ReportUtils.reportEvent("home_click_icon_air")
                    cn.thinkingdata.analytics.i.a.a_4.g("home_click_icon_air")
                    // Tab index 3 is posted through the shared event view model rather than
                    // navigating from here.
                    getEventViewModel().selectTabEvent().setValue(3)
                }

                mViewBind?.surroundingWeatherImage -> {//查看周边天气

                    ReportUtils.reportEvent("home_banner_periphery_click")
                    cn.thinkingdata.analytics.i.a.a_4.g("home_banner_periphery_click")
                    nav().navigateAction(
                        R.id.action_mainfragment_to_SurroundWeatherFragment, Bundle().apply {
                            // String templates turn a null cityEntity or null field into the text
                            // "null", so the target screen receives that text instead of a missing
                            // key.
                            putString("stationId", "${cityEntity?.adCode}")
                            putString("areaId", "${cityEntity?.areaId}")
                            putString("cityId", "${cityEntity?.cityId}")
                        }
                    )
                }

                // All three views open the same detail screen; they differ only in the analytics
                // event and in dayPosition.
                mViewBind?.todayWeatherLayout, mViewBind?.tomorrowWeatherLayout,
                mViewBind?.fifteenDayMoreLayout -> {//选择今天、明天，跳转到七日日历

                    if (it == mViewBind?.fifteenDayMoreLayout) {
                        ReportUtils.reportEvent("home_15days_click_more")
                        val jsonObj = JSONObject()
                        jsonObj.put("click_type", "查看更多")
                        cn.thinkingdata.analytics.i.a.a_4.h("home_15days_click", jsonObj)
                    } else {
                        ReportUtils.reportEvent("home_click_7days")
                        if (it == mViewBind?.todayWeatherLayout) {
                            val jsonObj = JSONObject()
                            jsonObj.put("click_type", "今天")
                            cn.thinkingdata.analytics.i.a.a_4.h("home_click_7days", jsonObj)
                        } else if (it == mViewBind?.tomorrowWeatherLayout) {
                            val jsonObj = JSONObject()
                            jsonObj.put("click_type", "明天")
                            cn.thinkingdata.analytics.i.a.a_4.h("home_click_7days", jsonObj)
                        }
                    }
                    // minuteLoaded is set before leaving for the detail screen, as it is for
                    // btnBottomWeather.
                    minuteLoaded = true
                    // dayPosition is 1 for today and for "more", and 2 only for tomorrow. The key
                    // is spelled "daypostion", so the receiver must read that exact name.
                    var dayPosition = 1
                    if (it == mViewBind?.tomorrowWeatherLayout) {
                        dayPosition = 2
                    }
                    nav().navigateAction(
                        R.id.action_mainfragment_to_cityWeatherDetailFragment,
                        Bundle().apply {
                            putString("stationId", "${cityEntity?.adCode}")
                            putInt("daypostion", dayPosition)
                        }
                    )
                }

                mViewBind?.currentTempeLayout -> {
                    //当前天气详情页
                    if (cityEntity != null) {
                        nav().navigateAction(
                            R.id.action_mainfragment_to_CurrentWeatherFragment, Bundle().apply {
                                putSerializable("CITY_ENTITY", cityEntity)
                            }
                        )
                    }
                }

                mViewBind?.btnBottomWeather -> {//跳转到七日日历
                    minuteLoaded = true
                    nav().navigateAction(
                        R.id.action_mainfragment_to_cityWeatherDetailFragment,
                        Bundle().apply {
                            putString("stationId", "${cityEntity?.adCode}")
                            putInt("daypostion", 1)
                        }
                    )
                }

                mViewBind?.currentPredictionText -> {//预警
                    // A warning takes priority over minute precipitation; when both are null the
                    // tap does nothing.
                    if (warnItem != null) {
                        showWarningDialog(200, warnItem!!)
                    } else if (minuteInfo != null) {
                        showMinuteDialog(minuteInfo!!)
                    }
                }
            }
        }
    }


    //产生滑动监听
    fun setupScrollListener() {
        try {
            // View.setOnScrollChangeListener exists only from API 23 (M), so older devices get no
            // scroll callbacks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mViewBind?.nestedScroll?.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                    onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    //发送预警通知
    fun sendWarnNotify() {
        // Both adLoaded and the notification permission must hold; if either is false, nothing is
        // read, stored or sent.
        if (adLoaded && NotificationPermissionUtil.areNotificationsEnabled(mActivity)) {
            val currentTime = DateUtil.getTodayDate()
            //每天首次触发一次
            val time = KvStoreUtil.getString("warning_notify_time", "")
            // The stored day string gates the warning notice to once per day; the key is written
            // only while notifications are enabled, so a day without permission does not use up
            // that day's notice.
            if (currentTime != time) {
                val warningData =
                    mViewModel.getWeatherWarn().value as WeatherWarnBean?
                var isWarnEmpty = warningData?.weatherInfos != null
                        && warningData.weatherInfos!!.size == 0
                if (!isWarnEmpty) {
                    val warnItemList = warningData?.weatherInfos?.get(0)?.details//预警数据
                    if (warnItemList != null && warnItemList.size > 0
                    ) {
                        YLog.i(
                            "LocalWeatherFragment---",
                            "setWarnNotify 通知权限 ："
                                    + NotificationPermissionUtil.areNotificationsEnabled(
                                mActivity
                            )
                        )
                        if (NotificationPermissionUtil.areNotificationsEnabled(mActivity)) {//有通知权限才往下走
                            //保存预警通知推送的时间
                            KvStoreUtil.putString(
                                "warning_notify_time", DateUtil.getTodayDate()
                            )
                            // Clearing adLoaded means a second call in the same fragment instance
                            // returns at the first check even before the stored day is compared.
                            adLoaded = false
                        }
                        // Only the first detail of the first weatherInfos entry is sent, and the
                        // same item is handed to WeatherHelper next to the current weather held by
                        // this fragment.
                        val normalNoticeConfigBean = NormalNoticeConfigBean(
                            2, warnItemList[0],
                            getCurrentLocalName()
                        )
                        WeatherHelper.setWarnItem(warnItemList[0])//保存预警数据
                        WeatherHelper.setCurrentWeather(currentWeather)//保存实时天气数据
                        NotificationSender.getInstance().sendNormalNotice(normalNoticeConfigBean)
                    }
                }
            }
        }
    }

    //发送常驻通知
    fun sendResidentNotify(fifteenDayList: ArrayList<FifteenDayWeatherItem>?) {
        // The resident notice is sent only after adShown is set; until then every call returns
        // here.
        if (!adShown) {
            return
        }

        if (!NotificationPermissionUtil.areNotificationsEnabled(mActivity)) {
            return
        }
        if (!NotificationPermissionUtil.areNotificationsEnabled(context)) {
            YLog.i("LocalWeatherFragment---", "没有通知权限")
            return
        }
        // The forecast is copied into a new list, so a null argument becomes an empty list instead
        // of a null passed to the notice bean.
        val dayList = ArrayList<FifteenDayWeatherItem>()
        if (fifteenDayList != null) {
            dayList.addAll(fifteenDayList)
        }
        val currentData =
            mViewModel.getCurrentWeather().value as CurrentWeatherBean?
        val infoSize = if (currentData?.weatherInfos != null) currentData.weatherInfos!!.size else 0
        var currentWeather: CurrentWeatherItem? = null
        if (infoSize > 0) {
            val currentWeatherInfo = currentData!!.weatherInfos!![0]//实时数据
            val currentList = currentWeatherInfo?.details
            // The first detail of the first entry is used; an empty or null details list sends the
            // notice with null current weather. This local shadows the field currentWeather, which
            // is left unchanged.
            currentWeather =
                if (currentList != null && currentList.size > 0) currentList[0] else null//实时数据
        }
        val residentNoticeConfigBean = ResidentNoticeConfigBean(
            3, dayList, currentWeather, getCurrentLocalName()
        )
        NotificationSender.getInstance().sendResidentNotice(residentNoticeConfigBean)
    }

}
