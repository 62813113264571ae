/*
 * Hosts a horizontally paged set of per-city weather pages under a header that shows the current
 * city, a dot indicator, a pull-to-refresh status panel and a status bar whose colour follows
 * scrolling. cityList and fragmentList are kept index-aligned: MyPagerAdapter takes its page count
 * from cityList but returns entries from fragmentList. initData leads to initLocalWeather, which
 * builds the pages, adapter and page listener once. Later reload events go through
 * onReloadRequested, which refills cityList, pads fragmentList and pushes cities into existing
 * pages. Child-page scroll reports and refresh-header drags flip statusBarDark, which sets the
 * header colours and triggers indicator rebuilds.
 */
package com.vallalio.weather.ui.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dollkey.hdownload.util.status.StatusBarUtil
import com.vallalio.weather.config.AppConfigHolder
import com.vallalio.weather.config.CityChangeListener
import com.vallalio.weather.config.PageScrollCallback
import com.vallalio.weather.config.WeatherCallback
import com.vallalio.weather.config.WeatherDataListener
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.event.EventViewModel
import com.vallalio.weather.app.getEventViewModel
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.databinding.FragmentHome2Binding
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
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YDisplayUtils
import com.vallaria.common.utils.YLog
import g.e.b.g0
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import me.hgj.jetpackmvvm.ext.util.setOnclick
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * Acts as the AppConfigHolder and PageScrollCallback for its child pages: they report scroll alpha
 * through onCityChanged and refresh results through onRefreshFinished.
 */
class HomeFragment2 : BaseFragment1<HomeViewModel, FragmentHome2Binding>(), AppConfigHolder, PageScrollCallback  {

    companion object {
        fun handlePosition(position: Int) {
        }

        fun dispatchPosition(slideOffset: Int) {
            handlePosition(slideOffset)
        }
    }

    /**
     * Created once in initView and kept afterwards, so a second initView reuses the same header
     * and only re-attaches its moving listener.
     */
    private var refreshHeader: CustomRefreshHeaderView? = null

    /**
     * Entries may be null. Index 0 is the located city when its isLocation is 1. The adapter's
     * page count is read from here.
     */
    private val cityList = ArrayList<CityEntity?>()
    /**
     * getItem indexes this list by pager position, so it must hold at least as many entries as
     * cityList. addMissingFragments restores that after reloads.
     */
    private val fragmentList = ArrayList<Fragment>()
    private var pagerAdapter: MyPagerAdapter? = null

    /**
     * Last non-null city passed to updateCurrentCity. onCityChanged ignores scroll reports from
     * pages whose adCode differs from it.
     */
    private var currentCity: CityEntity? = null
    /**
     * Filled lazily by getDefaultCity and then returned unchanged on later calls.
     */
    private var fallbackCity: CityEntity? = null

    /**
     * Set by onReloadRequested. When true, syncIndicatorPage stays on page 0 instead of skipping
     * past the located city, and the location mark is forced visible.
     */
    private var needReload = false
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * When true, the header uses black text and icons and the status bar is in light mode.
     * isStatusBarLightMode also reports this value.
     */
    private var statusBarDark = false

    private val addCityViewModel: AddCityViewModel by viewModels()

    /**
     * Appends empty pages (newInstance(null)) until fragmentList is as long as cityList; it never
     * removes surplus pages. Example: 3 cities and 1 fragment gives missing = 2, so two pages are
     * added. Their cities are assigned afterwards by updateFragmentCities.
     */
    fun addMissingFragments() {
        try {
            val fragCount = fragmentList.size  // 已有 Fragment 数
            val cityCount = cityList.size

            if (cityCount > 0) {
                val missing = abs(cityCount - fragCount)
                if (cityCount > fragCount) {
                    for (i in 0 until missing) {
                        val fragment = LocalWeatherFragment2.newInstance(null)
                        fragmentList.add(fragment)
                    }
                    // Because getItemPosition returns POSITION_NONE, this makes the pager drop and
                    // re-add every page, including the new ones.
                    pagerAdapter?.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the fallback only once. It uses the id and name stored under WeatherHelper's keys.
     * When no id is stored, or the id is not numeric (toInt throws), it uses the fixed city with
     * code 110000. Example: a stored id of "abc" throws and falls back to the fixed city.
     */
    fun getDefaultCity(): CityEntity? {
        if (fallbackCity == null) {
            val adcode = KvStoreUtil.getString(WeatherHelper.idTagKey)
            val cityName = KvStoreUtil.getString(WeatherHelper.nameTagKey)
            if (adcode == null || adcode.isEmpty()) {
                YLog.i("HomeFragment---", "默认通过 北京")
                fallbackCity = CityEntity(0, 0, 0, 110000, null, "北京", null, null, 0)
            } else {
                YLog.i("HomeFragment---", "默认通过 ip， 通过ip缓存到本地的站点id为：$adcode, 地址：$cityName")
                try {
                    fallbackCity = CityEntity(0, 0, 0, adcode.toInt(), null, cityName.toString(), null, null, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                    YLog.i("HomeFragment---", "默认通过 ip， 异常：" + e.message)
                    fallbackCity = CityEntity(0, 0, 0, 110000, null, "北京", null, null, 0)
                }
            }
        }
        return fallbackCity
    }

    /**
     * Both the success and failure callbacks run initLocalWeather, so pages are built even when
     * loading fails. In that case they come from whatever mViewModel.cityList holds, or from the
     * default city.
     */
    fun loadLocalCities() {
        mViewModel.loadAddCitys({
            initLocalWeather()
        }, {
            initLocalWeather()
        })
    }

    /**
     * Builds a new navigator on every call, because dot colours are fixed at creation time and
     * depend on statusBarDark. With animate, syncIndicatorPage runs after 500 ms to choose the
     * starting page. With fromSlide, the new navigator is told the pager's current item so the
     * highlighted dot does not reset to the first one.
     */
    fun setupIndicator(animate: Boolean, fromSlide: Boolean? = null) {
        try {
            // If the binding is gone, this cast throws and the catch below swallows it, leaving
            // the old indicator in place.
            val indicator = mViewBind?.pointIndicator as MagicIndicator
            var navigator:RectangleNavigator =  RectangleNavigator(mActivity)
            navigator.setFollowTouch(false)
            navigator.setRadius(YDisplayUtils.dp2px(context, 2f))
            // With an empty cityList the count is not set, and the navigator keeps its own
            // default.
            if (cityList.size > 0) navigator.circleCount = cityList.size
            navigator.refresh()
            navigator.setColors(
                Color.parseColor(if (statusBarDark) "#59000000" else "#80FFFFFF"),
                Color.parseColor("#1A000000")
            )
            navigator.setCircleClickListener { index ->
                selectPage(index)
            }
            indicator.setNavigator(navigator)
            // Binding forwards the pager's scroll and selection events to the indicator so the
            // dots track swipes.
            mViewBind?.viewLocalPager?.let {
                ViewPagerHelper.bind(indicator, it)
            }

            if (animate) {
                mViewBind?.viewLocalPager?.postDelayed({
                    syncIndicatorPage(indicator)
                }, 500)
            }
            if (fromSlide == true) {
                mViewBind?.viewLocalPager?.let {
                    indicator.onPageSelected(it.currentItem)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dot taps before any page exists are ignored.
     */
    private fun selectPage(index: Int) {
        if (fragmentList.size == 0) return
        mViewBind?.viewLocalPager?.setCurrentItem(index)
    }

    /**
     * Chooses the starting page. When the first city is a located one, more than one city exists
     * and no location reload is pending, it opens the first added city. Example: [located, A, B]
     * with needReload false selects page 1; after a location reload it selects page 0.
     */
    private fun syncIndicatorPage(indicator: MagicIndicator) {
        if (!needReload && cityList.size > 1 && cityList[0]?.isLocation == 1) {
            indicator.navigator.onPageSelected(1)
            val local_pager = mViewBind?.viewLocalPager ?: return
            local_pager.setCurrentItem(1)
        } else {
            if (cityList.size > 0) indicator.navigator.onPageSelected(0)
            mViewBind?.viewLocalPager?.setCurrentItem(0)
        }
    }


    /**
     * Out-of-range indexes are dropped, because the bound is the adapter's current count.
     */
    private fun onSelectPageChanged(selectPage: Int) {
        val count = mViewBind?.viewLocalPager?.adapter?.count ?: 0
        if (selectPage < count) mViewBind?.viewLocalPager?.setCurrentItem(selectPage)
    }

    /**
     * Only a true value acts. getItem(0) returns fragmentList[0] itself, so initData2 runs on the
     * live first page.
     */
    private fun onAutoPlayChanged(playOn: Boolean) {
        if (!playOn) return
        val fragment = pagerAdapter?.getItem(0)
        if (fragment is LocalWeatherFragment2) {
            fragment.initData2()
        }
    }

    /**
     * The flag is ignored; every event re-sends the current cityList to the view model with empty
     * callbacks.
     */
    private fun onCityListChanged(valid: Boolean) {
        mViewModel.syncUserMessage(cityList, {
        }, {
        })
    }

    /**
     * When offline, it finishes the refresh gesture at once and shows a tip. Otherwise it shows
     * the spinner and refreshes the current page after 1 s. The one exception is page 0 holding a
     * located city whose last location fix is over 15 minutes old (900000 ms), with g0.d true and
     * location service available. Then it starts a new location and refreshes on the first of the
     * located-city event or a 3 s timeout.
     */
    private fun onRefresh(it: RefreshLayout) {
        val isNetworkConnected = NetworkUtils.isConnected()
        if (!isNetworkConnected) {
            mViewBind?.refreshLayout?.finishRefresh(true)
            mViewBind?.clRefreshState?.visibility =
                View.VISIBLE
            showRefreshTip("网络未连接，请连接网络后重试")
            return
        }

        showRefreshing()
        val position = mViewBind?.viewLocalPager?.getCurrentItem()  ?: 0
        YLog.d("HomeFragment---", "OnRefresh position = $position")
        // Pages other than the first never re-locate; they only refresh their own data.
        if (activity == null || position != 0) {
            mViewBind?.refreshLayout?.postDelayed({
                onRefreshDelayed()
            }, 1000)
            return
        }

        if (cityList.size > 0) {
            val localCity = cityList[0]
            if (localCity?.isLocation == 1) {
                val currentTime = System.currentTimeMillis()
                val lastTime = KvStoreUtil.getLong("last_get_location_time", 0L)
                // A missing stored time reads as 0, so the difference is huge and a new location
                // is attempted.
                val diff = abs(currentTime - lastTime)
                if (diff > 1000 * 60 * 15) {
                    val activity = requireActivity()
                    val needRequest = arrayOf(
                        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    )


                    val flag = g0.d(activity, *needRequest)
                    if (flag && LocationHelper.getInstance().isLocationServiceAvailable(activity, 1)) {
                        // Shared between the event observer and the timeout. The first handler to
                        // run sets it, and the other returns without refreshing again.
                        val isRefresh = Ref.BooleanRef()
                        addCityViewModel.startLocation(AddCityViewModel.Action.typeRefresh())
                        // Registered for each refresh and removed by whichever handler runs first,
                        // so observers do not pile up across refreshes.
                        getEventViewModel()?.addedCityEvent?.observe(this@HomeFragment2, Observer<CityEntity?> { cityEntity ->
                            onAddCityFinished(isRefresh, cityEntity)
                        })
                        mViewBind?.refreshLayout?.postDelayed({
                            onAddCityTimeout(isRefresh)
                        }, 3000)
                        return
                    }
                }
            }
        }

        mViewBind?.refreshLayout?.postDelayed({
            onRefreshDelayed()
        }, 1000)
    }

    /**
     * Because LiveData hands a new observer its latest value, this can run right away with an
     * earlier city; the flag then blocks the timeout. The first slot is replaced only when both
     * the new entity and the current first entry are located cities. Either way, the observers are
     * removed and the current page is refreshed.
     */
    private fun onAddCityFinished(isRefresh: Ref.BooleanRef, cityEntity: CityEntity?) {
        YLog.d("HomeFragment---", "OnRefresh addCityFinsh isRefresh = " + isRefresh.element + ", " + cityEntity)
        if (isRefresh.element) {
            return
        }
        isRefresh.element = true
        if (cityEntity != null && cityEntity.isLocation == 1 && cityList.size > 0 && cityList[0]?.isLocation == 1) {
            YLog.d("HomeFragment---", "OnRefresh update mAddedCityList")
            setCityName(CityDataHelper.getInstance().getDisplayAddress(cityEntity))
            cityList.removeAt(0)
            cityList.add(0, cityEntity)
        }
        try {
            getEventViewModel()?.addedCityEvent?.removeObservers(this@HomeFragment2)
        } catch (e: Exception) {
            YLog.e("HomeFragment---", "OnRefresh removeObservers Exception " + e)
        }
        refreshCurrentPage()
    }

    /**
     * Fires 3 s after a location request. If no city event has arrived by then, it stops listening
     * and refreshes the current page with the existing city.
     */
    private fun onAddCityTimeout(isRefresh: Ref.BooleanRef) {
        YLog.d("HomeFragment---", "OnRefresh timeout isRefresh = " + isRefresh.element)
        if (isRefresh.element) {
            return
        }
        isRefresh.element = true
        try {
            getEventViewModel()?.addedCityEvent?.removeObservers(this@HomeFragment2)
        } catch (e: Exception) {
            YLog.e("HomeFragment---", "OnRefresh removeObservers Exception " + e)
        }
        refreshCurrentPage()
    }

    private fun onRefreshDelayed() {
        refreshCurrentPage()
    }

    /**
     * Reloads stored cities and then rebuilds the header state. It copies the cities and sets the
     * location mark, falls back to the default city when none exist, and picks the current city.
     * It then pads and re-assigns pages, rebuilds the indicator, sets the title, notifies the
     * adapter and resets the header colour. The failure callback does nothing, so pages keep their
     * old state.
     */
    private fun onReloadRequested(type: Int?) {
        YLog.i("HomeFragment---", "监听到 需要重新加载位置数据，操作值是：$type ")
        mViewModel.loadAddCitys({
            // Only location and update reloads set this; any other type clears it.
            needReload = type == EventViewModel.constants.typeLocation() || type == EventViewModel.constants.typeUpdate()
            if (type == EventViewModel.constants.typeReload()) {
                mViewBind?.viewLocalPager?.setCurrentItem(0)
            }

            val cities = mViewModel.cityList.value
            if (cities != null) {
                cityList.clear()
                cityList.addAll(cities)
                // True when there is no located city at the front, in which case the location mark
                // is hidden unless needReload forces it back.
                val allCities = cityList.isEmpty() || cityList.get(0)?.isLocation == 0
                if (allCities) {
                    mViewBind?.imgMyLocal?.visibility = View.INVISIBLE
                }
                if (needReload) {
                    mViewBind?.imgMyLocal?.visibility = View.VISIBLE
                }

                // 同步选中的城市
                if (type != EventViewModel.constants.typeUpdate()) {
                    mViewModel.syncUserMessage(cities, {
                    }, {
                    })
                }
            }

            if (cityList.isNotEmpty()) {
                for (i in 0 until cityList.size) {
                    YLog.i("HomeFragment---", "重新加载数据 本地缓存的城市信息 第" + i + "个, 名字：" + cityList[i]?.district + '-' + cityList[i]?.city + '-' + cityList[i]?.fullAddress + "，adCode:" + cityList[i]?.adCode)
                }
            }

            // Guarantees at least one page, so the pager and the indicator never run with zero
            // cities.
            if (cityList.size == 0) {
                getDefaultCity()?.let {
                    cityList.add(it)
                }
            }

            if (cityList.size > 0) {
                // 自动定位功能 开启状态
                if (type == EventViewModel.constants.typeAutoLocation() && cityList.size > 1) {
                    // With auto-location, the second entry becomes current. Example: [located, A]
                    // with typeAutoLocation makes A current.
                    updateCurrentCity(cityList[1])
                } else {
                    // 选择第一个城市
                    updateCurrentCity(cityList[0])
                }
            }

            // Pads fragmentList before updateFragmentCities so every city has a page to receive
            // it.
            if (cityList.size > 0 && cityList.size > fragmentList.size) {
                YLog.i("HomeFragment---", "mAddedCityList数据源 大于 mFragmentList数据 数量， fragment需要增加")
                // 根据数量 创建缺失的fragment
                addMissingFragments()
            }

            // 更新fragments 天气数据
            updateFragmentCities()

            // 更新指示器
        var autoSwipe = type != EventViewModel.constants.typeReload()
            // A plain reload has already jumped to page 0 above, so it skips the delayed page
            // choice that syncIndicatorPage would make.
            setupIndicator(autoSwipe)

            if (cityList.size > 0) {
                if (type == EventViewModel.constants.typeAutoLocation() && cityList.size > 1) {
                    if (cityList[0]?.isLocation == 1) {
                        setCityName(CityDataHelper.getInstance().getDisplayAddress(cityList[1]))
                    } else {
                        setCityName(CityDataHelper.getInstance().getDisplayAddress(cityList[0]))
                    }
                } else {
                    setCityName(CityDataHelper.getInstance().getDisplayAddress(cityList[0]))
                }
            }
            // With POSITION_NONE, every page is re-added and picks up the city just set on it.
            pagerAdapter?.notifyDataSetChanged()
            // Keeps as many pages alive on each side as there are cities, so no page is destroyed
            // while swiping.
            mViewBind?.viewLocalPager?.setOffscreenPageLimit(cityList.size)

            // 更新背景色
            updateStatusBar()
        }, {

        })
    }

    /**
     * Builds the pager once from the loaded cities, or from the default city when none are loaded.
     * Each page gets its city at creation, the adapter is attached, and a page-change listener is
     * added that keeps the title, location mark, current city and header colour in step with the
     * selected page.
     */
    private fun initLocalWeather() {
        // 通过 监听缓存中的城市数据 进行循环遍历加载 天气详情页面

        val cities = mViewModel.cityList.value
        if (cities != null) {
            cityList.clear()
            cityList.addAll(cities)
            mViewModel.syncUserMessage(cities, {
            }, {
            })
        }
        YLog.i("HomeFragment---", "initLocalWeather 本地缓存的城市信息size：${cityList.size}")
        if (cityList.isNotEmpty() && cityList.size > 0) {
            for (i in 0 until cityList.size) {
                YLog.i("HomeFragment---", "initLocalWeather 本地缓存的城市信息 第" + i + "个, 名字：" + cityList[i]?.district + '-' + cityList[i]?.city + '-' + cityList[i]?.fullAddress + "，adCode:" + cityList[i]?.adCode)
            }

            mViewBind?.viewLocalPager?.setOffscreenPageLimit(cityList.size)
            // 更新城市标题
            setCityName(CityDataHelper.getInstance().getDisplayAddress(cityList[0]))

            updateCurrentCity(cityList[0])

            val city = cityList[0]
            if (city?.isLocation == 1) {
                mViewBind?.imgMyLocal?.visibility = View.VISIBLE
            } else {
                mViewBind?.imgMyLocal?.visibility = View.INVISIBLE
            }
        } else {
            // 通过 北京
            val city = getDefaultCity()
            cityList.add(city)
            setCityName(CityDataHelper.getInstance().getDisplayAddress(city))


            updateCurrentCity(city)
        }
        for (i in 0 until cityList.size) {
            val fragment = LocalWeatherFragment2.newInstance(cityList[i])
            // The first page is flagged as visible, ad-loaded and ad-shown up front, because no
            // onPageSelected arrives for the page that is showing at start.
            if (i == 0) {
                fragment.setPageVisible(true)
                fragment.setAdLoaded(true)
                fragment.setAdShown(true)
            }

            fragmentList.add(fragment)
        }

        pagerAdapter = MyPagerAdapter(childFragmentManager)
        mViewBind?.viewLocalPager?.let {
            it.setOffscreenPageLimit(cityList.size)
            it.adapter = pagerAdapter
            // Ensures onFirstPageSelected fires once. It fires on the first scroll event at
            // position 0, unless a WeatherCallback page has already been selected through
            // onPageSelected.
            val isPageSelected = Ref.BooleanRef()
            it.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    YLog.i("HomeFragment---", "view_local_pager onPageScrolled position:" + position)
                    if (!isPageSelected.element && position == 0) {
                        isPageSelected.element = true
                        if (fragmentList.size > 0) {
                            val fragment = fragmentList[0]
                            if (fragment is WeatherCallback) {
                                fragment.onFirstPageSelected()
                            }
                        }
                    }
                }

                // Publishes the page-selected event, then, for WeatherCallback pages, updates the
                // title and current city from the page itself. The location mark is shown only on
                // page 0 when that page holds the located city. The header is reset to white, and
                // 200 ms later every other page is told it is hidden.
                override fun onPageSelected(position: Int) {
                    YLog.i("HomeFragment---", "view_local_pager onPageSelected position:" + position)
                    if (fragmentList.size > position) {
                        getEventViewModel().pageSelectedLiveData().value = true
                        val fragment = fragmentList[position]
                        if (fragment is WeatherCallback) {
                            isPageSelected.element = true
                            fragment.onPageSelected()
                            val currentLocalName = fragment.getCurrentLocalName()
                            YLog.i("HomeFragment---", "view_local_pager currentLocalName:$currentLocalName")
                            setCityName(currentLocalName)
                            if (position == 0 && cityList.size > 0 && cityList[0]?.isLocation == 1) {
                                mViewBind?.imgMyLocal?.visibility = View.VISIBLE
                            } else {
                                mViewBind?.imgMyLocal?.visibility = View.INVISIBLE
                            }

                            val currentCity = fragment.getCityEntity()
                            updateCurrentCity(currentCity)
                        }
                        // Runs for every in-range selection, so a new page always starts with a
                        // transparent header until it reports its own scroll alpha.
                        updateStatusBar()

                        mViewBind?.viewLocalPager?.postDelayed({
                            notifyOtherFragments(position)
                        }, 200)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    YLog.i("HomeFragment---", "view_local_pager onPageScrollStateChanged state:" + state)
                }
            })
        }

        // 创建指示器
        setupIndicator(false)
    }

    /**
     * Raises the add-city flag and reports the click before opening AddCityActivity. Any failure
     * to start the activity is caught and only printed.
     */
    fun initOnClick() {
        setOnclick(mViewBind?.viewAddLocalArea) {
            if (it == mViewBind?.viewAddLocalArea) {
                try {
                    getEventViewModel().addCityFlagLiveData().value = true
                    ReportUtils.reportEvent("home_click_addcity")
                    val intent = Intent(context, AddCityActivity::class.java)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            Unit
        }
    }

    // 页面滑动回调
    override fun onCityChanged(alpha: Float, adCityEntity: CityEntity?, tag: String) {
        // Only reports from the page whose adCode matches currentCity change the header. Alpha is
        // copied to the top background. Crossing 0.5 switches to a dark or white theme, and this
        // happens only when the state actually changes. Example: 0.6 while white turns the header
        // dark; a second 0.6 changes nothing; 0.4 turns it white again.
        try {
            YLog.i("HomeFragment---", "onPageScrollCallBacK 接收到的页面滑动通知 alpha：$alpha, tag:$tag")
            if (adCityEntity != null && currentCity != null && currentCity?.adCode == adCityEntity.adCode) {
                mViewBind?.viewTopBg?.alpha = alpha
                if (alpha > 0.5) {
                    if (!statusBarDark) {
                        statusBarDark = true
                        activity?.let {
                            BarUtils.setStatusBarLightMode(it, statusBarDark)
                        }
                        // 设置黑色
                        mViewBind?.tvCurrentCity?.setTextColor(Color.parseColor("#000000"))
                        mViewBind?.imgMyLocal?.setImageResource(R.drawable.ic_local_mark_black)
                        mViewBind?.imgAddLocalWeather?.setColorFilter(Color.BLACK)

                        // Rebuilds the indicator because its dot colours are chosen from
                        // statusBarDark when it is built.
                        setupIndicator(false, true)
                    }
                } else {
                    if (statusBarDark) {
                        statusBarDark = false
                        activity?.let {
                            BarUtils.setStatusBarLightMode(it, statusBarDark)
                        }
                        // 设置白色
                        mViewBind?.tvCurrentCity?.setTextColor(Color.parseColor("#FFFFFF"))
                        mViewBind?.imgMyLocal?.setImageResource(R.drawable.ic_local_mark_white)
                        mViewBind?.imgAddLocalWeather?.setColorFilter(Color.WHITE)
                        setupIndicator(false, true)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 刷新完成
    override fun onRefreshFinished(success: Boolean) {
        // Always ends the refresh gesture. On success it stops the spinner, shows the finished
        // icon and hides the panel after 1 s. On failure it shows a tip that also hides after 1 s.
        // If anything throws, the panel is hidden at once.
        try {
            mViewBind?.refreshLayout?.finishRefresh(true)

            if (success) {
                // Cancelling leaves the icon at whatever angle it had reached, so the rotation is
                // reset to keep the finished icon upright.
                rotateAnimator?.cancel()
                mViewBind?.imgRefreshState?.rotation = 0f
                mViewBind?.imgRefreshState?.setImageResource(R.drawable.ic_refresh_data_finish)
                mViewBind?.tvRefreshTips?.text = "更新成功，已获取最新天气"
                mViewBind?.clRefreshState?.postDelayed({
                    hideUpdateTip()
                }, 1000)
            } else {
                showRefreshTip("网络较差，请稍后重试")
            }
        } catch (e: Exception) {
            mViewBind?.refreshLayout?.finishRefresh(true)
            mViewBind?.clRefreshState?.visibility = View.GONE
            e.printStackTrace()
        }
    }

    private fun hideRefreshTip() {
        mViewBind?.clRefreshState?.visibility = View.GONE
    }

    private fun hideUpdateTip() {
        mViewBind?.clRefreshState?.visibility = View.GONE
    }

    override fun initData() {
        super.initData()
        // 加载本地城市列表
        loadLocalCities()
    }

    /**
     * Wires clicks, one-shot layout adjustments, event observers, pull-to-refresh and the custom
     * refresh header. The reload observer is registered last, after the header and listeners it
     * updates are in place.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initOnClick()

        // Runs once after the first layout. It pushes the city name below the status bar, then
        // posts adjustMaskHeight so the background height is read after the new margin has been
        // laid out.
        mViewBind?.clTopLocal?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mViewBind?.clTopLocal?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                val params = mViewBind?.clLocalName?.layoutParams as ConstraintLayout.LayoutParams?
                if (params != null) {
                    params.topMargin = StatusBarUtil.getStatusBarHeight(mActivity)
                }
                mViewBind?.clLocalName?.layoutParams = params

                mViewBind?.clTopLocal?.post(Runnable {
                    adjustMaskHeight(this@HomeFragment2)
                })
            }

            // Makes the scroll-fade background exactly as tall as the top bar. If the bar is
            // missing, it uses 70 dp plus the status bar height.
            fun adjustMaskHeight(fragment: HomeFragment2) {
                val layoutParams = fragment.mViewBind?.viewTopBg?.layoutParams
                if (layoutParams != null) {
                    val topLocalLayout = fragment.mViewBind?.clTopLocal
                    layoutParams.height =
                        if (topLocalLayout != null) {
                            topLocalLayout.height
                        } else {
                            val offsetDp = 70.toFloat()
                            YDisplayUtils.dp2px(
                                offsetDp
                            ) + StatusBarUtil.getStatusBarHeight(fragment.mActivity)
                        }
                }
                mViewBind?.viewTopBg?.layoutParams = layoutParams
            }
        })

        mViewBind?.tvCurrentCity?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes itself first so the width is set only once.
                mViewBind?.tvCurrentCity?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                // Limits the city name to 66% of the value returned by ScreenUtils.getScreenWidth().
                mViewBind?.tvCurrentCity?.maxWidth = (ScreenUtils.getScreenWidth() * 0.66).toInt()
            }
        })

        // These event streams go straight to the handlers above: select a page, restart the first
        // page, and re-sync the city list.
        getEventViewModel().selectPageLiveData().observeInFragment(this, Observer {
            onSelectPageChanged(it)
        })
        getEventViewModel().autoPlayLiveData().observeInFragment(this, Observer {
            onAutoPlayChanged(it)
        })
        getEventViewModel().cityListLiveData().observeInFragment(this, Observer {
            onCityListChanged(it)
        })

        //设置 Or 监听刷新事件 下拉刷新
        mViewBind?.refreshLayout?.setOnRefreshListener {
            onRefresh(it)
        }

        if (refreshHeader == null) {
            refreshHeader = CustomRefreshHeaderView(mActivity)
        }
        refreshHeader?.let { header ->
            header.setOnMovingListener(object : CustomRefreshHeaderView.OnMovingListener {
                // A drag beyond 10% of the header switches only the status bar to light mode; the
                // header text and indicator keep their colours. It toggles only on a change of
                // state.
                override fun onMoving(ratio: Float) {
                    if (ratio > 0.1f) {
                        if (!statusBarDark) {
                            statusBarDark = true
                            activity?.let {
                                BarUtils.setStatusBarLightMode(it, statusBarDark)
                            }
                        }
                    } else {
                        if (statusBarDark) {
                            statusBarDark = false
                            activity?.let {
                                BarUtils.setStatusBarLightMode(it, statusBarDark)
                            }
                        }
                    }
                }
            })
            mViewBind?.refreshLayout?.setRefreshHeader(header)
        }

        getEventViewModel().reloadLiveData().observeInFragment(this, Observer {
            onReloadRequested(it)
        })
    }

    /**
     * Refreshes only the visible page, and only if it is a CityChangeListener. Positions without a
     * page are skipped.
     */
    fun refreshCurrentPage() {
        try {
            val selectPage = mViewBind?.viewLocalPager?.currentItem ?: 0
            if (fragmentList.size > 0 && fragmentList.size > selectPage) {
                val cityFragment = fragmentList[selectPage]
                if (cityFragment is CityChangeListener) {
                    cityFragment.refreshData()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Null is ignored, so the previous city stays current. Non-null values are also published to
     * currentCityLiveData for other screens.
     */
    fun updateCurrentCity(city: CityEntity?) {
        if (city != null) {
            currentCity = city
            getEventViewModel().currentCityLiveData().value = city
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        // Records the home page as the visit source and the last home press each time the screen
        // resumes.
        super.onResume()
        // 更新用户访问来源
            KvStoreUtil.putString("home_page_type", "主页")

        YoYoApplication.getInstance().setHomePress(HomePress.home_click)

    }

    /**
     * Stops and straightens the spinner, then shows the tip icon and message, and hides the panel
     * after 1 s. It does not make the panel visible itself; the callers have already shown it,
     * either onRefresh directly or showRefreshing earlier.
     */
    fun showRefreshTip(msg: String) {
        rotateAnimator?.cancel()
        mViewBind?.imgRefreshState?.rotation = 0f
        mViewBind?.imgRefreshState?.setImageResource(R.drawable.ic_refresh_data_tips)
        mViewBind?.tvRefreshTips?.text = msg

        mViewBind?.clRefreshState?.postDelayed({
            hideRefreshTip()
        }, 1000)

    }

    /**
     * Creates one rotation animator on first use, turning 0 to 360 degrees every 1000 ms without
     * end. Later refreshes restart that same animator.
     */
    @SuppressLint("Recycle")
    fun showRefreshing() {
        mViewBind?.imgRefreshState?.setImageResource(R.drawable.ic_refreshing_data)
        mViewBind?.clRefreshState?.visibility = View.VISIBLE
        if (rotateAnimator == null) {
            rotateAnimator = mViewBind?.imgRefreshState?.let {
                ObjectAnimator.ofFloat(
                    it, "rotation", 0f, 360f
                )
            }
            rotateAnimator?.duration = 1000
            rotateAnimator?.repeatCount = ObjectAnimator.INFINITE
        }
        rotateAnimator?.start()
        mViewBind?.tvRefreshTips?.text = "正在获取最新天气，请稍后"
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Reports a home impression only when the fragment becomes visible, not when it is hidden.
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            ReportUtils.reportEvent("home_show")
            // thinking data
            cn.thinkingdata.analytics.i.a.a_4.g("home_show")
        }
    }

    override fun isStatusBarLightMode() = statusBarDark

    // 通知除当前选中页以外的页面
    fun notifyOtherFragments(position: Int) {
        // Calls onPageHidden on every WeatherDataListener page except the given position, so only
        // the selected page stays active.
        try {
            if (fragmentList.size > 0) {
                for (i in 0 until fragmentList.size) {
                    if (i == position) continue
                    if (fragmentList[i] is WeatherDataListener) {
                        val listener = fragmentList[i] as WeatherDataListener
                        listener.onPageHidden()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gives page i the city at cityList[i]. Pages past the end of cityList keep their previous
     * city.
     */
    fun updateFragmentCities() {
        try {
            if (fragmentList.size > 0) {
                for (i in 0 until fragmentList.size) {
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
     * Does nothing when the header is already white and fully transparent. Otherwise it clears the
     * background, turns the status bar and header white, and rebuilds the indicator 200 ms later
     * with the white-theme dots.
     */
    fun updateStatusBar() {
        if (statusBarDark || mViewBind?.viewTopBg?.alpha!! > 0) {
            mViewBind?.viewTopBg?.alpha = 0f
            // 设置白色
            statusBarDark = false
            activity?.let {
                BarUtils.setStatusBarLightMode(it, statusBarDark)
            }

            mViewBind?.tvCurrentCity?.setTextColor(Color.parseColor("#FFFFFF"))
            mViewBind?.imgMyLocal?.setImageResource(R.drawable.ic_local_mark_white)
            mViewBind?.imgAddLocalWeather?.setColorFilter(Color.WHITE)
            mViewBind?.viewLocalPager?.postDelayed({
                setupIndicator(false, true)
            }, 200)
        }
    }

    /**
     * Null or empty names show a fixed placeholder, so the title is never blank.
     */
    fun setCityName(cityName: String?) {
        if (cityName != null && cityName.isNotEmpty()) {
            mViewBind?.tvCurrentCity?.text = cityName
        } else {
            mViewBind?.tvCurrentCity?.text = "未知"
        }
    }

    override fun createObserver() {}

    /**
     * Takes its count from cityList but returns pages from fragmentList. Returning POSITION_NONE
     * makes each notifyDataSetChanged remove and re-add every page, which is how reassigned cities
     * and colours reach the screen.
     */
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return cityList.size
        }

        override fun getItemPosition(obj: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        /**
         * Returns the stored instance rather than a new one, so page state lives in fragmentList.
         */
        override fun getItem(position: Int): Fragment {
            YLog.i("HomeFragment---", "MyPagerAdapter getItem position:" + position + " 名字：" + cityList[position]?.district + '-' + cityList[position]?.city + '-' + cityList[position]?.fullAddress)
            return fragmentList[position]
        }

        /**
         * Changes only fragmentList. The page count still comes from cityList, so callers must
         * keep the two lists the same length.
         */
        fun addFragment(fragment: Fragment) {
            fragmentList.add(fragment)
            notifyDataSetChanged()
        }

        /**
         * Removing a page without removing its city leaves fragmentList shorter than the count,
         * and getItem then fails for the last position.
         */
        fun removeFragment(index: Int) {
            fragmentList.removeAt(index)
            notifyDataSetChanged()
        }
    }
}
