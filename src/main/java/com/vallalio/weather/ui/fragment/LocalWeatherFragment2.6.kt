package com.vallalio.weather.ui.fragment

import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.dollkey.hdownload.util.status.StatusBarUtil
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.eventViewModel
import com.vallalio.weather.callback.CityChangeListener
import com.vallalio.weather.callback.WeatherCallback
import com.vallalio.weather.callback.WeatherDataListener
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.WeatherMinuteInfo
import com.vallalio.weather.data.model.bean.WeatherServicesBean
import com.vallalio.weather.databinding.FragmentLocalWeather2Binding
import com.vallalio.weather.ui.adapter.FifteemWeatherAdapter
import com.vallalio.weather.ui.adapter.ItemMoreFunctionAdapter
import com.vallalio.weather.ui.adapter.LivingIndexAdapter
import com.vallalio.weather.ui.adapter.TwentyFourHoursWeatherAdapter
import com.vallalio.weather.ui.adapter.WeatherServicesAdapter
import com.vallalio.weather.ui.holder.WeatherServicesHolder
import com.vallalio.weather.ui.widget.CustomRecyclerView
import com.vallalio.weather.ui.widget.GridSpacingItemDecoration
import com.vallalio.weather.utils.ReportUtils
import com.vallalio.weather.utils.SpeechUtils
import com.vallalio.weather.viewmodel.state.LocalViewModel2
import com.vallaria.common.utils.YDisplayUtils
import com.vallaria.common.utils.YLog
import com.zenvora.qqtq.R
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import org.json.JSONObject

class LocalWeatherFragment2 : BaseFragment1<LocalViewModel2, FragmentLocalWeather2Binding>(),
    WeatherCallback, WeatherDataListener, CityChangeListener {

    companion object Factory {
        const val CITYENTITY_TAG = "CITYENTITY_TAG"

        private const val TAG = "LocalWeatherFragment---"

        fun newInstance(cityEntity: CityEntity?): LocalWeatherFragment2 {
            val fragment = LocalWeatherFragment2()
            // With a null entity no arguments bundle is created at all, so initView skips reading
            // it and cityEntity stays null.
            if (cityEntity != null) {
                val args = Bundle()
                args.putSerializable(CITYENTITY_TAG, cityEntity)
                fragment.arguments = args
            }
            return fragment
        }
    }

    private var cityEntity: CityEntity? = null
    private var minuteInfo: WeatherMinuteInfo? = null
    private var currentWeather: CurrentWeatherItem? = null
    private var moreFunctionAdapter: ItemMoreFunctionAdapter? = null
    private var servicesAdapter: WeatherServicesAdapter? = null
    private var fifteenDayAdapter: FifteemWeatherAdapter? = null
    private var livingIndexAdapter: LivingIndexAdapter? = null
    private var twentyFourHoursAdapter: TwentyFourHoursWeatherAdapter? = null
    private var isFirstLoad = false

    private var isCityChanged = false
    private var isCityLoaded = false


    override fun initView(savedInstanceState: Bundle?) {
        //修改布局 距离上边50dp + 状态栏高度
        mViewBind?.currentTempeLayout?.let {
            it.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removes the listener on its first call, so the margin is applied once rather
                    // than added again on every later layout pass.
                    mViewBind?.currentTempeLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                   var layoutParams = (mViewBind?.currentTempeLayout?.layoutParams as ConstraintLayout.LayoutParams)
                       // Keeps the existing left margin and sets the top to 50dp plus the status
                       // bar height; right and bottom are reset to 0. The cast assumes the parent
                       // is a ConstraintLayout and throws otherwise.
                       layoutParams.setMargins(layoutParams.leftMargin,YDisplayUtils.dp2px(50F)+ StatusBarUtil.getStatusBarHeight(mActivity),0,0)
                      mViewBind?.currentTempeLayout?.layoutParams = layoutParams
                }
            })
        }


        arguments?.let {
            // An entity already set is kept; the argument is only read when the field is still
            // null. The cast throws if the bundle lacks the key, which happens when newInstance
            // got a null entity but a bundle was attached elsewhere.
            if (cityEntity == null) {
                cityEntity = it.getSerializable(CITYENTITY_TAG) as CityEntity
            }
        }
        // observeInFragment ties each observer to this fragment, so events arrive only while it is
        // active.
        eventViewModel.refreshEvent().observeInFragment(this) {
            onRefreshNotify(it)
        }
        eventViewModel.aroundClickEvent().observeInFragment(this) {
            onClickAroundEvent(it)
        }
        eventViewModel.weatherDetailClickEvent().observeInFragment(this) {
            onClickWeatherDetailEvent(it)
        }
        eventViewModel.deskWidgetEvent().observeInFragment(this) {
            onDeskWidgetEvent(it)
        }
        eventViewModel.speechEvent().observeInFragment(this) {
            onSpeechEvent(it)
        }
        eventViewModel.speechStateEvent().observeInFragment(this) {
            onSpeechStateChanged(it)
        }

        YLog.i(TAG, "initView 名字：" + cityEntity?.district + "-" + cityEntity?.city + "-" + cityEntity?.fullAddress)

        setupScrollListener()
        initOnClick()
        //添加24小时天气(滑动上报)
        twentyFourHoursAdapter = TwentyFourHoursWeatherAdapter(mActivity)
        mViewBind?.twentyFourHourRecycler?.adapter = twentyFourHoursAdapter
        // Flags the list for custom drag handling; horizontal drags are reported through
        // scrollListener below.
        mViewBind?.twentyFourHourRecycler?.disableScroll = true
        mViewBind?.twentyFourHourRecycler?.scrollListener = object : CustomRecyclerView.ScrollListener {
            override fun onHorizontalDrag() {
                //滑动上报
                if(isCityChanged()){
                    return;
                }
                YLog.i(TAG, "24小时天气 滑动上报")
                setRefreshing(true)
                ReportUtils.reportEvent("home_click_24hours_slide")
                cn.thinkingdata.analytics.i.a.a_4.g("home_24hours_slide");
            }
        }
        //加载生活指数数据
        livingIndexAdapter = LivingIndexAdapter(mActivity)
        livingIndexAdapter?.setOnIndexClickListener { position, indexItem, holder ->
            //跳转到生活指数详情（上报）
            ReportUtils.reportEvent("home_life_click")
            var json = JSONObject()
            json.put("click_type", indexItem.indexTypeCh.toString())
            cn.thinkingdata.analytics.i.a.a_4.h("home_life_click", json);
            nav().navigateAction(R.id.action_mainfragment_to_livingIndexDetailFragment, Bundle().apply {
                // adCode is converted with toString(), so a null entity or code is passed as the
                // text "null" rather than omitted.
                putString("stationId", cityEntity?.adCode.toString())
                putInt("livingIndexPostion", position)
            })
        }
        //加载15天天气数据
        fifteenDayAdapter = FifteemWeatherAdapter(mActivity)
        fifteenDayAdapter?.setOnItemClickListener { position, item, holder ->
            //上报 ( 15 日天气点击)
            var json2 = JSONObject()
            json2.put("click_type", "指定天气")
            cn.thinkingdata.analytics.i.a.a_4.h("home_15days_click", json2)
            //天气详情（跳转到不同界面）
            setMinuteShown(true)
            nav().navigateAction(R.id.action_mainfragment_to_cityWeatherDetailFragment, Bundle().apply {
                putString("stationId", cityEntity?.adCode.toString())
                putInt("daypostion", position)
            })
        }
        mViewBind?.fifteenDayRecycler?.adapter = fifteenDayAdapter
        mViewBind?.fifteenDayRecycler?.disableScroll = true
        mViewBind?.fifteenDayRecycler?.scrollListener = object : CustomRecyclerView.ScrollListener {
            override fun onHorizontalDrag() {
                //滑动上报
                if(isWeatherLoaded()){
                    return;
                }
                YLog.i(TAG, "15日天气滑动上报")
                setWarningExpanded(true)
                ReportUtils.reportEvent("home_15days_click_slide")
                cn.thinkingdata.analytics.i.a.a_4.g("home_15days_slide");
            }
        }
        //服务数据
        servicesAdapter = WeatherServicesAdapter(mActivity)
        servicesAdapter?.setClickListener(object : WeatherServicesAdapter.ServiceClickListener {
            override fun onServiceClick(position: Int, item: WeatherServicesBean, holder: WeatherServicesHolder) {
                // The returned label becomes click_type in the analytics event sent after the
                // when. Type 4 and unknown types yield an empty label, yet the event is still
                // sent; type 4 also sends no ReportUtils event.
                val clickType = when (item.type) {
                    1 -> {
                        //实时天气界面
                        ReportUtils.reportEvent("home_service_click_weather")
                        setMinuteShown(true)
                        nav().navigateAction(R.id.action_mainfragment_to_CurrentWeatherFragment, Bundle().apply {
                            // The entity is passed as a Serializable and may be null here.
                            putSerializable("CITY_ENTITY", cityEntity)
                        })
                        "实时天气"
                    }

                    2 -> {
                        //二十四节气
                        ReportUtils.reportEvent("home_service_click_24")
                        nav().navigateAction(R.id.action_mainfragment_to_SolarTermsFragment)
                        "二十四节气"
                    }

                    3 -> {
                        //星座
                        ReportUtils.reportEvent("home_service_click_constellation")
                        nav().navigateAction(R.id.action_mainfragment_to_LuckyZodiacSignFragment)
                        "幸运星座"
                    }

                    4 -> {
                        //沿途天气
                        nav().navigateAction(R.id.action_mainfragment_to_SurroundWeatherFragment, Bundle().apply {
                            // Like stationId, these ids pass "null" as text when cityEntity or the
                            // field is null.
                            putString("stationId", cityEntity?.adCode.toString())
                            putString("areaId", cityEntity?.areaId.toString())
                            putString("cityId", cityEntity?.cityId.toString())
                            putString("title", "沿途天气")
                        })
                        ""
                    }

                    5 -> {
                        //历史的今天
                        ReportUtils.reportEvent("home_service_click_history")
                        nav().navigateAction(R.id.action_mainfragment_to_HistoryTodayFragment)
                        "历史的今天"
                    }

                    else -> ""
                }
                var json = JSONObject()
                json.put("click_type", clickType)
                cn.thinkingdata.analytics.i.a.a_4.h("home_service_click", json)
            }
        })
        mViewBind?.weatherServicesRecycler?.adapter = servicesAdapter
        // Called after the adapter is attached, so the loaded items have a view to bind to.
        loadServices()

        eventViewModel.appBackgroundEvent().observeInFragment(this) {
            onAppBackgrounded(it)
        }


        //更多服务...

        moreFunctionAdapter = ItemMoreFunctionAdapter(mActivity);
        mViewBind?.moreFunctionRecycler?.adapter = moreFunctionAdapter;
        moreFunctionAdapter?.setOnItemClickListener(MoreFunctionClickListener())
        // Two columns with 7dp spacing; false excludes the outer edges from spacing.
        mViewBind?.moreFunctionRecycler?.addItemDecoration(GridSpacingItemDecoration(2, YDisplayUtils.dp2px(7F), false))

        mViewBind?.livingIndexPager?.addOnPageChangeListener(PageChangeListener())
        // Runs on every destination change of the shared NavController, including returning to
        // this screen, so any speech playing is stopped and initView2 runs again each time. Each
        // initView call registers one more listener.
        nav().addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, dest: NavDestination, args: Bundle?) {
                YLog.i(TAG, "addOnDestinationChangedListener")
                SpeechUtils.getInstance().stop()
                initView2()
            }
        })
    }
}
