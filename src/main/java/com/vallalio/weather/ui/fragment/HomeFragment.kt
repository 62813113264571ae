/*
 * Runs the home screen, showing one weather page per saved city in a ViewPager, with a title, a
 * location marker, a dot indicator, a pull-to-refresh header and a top overlay whose alpha follows
 * the scrolling of the visible page. Cities come from HomeViewModel.loadAddCitys and its cityList
 * LiveData into cityList, and initLocalWeather builds one LocalWeatherFragment per city into
 * fragmentList. MyPagerAdapter takes its count from cityList but its items from fragmentList, so
 * every path that changes cityList must keep fragmentList at least as long. Later reloads arrive
 * through reloadCitiesEvent, which refills cityList, grows fragmentList with ensureFragmentCount
 * and pushes entities into pages with updateFragmentCities. Child pages report back through
 * onCityChanged and onRefreshFinished, which share currentCity and darkStatusBar with the page
 * listener and the refresh header.
 */
package com.vallalio.weather.ui.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dollkey.hdownload.util.status.StatusBarUtil
import com.vallalio.weather.config.AppConfigHolder
import com.vallalio.weather.config.CityChangeListener
import com.vallalio.weather.config.WeatherDataListener
import com.vallalio.weather.config.PageScrollCallback
import com.vallalio.weather.config.WeatherCallback
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.event.EventViewModel
import com.vallalio.weather.app.getEventViewModel
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.data.database.CityEntity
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
import lib.permissions.util.PermissionChecker
import me.hgj.jetpackmvvm.ext.util.setOnclick
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper

class HomeFragment : BaseFragment1<HomeViewModel, FragmentHomeBinding>(), AppConfigHolder,
    PageScrollCallback {

    /**
     * Used only in the pull-to-refresh path, to request a fresh location when the first page is
     * the location city.
     */
    private val addCityViewModel: AddCityViewModel by viewModels()
    /**
     * Null until initLocalWeather creates it; before that, the safe calls in ensureFragmentCount
     * and the autoPlay observer skip it.
     */
    private var pagerAdapter: MyPagerAdapter? = null
    /**
     * Page for cityList[i] sits at index i. The list grows in initLocalWeather and addFragment,
     * and only removeFragment takes entries out.
     */
    private val fragmentList: ArrayList<Fragment> = ArrayList()
    /**
     * Entries may be null. When index 0 has isLocation == 1, that entry drives the location
     * marker, the default page choice in setupIndicator and the refresh-time location request.
     */
    private val cityList: ArrayList<CityEntity?> = ArrayList()
    /**
     * Built lazily by getDefaultCity and then reused, so later changes to the stored location keys
     * are not seen while this instance lives.
     */
    private var defaultCity: CityEntity? = null
    /**
     * True while the status bar is in light mode (dark icons) because the overlay covers the
     * header. The same flag picks the indicator colours and is what isStatusBarLightMode reports.
     */
    private var darkStatusBar = false
    /**
     * Last non-null entity given to setCurrentCity. onCityChanged ignores scroll notices from
     * pages whose city adCode differs from it.
     */
    private var currentCity: CityEntity? = null
    /**
     * Recomputed on every reload as "reload type is one of the two location types". While true,
     * the delayed page choice in setupIndicator does not jump to page 1, and the marker is forced
     * visible.
     */
    private var reloadPending = false
    /**
     * Created on the first startRefreshAnimation and reused afterwards. showRefreshTip and a
     * successful onRefreshFinished cancel it and reset the icon rotation.
     */
    private var refreshAnimator: ObjectAnimator? = null
    private var refreshHeaderView: CustomRefreshHeaderView? = null

    companion object {
        // 创建一个静态变量来存储当前页面
        var currentPage: Int = 1

        /** Keeps the weather code of the page shown; native ads pick their button animation by it. */
        fun updateWeatherCode(code: Int) {
            // Held in the companion, so the value is shared by every instance and outlives a
            // recreated fragment. getNativeAdOption returns it unchanged, and it stays 1 until the
            // first update.
            currentPage = code
        }

        fun getNativeAdOption(): Int = currentPage
    }

    /**
     * A null or empty text falls back to a fixed placeholder. When the binding is gone, nothing is
     * set.
     */
    fun setLocationText(text: String?) {
        if (text != null && text.isNotEmpty()) {
            mViewBind?.titleText?.text = text
        } else {
            mViewBind?.titleText?.text = "未知"
        }
    }

    /**
     * Only grows fragmentList. When cityList has more entries than fragmentList, the missing count
     * is appended as pages with a null city, and each addFragment calls notifyDataSetChanged.
     * Example: 3 cities and 1 fragment gives a difference of 2, so two pages are added. Their
     * cities arrive later through updateFragmentCities. Surplus fragments stay in place when
     * cityList is the shorter list.
     */
    fun ensureFragmentCount() {
        try {
            val fragmentSize = fragmentList.size
            val addSize = cityList.size
            if (addSize > 0) {
                val countDifference: Int = kotlin.math.abs(addSize - fragmentSize)
                if (addSize > fragmentSize) {
                    for (index in 0 until countDifference) {
                        val newFragment = LocalWeatherFragment.newInstance(null)
                        pagerAdapter?.addFragment(newFragment)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fallback city used when no saved city exists. It is built from the location id and name
     * cached in KvStoreUtil under the WeatherHelper keys, and a fixed adCode and name are used
     * when no id is stored or the id cannot be converted.
     */
    fun getDefaultCity(): CityEntity? {
        if (defaultCity == null) {
            val locationCityId = KvStoreUtil.getString(WeatherHelper.idTagKey)
            val locationCityName = KvStoreUtil.getString(WeatherHelper.nameTagKey)
            if (locationCityId != null && locationCityId.isNotEmpty()) {
                YLog.i(
                    "HomeFragment---",
                    "默认通过 ip， 通过ip缓存到本地的站点id为：$locationCityId, 地址：$locationCityName"
                )
                try {
                    val text = locationCityName.toString()
                    // toInt throws NumberFormatException for non-numeric text, which lands in the
                    // catch below and picks the fixed fallback.
                    val id = locationCityId.toInt()

                    defaultCity = CityEntity(
                        adCode = id,
                        fullAddress = text
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    YLog.i("HomeFragment---", "默认通过 ip， 异常：${e.message}")
                    defaultCity = CityEntity(
                        adCode = 110000,
                        fullAddress = "北京"
                    )
                }
            } else {
                YLog.i("HomeFragment---", "默认通过 北京")
                defaultCity = CityEntity(
                    adCode = 110000,
                    fullAddress = "北京"
                )
            }
        }
        return defaultCity
    }

    /**
     * Both the success and the failure callback run initLocalWeather, so the pager is built even
     * when loading fails. In that case it shows whatever the ViewModel list holds, or the default
     * city.
     */
    fun loadLocalCities() {
        mViewModel.loadAddCitys({
            initLocalWeather()
        }, {
            initLocalWeather()
        })
    }

    override fun initData() {
        super.initData()

        // initData ends here, so the pager is built after the ViewModel finishes loading rather
        // than at view creation.
        loadLocalCities()
    }

    /**
     * Builds a brand-new RectangleNavigator on each call instead of updating the old one. The dot
     * count comes from cityList and the colours from darkStatusBar, so callers rerun it after
     * either changes. findNearAddress schedules an automatic page choice, and fromScroll
     * re-selects the pager's current item on the new indicator.
     */
    fun setupIndicator(findNearAddress: Boolean, fromScroll: Boolean? = null) {
        // 底部标识
        try {
            val indicator: MagicIndicator = mViewBind?.pointIndicator as MagicIndicator
            val navigator: RectangleNavigator = RectangleNavigator(mActivity)
            navigator.setFollowTouch(false)
            navigator.setRadius(YDisplayUtils.dp2px(context, 2.0f))
            // With an empty cityList, the circle count is left at the navigator's own default.
            if (cityList.size > 0) {
                navigator.setCircleCount(cityList.size)
            }

            navigator.refresh()
            // Selected dots are translucent black on a light header (darkStatusBar) and
            // translucent white otherwise. The second colour is fixed.
            navigator.setColors(
                if (darkStatusBar) Color.parseColor("#59000000")
                else Color.parseColor("#80FFFFFF"),
                Color.parseColor("#1A000000")
            )
            // Dot clicks are ignored while fragmentList is empty.
            navigator.setCircleClickListener { position ->
                if (fragmentList.size != 0) {
                    mViewBind?.viewPager?.currentItem = position
                }
            }
            indicator.navigator = navigator
            mViewBind?.viewPager?.let { ViewPagerHelper.bind(indicator, it) }
            if (findNearAddress) {
                // Runs 500 ms later and reads cityList and reloadPending at that moment. Example:
                // with cities [location, A, B] and reloadPending false, page 1 (A) is shown. With
                // a single city, or after a location reload, page 0 is shown.
                mViewBind?.viewPager?.postDelayed({
                    // 首个城市是定位城市时默认选中第二页
                    if (!reloadPending && cityList.size > 1 && cityList[0]?.isLocation == 1) {
                        indicator.navigator.onPageSelected(1)
                        mViewBind?.viewPager?.currentItem = 1
                        return@postDelayed
                    }
                    if (cityList.size > 0) {
                        indicator.navigator.onPageSelected(0)
                    }
                    mViewBind?.viewPager?.currentItem = 0
                }, 500)
            }
            if (fromScroll == true) {
                mViewBind?.viewPager?.let { indicator.onPageSelected(it.currentItem) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the ViewModel's cities, fills in the title, marker and current city, then creates one
     * page per city, the adapter and a page change listener. It appends to fragmentList and
     * registers a listener without clearing either.
     */
    fun initLocalWeather() {
        // When the LiveData holds no value, cityList keeps its earlier contents and no sync is
        // sent.
        mViewModel.cityList.value?.let {
            cityList.clear()
            cityList.addAll(it)

            mViewModel?.syncUserMessage(it, {}, {})
        }
        YLog.i("HomeFragment---", "initLocalWeather 本地缓存的城市信息size：${cityList.size}")
        if (cityList.isNotEmpty() && cityList.size > 0) {
            for (index in 0 until cityList.size) {
                YLog.i(
                    "HomeFragment---",
                    "initLocalWeather 本地缓存的城市信息 第${index}个, " +
                            "名字：${cityList[index]?.district}-${cityList[index]?.city}-${cityList[index]?.fullAddress}，adCode:${cityList[index]?.adCode}"
                )
            }
            // Keeping as many offscreen pages as there are cities keeps every page alive, so
            // swiping never recreates one.
            mViewBind?.viewPager?.offscreenPageLimit = cityList.size
            setLocationText(CityDataHelper.getInstance().getDisplayAddress(cityList[0]))
            setCurrentCity(cityList[0])
            // A first city with isLocation == 1 has its adCode stored under "location_id" and gets
            // the marker. Any other value hides the marker but keeps its space in the layout.
            if (cityList[0]?.isLocation == 1) {
                KvStoreUtil.putString("location_id", cityList[0]?.adCode.toString())
                mViewBind?.secondImage?.visibility = View.VISIBLE
            } else {
                mViewBind?.secondImage?.visibility = View.INVISIBLE
            }
        } else {
            // With no saved cities, the pager shows a single page for the default city.
            val defaultCity: CityEntity? = getDefaultCity()

            cityList.add(defaultCity)

            setLocationText(CityDataHelper.getInstance().getDisplayAddress(defaultCity))

            setCurrentCity(defaultCity)
        }

        for (index in 0 until cityList.size) {
            val fragment = LocalWeatherFragment.newInstance(cityList[index])
            if (index == 0) {
                // Only the first page is flagged to load automatically and show itself, so the
                // other pages wait for onPageSelected.
                fragment.setVisibleToUser(true)
                fragment.setLoaded(true)
                fragment.setWarningShown(true)
            }
            fragmentList.add(fragment)
        }

        val manager = childFragmentManager
        // The pages are nested inside this fragment, so they are managed by the child fragment
        // manager.
        pagerAdapter = MyPagerAdapter(manager)

        mViewBind?.viewPager?.let { pager ->
            //将fragment加载给viewpager
            pager.offscreenPageLimit = cityList.size
            pager.adapter = pagerAdapter
            // Shared by this listener's callbacks. It turns true on the first onPageScrolled at
            // position 0, or on any onPageSelected of a WeatherCallback page. After that,
            // onFirstPageSelected is never called again from this listener.
            var isRefresh = false
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrollStateChanged(state: Int) {
                    YLog.i("HomeFragment---", "view_local_pager onPageScrollStateChanged state:$state")
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    YLog.i("HomeFragment---", "view_local_pager onPageScrolled position:$position")
                    // The first scroll event at position 0 is how the first page learns it is on
                    // screen, because onPageSelected does not fire for the initial item.
                    if (!isRefresh) {
                        if (position == 0) {
                            isRefresh = true
                            if (fragmentList.size > 0) {
                                val fragment = fragmentList[0]
                                if (fragment is WeatherCallback) {
                                    (fragment as WeatherCallback).onFirstPageSelected()
                                }
                            }
                        }
                    }
                }

                // Positions at or beyond fragmentList.size are ignored. Otherwise the steps are:
                // reset the city state, notify the page, take the title and current city from the
                // page, reset the header overlay, hide the other pages 200 ms later, and store the
                // position.
                override fun onPageSelected(position: Int) {
                    YLog.i("HomeFragment---", "view_local_pager onPageSelected position:$position")
                    if (fragmentList.size > position) {
                        getEventViewModel().resetCityStateEvent().value = true // 重置城市数据状态

                        val fragment = fragmentList[position]
                        if (fragment is WeatherCallback) {
                            isRefresh = true
                            fragment.onPageSelected()
                            val currentLocalName = fragment.getCurrentLocalName()
                            YLog.i("HomeFragment---", "view_local_pager currentLocalName:$currentLocalName")
                            setLocationText(currentLocalName)
                            // The marker only shows on page 0, and only when that page is a
                            // location city.
                            if (position == 0 && cityList.size > 0 && cityList[0]?.isLocation == 1) {
                                mViewBind?.secondImage?.visibility = View.VISIBLE
                            } else {
                                mViewBind?.secondImage?.visibility = View.INVISIBLE
                            }

                            // 重置业务数据
                            val city = fragment.getCityEntity()
                            setCurrentCity(city)
                        }
                        // Each newly selected page starts with a transparent overlay and white
                        // title, and gets its own scroll alpha afterwards.
                        resetHeaderAlpha()
                        // Delayed 200 ms so the other pages are told they are hidden after the
                        // page switch has settled.
                        mViewBind?.viewPager?.postDelayed({
                            resetOtherFragments(position)
                        }, 200)

                        // The selected index is saved under "current_home_page" on every switch.
                        KvStoreUtil.putInt("current_home_page", position)
                    }
                }
            })
        }

        // No automatic page choice here, so the pager opens on page 0.
        setupIndicator(false)
    }

    /**
     * A tap on bottomView fires addCityClickEvent, reports the click and opens AddCityActivity.
     * Any exception while starting it is printed rather than thrown.
     */
    fun initOnClick() {
        setOnclick(
            mViewBind?.bottomView
        ) {
            if (it == mViewBind?.bottomView) {
                try {
                    getEventViewModel().addCityClickEvent().value = true
                    ReportUtils.reportEvent("home_click_addcity")
                    // 跳转到添加城市
                    val intent = Intent(context, AddCityActivity::class.java)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Sets up one-shot layout measurements, the event observers, the pull-to-refresh listener and
     * the custom refresh header. The page listener and pages themselves come later, from
     * initLocalWeather.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initOnClick()

        mViewBind?.bottomLayout?.let { desktop ->
            // 在布局加载完成后获取实际高度
            desktop.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                // The listener removes itself first so this sizing runs once. topLayout is then
                // pushed down by the status bar height so it sits below the status bar.
                override fun onGlobalLayout() {
                    mViewBind?.bottomLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    val topLayoutParams =
                        mViewBind?.topLayout?.layoutParams as ConstraintLayout.LayoutParams?
                    topLayoutParams?.topMargin = StatusBarUtil.getStatusBarHeight(mActivity)
                    mViewBind?.topLayout?.layoutParams = topLayoutParams
                    // 等待布局完成
                    mViewBind?.bottomLayout?.post {
                        // The overlay matches bottomLayout's measured height. If the binding is
                        // gone, it falls back to 70 dp plus the status bar height.
                        val overlayLayoutParams = mViewBind?.overlayView?.layoutParams
                        overlayLayoutParams?.let {
                            it.height = mViewBind?.bottomLayout?.height
                                ?: (YDisplayUtils.dp2px(70f) + StatusBarUtil.getStatusBarHeight(
                                    mActivity
                                ))
                        }
                        mViewBind?.overlayView?.layoutParams = overlayLayoutParams
                    }
                }
            })
        }

        mViewBind?.titleText?.let { desktop ->
            desktop.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mViewBind?.titleText?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                    // Caps the title at 66% of the value from ScreenUtils.getScreenWidth(), so long place names cannot
                    // push out the icons beside it.
                    mViewBind?.titleText?.maxWidth = (ScreenUtils.getScreenWidth() * 0.66).toInt()
                }
            })
        }

        mViewBind?.firstImage?.let { desktop ->
            desktop.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                // Aligns contentLayout's left margin with firstImage's left edge once that edge is
                // known. The cast expects contentLayout to sit inside a LinearLayout.
                override fun onGlobalLayout() {
                    mViewBind?.firstImage?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    val contentLayoutParams = mViewBind?.contentLayout?.layoutParams
                    val contentLayout: LinearLayout.LayoutParams? =
                        contentLayoutParams as LinearLayout.LayoutParams
                    mViewBind?.firstImage?.let {
                        contentLayout?.leftMargin = it.left
                    }
                    mViewBind?.contentLayout?.layoutParams = contentLayout
                }
            })
        }

        // Requests for pages at or beyond the adapter's count are ignored. With no adapter, the
        // count is 0 and every request is ignored.
        getEventViewModel().selectPageEvent().observeInFragment(this) { selectPage ->
            val count = mViewBind?.viewPager?.adapter?.count ?: 0
            if (selectPage < count) {
                mViewBind?.viewPager?.currentItem = selectPage
            }
        }

        // The index counts null entries too, so it stays equal to the pager position. When an
        // adCode appears more than once, the last match is the page left selected.
        getEventViewModel().selectCityEvent().observeInFragment(this) { result ->
            if (result != null) {
                var adcodeIndex = 0
                cityList.forEach { entity ->
                    if (entity != null) {
                        if (entity.adCode == result.toInt()) {
                            mViewBind?.viewPager?.currentItem = adcodeIndex
                        }
                    }
                    adcodeIndex++
                }
            }
        }

        // Voice playback always goes to the first page, whichever page is on screen.
        getEventViewModel().autoPlayEvent().observeInFragment(this) {
            if (it == true) {
                val fragmentItem = pagerAdapter?.getItem(0)
                if (fragmentItem is LocalWeatherFragment) {
                    fragmentItem.startVoiceBroadcast()
                }
            }
        }

        // Sends the current cityList, with empty callbacks, to the ViewModel's user sync.
        getEventViewModel().syncCitiesEvent().observeInFragment(this) {
            cityList?.let {
                mViewModel?.syncUserMessage(it, {}, {})
            }
        }

        val refreshLayout = mViewBind?.refreshLayout
        // Without a network, refresh ends at once and a tip is shown. Otherwise a new location is
        // requested only when the current page is 0, the first city is a location city, the last
        // fetch is over 15 minutes old, permission is granted and the service is available. Every
        // other case refreshes the current page after 1 s.
        refreshLayout?.setOnRefreshListener { _ ->
            if (NetworkUtils.isConnected()) {
                // 启动刷新动画
                startRefreshAnimation()

                val position = mViewBind?.viewPager?.currentItem ?: 0
                YLog.d("HomeFragment---", "OnRefresh position = $position")
                if (activity != null) {
                    if (position == 0) {
                        if (!cityList.isNullOrEmpty() && cityList.size > 0) {
                            if (cityList[0]?.isLocation == 1) {
                                val now = System.currentTimeMillis()
                                val oldTime =
                                    KvStoreUtil.getLong("last_get_location_time", 0)
                                // 15 * 60 * 1000 = 900000 ms. Example: a fetch 10 minutes ago
                                // gives 600000, which is not above the limit, so it takes the
                                // plain 1 s refresh. A missing time reads as 0 and always passes,
                                // and abs treats a stored time in the future by its distance too.
                                if (Math.abs(now - oldTime) > 15 * 60 * 1000) {
                                    // 先判断是否有定位权限
                                    if (PermissionChecker.isGranted(
                                            requireActivity(),
                                            arrayOf(
                                                "android.permission.ACCESS_COARSE_LOCATION",
                                                "android.permission.ACCESS_FINE_LOCATION"
                                            )
                                        )
                                    ) {
                                        val locationManager: LocationHelper =
                                            LocationHelper.getInstance()
                                        // 在判断是否有定位服务
                                        val locationService: Boolean =
                                            locationManager.isLocationServiceAvailable(
                                                requireActivity(),
                                                1
                                            )
                                        if (locationService) {
                                            // Local flag shared by the result observer and the 3 s
                                            // timeout, so refreshCurrentFragment runs exactly
                                            // once, from whichever fires first.
                                            var isRefresh = false
                                            addCityViewModel.startLocation(AddCityViewModel.refreshLocationType())
                                            getEventViewModel()?.addedCityEvent
                                                ?.observe(this@HomeFragment) { item ->
                                                    YLog.d(
                                                        "HomeFragment---",
                                                        "OnRefresh addCityFinsh isRefresh = $isRefresh, $item"
                                                    )
                                                    if (!isRefresh) {
                                                        // The first entry is replaced only when both the new
                                                        // item and the current first city are location
                                                        // cities. This keeps a city the user added from
                                                        // being overwritten if the list changed meanwhile.
                                                        if (item != null && item.isLocation == 1 && cityList.size > 0 && cityList[0]?.isLocation == 1) {
                                                            // 判断cityList.get(0), 是否还是定位的
                                                            // 更新定位结果到 cityList 中
                                                            YLog.d(
                                                                "HomeFragment---",
                                                                "OnRefresh update mAddedCityList"
                                                            )
                                                            setLocationText(
                                                                CityDataHelper.getInstance()
                                                                    .getDisplayAddress(item)
                                                            )
                                                            cityList.removeAt(0)
                                                            cityList.add(0, item)
                                                        }
                                                        isRefresh = true
                                                        try {
                                                            // Removes every observer this fragment holds on
                                                            // addedCityEvent, so later location results don't
                                                            // trigger another refresh.
                                                            getEventViewModel()?.addedCityEvent
                                                                ?.removeObservers(this@HomeFragment)
                                                        } catch (e: Exception) {
                                                            YLog.e(
                                                                "HomeFragment---",
                                                                "OnRefresh removeObservers Exception $e"
                                                            )
                                                        }
                                                        refreshCurrentFragment()
                                                    }
                                                }
                                            // 定位结果超时未返回时直接刷新
                                            mViewBind?.refreshLayout?.postDelayed({
                                                YLog.d(
                                                    "HomeFragment---",
                                                    "OnRefresh timeout isRefresh = $isRefresh"
                                                )
                                                // Timeout path. If no location result came within
                                                // 3000 ms, observing stops and the page refreshes
                                                // with the data it already has.
                                                if (!isRefresh) {
                                                    isRefresh = true
                                                    try {
                                                        getEventViewModel()?.addedCityEvent
                                                            ?.removeObservers(this@HomeFragment)
                                                    } catch (e: Exception) {
                                                        YLog.e(
                                                            "HomeFragment---",
                                                            "OnRefresh removeObservers Exception $e"
                                                        )
                                                    }
                                                    refreshCurrentFragment()
                                                }
                                            }, 3000)
                                        } else {
                                            // Location service is off, so the page refreshes with
                                            // its current city after 1 s.
                                            mViewBind?.refreshLayout?.postDelayed({
                                                refreshCurrentFragment()
                                            }, 1000)
                                        }
                                    } else {
                                        mViewBind?.refreshLayout?.postDelayed({
                                            refreshCurrentFragment()
                                        }, 1000)
                                    }
                                } else {
                                    mViewBind?.refreshLayout?.postDelayed({
                                        refreshCurrentFragment()
                                    }, 1000)
                                }
                            } else {
                                mViewBind?.refreshLayout?.postDelayed({
                                    refreshCurrentFragment()
                                }, 1000)
                            }
                        } else {
                            mViewBind?.refreshLayout?.postDelayed({
                                refreshCurrentFragment()
                            }, 1000)
                        }
                    } else {
                        mViewBind?.refreshLayout?.postDelayed({
                            refreshCurrentFragment()
                        }, 1000)
                    }
                } else {
                    mViewBind?.refreshLayout?.postDelayed({
                        refreshCurrentFragment()
                    }, 1000)
                }
            } else {
                // No network. The header is closed right away and the tip bar is made visible so
                // showRefreshTip has something to hide 1 s later.
                mViewBind?.refreshLayout?.finishRefresh(true)
                mViewBind?.contentLayout?.visibility = View.VISIBLE
                showRefreshTip("网络未连接，请连接网络后重试")
            }
        }

        refreshHeaderView = CustomRefreshHeaderView(mActivity)

        // Switches the status bar to light mode once the header overlay passes 0.1 alpha, and back
        // below it. The flip only happens when the state actually changes, so repeated moves don't
        // call BarUtils each time.
        refreshHeaderView?.setOnMovingListener(object : CustomRefreshHeaderView.OnMovingListener {
            override fun onMoving(alpha: Float) {
                if (alpha > 0.1f) {
                    if (!darkStatusBar) {
                        darkStatusBar = true
                        activity?.let {
                            BarUtils.setStatusBarLightMode(
                                it,
                                darkStatusBar
                            )
                        }
                    }
                } else {
                    if (darkStatusBar) {
                        darkStatusBar = false
                        activity?.let {
                            BarUtils.setStatusBarLightMode(
                                it,
                                darkStatusBar
                            )
                        }
                    }
                }
            }
        })

        refreshHeaderView?.let { refreshLayout?.setRefreshHeader(it) }


        // Reloads cities after they change elsewhere and redraws the pager. The steps are: copy
        // the list, fix the marker, sync, add a default if empty, choose the current city, grow
        // the pages, push entities, rebuild the indicator, set the title, and notify the adapter.
        getEventViewModel().reloadCitiesEvent().observeInFragment(this) { reloadType ->
            YLog.i("HomeFragment---", "监听到 需要重新加载位置数据，操作值是：$reloadType ")
            mViewModel.loadAddCitys({
                reloadPending = reloadType == EventViewModel.reloadTypeLocation()
                        || reloadType == EventViewModel.reloadTypeLocationNoSync()

                // The reset type jumps to page 0 before the list is replaced.
                if (reloadType == EventViewModel.reloadTypeResetPage()) {
                    mViewBind?.viewPager?.currentItem = 0
                }

                mViewModel.cityList.value?.let {
                    val newCityList = it
                    cityList.clear()
                    cityList.addAll(newCityList)
                    // The marker is hidden only for an empty list or isLocation == 0, and any
                    // other value keeps its previous visibility. A pending location reload then
                    // forces it visible.
                    if (cityList.size == 0 || cityList[0]?.isLocation == 0) {
                        mViewBind?.secondImage?.visibility = View.INVISIBLE
                    }
                    if (reloadPending) {
                        mViewBind?.secondImage?.visibility = View.VISIBLE
                    }
                    // The no-sync location type reloads without sending the list to
                    // syncUserMessage. Every other type syncs.
                    if (reloadType != EventViewModel.reloadTypeLocationNoSync()) {
                        mViewModel?.syncUserMessage(newCityList, {}, {})
                    }
                }
                if (cityList.isNotEmpty() && cityList.size > 0) {
                    for (index in 0 until cityList.size) {
                        YLog.i(
                            "HomeFragment---",
                            "重新加载数据 本地缓存的城市信息 第${index}个, 名字：${cityList[index]?.district}-${cityList[index]?.city}-${cityList[index]?.fullAddress}，adCode:${cityList[index]?.adCode}"
                        )
                    }
                }

                // An empty result falls back to the default city, so the pager never has zero
                // pages after a reload.
                if (cityList.size == 0) {
                    getDefaultCity()?.let {
                        cityList.add(it)
                    }
                }

                // 设置首页城市
                if (cityList.size > 0) {
                    // After adding a city, index 1 becomes current when it exists and index 0 is
                    // the location city, matching the title below.
                    if (reloadType == EventViewModel.reloadTypeAddCity()) {
                        if (cityList.size > 1 && cityList[0]?.isLocation == 1) {
                            setCurrentCity(cityList[1])
                        } else {
                            setCurrentCity(cityList[0])
                        }
                    } else {
                        setCurrentCity(cityList[0])
                    }
                }

                // Only growth is handled here. A shorter list keeps the extra fragments, and the
                // adapter's count hides them.
                if (cityList.size > 0) {
                    if (cityList.size > fragmentList.size) {
                        YLog.i(
                            "HomeFragment---",
                            "mAddedCityList数据源 大于 mFragmentList数据 数量， fragment需要增加"
                        )
                        ensureFragmentCount()
                    }
                }

                // 更新所有fragment的城市数据
                updateFragmentCities()
                // Every type except reset schedules the automatic page choice, so adding a city
                // beside a location city lands on page 1.
                setupIndicator(reloadType != EventViewModel.reloadTypeResetPage(), null)
                if (cityList.size > 0) {
                    // The title follows the same rule as the current city above: index 1 after an
                    // add when index 0 is the location city, otherwise index 0.
                    if (reloadType == EventViewModel.reloadTypeAddCity() && cityList.size > 1) {
                        if (cityList[0]?.isLocation == 1) {
                            setLocationText(
                                CityDataHelper.getInstance()
                                    .getDisplayAddress(cityList[1])
                            )
                        } else {
                            setLocationText(
                                CityDataHelper.getInstance()
                                    .getDisplayAddress(cityList[0])
                            )
                        }
                    } else {
                        setLocationText(
                            CityDataHelper.getInstance().getDisplayAddress(cityList[0])
                        )
                    }
                }

                // With getItemPosition returning POSITION_NONE, this makes the pager re-create its
                // pages so they reflect the new entities and count.
                pagerAdapter?.notifyDataSetChanged()

                mViewBind?.viewPager?.offscreenPageLimit = cityList.size
                resetHeaderAlpha()
            }, {})
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        KvStoreUtil.putString("home_page_type", "主页")
        YoYoApplication.checkAntiFraud().homePress = HomePress.home_click
    }

    /**
     * Inner class so it reads this fragment's lists directly. Its count is cityList.size while its
     * items come from fragmentList, so fragmentList must hold at least that many entries.
     */
    inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {

        fun addFragment(fragment: Fragment) {
            fragmentList.add(fragment)
            notifyDataSetChanged()
        }

        /**
         * POSITION_NONE marks every page as changed, so each notifyDataSetChanged rebuilds all
         * pages instead of keeping stale ones.
         */
        override fun getItemPosition(obj: Any): Int {
            return POSITION_NONE
        }

        /**
         * Returns the stored instance rather than a new one, so the flags set on the first page in
         * initLocalWeather carry over.
         */
        override fun getItem(position: Int): Fragment {
            YLog.i("HomeFragment---", "MyPagerAdapter getItem position:$position 名字：${cityList[position]?.district}-${cityList[position]?.city}-${cityList[position]?.fullAddress}")
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return cityList.size
        }

        /**
         * Takes the page out of fragmentList only. cityList and therefore getCount are left
         * unchanged.
         */
        fun removeFragment(position: Int) {
            fragmentList.removeAt(position)
            notifyDataSetChanged()
        }
    }

    /**
     * Only the page on screen is asked to refresh. Nothing happens when that page is not a
     * CityChangeListener or its index is outside fragmentList.
     */
    open fun refreshCurrentFragment() {
        try {
            val position: Int = mViewBind?.viewPager?.currentItem ?: 0
            if (fragmentList.size > 0 && fragmentList.size > position && fragmentList[position] is CityChangeListener) {
                if (fragmentList[position] is CityChangeListener) {
                    (fragmentList[position] as CityChangeListener).refreshData()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Null is ignored, so currentCity and currentCityEvent keep the last real city.
     */
    fun setCurrentCity(addCityEntity: CityEntity?) {
        if (addCityEntity != null) {
            currentCity = addCityEntity
            getEventViewModel().currentCityEvent().value = addCityEntity
        }
    }

    /**
     * Tells the host which status bar mode to keep, based on whether the overlay currently covers
     * the header.
     */
    override fun isStatusBarLightMode(): Boolean {
        return darkStatusBar
    }

    /**
     * Stops the spinner, resets the icon's rotation and shows the tip icon and text. The bar is
     * hidden 1 s later.
     */
    fun showRefreshTip(tip: String) {
        refreshAnimator?.cancel()
        mViewBind?.thirdImage?.rotation = 0f
        mViewBind?.thirdImage?.setImageResource(R.drawable.ic_refresh_data_tips)
        mViewBind?.dateText?.text = "${tip}"

        mViewBind?.contentLayout?.postDelayed(
            {
                mViewBind?.contentLayout?.visibility = View.GONE
            }, 1000
        )
    }

    /**
     * Each time the fragment becomes visible, "home_show" is sent through both reporting calls.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            ReportUtils.reportEvent("home_show")
            cn.thinkingdata.analytics.i.a.a_4.g("home_show")
        }
    }

    /**
     * The animator is built only on the first call that finds thirdImage: one full turn per 1000
     * ms, repeating until cancelled. Later calls restart the same animator and just switch the
     * icon and text.
     */
    @SuppressLint("Recycle")
    fun startRefreshAnimation() {
        mViewBind?.thirdImage?.setImageResource(R.drawable.ic_refreshing_data)
        mViewBind?.contentLayout?.visibility = View.VISIBLE
        if (refreshAnimator == null) {
            mViewBind?.thirdImage?.let { view ->
                refreshAnimator = ObjectAnimator.ofFloat(
                    view, "rotation", 0f, 360f
                )
                refreshAnimator?.duration = 1000
                refreshAnimator?.repeatCount = ObjectAnimator.INFINITE
            }
        }
        refreshAnimator?.start()
        mViewBind?.dateText?.text = "正在获取最新天气，请稍后"
    }

    /**
     * Scroll notices from pages whose city is not currentCity are ignored, so only the visible
     * page moves the overlay. The overlay takes the alpha directly, with 0.5 as the switch point.
     * Example: 0.7 with a dark header switches to light mode, a black title and icons, and a
     * rebuilt indicator, while 0.3 switches back. Values on the same side change only the overlay
     * alpha.
     */
    override fun onCityChanged(alpha: Float, addCityEntity: CityEntity?, tag: String) {
        try {
            YLog.i(
                "HomeFragment---",
                "onPageScrollCallBacK 接收到的页面滑动通知 alpha：${alpha}, tag:${tag}"
            )
            if (addCityEntity != null && currentCity?.adCode == addCityEntity.adCode) {
                mViewBind?.overlayView?.alpha = alpha

                if (alpha > 0.5f) {
                    if (!darkStatusBar) { // false
                        // 状态栏是白色
                        darkStatusBar = true
                        activity?.let {
                            BarUtils.setStatusBarLightMode(
                                it,
                                darkStatusBar
                            )
                        }
                        mViewBind?.titleText?.setTextColor(Color.parseColor("#000000"))
                        mViewBind?.secondImage?.setImageResource(R.drawable.ic_local_mark_black)
                        mViewBind?.firstImage?.setColorFilter(Color.BLACK)
                        setupIndicator(false, true)
                    }
                } else {
                    if (darkStatusBar) { // true
                        // 状态栏是黑色
                        darkStatusBar = false
                        activity?.let {
                            BarUtils.setStatusBarLightMode(
                                it,
                                darkStatusBar
                            )
                        }
                        mViewBind?.titleText?.setTextColor(Color.parseColor("#FFFFFF"))
                        mViewBind?.secondImage?.setImageResource(R.drawable.ic_local_mark_white)
                        mViewBind?.firstImage?.setColorFilter(Color.WHITE)
                        setupIndicator(false, true)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The header is always closed. Success shows the finished icon and text, then hides the bar
     * after 1 s, and failure shows the weak-network tip. If any of this throws, the bar is hidden
     * right away.
     */
    override fun onRefreshFinished(refreshOk: Boolean) {
        try {
            mViewBind?.refreshLayout?.finishRefresh(true)

            if (refreshOk) {
                refreshAnimator?.cancel()
                mViewBind?.thirdImage?.rotation = 0f
                mViewBind?.thirdImage?.setImageResource(R.drawable.ic_refresh_data_finish)
                mViewBind?.dateText?.text = "更新成功，已获取最新天气"
                mViewBind?.contentLayout?.postDelayed(
                    {
                        mViewBind?.contentLayout?.visibility = View.GONE
                    }, 1000
                )
            } else {
                // 网络较差，请稍后重试
                showRefreshTip("网络较差，请稍后重试")
            }
        } catch (e: Exception) {
            mViewBind?.refreshLayout?.finishRefresh(true)
            mViewBind?.contentLayout?.visibility = View.GONE
            e.printStackTrace()
        }
    }

    /**
     * Puts the header back to its transparent state (no overlay, dark status bar, white title and
     * icons) when it is not already there, and rebuilds the indicator 200 ms later so the dot
     * colours match.
     */
    fun resetHeaderAlpha() {
        if (darkStatusBar || mViewBind?.overlayView?.alpha!! > 0f) {
            mViewBind?.overlayView?.alpha = 0f
            darkStatusBar = false
            activity?.let {
                BarUtils.setStatusBarLightMode(
                    it,
                    darkStatusBar
                )
            }
            mViewBind?.titleText?.setTextColor(Color.parseColor("#FFFFFF"))
            mViewBind?.secondImage?.setImageResource(R.drawable.ic_local_mark_white)
            mViewBind?.firstImage?.setColorFilter(Color.WHITE)
            mViewBind?.viewPager?.postDelayed(
                {
                    setupIndicator(false, true)
                }, 200
            )
        }
    }

    /**
     * Every page except excludePosition that implements WeatherDataListener gets onPageHidden. Any
     * exception is printed and stops the loop.
     */
    fun resetOtherFragments(excludePosition: Int) {
        try {
            if (fragmentList.size > 0) {
                for (i in 0 until fragmentList.size) {
                    if (i != excludePosition) {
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

    /**
     * Pages at an index within cityList receive that city. Pages beyond the list's end keep
     * whatever entity they had.
     */
    fun updateFragmentCities() {
        try {
            if (fragmentList.size > 0) {
                for (index in 0 until fragmentList.size) {
                    val fragment = fragmentList[index]
                    if (fragment is WeatherCallback) {
                        if (index < cityList.size) {
                            fragment.setCityEntity(cityList[index])
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Left empty. The event observers are registered in initView.
     */
    override fun createObserver() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
