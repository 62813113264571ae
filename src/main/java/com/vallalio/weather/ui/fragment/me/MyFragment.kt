/*
 * Builds the "me" screen: a horizontal strip of saved cities, a four-column grid of service
 * shortcuts, and a row of buttons that navigate elsewhere and report click events. lazyLoadData
 * and the add-city and city-change events call addCityViewModel.getAddCitys(), and the resulting
 * list reaches onCityListChanged. That method rebuilds weatherItems, stationIds and cityList with
 * placeholders and requests weather for the joined city codes. The 15-day response then returns
 * through onFifteenDayWeatherChanged, which swaps the placeholders for real entries. weatherItems
 * and stationIds are shared by reference with MyCityAdapter, so changing them and then notifying
 * the adapter redraws the strip.
 */
package com.vallalio.weather.ui.fragment.me

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.annotation.RequiresApi
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.thinkingdata.analytics.i.a

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.getEventViewModel
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.CurrentWeatherBean
import com.vallalio.weather.data.model.bean.FifteenDayWeatherBean
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.data.model.bean.MyWeatherSeriverBean
import com.vallalio.weather.databinding.FragmentMyBinding
import com.vallalio.weather.helper.CityDataHelper
import com.vallalio.weather.ui.activity.AddCityActivity
import com.vallalio.weather.ui.adapter.MyCityAdapter
import com.vallalio.weather.ui.adapter.MyWeatherSeriverAdapter
import com.vallalio.weather.utils.ChannelInfo
import com.vallalio.weather.utils.LocationHelper
import com.vallalio.weather.utils.ReportUtils
import com.vallalio.weather.viewmodel.state.AddCityViewModel
import com.vallalio.weather.viewmodel.state.LocalViewModel
import com.vallalio.weather.viewmodel.state.MyViewModel
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YLog

import lib.permissions.util.PermissionUtil

import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

import org.json.JSONObject

import java.util.HashMap

/**
 * 我的页面
 */
class MyFragment : BaseFragment1<MyViewModel, FragmentMyBinding>() {

    private var weatherServiceAdapter: MyWeatherSeriverAdapter? = null
    private var cityAdapter: MyCityAdapter? = null
    private var selectedCity: CityEntity? = null
    /**
     * Chooses how onFifteenDayWeatherChanged applies a response: true updates only the last strip
     * entry, false rebuilds the whole list; both city events reset it to false before reloading.
     */
    private var addressUpdatePending = false
    /**
     * Remembers which header style is applied, so colours and status-bar mode change once per
     * threshold crossing rather than on every scroll event; isStatusBarLightMode also returns it.
     */
    private var isTitleDark = false

    private val addCityViewModel: AddCityViewModel by viewModels()
    private val localViewModel: LocalViewModel by viewModels()

    /**
     * Filled by initWeatherServices with eight entries; the grid adapter holds this same instance.
     */
    private val serviceItems = ArrayList<MyWeatherSeriverBean>()
    /**
     * One entry per city, followed by a trailing itemType 1 entry; the city adapter reads this
     * same instance, so it must be mutated in place rather than reassigned.
     */
    private val weatherItems = ArrayList<FifteenDayWeatherItem>()
    /**
     * Holds each city's adCode as a string, in list order; onCityClick reads it by adapter
     * position.
     */
    private val stationIds = ArrayList<String>()
    private val cityList = ArrayList<CityEntity>()

    /**
     * 十五天天气数据变化回调
     */
    private fun onFifteenDayWeatherChanged(bean: FifteenDayWeatherBean?) {
        // Returns without changes when the bean or its weatherInfos is null.
        val weatherInfos = bean?.weatherInfos ?: return
        if (addressUpdatePending) {
            val details = weatherInfos[0].details
            // Index 1 of details is read, so a details list needs at least two entries.
            if (details == null || details.size < 2) return
            details[1].address = weatherInfos[0].provCn + weatherInfos[0].cityCn + weatherInfos[0].countyCn
            // Only the entry at the last index is replaced, and the strip scrolls there so the
            // change is visible.
            cityAdapter?.setData(weatherItems.size - 1, details[1])
            mViewBind?.myCityRecycler?.scrollToPosition(weatherItems.size - 1)
        } else {
            // This branch rebuilds the whole list from the response. Cities whose details are null
            // or hold fewer than two entries are skipped, so the list can be shorter than
            // stationIds.
            weatherItems.clear()
            // For each city, the second day's entry becomes the shown item, and its address is the
            // concatenation of province, city and county names, e.g. "A" + "B" + "C" gives "ABC".
            weatherInfos.forEachIndexed { _, it ->
                val details = it.details
                if (details == null || details.size < 2) return@forEachIndexed
                details[1].address = it.provCn + it.cityCn + it.countyCn
                weatherItems.add(details[1])
            }
            // Re-appends the trailing itemType 1 entry that onCityListChanged also adds, so the
            // strip keeps the same shape after a rebuild.
            val item = FifteenDayWeatherItem()
            item.itemType = 1
            weatherItems.add(item)
            cityAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Logs every emission, but a null city is otherwise ignored and keeps the previous selection.
     */
    private fun onSelectedCityChanged(city: CityEntity?) {
        YLog.i("WeatherFragment---", "观察到 首页 选择了新的页面城市:  - ${city?.district}-${city?.city}-${city?.fullAddress}")
        city ?: return
        // selectedCity supplies the arguments for the realtime-weather, calendar and
        // surrounding-weather menu entries.
        selectedCity = city
        // The location marker is shown only for cities flagged with isLocation == 1.
        if (city.isLocation == 1) {
            mViewBind?.imgLocal?.visibility = View.VISIBLE
        } else {
            mViewBind?.imgLocal?.visibility = View.GONE
        }
        mViewBind?.title?.text = CityDataHelper.getInstance().getDisplayAddress(selectedCity).toString()
    }

    /**
     * 城市列表数据变化回调
     */
    private fun onCityListChanged(list: List<CityEntity?>?) {
        // Collects adCodes joined with "|"; for three non-null cities with codes 101, 202 and 303
        // the result is "101|202|303". The last element gets no separator.
        val cityIds = StringBuilder()
        // stationIds, weatherItems and cityList are all cleared, so each new city list
        // replaces what was already there.
        stationIds.clear()
        weatherItems.clear()
        cityList.clear()
        // Notifies right after clearing, so the adapter never draws items that are no longer in
        // the lists.
        cityAdapter?.notifyDataSetChanged()
        // A null or empty list leaves all three lists empty and sends no requests.
        list?.forEachIndexed { index, it ->
            if (index == list.size - 1) {
                it?.let {
                    cityIds.append(it.adCode.toString())
                }
                val cityItem = FifteenDayWeatherItem()
                cityItem.address = it?.fullAddress
                weatherItems.add(cityItem)
                val item = FifteenDayWeatherItem()
                item.itemType = 1
                weatherItems.add(item)
            } else {
                it?.let {
                    cityIds.append(it.adCode.toString() + "|")
                }
                val item = FifteenDayWeatherItem()
                item.address = it?.fullAddress
                weatherItems.add(item)
            }
            cityAdapter?.notifyDataSetChanged()
            // A null entry still gets a placeholder and adds the string "null" here, since
            // toString on a null Kotlin value yields "null"; this keeps stationIds aligned with
            // the placeholders.
            stationIds.add(it?.adCode.toString())
            it?.let { cityList.add(it) }
        }
        // Requests are sent only when at least one non-null city contributed a code; all three
        // calls receive the same joined string.
        if (cityIds.isNotEmpty()) {
            localViewModel.load24HoursWeather(cityIds.toString(), null, null)
            localViewModel.loadWeather15Day(cityIds.toString(), null, null)
            localViewModel.loadCurrentAirQuality(cityIds.toString(), null, null)
        }
    }

    /**
     * Both city events discard pending single-entry mode and reload the saved cities, so the strip
     * is rebuilt through onCityListChanged.
     */
    private fun onCityEntityChanged(entity: CityEntity?) {
        addressUpdatePending = false
        addCityViewModel.getAddCitys()
    }

    private fun onCityCodeChanged(code: Int?) {
        addressUpdatePending = false
        addCityViewModel.getAddCitys()
    }

    /**
     * The flag value is not read; any emission only redraws the city strip.
     */
    private fun onFlagChanged(flag: Boolean?) {
        cityAdapter?.notifyDataSetChanged()
    }

    private fun initCityList() {
        // Passes the shared lists rather than copies, which is what lets the data callbacks update
        // the strip by mutating them.
        cityAdapter = MyCityAdapter(weatherItems, stationIds, object : MyCityAdapter.OnCityActionListener {
            override fun onAddCityClick() {
                val intent = Intent(context, AddCityActivity::class.java)
                startActivity(intent)
            }

            override fun onCityClick(position: Int) {
                val bundle = Bundle().apply {
                    // The adCode string at the clicked position is what the detail screen receives
                    // as "stationId".
                    putString("stationId", stationIds[position])
                }
                nav().navigateAction(R.id.action_mainfragment_to_cityWeatherDetailFragment, bundle)
            }
        })
        mViewBind?.myCityRecycler?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mViewBind?.myCityRecycler?.adapter = cityAdapter
        mViewBind?.serviceMenuRecycler?.isNestedScrollingEnabled = false
    }

    /**
     * View.OnScrollChangeListener requires API 23, hence the annotation here and on initView.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun initScrollListener() {
        mViewBind?.nestedScroll?.setOnScrollChangeListener(View.OnScrollChangeListener { v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
    }

    private fun onScrollChanged(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Header opacity reaches 1 after scrolling a third of the scroll view's height. With a
        // height of 1200 px, scrollY 100 gives 0.25, which keeps the light style, while scrollY
        // 200 gives 0.5, which switches to dark. The result is clamped to the range 0 to 1.
        val alpha = (scrollY.toFloat() / mViewBind?.nestedScroll?.height!! * 3).coerceIn(0f, 1f)
        mViewBind?.bgRlTop?.alpha = alpha

        // Above 0.25 the title and marker turn black and the status bar switches to light mode; at
        // or below 0.25 they revert to white.
        if (alpha > 0.25f) {
            if (!isTitleDark) {
                isTitleDark = true
                mViewBind?.title?.setTextColor(requireContext().resources.getColor(R.color.black, null))
                mViewBind?.imgLocal?.setImageResource(R.drawable.ic_local_mark_black)
                activity?.let { BarUtils.setStatusBarLightMode(it, isTitleDark) }
            }
        } else {
            if (isTitleDark) {
                isTitleDark = false
                mViewBind?.title?.setTextColor(requireContext().resources.getColor(R.color.white, null))
                mViewBind?.imgLocal?.setImageResource(R.drawable.ic_local_mark_white)
                activity?.let { BarUtils.setStatusBarLightMode(it, isTitleDark) }
            }
        }
    }

    /**
     * Clears the list first, so calling this again does not duplicate entries.
     */
    private fun initWeatherServices() {
        serviceItems.clear()
        serviceItems.add(MyWeatherSeriverBean(R.drawable.icon_default_weather, "实时天气", 1))
        serviceItems.add(MyWeatherSeriverBean(R.drawable.icon_my_24_solar, "二十四节气", 2))
        // Slot 3 depends on the channel type; onMenuClick repeats the same check so the
        // destination matches the icon shown.
        if (ChannelInfo.getChannelType() == 1) {
            serviceItems.add(MyWeatherSeriverBean(R.drawable.icon_weather_calendar, "天气日历", 3))
        } else {
            serviceItems.add(MyWeatherSeriverBean(R.drawable.icon_lucky_zodiac, "幸运星座", 3))
        }
        serviceItems.add(MyWeatherSeriverBean(R.drawable.ic_today_history_date, "历史的今天", 4))
        serviceItems.add(MyWeatherSeriverBean(R.drawable.ic_desk_widget, "桌面组件", 5))
        serviceItems.add(MyWeatherSeriverBean(R.drawable.icon_my_surrounding_weather, "周边天气", 6))
        serviceItems.add(MyWeatherSeriverBean(R.drawable.icon_my_add_city, "添加城市", 7))
        serviceItems.add(MyWeatherSeriverBean(R.drawable.icon_my_air_quality, "空气质量", 8))
        
        weatherServiceAdapter = MyWeatherSeriverAdapter(serviceItems, object : MyWeatherSeriverAdapter.OnServiceClickListener {
            override fun onMenuClick(position: Int) {
                // Each branch navigates and yields the label that is reported; any other position
                // yields "" and is still reported.
                val name:String = when (position) {
                    1 -> {
                        val bundle = Bundle().apply {
                            // selectedCity may be null if no city event has arrived yet; it is
                            // passed as is.
                            putSerializable("CITY_ENTITY", selectedCity)
                        }
                        nav().navigateAction(R.id.action_mainfragment_to_CurrentWeatherFragment, bundle)
                        "实时天气"
                    }
                    2 -> {
                        nav().navigateAction(R.id.action_mainfragment_to_SolarTermsFragment)
                        "二十四节气"
                    }
                    3 -> {
                        if (ChannelInfo.getChannelType() != 1) {
                            nav().navigateAction(R.id.action_mainfragment_to_LuckyZodiacSignFragment)
                            "幸运星座"
                        } else {
                            val bundle = Bundle().apply {
                                putSerializable("cityEntity", selectedCity)
                            }
                            nav().navigateAction(R.id.action_mainfragment_to_weatherFragment, bundle)
                            "天气日历"
                        }
                    }
                    4 -> {
                        nav().navigateAction(R.id.action_mainfragment_to_HistoryTodayFragment)
                        "沿途天气"
                    }
                    5 -> {
                        nav().navigateAction(R.id.action_mainfragment_to_DeskWidgetFragment)
                        "桌面组件"
                    }
                    6 -> {
                        val bundle = Bundle().apply {
                            // These three values come from selectedCity, so with no selection each
                            // becomes the string "null".
                            putString("stationId", selectedCity?.adCode.toString())
                            putString("areaId", selectedCity?.areaId.toString())
                            putString("cityId", selectedCity?.cityId.toString())
                        }
                        nav().navigateAction(R.id.action_mainfragment_to_SurroundWeatherFragment, bundle)
                        "历史上的今天"
                    }
                    7 -> {
                        val intent = Intent(context, AddCityActivity::class.java)
                        startActivity(intent)
                        "添加城市"
                    }
                    8 -> {
                        // Navigates nowhere; it posts page index 3 to the shared event view model
                        // so another screen can react.
                        getEventViewModel().selectPageEvent.value = 3
                        "空气质量"
                    }
                    else -> ""
                }
                // The same click_type label is sent twice: once as a map to ReportUtils, and once
                // as a JSONObject to a.a_4.h.
                val eventParams = HashMap<String, String>().apply {
                    put("click_type", name)
                }
                ReportUtils.reportEvent("mine_click", eventParams)
                val shence = JSONObject().apply {
                    put("click_type", name)
                }
                a.a_4.h("mine_click", shence)
            }
        })
        
        // Four columns, so the eight entries form two rows; nested scrolling is off so the grid
        // scrolls with the outer scroll view.
        mViewBind?.serviceMenuRecycler?.layoutManager = GridLayoutManager(requireContext(), 4)
        mViewBind?.serviceMenuRecycler?.adapter = weatherServiceAdapter
        mViewBind?.serviceMenuRecycler?.isNestedScrollingEnabled = false
    }

    /**
     * The two weather streams are bound to viewLifecycleOwner, so they stop when the view is
     * destroyed; the other observers use the fragment itself as owner.
     */
    override fun createObserver() {
        addCityViewModel.cityListLiveData.observe(this) { cityList ->
            onCityListChanged(cityList)
        }
        getEventViewModel().addedCityEvent.observe(this) { entity ->
            onCityEntityChanged(entity)
        }
        getEventViewModel().cityChangeEvent.observeInFragment(this) { code ->
            onCityCodeChanged(code)
        }
        getEventViewModel().flagLiveData.observeInFragment(this) { flag ->
            onFlagChanged(flag)
        }
        localViewModel.currentWeather.observe(viewLifecycleOwner) { currentWeather ->
            onCurrentWeatherChanged(currentWeather)
        }
        localViewModel.weather15Day.observe(viewLifecycleOwner) { weather15Day ->
            onFifteenDayWeatherChanged(weather15Day)
        }
        getEventViewModel().currentCityEvent.observeInFragment(this) { city ->
            onSelectedCityChanged(city)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView(savedInstanceState: Bundle?) {
        // The view is compared against each bound button; an unmatched view yields null, and
        // nothing is reported for it.
        setOnclickNoRepeat(mViewBind?.btnPrivacyPolicy, mViewBind?.btnAboutApp, mViewBind?.btnFeedback, mViewBind?.btnSetting, mViewBind?.btnEditCity) { v ->
            val name = when (v) {
                mViewBind?.btnPrivacyPolicy -> {
                    val bundle = Bundle().apply {
                        putString("url", "http://pages.example/weather/app/privacy.html")
                        putString("title", "隐私政策")
                    }
                    nav().navigateAction(R.id.action_to_webFragment, bundle)
                    "隐私政策"
                }
                mViewBind?.btnAboutApp -> {
                    nav().navigateAction(R.id.action_mainfragment_to_aboutUsFragment)
                    "关于应用"
                }
                mViewBind?.btnFeedback -> {
                    nav().navigateAction(R.id.complaintFragment)
                    "意见反馈"
                }
                mViewBind?.btnSetting -> {
                    nav().navigateAction(R.id.action_mainfragment_to_personalRecommendFragment)
                    "个性化推荐"
                }
                mViewBind?.btnEditCity -> {
                    val intent = Intent(context, AddCityActivity::class.java)
                    startActivity(intent)
                    "编辑"
                }
                else -> null
            }
            name?.let {
                val eventParams = HashMap<String, String>().apply {
                    put("click_type", it)
                }
                ReportUtils.reportEvent("mine_click", eventParams)
                val shence = JSONObject().apply {
                    put("click_type", it)
                }
                a.a_4.h("mine_click", shence)
            }
        }
        // initCityList runs last, so cityAdapter stays null until then; callbacks that arrive
        // before it only update the lists, because every adapter call uses ?.
        initScrollListener()
        initWeatherServices()
        initCityList()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        activity?.let {
            // Location starts only when both location permissions are granted and the location
            // service reports it is available.
            val isGranted = PermissionUtil.isGranted(it, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
            if (isGranted && LocationHelper.getInstance().isLocationServiceAvailable(it, 1)) {
                addCityViewModel.startLocation(AddCityViewModel.Action.getAction())
            }
        }
        // Runs even without location, so the saved cities always load when data is first
        // requested.
        addCityViewModel.getAddCitys()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each time the page becomes visible, it sends the show event through both reporters and
        // requests a native ad.
        if (isVisibleToUser) {
            // 发送埋点
            ReportUtils.reportEvent("mine_show")
            a.a_4.g("mine_show")
            requestNativeAd()
        }
    }

    override fun getNativeAdContainer(): ViewGroup? = mViewBind?.adContainer

    override fun getNativeAdPlace(): Int = 5

    override fun isNativeAdEnabled(): Boolean = false

    /**
     * Screen width minus 30dp; for example, 1080 px at density 3 gives 1080 - 90 = 990.
     */
    override fun getNativeAdWidth(): Int {
        return ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)
    }

    /**
     * Keeps the status-bar mode in step with the header style chosen in onScrollChanged.
     */
    override fun isStatusBarLightMode(): Boolean = isTitleDark

    private fun onCurrentWeatherChanged(currentWeather: CurrentWeatherBean?) {
    }
}
