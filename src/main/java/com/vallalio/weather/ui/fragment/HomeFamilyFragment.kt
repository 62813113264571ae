/*
 * Hosts the home screen's horizontal pager of per-city weather pages, keeping a city list and a
 * matching list of page fragments that MyPagerAdapter serves by index. initData loads the saved
 * cities through the view model. initLocalWeather then fills cityList, falling back to
 * getDefaultCity when the list is empty, builds one LocalWeatherFamilyFragment per city, wires the
 * page-change listener and draws the dot indicator. Later reloadLocationEvent refreshes cityList
 * in place, appends missing pages, rebinds cities to existing pages and redraws the indicator.
 * Pages report scroll fade through onCityChanged and refresh results through onRefreshFinished,
 * which drive the title colours, the status bar mode and the refresh tip row.
 */
package com.vallalio.weather.ui.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dollkey.hdownload.util.status.StatusBarUtil
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.event.EventViewModel
import com.vallalio.weather.app.eventViewModel
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.config.AppConfigHolder
import com.vallalio.weather.config.CityChangeListener
import com.vallalio.weather.config.PageScrollCallback
import com.vallalio.weather.config.WeatherCallback
import com.vallalio.weather.config.WeatherDataListener
import com.vallalio.weather.commonfunction.notification.NotificationPermissionUtil
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.database.WeatherCityEntity
import com.vallalio.weather.databinding.FragmentHomeBinding
import com.vallalio.weather.helper.CityDataHelper
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.activity.AddCityActivity
import com.vallalio.weather.ui.widget.CustomRefreshHeaderView
import com.vallalio.weather.ui.widget.RectangleNavigator
import com.vallalio.weather.utils.HomePress
import com.vallalio.weather.utils.LocationHelper
import com.vallalio.weather.utils.ReportUtils
import com.vallalio.weather.viewmodel.state.AddCityViewModel
import com.vallalio.weather.viewmodel.state.HomeViewModel
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YDisplayUtils
import com.vallaria.common.utils.YLog
import g.e.b.g0
import me.hgj.jetpackmvvm.ext.util.setOnclick
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * 首页Fragment
 */
class HomeFamilyFragment : BaseFragment1<HomeViewModel, FragmentHomeBinding>(), AppConfigHolder,
    PageScrollCallback {

    /**
     * Page fragments kept in step with cityList by index. getItem reads from this list while
     * getCount reads cityList.size, so this list must be at least as long as cityList; reloads
     * call addMissingFragments to grow it.
     */
    private var fragmentList = ArrayList<Fragment>()
    /**
     * Cities shown, one per page. Index 0 is treated as the located city whenever its isLocation
     * is 1, which decides the location marker, the first page selected and whether pull-to-refresh
     * re-locates.
     */
    private var cityList = ArrayList<CityEntity?>()
    /**
     * Created in initLocalWeather. Until then it is null, so addMissingFragments adds nothing
     * through it.
     */
    private var pagerAdapter: MyPagerAdapter? = null
    /**
     * Cached result of getDefaultCity. Once set, later calls return it without reading the store
     * or adding the city again.
     */
    private var defaultCity: CityEntity? = null

    // 是否深灰色状态栏
    private var isStatusBarLightMode = false
    /**
     * Last non-null city passed to setCurrentCity. onCityChanged compares adCodes against it, so
     * fade reports from any other page are ignored.
     */
    private var currentCity: CityEntity? = null
    /**
     * Set on each reload from the reload type. While true, the delayed selection in initIndicator
     * does not jump to page 1 after a located first city.
     */
    private var requestLocation = false

    // 下拉刷新动画
    private var refreshAnimator: ObjectAnimator? = null

    // 刷新头部
    private var headerView: CustomRefreshHeaderView? = null
    /**
     * Reports the flag that onCityChanged, the refresh header listener and restoreTitleStyle
     * toggle.
     */
    override fun isStatusBarLightMode(): Boolean {
        return isStatusBarLightMode
    }
    // 获取 ViewModel
    private val addCityViewModel: AddCityViewModel by viewModels()

    /**
     * Appends blank pages until fragmentList is as long as cityList. With 3 cities and 1 fragment
     * the loop runs twice and adds 2 pages. When fragments outnumber cities, the first pass breaks
     * and nothing is removed. Each addFragment call notifies the adapter.
     */
    fun addMissingFragments() {
        try {
            val fragmentCount = fragmentList.size
            val targetSize = cityList.size
            if (targetSize > 0) {
                for (i in 0 until Math.abs(targetSize - fragmentCount)) {
                    if (targetSize > fragmentCount) {
                        // The page starts with no city; updateFragmentCities, called after this in
                        // the reload path, hands it the city at its index.
                        val fragment = LocalWeatherFamilyFragment.newInstance(null)
                        pagerAdapter?.addFragment(fragment)
                    } else {
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取默认城市（IP定位缓存或北京）
     */
    fun getDefaultCity(): CityEntity? {
        // Only the first call builds the city and registers it through addCityViewModel.addCity as
        // an auto-located entry at index 0. Later calls just return the cached value.
        if (defaultCity == null) {
            val weatherCityEntity = WeatherCityEntity()
            // Both values come from the store under keys held by WeatherHelper. An id that is
            // missing or empty takes the fixed fallback branch below.
            val id = KvStoreUtil.getString(WeatherHelper.idTagKey)
            val name = KvStoreUtil.getString(WeatherHelper.nameTagKey)
            if (id != null && id.isNotEmpty()) {
                YLog.i(
                    "HomeFragment---",
                    "默认通过 ip， 通过ip缓存到本地的站点id为：${id}, 地址：$name"
                )
                // 默认通过ip去获取
                try {
                    val address = name.toString()
                    // A non-numeric id makes toInt throw. The catch then uses the same fixed
                    // fallback city as the branch for a missing id.
                    val adCode = id.toInt()
                    defaultCity = CityEntity(adCode = adCode, city = address)
                    weatherCityEntity.adCode = id.toInt()
                    weatherCityEntity.cityId = id.toInt()
                    weatherCityEntity.fullAddress = name
                } catch (e: Exception) {
                    e.printStackTrace()
                    YLog.i(
                        "HomeFragment---",
                        "默认通过 ip， 异常：${e.message}"
                    )
                    // Same fixed adCode, cityId and name as the branch for a missing id, so both
                    // failure paths register an identical city.
                    defaultCity = CityEntity(adCode = 110000, city = "北京")
                    weatherCityEntity.adCode = 110000
                    weatherCityEntity.cityId = 110000
                    weatherCityEntity.fullAddress = "北京"
                }
            } else {
                YLog.i(
                    "HomeFragment---",
                    "默认通过 北京"
                )
                defaultCity = CityEntity(adCode = 110000, city = "北京")
                weatherCityEntity.adCode = 110000
                weatherCityEntity.cityId = 110000
                weatherCityEntity.fullAddress = "北京"
            }
            // 默认添加IP城市
            addCityViewModel.addCity(
                weatherCityEntity,
                0,
                AddCityViewModel.FROM_TYPES.fromAutoLocationType
            )
        }
        // The else branch and the catch both assign defaultCity, so every branch sets it before
        // this return.
        return defaultCity
    }

    /**
     * Both the success and the failure callback run initLocalWeather, so the pager is built either
     * way, from whatever mViewModel.cityList holds or else from the default city.
     */
    fun loadCityData() {
        // 加载已添加的城市列表
        mViewModel.loadAddCitys({
            initLocalWeather()
        }, {
            initLocalWeather()
        })
    }

    /**
     * 初始化指示器
     */
    fun initIndicator(forceSelectPosition0: Boolean, forceUpdate: Boolean? = null) {
        // Builds a new navigator on every call, so colour changes only show after a call. Callers
        // that change the light mode call this with forceUpdate set to re-sync the selected dot.
        // Any exception is printed and the indicator is left as it was.
        try {
            val indicator = mViewBind?.pointIndicator as MagicIndicator
            // 创建矩形导航器
            val navigator = RectangleNavigator(mActivity)
            navigator.setFollowTouch(false)
            navigator.radius = YDisplayUtils.dp2px(context, 2f)
            // 设置圆点数量
            if (cityList.size > 0) {
                // With an empty cityList, circleCount is left unset on the new navigator.
                navigator.circleCount = cityList.size
            }
            navigator.refresh()
            // The dot colours depend on isStatusBarLightMode at the moment of the call, which is
            // why onCityChanged and restoreTitleStyle rebuild the indicator after flipping the
            // mode.
            navigator.setColors(
                Color.parseColor(if (isStatusBarLightMode) "#59000000" else "#80FFFFFF"),
                Color.parseColor("#1A000000")
            )
            // Taps are ignored while fragmentList is empty, so a dot tapped before the pages exist
            // does not move the pager.
            navigator.setCircleClickListener { index ->
                if (fragmentList.size != 0) {
                    mViewBind?.viewPager?.currentItem = index
                    // The tapped index is stored, as onPageSelected stores a swiped one.
                    KvStoreUtil.putInt("current_home_page", index)
                }
            }
            indicator.navigator = navigator
            // Binding forwards the pager's scroll and selection changes to the indicator, so
            // swipes move the dots without further code.
            mViewBind?.viewPager?.let { ViewPagerHelper.bind(indicator, it) }
            if (forceSelectPosition0) {
                // Runs 500 ms later on the pager's queue. For a city list of [located, A, B] with
                // requestLocation false, page 1 is selected; otherwise page 0 is selected.
                mViewBind?.viewPager?.postDelayed({
                    var indicatorSelectedPosition = 0
                    // 判断定位成功
                    if (!requestLocation && cityList.size > 1) {
                        val region = cityList[0]
                        // 获取到定位城市
                        if (region != null && region.isLocation == 1) {
                            // A located first city makes the first listed city after it the page
                            // that is shown. The return skips the page-0 selection below.
                            indicatorSelectedPosition = 1
                            // 更新指示器样式
                            indicator.navigator.onPageSelected(indicatorSelectedPosition)
                            mViewBind?.viewPager?.currentItem = indicatorSelectedPosition
                            return@postDelayed
                        }
                    }
                    if (cityList.size > 0) {
                        // 更新指示器样式
                        indicator.navigator.onPageSelected(indicatorSelectedPosition)
                    }
                    mViewBind?.viewPager?.currentItem = indicatorSelectedPosition
                }, 500)
            }
            // Re-selects the current page on the new navigator, so a rebuild for new colours keeps
            // the dot on the page being shown.
            if (forceUpdate == true) {
                mViewBind?.viewPager?.let { indicator.onPageSelected(it.currentItem) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Must run after mViewModel.cityList has been filled. It copies that list into cityList,
     * appends one page per city to fragmentList, creates the adapter and attaches the listener.
     * Fragments are appended rather than replaced, so the method is meant to run once per view.
     */
    fun initLocalWeather() {
        val value = mViewModel.cityList.value
        if (value != null) {
            cityList.clear()
            cityList.addAll(value)
            // The first city's adCode goes to saveNoticeCity, which stores it only when
            // notifications are enabled and no city list has been saved yet.
            if (value.isNotEmpty()) saveNoticeCity(value[0]!!.adCode)
            mViewModel?.syncUserMessage(value, {}, {})
        }
        YLog.i("HomeFragment---", "initLocalWeather 本地缓存的城市信息size：${cityList.size}")
        // An empty saved list shows the default city as the only page, and getDefaultCity
        // registers it through addCityViewModel.
        if (cityList.isEmpty() || cityList.isEmpty() || cityList.size <= 0) {
            getDefaultCity()
            cityList.add(defaultCity)
            setLocalName(CityDataHelper.getInstance().getDisplayAddress(defaultCity))
            setCurrentCity(defaultCity)
        } else {
            for (i in cityList.indices) {
                YLog.i(
                    "HomeFragment---",
                    "initLocalWeather 本地缓存的城市信息 第${i}个, 名字：${cityList[i]?.district}-${cityList[i]?.city}-${cityList[i]?.fullAddress}，adCode:${cityList[i]?.adCode}"
                )
            }
            // The limit equals the city count, so every city page is kept alive and is not rebuilt
            // when the user swipes between pages.
            mViewBind?.viewPager?.offscreenPageLimit = cityList.size
            val listLocal = cityList[0]
            setLocalName(CityDataHelper.getInstance().getDisplayAddress(listLocal))
            setCurrentCity(listLocal)
            // 判断是否是定位城市
            if ((listLocal != null) && (listLocal.isLocation == 1)) {
                // Only a located first city writes location_id and shows the location marker;
                // otherwise the marker is hidden but still takes its space.
                KvStoreUtil.putString("location_id", listLocal?.adCode.toString())
                mViewBind?.secondImage?.visibility = View.VISIBLE
            } else {
                mViewBind?.secondImage?.visibility = View.INVISIBLE
            }
        }

        // 初始化Fragment
        for (i in cityList.indices) {
            var localWeatherFragment: LocalWeatherFamilyFragment = LocalWeatherFamilyFragment.newInstance(cityList[i])
            // 标记第一个城市为当前城市
            if (i == 0) {
                localWeatherFragment.visibleFlag = true
                localWeatherFragment.setNeedsRefresh(true)
                localWeatherFragment.paused = true
            }
            fragmentList.add(localWeatherFragment)
        }
        // The adapter is created after fragmentList is filled, because getItem indexes that list
        // directly.
        pagerAdapter = MyPagerAdapter(childFragmentManager)
        mViewBind?.viewPager?.apply {
            offscreenPageLimit = cityList.size
            adapter = pagerAdapter
            // 监听滑动页的变化
            var stateBoolean = false
            this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    YLog.i("HomeFragment---", "view_local_pager onPageScrolled position:$position")
                    // 首次停在第一页时通知第一个页面
                    if (!stateBoolean && position == 0) {
                        stateBoolean = true
                        val fragmentList = fragmentList
                        if (fragmentList.size > 0) {
                            val firstFragment = fragmentList[0]
                            if (firstFragment is WeatherCallback) {
                                firstFragment.onFirstPageSelected()
                            }
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    YLog.i("HomeFragment---", "view_local_pager onPageSelected position:$position")
                    val fragmentList = fragmentList
                    // Positions beyond the existing pages are ignored, which matters while
                    // cityList has grown but addMissingFragments has not yet run.
                    if (fragmentList.size > position) {
                        eventViewModel.pageSelectedEvent.value = true
                        val fragment = fragmentList[position]
                        if (fragment is WeatherCallback) {
                            stateBoolean = true
                            val weatherCallback = fragment
                            weatherCallback.onPageSelected()
                            val currentLocalName = weatherCallback.getCurrentLocalName()
                            YLog.i("HomeFragment---", "view_local_pager currentLocalName:$currentLocalName")
                            setLocalName(currentLocalName)
                            // The location marker shows only on page 0, and only when that page
                            // holds the located city.
                            if (position == 0 && cityList.size > 0 && cityList[0]?.isLocation == 1) {
                                mViewBind?.secondImage?.visibility = View.VISIBLE
                            } else {
                                mViewBind?.secondImage?.visibility = View.INVISIBLE
                            }
                            val mCurrentCity = weatherCallback.getCityEntity()
                            setCurrentCity(mCurrentCity)
                            // The shown city's adCode is stored. If getCityEntity() returns null,
                            // a null is stored.
                            KvStoreUtil.putObject<Int?>(
                                "current_show_city_id",
                                mCurrentCity?.adCode
                            )
                        }
                        // 恢复原有的标题样式
                        restoreTitleStyle()
                        // 通知其他Fragment更新状态
                        mViewBind?.let {
                            // Other pages receive onPageHidden 200 ms after the selection, not at
                            // once.
                            it.viewPager?.postDelayed({
                                notifyOtherFragments(position)
                            }, 200)
                        }
                        // The selected index is stored for both swipes and programmatic page
                        // changes.
                        KvStoreUtil.putInt("current_home_page", position)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    YLog.i(
                        "HomeFragment---",
                        "view_local_pager onPageScrollStateChanged state:$state"
                    )
                }
            })
        }
        // Draws the dots without forcing a selection, so the pager stays on page 0 as set up
        // above.
        initIndicator(false)
    }

    /**
     * bottomView and titleText both post addCityClickEvent, report the click and open
     * AddCityActivity; any exception is printed. headerImage posts the adCode of the page being
     * shown.
     */
    fun initOnClick() {
        setOnclick(
            *arrayOf<View?>(mViewBind?.bottomView, mViewBind?.titleText, mViewBind?.headerImage)
        ) {
            if (it == mViewBind?.bottomView || it == mViewBind?.titleText) {
                try {
                    eventViewModel.addCityClickEvent.value = true
                    ReportUtils.reportEvent("home_click_addcity")
                    val intent = Intent(context, AddCityActivity::class.java)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (it == mViewBind?.headerImage) {
                // Reads the page currently shown by the pager. An index outside cityList gives no
                // city.
                val currentCityId = mViewBind?.viewPager?.currentItem ?: 0
                val currentCity = cityList.getOrNull(currentCityId)
                if (currentCity != null) {
                    eventViewModel.headerClickCityEvent.value = currentCity.adCode
                }
            }
        }
    }

    /**
     * Each layout listener removes itself on its first pass, so every size adjustment runs once
     * per view rather than on every layout.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initOnClick()
        // 监听布局，为顶部布局适配状态栏高度
        mViewBind?.bottomLayout.apply {
            this?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mViewBind?.bottomLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    // 获取状态栏高度
                    var layoutParams =
                        mViewBind?.topLayout?.layoutParams as ConstraintLayout.LayoutParams?
                    layoutParams?.topMargin = StatusBarUtil.getStatusBarHeight(mActivity)
                    // The top margin equals the status bar height, so the top layout sits just
                    // below the status bar.
                    mViewBind?.topLayout?.layoutParams = layoutParams
                }
            })
        }

        mViewBind?.titleText.apply {
            this?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mViewBind?.titleText?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    // Caps the title at 66% of the value returned by ScreenUtils.getScreenWidth(). For example, 1080
                    // gives a max width of 712.
                    mViewBind?.titleText?.maxWidth = (ScreenUtils.getScreenWidth() * 0.66).toInt()
                }
            })
        }

        // 内容布局左边距与 firstImage 对齐
        mViewBind?.firstImage?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mViewBind?.firstImage?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                val layoutParams =
                    mViewBind?.contentLayout?.layoutParams as LinearLayout.LayoutParams
                // The content row's left margin takes firstImage's measured left edge. This is
                // only known after layout, which is why it runs inside the listener.
                mViewBind?.firstImage?.let { layoutParams.leftMargin = it.left }
                mViewBind?.contentLayout?.layoutParams = layoutParams
            }
        })

        // 订阅页面切换
        eventViewModel.selectPageEvent
            .observeInFragment(
                this@HomeFamilyFragment
            ) { newValue ->
                val realItemCount = mViewBind?.viewPager?.adapter?.count ?: 0
                // Out-of-range requests are ignored. With 3 pages, values 0 to 2 move the pager
                // and 3 does nothing.
                if (newValue < realItemCount) {
                    mViewBind?.viewPager?.setCurrentItem(newValue)
                }
            }
        // 订阅按 adCode 切换城市
        eventViewModel.selectCityEvent
            .observeInFragment(
                this@HomeFamilyFragment
            ) { newValue ->
                newValue?.let {
                    // Scans every city without stopping early, so with duplicate adCodes the pager
                    // ends on the last match. No match leaves the page unchanged.
                    for ((index, `object`) in cityList.withIndex()) {
                        if ((`object`?.adCode ==
                                    Integer.parseInt(it))
                        ) {
                            mViewBind?.viewPager?.currentItem = index
                        }
                    }
                }
            }
        eventViewModel.autoPlayEvent
            .observeInFragment(
                this@HomeFamilyFragment
            ) { newValue ->
                if (newValue == true) {
                    // getItem(0) returns fragmentList[0], so the voice broadcast only plays on the
                    // first page, whichever page is shown.
                    val mFragment = pagerAdapter?.getItem(0)
                    if (mFragment is LocalWeatherFamilyFragment) {
                        mFragment.playVoiceBroadcast()
                    }
                }
            }
        // 订阅仅开启通知功能更新数据
        eventViewModel.syncCitiesEvent.observeInFragment(this@HomeFamilyFragment) {
            // Resyncs the current cityList, including a default city that initLocalWeather added
            // itself.
            mViewModel?.syncUserMessage(cityList, {}, {})
        }

        // 下拉刷新
        mViewBind?.refreshLayout?.setOnRefreshListener {
            // When offline the header closes at once, and the tip row is shown with a message that
            // showRefreshTip hides after 1 s.
            if (NetworkUtils.isConnected()) {
                startRefreshAnimation()
                val position: Int = mViewBind?.viewPager?.currentItem ?: 0
                YLog.d("HomeFragment---", "OnRefresh position = $position")
                // Only page 0 holding a located city may re-locate; every other case falls through
                // to the plain refresh below.
                if (activity != null && position == 0) { // 定位的页面下拉需要刷新定位
                    if (cityList.size > 0 && cityList[0]?.isLocation == 1) {
                        //是定位城市，需要更新定位
                        val lastLocationTime = KvStoreUtil.getLong("last_get_location_time", 0)
                        // The window is 60 * 1000 * 15 = 900000 ms. A last fix 10 minutes ago
                        // gives 600000, which does not pass, so the data is refreshed without
                        // locating. Math.abs also counts a clock set back by more than 15 minutes.
                        if (Math.abs(System.currentTimeMillis() - lastLocationTime) > 60 * 1000 * 15) {//上次定位时间距离当前小于15分钟，就不重新定位直接刷新数据
                            val permissions = g0.d(
                                requireActivity(),
                                arrayOf(
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                )
                            )
                            if (permissions) {
                                //既允许了地图定位权限，并且系统定位服务有效
                                if (LocationHelper.getInstance().isLocationServiceAvailable(
                                        requireActivity(),
                                        1
                                    )
                                ) {
                                    // Shared by the observer and the timeout below, so whichever
                                    // runs first refreshes the page and the other does nothing.
                                    var isRefresh = false
                                    addCityViewModel.startLocation(AddCityViewModel.FROM_TYPES.fromLocationType)
                                    eventViewModel.addedCityEvent.observe(this@HomeFamilyFragment,
                                        Observer { region ->
                                            YLog.d(
                                                "HomeFragment---",
                                                "OnRefresh addCityFinsh isRefresh = $isRefresh, $region"
                                            )
                                            if (!isRefresh) {
                                                // The first city is replaced only when both the new
                                                // region and the current first entry are located
                                                // cities. The list keeps its size and its order.
                                                if (region != null && region.isLocation == 1 && cityList.size > 0) {
                                                    val listLocal = cityList[0]
                                                    if ((listLocal != null) && (listLocal.isLocation == 1)) {
                                                        //更新指定位置city
                                                        YLog.d("HomeFragment---", "OnRefresh update mAddedCityList")
                                                        setLocalName(
                                                            CityDataHelper.getInstance()
                                                                .getDisplayAddress(region)
                                                        )
                                                        cityList.removeAt(0)
                                                        cityList.add(0, region)
                                                    }
                                                }
                                                // Set before the observers are removed, so a second
                                                // delivery on the same event cannot refresh the page
                                                // twice.
                                                isRefresh = true
                                                try {
                                                    // Removes every observer this fragment holds on
                                                    // addedCityEvent, not just this one.
                                                    eventViewModel.addedCityEvent.removeObservers(
                                                        this@HomeFamilyFragment
                                                    )
                                                } catch (e: Exception) {
                                                    YLog.e(
                                                        "HomeFragment---",
                                                        "OnRefresh removeObservers Exception " + e
                                                    )
                                                }
                                                refreshCurrentFragment()
                                            }
                                        })
                                    // 启动超时处理，避免永远卡在请求中
                                    mViewBind?.refreshLayout?.postDelayed(
                                        {
                                            // Runs 3000 ms after locating starts. If no located
                                            // city has arrived by then, the current page is
                                            // refreshed with its existing city.
                                            YLog.d(
                                                "HomeFragment---",
                                                "OnRefresh timeout isRefresh = $isRefresh"
                                            )
                                            if (!isRefresh) {
                                                isRefresh = true
                                                try {
                                                    eventViewModel.addedCityEvent.removeObservers(
                                                        this@HomeFamilyFragment
                                                    )
                                                } catch (e: Exception) {
                                                    YLog.e(
                                                        "HomeFragment---",
                                                        "OnRefresh removeObservers Exception " + e
                                                    )
                                                }
                                                refreshCurrentFragment()
                                            }
                                        }, 3000
                                    )
                                    // Returning skips the 1000 ms plain refresh, since the
                                    // observer or the timeout will refresh the page.
                                    return@setOnRefreshListener
                                }
                            }
                        }
                    }
                }
                // All other online cases refresh the page being shown 1 s after the pull.
                mViewBind?.refreshLayout?.postDelayed({ refreshCurrentFragment() }, 1000)
            } else {
                mViewBind?.refreshLayout?.finishRefresh(true)
                mViewBind?.contentLayout?.visibility = View.VISIBLE
                showRefreshTip("网络未连接，请连接网络后重试")
            }
        }

        // 下拉刷新头部
        if (headerView == null) {
            // The header is created once and reused if initView runs again.
            headerView = CustomRefreshHeaderView(mActivity)
        }
        // 设置刷新头部
        if (headerView != null) {
            headerView?.setOnMovingListener(object : CustomRefreshHeaderView.OnMovingListener {
                override fun onMoving(percent: Float) {
                    // More than 10% of the pull turns on the light status bar, and anything less
                    // turns it off. The bar is only touched when the flag actually changes.
                    if (percent > 0.1f) {
                        if (!isStatusBarLightMode) {
                            isStatusBarLightMode = true
                            activity?.let { BarUtils.setStatusBarLightMode(it, isStatusBarLightMode) }
                        }

                    } else {
                        if (isStatusBarLightMode) {
                            isStatusBarLightMode = false
                            activity?.let { BarUtils.setStatusBarLightMode(it, isStatusBarLightMode) }
                        }
                    }
                }
            })
            // headerView is non-null here because of the check just above.
            mViewBind?.refreshLayout?.setRefreshHeader(headerView!!)
        }
        // Reloads the city list on each event, except the first one after the fragment is created,
        // which skipReload drops. Each reload type changes which page or city is selected, whether
        // the server sync runs and whether the indicator forces a selection.
        eventViewModel.reloadLocationEvent.observeInFragment(this@HomeFamilyFragment, Observer { reloadType ->
            YLog.i("HomeFragment---", "监听到 需要重新加载位置数据，操作值是：$reloadType ")
            // skipReload starts true. onPause clears it, so events after the first pause are all
            // handled.
            if (skipReload) {
                skipReload = false
                return@Observer
            }
            mViewModel.loadAddCitys({
                // Both locate types mark a location request, which stops the delayed selection in
                // initIndicator from jumping to page 1.
                requestLocation = reloadType == EventViewModel.reloadTypeLocate ||
                        reloadType == EventViewModel.reloadTypeLocateNoSync
                if (reloadType == EventViewModel.reloadTypeResetPage) {
                    mViewBind?.viewPager?.currentItem = 0
                }
                val value = mViewModel.cityList.value
                if (value != null) {
                    cityList.clear()
                    cityList.addAll(value)
                    // The marker is hidden for an empty list or a first city whose isLocation is
                    // 0, and forced visible while a location request is running.
                    if (cityList.size == 0 || cityList[0]?.isLocation == 0) {
                        mViewBind?.secondImage?.visibility = View.INVISIBLE
                    }
                    if (requestLocation) {
                        mViewBind?.secondImage?.visibility = View.VISIBLE
                    }
                    // Every type except reloadTypeLocateNoSync pushes the new list through
                    // syncUserMessage.
                    if (reloadType != EventViewModel.reloadTypeLocateNoSync) {
                        mViewModel?.syncUserMessage(value, {}, {})
                    }
                }
                if (!cityList.isEmpty() && cityList.size > 0) {
                    for (i in cityList.indices) {
                        YLog.i(
                            "HomeFragment---",
                            "重新加载数据 本地缓存的城市信息 第${i}个, 名字：${cityList[i]?.district}-${cityList[i]?.city}-${cityList[i]?.fullAddress}，adCode:${cityList[i]?.adCode}"
                        )
                    }
                }
                // An empty reload falls back to the cached default city; getDefaultCity only
                // registers it on its first call.
                if (cityList.size == 0) {
                    val entity = getDefaultCity()
                    if (entity != null) {
                        cityList.add(entity)
                    }
                }
                if (cityList.size > 0) {
                    // reloadTypeSelectSecond with at least two cities makes the second city
                    // current; otherwise the first city is current.
                    if (reloadType != EventViewModel.reloadTypeSelectSecond || cityList.size <= 1) {
                        setCurrentCity(cityList[0])
                    } else {
                        setCurrentCity(cityList[1])
                    }
                }
                // Only grows the pages; when cities are removed, the extra fragments stay in
                // fragmentList but getCount hides them.
                if (cityList.size > 0 && cityList.size > fragmentList.size) {
                    YLog.i(
                        "HomeFragment---",
                        "mAddedCityList数据源 大于 mFragmentList数据 数量， fragment需要增加"
                    )
                    addMissingFragments()
                }
                // Rebinds city i to page i, so pages added blank by addMissingFragments receive
                // their city here.
                updateFragmentCities()
                // Forces the delayed selection for every type except reset-page, which already
                // moved the pager to page 0.
                initIndicator(reloadType != EventViewModel.reloadTypeResetPage)
                if (cityList.size > 0) {
                    if (reloadType == EventViewModel.reloadTypeSelectSecond && cityList.size > 1) {
                        if (cityList[0]?.isLocation == 1) {
                            // With a located first city the title shows the second city, matching
                            // the page that the delayed selection in initIndicator will pick.
                            setLocalName(CityDataHelper.getInstance().getDisplayAddress(cityList[1]))
                        } else {
                            setLocalName(CityDataHelper.getInstance().getDisplayAddress(cityList[0]))
                        }
                    } else {
                        setLocalName(CityDataHelper.getInstance().getDisplayAddress(cityList[0]))
                    }
                }
                // Because getItemPosition returns POSITION_NONE, this notify makes the pager
                // rebuild its pages.
                pagerAdapter?.notifyDataSetChanged()
                mViewBind?.viewPager?.offscreenPageLimit = cityList.size
                restoreTitleStyle()
            }, {})
        })
    }

    /**
     * Asks the page being shown to reload its data, if that page implements CityChangeListener. A
     * position beyond fragmentList does nothing, and exceptions are printed.
     */
    fun refreshCurrentFragment() {
        try {
            val currentPosition: Int = mViewBind?.viewPager?.getCurrentItem() ?: 0
            if (fragmentList.size > 0 && fragmentList.size > currentPosition) {
                fragmentList[currentPosition].let { fragments ->
                    if (fragments is CityChangeListener) {
                        fragments.refreshData()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initData() {
        super.initData()
        // Starts the city load that ends in initLocalWeather.
        loadCityData()
    }

    override fun createObserver() {}

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Clearing skipReload here means only reload events that arrive before the first pause are
        // at risk of being dropped.
        skipReload = false
    }

    // 首次收到重新加载事件时跳过
    private var skipReload = true

    override fun onResume() {
        super.onResume()
        // Each resume stores the home page type and sets the home press state on the application.
        KvStoreUtil.putString("home_page_type", "主页")
        YoYoApplication.Companion.getInstance().setHomePress(HomePress.home_click)
    }

    /**
     * A null city is ignored, so neither currentCity nor currentCityEvent is cleared by a page
     * that has no city yet.
     */
    fun setCurrentCity(mCurrentCity: CityEntity?) {
        if (mCurrentCity != null) {
            currentCity = mCurrentCity
            eventViewModel.currentCityEvent.value = mCurrentCity
        }
    }

    /**
     * Ignores reports without a city or from a city other than currentCity. For the matching city,
     * the overlay takes the alpha, and crossing 0.5 switches between dark text with a light status
     * bar and white text with a dark one. For example, 0.6 gives black text and 0.3 gives white
     * text.
     */
    override fun onCityChanged(alpha: Float, city: CityEntity?, tag: String) {
        try {
            YLog.i(
                "HomeFragment---",
                "onPageScrollCallBacK 接收到的页面滑动通知 alpha：$alpha, tag:$tag"
            )
            if (city == null){
                return
            }
            if (currentCity?.adCode != city.adCode){
                return
            }
            mViewBind?.overlayView?.alpha = alpha
            // The colours and the indicator change only when the mode flips, so small alpha
            // changes on the same side of 0.5 only update the overlay.
            if (alpha > 0.5) {
                if (!isStatusBarLightMode) {
                    isStatusBarLightMode = true
                    activity?.let { BarUtils.setStatusBarLightMode(it, isStatusBarLightMode) }
                    mViewBind?.titleText?.setTextColor(Color.parseColor("#000000"))
                    mViewBind?.secondImage?.setImageResource(R.drawable.ic_local_mark_black)
                    mViewBind?.firstImage?.setColorFilter(Color.parseColor("#000000"))
                    initIndicator(false, true)
                }
            } else {
                if (isStatusBarLightMode) {
                    isStatusBarLightMode = false
                    activity?.let { BarUtils.setStatusBarLightMode(it, isStatusBarLightMode) }
                    mViewBind?.titleText?.setTextColor(Color.parseColor("#FFFFFF"))
                    mViewBind?.secondImage?.setImageResource(R.drawable.ic_local_mark_white)
                    mViewBind?.firstImage?.setColorFilter(Color.parseColor("#FFFFFF"))
                    initIndicator(false, true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The header always closes. On success the spinner stops, the finish icon and message show,
     * and the row hides after 1 s; on failure showRefreshTip shows the network message. If an
     * exception is thrown, the header is closed and the row hidden at once.
     */
    override fun onRefreshFinished(success: Boolean) {
        try {
            mViewBind?.refreshLayout?.finishRefresh(true)
            if (success) {
                refreshAnimator?.cancel()
                mViewBind?.thirdImage?.rotation = 0f
                mViewBind?.thirdImage?.setImageResource(R.drawable.ic_refresh_data_finish)
                mViewBind?.dateText?.text = "更新成功，已获取最新天气"
                mViewBind?.contentLayout?.postDelayed(
                    { mViewBind?.contentLayout?.visibility = View.GONE },
                    DateUtils.SECOND_IN_MILLIS
                )
            } else {
                showRefreshTip("网络较差，请稍后重试")
            }
        } catch (e: Exception) {
            mViewBind?.refreshLayout?.finishRefresh(true)
            mViewBind?.contentLayout?.visibility = View.GONE
            e.printStackTrace()
        }
    }

    /**
     * 显示刷新提示，1 秒后隐藏
     */
    fun showRefreshTip(msg: String) {
        // Cancelling and resetting the rotation leaves the tip icon upright rather than at the
        // angle where the spin stopped.
        refreshAnimator?.cancel()
        mViewBind?.thirdImage?.rotation = 0f
        mViewBind?.thirdImage?.setImageResource(R.drawable.ic_refresh_data_tips)
        mViewBind?.dateText?.text = msg
        mViewBind?.contentLayout?.postDelayed(
            { mViewBind?.contentLayout?.visibility = View.GONE },
            DateUtils.SECOND_IN_MILLIS
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Show events are reported only when the hint becomes true.
        if (isVisibleToUser) {
            ReportUtils.reportEvent("home_show")
            cn.thinkingdata.analytics.i.a.a_4.g("home_show")
        }
    }

    /**
     * 启动刷新动画
     */
    @SuppressLint("Recycle")
    fun startRefreshAnimation() {
        // 开始动画
        mViewBind?.thirdImage?.setImageResource(R.drawable.ic_refreshing_data)
        // The row is made visible before the animation starts; showRefreshTip and
        // onRefreshFinished hide it again after 1 s.
        mViewBind?.contentLayout?.visibility = View.VISIBLE

        // 创建旋转动画
        if (refreshAnimator == null) {
            // The animator is created once and reused, turning the icon one full circle each 1000
            // ms until cancelled.
            mViewBind?.thirdImage?.let {
                refreshAnimator = ObjectAnimator.ofFloat(it, "rotation", 0f, 360f).apply {
                    duration = 1000
                    repeatCount = ObjectAnimator.INFINITE
                }
            }
        }
        refreshAnimator?.start()
        mViewBind?.dateText?.text = "正在获取最新天气，请稍后"
    }

    /**
     * Hands each page the city at the same index. Pages beyond cityList's length keep whatever
     * city they had, and exceptions are printed.
     */
    fun updateFragmentCities() {
        try {
            if (fragmentList.isNotEmpty()) {
                for (i in fragmentList.indices) {
                    val fragment = fragmentList[i]
                    if (fragment is WeatherCallback && i < cityList.size) {
                        fragment.setCityEntity(cityList[i])
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resets the header to white text and a dark status bar when either the light mode is on or
     * the overlay is still showing. The indicator is rebuilt 200 ms later so that its dots pick up
     * the restored colours.
     */
    fun restoreTitleStyle() {
        if (isStatusBarLightMode || mViewBind?.overlayView?.alpha!! > 0f) {
            mViewBind?.overlayView?.alpha = 0f
            isStatusBarLightMode = false
            activity?.let { BarUtils.setStatusBarLightMode(it, isStatusBarLightMode) }
            mViewBind?.titleText?.setTextColor(Color.parseColor("#FFFFFF"))
            mViewBind?.secondImage?.setImageResource(R.drawable.ic_local_mark_white)
            mViewBind?.firstImage?.setColorFilter(Color.parseColor("#FFFFFF"))
            mViewBind?.viewPager?.postDelayed({
                initIndicator(false, true)
            }, 200)
        }
    }

    /**
     * Calls onPageHidden on every page except the given position; pages that don't implement
     * WeatherDataListener are skipped.
     */
    fun notifyOtherFragments(position: Int) {
        try {
            if (fragmentList.isNotEmpty()) {
                for (i in fragmentList.indices) {
                    if (i != position) {
                        val fragment = fragmentList[i]
                        if (fragment is WeatherDataListener) {
                            (fragment as WeatherDataListener).onPageHidden()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setLocalName(localName: String?) {
        // A null or empty name shows a fixed placeholder text, so the title is never left blank.
        if (localName != null && localName.isNotEmpty()) {
            mViewBind?.titleText?.text = localName
        } else {
            mViewBind?.titleText?.text = "未知"
        }
    }

    /**
     * Page count comes from cityList while items come from fragmentList, so the two lists must be
     * kept in step by index.
     */
    inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            YLog.i(
                "HomeFragment---",
                "MyPagerAdapter getItem position:$position 名字：${cityList[position]?.district}-${cityList[position]?.city}-${cityList[position]?.fullAddress}"
            )
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return cityList.size
        }

        /**
         * 返回 POSITION_NONE，数据变化时页面重新创建
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        /**
         * Removes only the fragment; cityList, and with it getCount, stays the same.
         */
        fun removeFragment(removePosition:Int){
            fragmentList.removeAt(removePosition)
            notifyDataSetChanged()
        }

        /**
         * Appends the page and notifies the pager at once, so each page added by
         * addMissingFragments triggers its own rebuild.
         */
        fun addFragment(fragment: Fragment){
            fragmentList.add(fragment)
            notifyDataSetChanged()
        }
    }

    /**
     * Writes the list only when notifications are enabled and nothing is saved yet. The first call
     * with adCode 101 stores the JSON "[101]"; once that text is stored, later calls change
     * nothing.
     */
    fun saveNoticeCity(adCode: Int) {
        if (NotificationPermissionUtil.areNotificationsEnabled(requireContext())) {
            val kvNotice = KvStoreUtil.getString("noticeCityJson", "")
            if (kvNotice!! == "") {
                noticeCityIds.add(adCode)
                KvStoreUtil.putString(
                    "noticeCityJson", GsonUtils.toJson(noticeCityIds)
                )
            }
        }
    }

    /**
     * In-memory list that starts empty for each fragment instance and is only added to when no
     * saved list exists.
     */
    private var noticeCityIds: ArrayList<Int> = ArrayList()

}
