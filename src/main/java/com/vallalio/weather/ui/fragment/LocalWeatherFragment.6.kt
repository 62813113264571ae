package com.vallalio.weather.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dollkey.hdownload.util.status.StatusBarUtil
import com.vallalio.weather.app.eventViewModel
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.callback.CityChangeListener
import com.vallalio.weather.callback.WeatherCallback
import com.vallalio.weather.callback.WeatherDataListener
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.data.model.bean.LivingIndexItem
import com.vallalio.weather.data.model.bean.WeatherServicesBean
import com.vallalio.weather.data.model.bean.WeatherWarnItem
import com.vallalio.weather.databinding.FragmentLocalWeatherBinding
import com.vallalio.weather.ui.adapter.FifteemWeatherAdapter
import com.vallalio.weather.ui.adapter.LivingIndexAdapter
import com.vallalio.weather.ui.adapter.TwentyFourHoursWeatherAdapter
import com.vallalio.weather.ui.adapter.WeatherServicesAdapter
import com.vallalio.weather.ui.holder.FifteenWeatherHolder
import com.vallalio.weather.ui.holder.LivingIndexHolder
import com.vallalio.weather.ui.holder.WeatherServicesHolder
import com.vallalio.weather.ui.widget.CustomRecyclerView
import com.vallalio.weather.ui.widget.dialog.WeatherWarningDialog
import com.vallalio.weather.utils.ChannelInfo
import com.vallalio.weather.utils.ReportUtils
import com.vallalio.weather.utils.SpeechUtils
import com.vallalio.weather.viewmodel.state.LocalViewModel
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YDisplayUtils
import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import org.json.JSONObject
import org.libpag.PAGFile
import java.util.ArrayList

/**
 * Shows one city's weather and routes home-screen clicks, drags and app-wide events (refresh,
 * speech, backgrounding) to the helpers it implements. The city comes from the arguments bundle
 * under "CITYENTITY_TAG".
 */
class LocalWeatherFragment : BaseFragment1<LocalViewModel, FragmentLocalWeatherBinding>(),
    WeatherCallback, WeatherDataListener, CityChangeListener {



    private lateinit var pagerAdapter: MyPagerAdapter

    private var isDetailOpened = false


    private var twentyFourHoursAdapter: TwentyFourHoursWeatherAdapter? = null
    private var livingIndexAdapter: LivingIndexAdapter? = null
    private var fifteenDayAdapter: FifteemWeatherAdapter? = null
    private var servicesAdapter: WeatherServicesAdapter? = null
    private var cityEntity: CityEntity? = null
    private var warnItem: WeatherWarnItem? = null
    private var warningDialog: WeatherWarningDialog? = null

    private var adRequested = false
    private var isAdLoaded = false

    private var fragments = ArrayList<Fragment>()

    companion object {
        // A null entity leaves arguments unset, so initView keeps cityEntity null and every later
        // cityEntity?.… access yields null.
        fun newInstance(entity: CityEntity?): LocalWeatherFragment {
            val fragment = LocalWeatherFragment()
            if (entity != null) {
                fragment.arguments = Bundle().apply {
                    putSerializable("CITYENTITY_TAG", entity)
                }
            }
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind?.clCurrentTempe?.apply {
            // Margins depend on the status-bar height, so they are applied on the first completed
            // layout. The listener removes itself first so that setting layoutParams, which
            // triggers another layout, does not run this again.
            viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // 确保只响应一次布局完成事件
                    mViewBind?.clCurrentTempe?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    (mViewBind?.clCurrentTempe?.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Top offset is 50dp plus the status bar. For example, with 50dp = 150px
                        // and a 72px status bar, the top margin is 222px. The left margin is kept
                        // and the right and bottom margins are cleared.
                        val margin = YDisplayUtils.dp2px(50F) + StatusBarUtil.getStatusBarHeight(mActivity)
                        setMargins(leftMargin, margin, 0, 0)
                        mViewBind?.clCurrentTempe?.layoutParams = this
                    }
                }
            })
        }

        mViewBind?.clSurroundingWeather?.apply {
            viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // 确保只响应一次布局完成事件
                    mViewBind?.clSurroundingWeather?.viewTreeObserver?.removeOnGlobalLayoutListener(
                        this
                    )
                    (mViewBind?.clSurroundingWeather?.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // The surrounding-weather block sits 195dp plus the status bar from the
                        // top, with a 15dp gap on the right.
                        val topMargin =
                            YDisplayUtils.dp2px(195F) + StatusBarUtil.getStatusBarHeight(mActivity)
                        val rightMargin = YDisplayUtils.dp2px(15F)
                        setMargins(0, topMargin, rightMargin, 0)
                        mViewBind?.clSurroundingWeather?.layoutParams = this
                    }
                }
            })
        }
        mViewBind?.llContent?.apply {
            viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // 确保只响应一次布局完成事件
                    mViewBind?.llContent?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    (mViewBind?.llContent?.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Content starts 284dp plus the status bar down, below the blocks placed
                        // at 50dp and 195dp.
                        val margin = YDisplayUtils.dp2px(284F) + StatusBarUtil.getStatusBarHeight(mActivity)
                        setMargins(0, margin, 0, 0)
                        mViewBind?.llContent?.layoutParams = this
                    }
                }
            })
        }

        arguments?.let {
            // 接收城市数据
            if (cityEntity == null) {
                // Fills cityEntity only when it is still null, so an entity already held is not
                // overwritten by the bundle. If arguments exist without this key, the non-null
                // cast throws.
                cityEntity = it.getSerializable("CITYENTITY_TAG") as CityEntity
            }
        }

        // 通知
        eventViewModel.refreshNotifyEvent.observeInFragment(this) {
            onRefreshNotify(this@LocalWeatherFragment, it)
        }

        // 周边
        eventViewModel.aroundClickEvent.observeInFragment(this) {
            onAroundClickEvent(this@LocalWeatherFragment, it)
        }

        // 详情
        eventViewModel.weatherDetailClickEvent.observeInFragment(this) {
            onWeatherDetailClickEvent(this@LocalWeatherFragment, it)
        }

        // 语音播报
        eventViewModel.speakEvent.observeInFragment(this) {
            onSpeakEvent(this@LocalWeatherFragment, it)
        }
        // 语音播报结束
        eventViewModel.speechCompletedEvent.observeInFragment(this) {
            onSpeechCompleted(this@LocalWeatherFragment, it)
        }
        // 语音播报停止
        eventViewModel.speechStoppedEvent.observeInFragment(this) {
            onSpeechStopped(this@LocalWeatherFragment, it)
        }


        YLog.i("LocalWeatherFragment---", "initView 名字：${cityEntity?.district}-${cityEntity?.city}-${cityEntity?.fullAddress}")
        bindScrollListener()


        initOnClick()

        // 初始化适配器
        twentyFourHoursAdapter = TwentyFourHoursWeatherAdapter(mActivity)
        mViewBind?.rv24Weather?.apply {
            adapter = twentyFourHoursAdapter
        }
        // The list does not scroll on its own. A horizontal drag is reported through
        // scrollListener instead.
        mViewBind?.rv24Weather?.disableScroll = true // 禁用内部滚动
        mViewBind?.rv24Weather?.scrollListener = object : CustomRecyclerView.ScrollListener {
            override fun onHorizontalDrag() {
                // Reports and flags the 24-hour drag only while isDataReady() is false.
                // setWarningShown(true) runs before reporting, so a later drag sees the updated
                // state.
                if (!isDataReady()) {
                    YLog.i("LocalWeatherFragment---", "24小时天气 滑动上报")
                    setWarningShown(true)
                    ReportUtils.reportEvent("home_click_24hours_slide")
                    cn.thinkingdata.analytics.i.a.a_4.g("home_24hours_slide")
                }
            }
        }
        livingIndexAdapter = LivingIndexAdapter(mActivity)
        livingIndexAdapter?.setOnIndexClickListener(object : LivingIndexAdapter.OnIndexClickListener {
            override fun onIndexClick(position: Int, data: LivingIndexItem, holder: LivingIndexHolder) {
                ReportUtils.reportEvent("home_life_click")
                val jsonObject = JSONObject()
                jsonObject.put("click_type", data.indexTypeCh.toString())
                cn.thinkingdata.analytics.i.a.a_4.h("home_life_click", jsonObject)

                nav().navigateAction(R.id.action_mainfragment_to_livingIndexDetailFragment, Bundle().apply {
                    // If cityEntity or adCode is null, toString() on the nullable value produces
                    // the text "null", and that text is passed as stationId.
                    putString("stationId", cityEntity?.adCode.toString())
                    putInt("livingIndexPostion", position)
                })
            }
        })


        fifteenDayAdapter = FifteemWeatherAdapter(mActivity)
        fifteenDayAdapter?.setOnItemClickListener(object : FifteemWeatherAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: FifteenDayWeatherItem, holder: FifteenWeatherHolder) {

                val jsonObject = JSONObject()
                jsonObject.put("click_type", "指定天气")
                cn.thinkingdata.analytics.i.a.a_4.h("home_15days_click", jsonObject)

                // Sets the flag before navigating, so it is already in place when the detail
                // screen opens.
                setMinuteShown(this@LocalWeatherFragment, true)
                nav().navigateAction(R.id.action_mainfragment_to_cityWeatherDetailFragment, Bundle().apply {
                    putString("stationId", cityEntity?.adCode.toString())
                    putInt("daypostion",position)
                })
            }
        })

        mViewBind?.rv15DayWeather?.apply {
            adapter = fifteenDayAdapter
        }
        mViewBind?.rv15DayWeather?.disableScroll = true // 禁用内部滚动

        mViewBind?.rv15DayWeather?.scrollListener = object : CustomRecyclerView.ScrollListener {
            override fun onHorizontalDrag() {
                // Same gating as the 24-hour list, using isDataLoaded() and
                // setVisibleToUser(true).
                if (!isDataLoaded()) {
                    YLog.i("LocalWeatherFragment---", "15日天气滑动上报")
                    setVisibleToUser(true)
                    ReportUtils.reportEvent("home_15days_click_slide")
                    cn.thinkingdata.analytics.i.a.a_4.g("home_15days_slide")
                }
            }
        }


        servicesAdapter = WeatherServicesAdapter(mActivity)
        servicesAdapter?.setOnServiceClickListener(object : WeatherServicesAdapter.ServiceClickListener {
            override fun onServiceClick(position: Int, data: WeatherServicesBean, holder: WeatherServicesHolder) {
                // Type 4 and any unmatched type leave typeCh empty. The final event is then still
                // sent, with an empty click_type.
                var typeCh = ""
                when (data.type) {
                    1 -> {
                        // 实时 1
                        ReportUtils.reportEvent("home_service_click_weather")
                        setMinuteShown(this@LocalWeatherFragment, true)
                        nav().navigateAction(R.id.action_mainfragment_to_CurrentWeatherFragment, Bundle().apply {
                            putSerializable("CITY_ENTITY", cityEntity)
                        })
                        typeCh = "实时天气"
                    }

                    2 -> {
                        // 24节气 2
                        ReportUtils.reportEvent("home_service_click_24")
                        nav().navigateAction(R.id.action_mainfragment_to_SolarTermsFragment)
                        typeCh = "二十四节气"
                    }

                    3 -> {
                        // 日历 3
                        if (ChannelInfo.getChannelType() == 1 || ChannelInfo.isEnabled()) {
                            // 天气日历
                            nav().navigateAction(R.id.action_mainfragment_to_weatherFragment, Bundle().apply {
                                putSerializable("cityEntity", cityEntity)
                            })
                            typeCh = "天气日历"

                        } else{
                            // 幸运星座
                            ReportUtils.reportEvent("home_service_click_constellation")
                            nav().navigateAction(R.id.action_mainfragment_to_LuckyZodiacSignFragment)
                            typeCh = "幸运星座"
                        }

                    }

                    4 -> {
                        // 沿途 4
                        nav().navigateAction(R.id.action_mainfragment_to_SurroundWeatherFragment, Bundle().apply {
                            // Each id is converted with toString(), so a missing entity or field
                            // reaches the destination as the text "null".
                            putString("stationId", cityEntity?.adCode.toString())
                            putString("areaId", cityEntity?.areaId.toString())
                            putString("cityId", cityEntity?.cityId.toString())
                            putString("title", "沿途天气")
                        })
                    }

                    5 -> {
                        // 历史的今天 5
                        ReportUtils.reportEvent("home_service_click_history")
                        nav().navigateAction(R.id.action_mainfragment_to_HistoryTodayFragment)
                        typeCh = "历史的今天"
                    }

                }

                val jsonObject = JSONObject()
                jsonObject.put("click_type", typeCh)
                cn.thinkingdata.analytics.i.a.a_4.h("home_service_click", jsonObject)

            }
        })
        mViewBind?.rvWeatherServices?.apply {
            adapter = servicesAdapter
        }
        // Runs after servicesAdapter is attached to rvWeatherServices, so the loaded items have a
        // list to show in.
        loadServices()

        // 切后台
        eventViewModel.appBackgroundEvent.observeInFragment(this) {
            onAppBackground(this@LocalWeatherFragment, it)
        }

        try {
             mViewBind?.pagSurrounding?.visibility = View.VISIBLE
           // Loads from app assets inside the try block. A missing or unreadable file is printed
           // and skipped, and the view stays visible without a composition.
           val mPagView: PAGFile = PAGFile.Load(requireContext().assets, "animation_surrounding_weather.pag")

            mViewBind?.pagSurrounding?.setComposition(mPagView)
            // A repeat count of -1 makes the animation loop until the view stops it.
            mViewBind?.pagSurrounding?.repeatCount = -1
            mViewBind?.pagSurrounding?.play()
        } catch (e:Exception) {
            e.printStackTrace()
        }


        //ViewPager滑动监听
        mViewBind?.vpLivingIndex?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // 页面滑动状态改变时的回调
            override fun onPageScrollStateChanged(state: Int) {
            }

            // positionOffset : 页面偏移量
            // positionOffsetPixels : 页面偏移量像素
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // position : 新选中的页面
            override fun onPageSelected(position: Int) {
            }
        })

        // Any navigation change, including going to the detail pages above, stops the shared
        // speech player and restores the voice icon, so playback does not continue on another
        // screen.
        nav().addOnDestinationChangedListener { controller, destination ,arguments->
            YLog.i("LocalWeatherFragment---","addOnDestinationChangedListener")
            SpeechUtils.getInstance().stop()
            restoreVoiceIcon()
        }


    }

}
