/*
 * Runs the add-city screen: a search box with a result list, a grid of top cities, a grid of all
 * cities and a current-location area, and turns a pick or a location fix into a request on
 * AddCityViewModel. initView wires adapters and listeners, registers observers through
 * observeViewModel, then asks the view model for the added, top and full city lists. Results come
 * back through LiveData into the handlers, which refill the fragment-owned lists the adapters
 * share. A successful add closes the activity. So does a location fix when the host's fromSplash
 * is set. isFirstTimeShow is set once by checkFirstTimeAdd before anything reads it, and it picks
 * which event names are sent and whether clearHomePress resets the application-wide homePress
 * flag.
 */
package com.vallalio.weather.ui.fragment.addcity

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import cn.thinkingdata.analytics.i.a
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.getEventViewModel
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.config.CityAddCallback
import com.vallalio.weather.data.database.ChinaAreaEntity
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.databinding.FragmentAddCityBinding
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.activity.AddCityActivity
import com.vallalio.weather.ui.adapter.CityAdapter
import com.vallalio.weather.ui.adapter.SearchAdapter
import com.vallalio.weather.ui.widget.dialog.LocationPermissionDialog
import com.vallalio.weather.utils.ChannelInfo
import com.vallalio.weather.utils.HomePress
import com.vallalio.weather.utils.ReportUtils
import com.vallalio.weather.viewmodel.state.AddCityViewModel
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YLog
import g.e.b.g0
import g.e.b.k
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.network.NetworkUtil
import org.json.JSONObject

class AddCityFragment :
    BaseFragment1<AddCityViewModel, FragmentAddCityBinding>() {
    private val TAG = "AddCityFragment---"
    /**
     * Set once onCityListChanged has navigated to the added-cities page, so later list emissions
     * during this instance do not navigate again.
     */
    private var isOpenAddedPage = false
    /**
     * Handed to SearchAdapter by reference in initView; updateSearchCities mutates it in place and
     * notifies, so it must stay the same instance.
     */
    private val searchCities: ArrayList<ChinaAreaEntity> by lazy {
        ArrayList<ChinaAreaEntity>()
    }
    /**
     * Backing lists for the two CityAdapter grids, shared by reference and refilled in place by
     * updateTopCities and updateAllCities.
     */
    private val topCities: ArrayList<ChinaAreaEntity> by lazy { ArrayList() }
    private val allCities: ArrayList<ChinaAreaEntity> by lazy { ArrayList() }
    private var searchAdapter: SearchAdapter? = null
    private var topCityAdapter: CityAdapter? = null
    private var allCityAdapter: CityAdapter? = null

    private var selectedCities: List<CityEntity>? = null
    /**
     * Created lazily only for fromLocationType requests, and set back to null whenever a
     * permission outcome dismisses it, so the next request builds a fresh one.
     */
    private var permissionDialog: LocationPermissionDialog? = null

    /**
     * The coarse and fine pair passed to every g0 call here, both in the check in
     * hasLocationPermission and in the request.
     */
    private val locationPermissions = arrayOf<String>(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )


    //首次进入模式
    private var isFirstTimeShow: Boolean = false
    private var hasPendingLocate = false

    /**
     * 设置全部城市
     *
     * @param list 全部城市
     */
    private fun onAllCitiesChanged(list: List<ChinaAreaEntity>?) {
        updateAllCities(list)
    }

    /**
     * 设置添加的城市列表
     *
     * @param cities 添加的城市
     */
    private fun onCityListChanged(cities: List<CityEntity>?) {
        // hasLocation stays false for an empty list, so an empty list shows the locate prompt
        // views and hides clLocation.
        var hasLocation = false
        if (cities!!.isNotEmpty()) {
            // The added list goes to both CityAdapters through setCityList, separately from the
            // topCities and allCities lists they display.
            topCityAdapter?.setCityList(cities)
            topCityAdapter?.notifyDataSetChanged()
            allCityAdapter?.setCityList(cities)
            allCityAdapter?.notifyDataSetChanged()
            // 跳转到已添加的页面
            YLog.d(TAG, "addedCity isOpenAddedPage = $isOpenAddedPage")
            // Navigation to the added-cities page happens at most once, and only when this page opened
            // the activity: reached from the added-cities page, it stays.
            if (!isOpenAddedPage && nav().previousBackStackEntry == null) {
                isOpenAddedPage = true
                nav().navigate(R.id.AddedCityFragment)
            }
            // The loop stops at the first entry with isLocation == 1. Example: for [A(0), B(1),
            // C(0)], hasLocation is set at B and C is never checked.
            for (city in cities) {
                if (city != null) {
                    if (city.isLocation == 1) {
                        hasLocation = true
                        break
                    }
                }
            }
        }
        // With a location city already added, the locate row and the tvLocationTrip hint hide and
        // clLocation shows; otherwise the reverse.
        if (hasLocation) {
            mViewBind?.rlTvLocation?.visibility = View.GONE
            mViewBind?.tvLocationTrip?.visibility = View.GONE
            mViewBind?.clLocation?.visibility = View.VISIBLE
        } else {
            mViewBind?.rlTvLocation?.visibility = View.VISIBLE
            mViewBind?.tvLocationTrip?.visibility = View.VISIBLE
            mViewBind?.clLocation?.visibility = View.GONE
        }
    }

    /**
     * 添加城市的结果，添加成功后关闭该页面
     *
     * @param city 添加的城市
     */
    private fun onAddCityResult(city: CityEntity?) {
        // A null result means the add failed, and the user stays to pick another city. On success
        // the toast prefers fullAddress and falls back to city when fullAddress is null or empty,
        // then homePress is reset before the activity finishes.
        if (city != null) {
            if (!TextUtils.isEmpty(city.fullAddress)) {
                ToastUtils.showShort(city.fullAddress + "添加成功")
            } else {
                ToastUtils.showShort(city.city + "添加成功")
            }
            clearHomePress()
            activity?.finish()
        } else {
            ToastUtils.showShort("添加失败，请尝试添加其他地址")
        }
    }

    /**
     * 通过经纬度得到定位城市
     *
     * @param address 定位城市
     */
    private fun onLocationResult(address: String?) {
        //打定位城市的点击事件--定位城市按钮
        val jsonObject = JSONObject()
        // This call is made for every location result, failures included, under the first-add
        // event name whatever isFirstTimeShow is.
        jsonObject.put("click_type", "定位城市按钮")
        a.a_4.h("start_firstaddcity_click", jsonObject)

        // An empty or null address finishes the activity when there is no network or the channel
        // type is 1; otherwise a toast shows and the page stays open for a manual pick.
        if (address.isNullOrEmpty()) {
            if (!NetworkUtil.isNetworkAvailable(requireContext()) || ChannelInfo.getChannelType() == 1) {
                activity?.finish()
            } else {
                ToastUtils.showShort("获取定位失败")
            }
        } else {
            // A resolved address replaces the locate row with the clLocation area showing it. The
            // page closes at once only when the host AddCityActivity came from the splash.
            mViewBind?.rlTvLocation?.visibility = View.GONE
            mViewBind?.clLocation?.visibility = View.VISIBLE
            mViewBind?.tvLocationInfo?.setText("当前位置：" + address)
            if (activity is AddCityActivity) {
                val fromSplash = (activity as AddCityActivity).fromSplash
                if (fromSplash) {
                    clearHomePress()
                    activity?.finish()
                }
            }
        }
    }

    /**
     * 设置搜索得到的城市
     *
     * @param list 搜索得到的城市列表
     */
    private fun onSearchCitiesChanged(list: List<ChinaAreaEntity>?) {
        updateSearchCities(list)
    }

    private fun onTopCitiesChanged(list: List<ChinaAreaEntity>?) {
        // The added-city list is requested again after every top-city emission, so
        // onCityListChanged runs again; its isOpenAddedPage guard keeps that from navigating
        // twice.
        updateTopCities(list)
        mViewModel.getAddCitys()
    }

    /**
     * Bound to ivBack in initView. It first closes an open search result list, and finishes the
     * activity only when that list is already hidden.
     */
    private fun onLocationButtonClick(view: View) {
        //返回键的事件上报
        if (isFirstTimeShow) getEventViewModel().menuKeyEvent()
            .observeInFragment(this, Observer { integer: Int? ->
                reportBackKeyClick(
                    integer
                )
            })
        // homePress is reset even when the click only hides the search list.
        clearHomePress()

        val visibility = mViewBind?.rvSearch?.visibility
        if (visibility == View.VISIBLE) {
            mViewBind?.rvSearch?.visibility = View.GONE
        } else {
            activity?.finish()
        }
    }

    /**
     * 添加城市的点击功能，定位当前城市
     *
     * @param view 控件
     */
    private fun onAddCityLocateClick(view: View) {
        // fromAutoLocationType means requestLocation shows no rationale dialog. When the denial
        // callback reports doNotAskAgain, g0.k is called with the activity and permissions.
        locateCity(AddCityViewModel.fromAutoLocationType)
        val jsonObject = JSONObject()
        jsonObject.put("click_type", "定位城市按钮")
        a.a_4.h("citymanage_addcity_click", jsonObject)
    }

    private fun locateCity(from: Int) {
        //检查权限
        requestLocation(from)
    }

    /**
     * 定位
     */
    fun requestLocation(from: Int) {
        // With permission held, no network or channel type 1 finishes the activity instead of
        // locating. Otherwise the view model starts locating and the result reaches
        // onLocationResult through addressLiveData.
        if (hasLocationPermission()) {
            if (!NetworkUtil.isNetworkAvailable(requireContext()) || ChannelInfo.getChannelType() == 1) {
                activity?.finish()
            } else {
                mViewModel?.startLocation(from)
            }
        } else {
            val currentActivity: FragmentActivity? = getActivity()
            // Without a host activity there is nothing to show a dialog on or to pass to g0, so
            // the request is dropped.
            if (currentActivity == null) {
                return
            }
            // Marks when the request began, so the denial path can keep the dialog up until about
            // one second has passed.
            val startTime = System.currentTimeMillis()
            // Only fromLocationType requests show the rationale dialog and send
            // start_firstpermission_show; an instance still held is shown again rather than
            // replaced.
            if (from == AddCityViewModel.fromLocationType) {
                if (permissionDialog == null) {
                    permissionDialog = LocationPermissionDialog()
                }
                permissionDialog?.show(
                    currentActivity,
                    "提供设备定位权限，便于我们根据您的具体位置提供精准天气。"
                )

                val startFirstPermissionShowObj = JSONObject()
                startFirstPermissionShowObj.put("show_num", 1)
                a.a_4.h("start_firstpermission_show", startFirstPermissionShowObj)
            }
            // g0.l takes the activity, g then takes the permission array, and h takes the callback
            // object below; b receives an allGranted flag and a receives a doNotAskAgain flag.
            val permissions = g0.l(currentActivity)
            permissions.g(locationPermissions)
            permissions.h(object : k {
                override fun b(permissions: List<String>, allGranted: Boolean) {
                    LogUtils.e("LocationUtils", "onGranted allGranted = $allGranted")
                    // When not every permission was granted, b only dismisses the dialog and no
                    // locating starts.
                    if (allGranted) {
                        if (!NetworkUtil.isNetworkAvailable(requireContext()) || ChannelInfo.getChannelType() == 1) {
                            activity?.finish()
                            return
                        }
                        LogUtils.e("LocationUtils", "onAction: 开始定位")
                        //权限事件上报--同意
                        ReportUtils.reportEvent("start_firstpermission_agree")
                        mViewModel?.startLocation(from)
                        val permissionObj = JSONObject()
                        permissionObj.put("show_num", 1)
                        permissionObj.put("click_type", "同意")
                        a.a_4.h("start_firstpermission_click", permissionObj)
                    }
                    // Clearing the field here means a later request creates a new dialog instead
                    // of reusing a dismissed one.
                    if (permissionDialog != null) {
                        permissionDialog!!.dismiss()
                        permissionDialog = null
                    }
                }

                override fun a(permissions: List<String>, doNotAskAgain: Boolean) {
                    LogUtils.e("LocationUtils", "onDenied doNotAskAgain = $doNotAskAgain")
                    //权限事件上报--不同意
                    ReportUtils.reportEvent("start_firstpermission_disagree")

                    val agreeObj = JSONObject()
                    agreeObj.put("show_num", 1)
                    agreeObj.put("click_type", "拒绝")
                    a.a_4.h("start_firstpermission_click", agreeObj)

                    ToastUtils.showShort("为了能更好的提供天气服务，请开启定位权限！")
                    // The dialog closes no earlier than 1000 ms after the request began. Example:
                    // a callback at 300 ms gives ms = 700 and a delayed close, while at 950 ms ms
                    // = 50, not above 100, so it closes immediately.
                    val costTime = System.currentTimeMillis() - startTime
                    val ms = 1000 - costTime
                    if (ms > 100) {
                        ThreadUtils.runOnUiThreadDelayed({
                            if (permissionDialog != null) {
                                permissionDialog!!.dismiss()
                                permissionDialog = null
                            }
                            // Requests other than fromLocationType follow a doNotAskAgain denial
                            // with g0.k on the activity and permissions; the splash flow does not.
                            if (doNotAskAgain) {
                                if (from != AddCityViewModel.fromLocationType) {
                                    activity?.let { g0.k(it, locationPermissions) }
                                }
                            }
                        }, ms)
                    } else {
                        if (permissionDialog != null) {
                            permissionDialog!!.dismiss()
                            permissionDialog = null
                        }
                        if (doNotAskAgain) {
                            if (from != AddCityViewModel.fromLocationType) {
                                activity?.let { g0.k(it, locationPermissions) }
                            }
                        }
                    }
                }
            })
        }
    }

    fun hasLocationPermission(): Boolean {
        // False without a host activity; otherwise the result comes from g0.d with the activity
        // and both permissions.
        val activity: FragmentActivity? = getActivity()
        return activity != null && g0.d(activity, locationPermissions)
    }

    /**
     * 检查是否首次添加城市
     */
    fun checkFirstTimeAdd() {
        // Must run before anything reads isFirstTimeShow, which is why initView calls it first.
        // Only a host implementing CityAddCallback can turn on first-time mode, and any exception
        // leaves it off.
        try {
            val activity: FragmentActivity = requireActivity()
            if (activity is CityAddCallback) {
                val callback: CityAddCallback =
                    activity
                if (callback.isFirstTimeAddCity()) {
                    YLog.i(TAG, "checkIsReport  是首次添加城市")
                    // initView later overwrites this value with home_click on every entry.
                    YoYoApplication.getInstance().homePress = HomePress.firstTimeAddCity
                    isFirstTimeShow = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 首次添加时清除 homePress 标记
     */
    fun clearHomePress() {
        YLog.i(TAG, "clearHomePress mIsFirstTimeShow:$isFirstTimeShow")
        // Outside first-time mode homePress is left untouched, so every exit path can call this
        // unconditionally.
        if (isFirstTimeShow) {
            YoYoApplication.getInstance().homePress = HomePress.empty
        }
    }

    /**
     * 观察 ViewModel 中的数据
     */
    fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are added again
        // only when initView runs again. Each LiveData feeds exactly one handler.
        mViewModel.addressLiveData.observe(viewLifecycleOwner,
            Observer { address: String? -> this.onLocationResult(address) })
        mViewModel.searchCityLiveData.observe(viewLifecycleOwner,
            Observer { cities: List<ChinaAreaEntity>? -> this.onSearchCitiesChanged(cities) })
        mViewModel.topCityLiveData.observe(viewLifecycleOwner,
            Observer { cities: List<ChinaAreaEntity>? ->
                this.onTopCitiesChanged(cities)

            })
        mViewModel.allChinaAreaLiveData.observe(viewLifecycleOwner,
            Observer { cities: List<ChinaAreaEntity>? -> this.onAllCitiesChanged(cities) })
        mViewModel.cityListLiveData.observe(viewLifecycleOwner,
            Observer { cities: List<CityEntity>? -> this.onCityListChanged(cities) })
        mViewModel.addCityLiveData.observe(
            viewLifecycleOwner,
            Observer { cityEntity: CityEntity? -> this.onAddCityResult(cityEntity) })

    }

    /**
     * 更新搜索出来的城市
     *
     * @param list 城市列表
     */
    private fun updateSearchCities(list: List<ChinaAreaEntity>?) {
        // Any search emission, even a null or empty one, makes the result list visible. Only
        // clearing the text, ivBack or clLocation hides it again.
        mViewBind?.rvSearch?.visibility = View.VISIBLE
        // A null list clears the results rather than keeping stale ones, unlike updateTopCities
        // and updateAllCities, which ignore null.
        searchCities.clear()
        if (list != null) {
            for (area in list) {
                searchCities.add(area)
            }
        }
        searchAdapter?.notifyDataSetChanged()
    }

    /**
     * 更新热门城市
     *
     * @param topCities 城市列表
     */
    private fun updateTopCities(topCities: List<ChinaAreaEntity>?) {
        // Null keeps the previous contents. The parameter shadows the field, hence this.topCities.
        if (topCities != null) {
            this.topCities.clear()
            this.topCities.addAll(topCities)
            topCityAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 更新所有城市
     *
     * @param allCities 全部城市列表
     */
    private fun updateAllCities(allCities: List<ChinaAreaEntity>?) {
        // Same rule as updateTopCities: null is ignored, and the shared list is refilled in place
        // so allCityAdapter sees the new entries.
        if (allCities != null) {
            this.allCities.clear()
            this.allCities.addAll(allCities)
            allCityAdapter?.notifyDataSetChanged()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 检查是否首次添加
        checkFirstTimeAdd()

        // 处理返回键事件
        if (isFirstTimeShow) {
            // The back callback is registered only in first-time mode and is tied to this
            // fragment's lifecycle. Otherwise system back follows default handling.
            try {
                val onBackPressedCallback = object : OnBackPressedCallback(true) {
                    // 在此处理返回事件
                    override fun handleOnBackPressed() {
                        handleBackPressed()
                    }
                }
                requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //获取是否从开机进入
        if (getActivity() is AddCityActivity &&
            (getActivity() as AddCityActivity).fromSplash &&
            ChannelInfo.getChannelType() != 1
        ) {
            // Opening from the splash starts locating through the rationale dialog path, except
            // for channel type 1.
            locateCity(AddCityViewModel.fromLocationType)
        }
        // Sets threshold on etSearch. Searching itself is driven by the text watcher below, which
        // queries for any non-empty text.
        mViewBind?.etSearch?.threshold = 2
        // A picked search result is added under its fullName, or its name when fullName is empty,
        // and the outcome returns through addCityLiveData.
        searchAdapter = SearchAdapter(context, searchCities) { area: ChinaAreaEntity? ->
            var address: String? = ""

            if (area != null) {
                if (!TextUtils.isEmpty(area.fullName)) {
                    address = area.fullName
                } else {
                    address = area.name
                }
                mViewModel.addCity(area, address, 0, AddCityViewModel.fromSearchType)
            }
        }
        mViewBind?.rvSearch?.adapter = searchAdapter

        mViewBind?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // The text is read from etSearch rather than from s. Non-empty text passes the keyword
            // to the adapter and starts a search; empty text resets the keyword and hides the list
            // without a query.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val editText: Editable? = mViewBind?.etSearch?.text
                val keyword = editText.toString()
                if (!TextUtils.isEmpty(keyword)) {
                    searchAdapter?.setKeyword(keyword)
                    mViewModel?.searchCity(keyword)
                } else {
                    searchAdapter?.setKeyword("")
                    mViewBind?.rvSearch?.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // Tapping a top city adds it directly with an empty address and fromManualType. In
        // first-time mode, the first-add events are sent and WeatherHelper.notice is set before
        // the add.
        topCityAdapter = CityAdapter(
            topCities, selectedCities, CityAdapter.getTypePrimary()
        ) { area ->
            if (isFirstTimeShow) {
                YLog.i(TAG, "热门城市 上报")
                //启动页添加城市落地页 热门城市点击 上报
                ReportUtils.reportEvent("start_firstaddcity_click_hotcity")
                WeatherHelper.notice = "添加城市进入"
                val jsonObject = JSONObject()
                jsonObject.put("click_type", "热门城市")
                a.a_4.h("start_firstaddcity_click", jsonObject)
            } else {
                val jsonObject = JSONObject()
                jsonObject.put("click_type", "热门城市")
                a.a_4.h("citymanage_addcity_click", jsonObject)
            }
            mViewModel?.addCity(
                area, "", 0, AddCityViewModel.fromManualType
            )
        }
        mViewBind?.rvTopCity?.adapter = topCityAdapter
        mViewBind?.rvTopCity?.layoutManager = GridLayoutManager(context, 4)
        // Tapping an entry in the full grid does not add it. It opens SelectCityFragment with the
        // areaId and name, and the final pick happens there.
        allCityAdapter = CityAdapter(
            allCities, selectedCities, CityAdapter.getTypeSecondary()
        ) { area ->
            if (isFirstTimeShow) {
                YLog.i(TAG, "热门城市 上报")
                //启动页添加城市落地页 国内城市点击 上报
                ReportUtils.reportEvent("start_firstaddcity_click_city")
                WeatherHelper.notice = "添加城市进入"
                val jsonObject = JSONObject()
                jsonObject.put("click_type", "国内城市")
                a.a_4.h("start_firstaddcity_click", jsonObject)
            } else {
                val jsonObject = JSONObject()
                jsonObject.put("click_type", "国内城市")
                a.a_4.h("citymanage_addcity_click", jsonObject)
            }

            //跳转到区县选择
            val bundle = Bundle()
            bundle.putInt("areaId", area.areaId)
            bundle.putString("cityName", area.name)
            nav().navigate(R.id.SelectCityFragment, bundle)
        }
        mViewBind?.rvAllCity?.adapter = allCityAdapter
        mViewBind?.rvAllCity?.layoutManager = GridLayoutManager(context, 4)
        mViewBind?.ivBack?.setOnClickListener { view ->
            onLocationButtonClick(
                view
            )
        }
        mViewBind?.tvLocation?.setOnClickListener { view -> onAddCityLocateClick(view) }
        mViewBind?.tvLocation?.startAnimation(1, -1)

        mViewBind?.tvRelocation?.setOnClickListener { view -> onAddCityLocateClick(view) }
        // clLocation is visible only once a location is known or added; tapping it closes an open
        // search list, or else clears homePress and finishes.
        mViewBind?.clLocation?.setOnClickListener { view ->
            onBackButtonClick(
                view
            )
        }
        observeViewModel()

        // The added-city list is requested here and again after each top-city emission through
        // onTopCitiesChanged.
        mViewModel?.getAddCitys()
        mViewModel?.getTopCity()
        // The full-city load's result arrives through allChinaAreaLiveData.
        mViewModel?.getAllCity()

        // WeatherHelper.isEnabled is set only in first-time mode, and the show event name depends
        // on the same flag.
        if (isFirstTimeShow) {
            val jsonObject = JSONObject()
            a.a_4.h("start_firstaddcity_show", jsonObject)
            WeatherHelper.isEnabled = true
        } else {
            val addCityShowJsonObject = JSONObject()
            a.a_4.h("citymanage_addcity_show", addCityShowJsonObject)
        }

        //记录当前页面类型
        KvStoreUtil.putString(
            "home_page_type",
            "添加城市页"
        )
        // Set to home_click on every entry, replacing any firstTimeAddCity value from
        // checkFirstTimeAdd. clearHomePress resets it to empty only in first-time mode.
        YoYoApplication.getInstance().homePress = HomePress.home_click
        // The home and menu observers report only when the emitted value is 1 and first-time mode
        // is on.
        getEventViewModel().homeKeyEvent().observeInFragment(this, Observer { integer: Int? ->
            reportHomeKeyClick(
                integer
            )
        })
        getEventViewModel().menuKeyEvent().observeInFragment(this, Observer { integer: Int? ->
            reportMenuKeyClick(
                integer
            )
        })
        //播放动画
        WeatherHelper.getInstance().playPagByHeight(
            requireContext(),
            mViewBind?.tvLocationTrip,
            "pag_location_trip_bt.pag",
            -1,
            -1
        )
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before requesting, so each time it is set it triggers exactly one
        // fromLocationType request.
        if (hasPendingLocate) {
            hasPendingLocate = false
            requestLocation(AddCityViewModel.fromLocationType)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun isStatusBarLightMode(): Boolean {
        return true
    }

    /**
     * 返回键事件处理
     */
    private fun handleBackPressed() {
        // Registered only in first-time mode, so this always closes the activity on system back
        // instead of popping a destination.
        if (isFirstTimeShow) {
            YLog.i(TAG, "onBackButtonPressed 点击了返回键，上报事件")
            clearHomePress() //首次进入标位清理
            ReportUtils.reportEvent("start_firstaddcity_click_back")
            getEventViewModel().menuKeyEvent()
                .observeInFragment(this, Observer { integer: Int? ->
                    reportPhysicalBackKeyClick(
                        integer
                    )
                })
            mActivity.finish()
        }
    }

    /**
     * 物理返回键上报
     *
     * @param integer
     */
    private fun reportPhysicalBackKeyClick(integer: Int?) {
        // Ignores every value other than 1, and anything outside first-time mode; the observer
        // comes from handleBackPressed.
        if (integer == 1 && isFirstTimeShow) {
            //返回键的事件上报
            val addCityShowJsonObject = JSONObject()
            addCityShowJsonObject.put("click_type", "物理返回键")
            a.a_4.h("start_firstaddcity_click", addCityShowJsonObject)
        }
    }

    /**
     * 应用返回键上报
     *
     * @param integer
     */
    private fun reportBackKeyClick(integer: Int?) {
        // Same rule as the physical-back report, but with the in-app label; its observer comes
        // from onLocationButtonClick.
        if (integer == 1 && isFirstTimeShow) {
            //返回键的事件上报
            val addCityShowJsonObject = JSONObject()
            addCityShowJsonObject.put("click_type", "应用返回键")
            a.a_4.h("start_firstaddcity_click", addCityShowJsonObject)
        }
    }

    /**
     * HomeKey事件上报
     * 只有开机首次进入 才上报
     * 来自除 开机进入外 不上报
     *
     * @param integer HomeKey监听事件回调
     */
    private fun reportHomeKeyClick(integer: Int?) {
        // Sends the home-key label under the first-add event name, only for value 1 in first-time
        // mode.
        if (integer == 1 && isFirstTimeShow) {
            //返回键的事件上报
            val addCityShowJsonObject = JSONObject()
            addCityShowJsonObject.put("click_type", "home键")
            a.a_4.h("start_firstaddcity_click", addCityShowJsonObject)
        }
    }

    /**
     * menu按键上报
     * 只有开机首次进入 才上报
     * 其它不上报
     *
     * @param integer menu按键监听事件回调
     */
    private fun reportMenuKeyClick(integer: Int?) {
        // Sends the menu-key label under the same rule; its observer is added in initView.
        if (integer == 1 && isFirstTimeShow) {
            //返回键的事件上报
            val addCityShowJsonObject = JSONObject()
            addCityShowJsonObject.put("click_type", "menu键")
            a.a_4.h("start_firstaddcity_click", addCityShowJsonObject)
        }
    }

    /**
     * Unlike onLocationButtonClick, it clears homePress only when actually finishing, not when it
     * only hides the search list.
     */
    private fun onBackButtonClick(view: View?) {
        val visibility = mViewBind?.rvSearch?.visibility
        if (visibility == View.VISIBLE) {
            mViewBind?.rvSearch?.visibility = View.GONE
        } else {
            clearHomePress()
            activity?.finish()
        }
    }


}
