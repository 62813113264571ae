/*
 * Runs the add-city screen: a search box, a hot-city grid, an area grid and a location entry, each
 * of which ends in the view model adding a city or in navigation. initView wires views and
 * listeners. initObservers then registers LiveData observers before getTopCity starts a chain in
 * which each list observer requests the next: top cities, then all areas, then already added
 * cities. The added cities open AddedCityFragment once and decide which location button shows.
 * Locating goes through startLocation, which checks or requests permissions, shows an animation
 * and starts locating after a 2000 ms timer, while many branches pass event names with a
 * click_type field to a.a_4.h, picked by isFirstTimeShow.
 */
package com.vallalio.weather.ui.fragment.addcity

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import cn.thinkingdata.analytics.i.a

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.vallalio.weather.config.CityAddCallback
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.eventViewModel
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.data.database.ChinaAreaEntity
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.databinding.FragmentAddCityFamilyBinding
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.activity.AddCityFamilyActivity
import com.vallalio.weather.ui.adapter.CityAdapter
import com.vallalio.weather.ui.adapter.SearchAdapter
import com.vallalio.weather.ui.widget.dialog.LocationPermissionDialog
import com.vallalio.weather.utils.HomePress
import com.vallalio.weather.utils.ReportUtils
import com.vallalio.weather.utils.RxTimerUtils
import com.vallalio.weather.viewmodel.state.AddCityViewModel
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YLog

import g.e.b.g0
import g.e.b.k

import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

import org.json.JSONObject

/**
 * Holds per-view state shared by the listeners and observers. The three city lists are filled in
 * place with clear and addAll and never replaced, so the list objects handed to the adapters in
 * initView are the ones whose contents change.
 */
class AddCityFamliyFragment : BaseFragment1<AddCityViewModel, FragmentAddCityFamilyBinding>() {

    /**
     * Checked in onResume and cleared there before startLocation runs, so one pending request
     * starts an automatic location only once.
     */
    private var pendingLocation = false

    private var searchAdapter: SearchAdapter? = null
    private var topCityAdapter: CityAdapter? = null
    private var allCityAdapter: CityAdapter? = null
    /**
     * Guards the navigation to AddedCityFragment, so a non-empty added-city list navigates there
     * only on the first delivery, not on each later one.
     */
    private var hasOpenedAddedPage = false
    /**
     * Created on demand for TYPE_AUTO requests and set back to null after every grant or denial,
     * so the next automatic request builds a fresh dialog.
     */
    private var permissionDialog: LocationPermissionDialog? = null
    /**
     * Tracks do-not-ask-again denials from non-automatic requests: the first one only sets this
     * flag, and every later one calls g0.k with the location permissions.
     */
    private var hasRequestedPermission = false

    /**
     * Null until cityListLiveData delivers a non-empty list; the adapters are constructed in
     * initView with whatever value it holds at that moment.
     */
    private var addedCities: List<CityEntity>? = null
    /**
     * Search results, emptied and refilled on every searchCityLiveData delivery.
     */
    private val searchCities: ArrayList<ChinaAreaEntity> by lazy { ArrayList() }
    private val topCities: ArrayList<ChinaAreaEntity> by lazy { ArrayList() }
    private val allCities: ArrayList<ChinaAreaEntity> by lazy { ArrayList() }

    /**
     * Set only by checkIsFirstTimeAddCity, which must run before anything reads it. It chooses
     * between the first-visit and the city-manage event names and gates the back-key callback.
     */
    private var isFirstTimeShow = false  // 是否是第一次进入
    private val TAG = "AddCityFragment---"

    /**
     * Order matters here: checkIsFirstTimeAddCity runs first because isFirstTimeShow decides
     * whether the back callback is registered and which show event is sent further down.
     */
    override fun initView(savedInstanceState: Bundle?) {

        checkIsFirstTimeAddCity()

        // 首次添加城市时，监听返回键
        if (isFirstTimeShow) {
            try {
                // The callback is enabled from creation and tied to this fragment's lifecycle, so
                // while it is registered the system back press runs handleBackPressed instead of
                // the default back handling.
                val onBackPressedCallback = object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackPressed()
                    }
                }
                requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 显示定位引导动画
        showLocationTripAnimation()

        // The TextWatcher below does not read this value; it searches on any non-empty text, even
        // a single character.
        mViewBind?.etSearch?.threshold = 2

        // A picked result is added under fullName when that is non-empty and under name otherwise,
        // so fullName "" with name "X" sends "X". A null pick is ignored.
        searchAdapter = SearchAdapter(context, searchCities) { cityEntity ->
            if (cityEntity != null) {
                mViewModel!!.addCity(cityEntity, if (!TextUtils.isEmpty(cityEntity.fullName)) cityEntity.fullName else cityEntity.name, 0, AddCityViewModel.TYPE_SEARCH)
            }
        }

        mViewBind?.rvSearch?.adapter = searchAdapter
        mViewBind?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Reads etSearch's own text rather than s. Non-empty text sends the keyword to the
            // adapter and a search to the view model and hides the location prompt. Cleared text
            // brings the prompt back, empties the keyword and hides rvSearch, which only reappears
            // when searchCityLiveData delivers.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val mEdit = mViewBind?.etSearch?.text
                val key = mEdit.toString()
                if (!TextUtils.isEmpty(key)) {
                    searchAdapter?.setKeyword(key)
                    mViewModel?.searchCity(key)
                    mViewBind?.llTripOpenLocation?.visibility = View.GONE
                    mViewBind?.pagLocationTrip?.visibility = View.GONE
                } else {
                    mViewBind?.llTripOpenLocation?.visibility = View.VISIBLE
                    mViewBind?.pagLocationTrip?.visibility = View.VISIBLE
                    //清空搜索关键字
                    searchAdapter?.setKeyword("")
                    //清空后重置布局
                    mViewBind?.rvSearch?.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // 创建 Adapter
        topCityAdapter = CityAdapter(
            topCities,
            addedCities,
            CityAdapter.getTypePrimary(),
            object : Function1<ChinaAreaEntity, Unit> {
                // Hot-city picks add the city directly with an empty name and TYPE_HOT_CITY. On a
                // first visit they also set WeatherHelper.notice and use the start_firstaddcity
                // event names; otherwise they send citymanage_addcity_click.
                override fun invoke(topCity: ChinaAreaEntity) {
                    if (isFirstTimeShow) {
                        YLog.i(TAG, "热门城市 上报")
                        ReportUtils.reportEvent("start_firstaddcity_click_hotcity")
                        WeatherHelper.notice = "添加城市进入"
                        val obj = JSONObject()
                        obj.put("click_type", "热门城市")
                        a.a_4.h("start_firstaddcity_click", obj)
                    } else {
                        val obj = JSONObject()
                        obj.put("click_type", "热门城市")
                        a.a_4.h("citymanage_addcity_click", obj)
                    }
                    // 处理热门城市点击事件
                    mViewModel?.addCity(topCity, "", 0, AddCityViewModel.TYPE_HOT_CITY)
                }
            })
        mViewBind?.rvTopCity?.adapter = topCityAdapter
        // Four columns, so ten hot cities fill two full rows plus a third row of two.
        mViewBind?.rvTopCity?.layoutManager = GridLayoutManager(context, 4)

        allCityAdapter = CityAdapter(
            allCities,
            addedCities,
            CityAdapter.getTypeSecondary(),
            object : Function1<ChinaAreaEntity, Unit> {
                // Area picks add nothing here; they only navigate to SelectCityFragment with
                // areaId and cityName in the bundle, after the same event choice as hot cities.
                override fun invoke(allCity: ChinaAreaEntity) {
                    if (isFirstTimeShow) {
                        YLog.i(TAG, "热门城市 上报")
                        ReportUtils.reportEvent("start_firstaddcity_click_city")
                        WeatherHelper.notice = "添加城市进入"
                        val obj = JSONObject()
                        obj.put("click_type", "国内城市")
                        a.a_4.h("start_firstaddcity_click", obj)
                    } else {
                        val obj = JSONObject()
                        obj.put("click_type", "国内城市")
                        a.a_4.h("citymanage_addcity_click", obj)
                    }
                    // 处理省市列表点击事件
                    val bundle = Bundle()
                    bundle.putInt("areaId", allCity.areaId)
                    bundle.putString("cityName", allCity.name)
                    nav().navigate(R.id.SelectCityFragment, bundle)
                }
            })
        mViewBind?.rvAllCity?.adapter = allCityAdapter
        mViewBind?.rvAllCity?.layoutManager = GridLayoutManager(context, 4)


        // 设置点击事件
        mViewBind?.ivBack?.setOnClickListener {
            // 返回按钮，关闭
            if (isFirstTimeShow) {
                // 首次添加城市时，上报应用返回键点击
                eventViewModel.menuKeyEvent
                    .observeInFragment(this@AddCityFamliyFragment, Observer { type ->
                        if (type != null && type == 1 && isFirstTimeShow) {
                            val obj = JSONObject()
                            obj.put("click_type", "应用返回键")
                            a.a_4.h("start_firstaddcity_click", obj)
                        }
                    })
            }

            // ivBack clears homePress before either branch. A visible search list is hidden as the
            // first step, and the press finishes the activity only when that list is already
            // hidden.
            clearHomePress()
            if (mViewBind?.rvSearch?.visibility == View.VISIBLE) {
                mViewBind?.rvSearch?.visibility = View.GONE
            } else {
                activity?.finish()
            }
        }

        // tvLocation and clLocation share this handler: a TYPE_CLICK location plus a
        // citymanage_addcity_click event.
        mViewBind?.tvLocation?.setOnClickListener {
            // 点击定位
            locateCity(AddCityViewModel.TYPE_CLICK)
            val obj = JSONObject()
            obj.put("click_type", "定位城市按钮")
            a.a_4.h("citymanage_addcity_click", obj)
        }

        mViewBind?.clLocation?.setOnClickListener {
            // 点击定位
            locateCity(AddCityViewModel.TYPE_CLICK)
            val obj = JSONObject()
            obj.put("click_type", "定位城市按钮")
            a.a_4.h("citymanage_addcity_click", obj)
        }

        // 点击了返回按钮
        mViewBind?.tvRelocation?.setOnClickListener {
            // 返回按钮，关闭
            if (mViewBind?.rvSearch?.visibility == View.VISIBLE) {
                mViewBind?.rvSearch?.visibility = View.GONE
            } else {
                // Unlike ivBack, tvRelocation clears homePress only on the branch that finishes
                // the activity.
                clearHomePress()
                activity?.finish()
            }
        }

        // initObservers comes before getTopCity because the topCityLiveData observer calls
        // getAllCity and its observer calls getAddCitys, so this one call drives the whole loading
        // chain.
        initObservers()
        mViewModel?.getTopCity()

        if (isFirstTimeShow) {
            a.a_4.h("start_firstaddcity_show", JSONObject())
            WeatherHelper.isEnabled = true
        } else {
            a.a_4.h("citymanage_addcity_show", JSONObject())
        }

        // This runs after checkIsFirstTimeAddCity, so homePress ends as home_click even on a first
        // visit; clearHomePress later sets it to empty only when isFirstTimeShow is true.
        KvStoreUtil.putString("home_page_type", "添加城市页")
        YoYoApplication.getInstance().homePress = HomePress.home_click
        // 首次添加城市时，上报 home 键点击
        eventViewModel.homeKeyEvent
            .observeInFragment(this@AddCityFamliyFragment, Observer { type ->
                if (type != null && type == 1 && isFirstTimeShow) {
                    val obj = JSONObject()
                    obj.put("click_type", "home键")
                    a.a_4.h("start_firstaddcity_click", obj)
                }
            })

        // 首次添加城市时，上报 menu 键点击
        eventViewModel.menuKeyEvent.observeInFragment(this@AddCityFamliyFragment, Observer { type ->
                if (type != null && type == 1 && isFirstTimeShow) {
                    val obj = JSONObject()
                    obj.put("click_type", "menu键")
                    a.a_4.h("start_firstaddcity_click", obj)

                }
            })
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop receiving values once the
     * fragment's view is destroyed.
     */
    fun initObservers() {
        // 观察定位结果
        mViewModel!!.addressLiveData.observe(viewLifecycleOwner) { locationName ->
            val obj = JSONObject()
            obj.put("click_type", "定位城市按钮")
            a.a_4.h("start_firstaddcity_click", obj)

            // A null or empty name only shows a failure toast. Any other name swaps tvLocation for
            // tvRelocation and shows the name, and the activity finishes when the host is
            // AddCityFamilyActivity with fromSplash set.
            if (locationName.isNullOrEmpty()) {
                ToastUtils.showShort( "获取定位失败")
            } else {
                mViewBind?.tvLocation?.visibility = View.GONE
                mViewBind?.tvRelocation?.visibility = View.VISIBLE
                // 显示当前位置
                mViewBind?.tvLocationInfo?.text = "当前位置：$locationName"
                if (activity is AddCityFamilyActivity) {
                    if ((activity as AddCityFamilyActivity?)!!.fromSplash) {
                        clearHomePress()
                        activity?.finish()
                    }
                }
            }
        }
        // 观察搜索结果
        mViewModel!!.searchCityLiveData.observe(viewLifecycleOwner) { cities ->
            mViewBind?.rvSearch?.visibility = View.VISIBLE
            // rvSearch is made visible on every delivery, including a null list, which leaves it
            // showing no results.
            searchCities.clear()
            if (cities != null) {
                searchCities.addAll(cities)
            }
            searchAdapter?.notifyDataSetChanged()
        }

        // 观察热门城市
        mViewModel!!.topCityLiveData.observe(viewLifecycleOwner) { cityList ->
            if (cityList != null) {
                topCities.clear()
                topCities.addAll(cityList)
                topCityAdapter?.notifyDataSetChanged()
            }
            // Runs even when cityList is null, so the chain continues to getAllCity regardless.
            mViewModel?.getAllCity()
        }

        // 观察省市列表
        mViewModel!!.allChinaAreaLiveData.observe(viewLifecycleOwner) { provinces ->
            if (provinces != null) {
                allCities.clear()
                allCities.addAll(provinces)
                allCityAdapter?.notifyDataSetChanged()
            }
            // Like the step above, getAddCitys is requested whether or not a province list
            // arrived.
            mViewModel?.getAddCitys()
        }

        // 观察已添加的城市
        mViewModel!!.cityListLiveData.observe(viewLifecycleOwner, Observer { list ->
            var checkLocation = false
            // Only a non-empty list updates addedCities, refreshes both grids and may navigate. An
            // empty list skips all of that and leaves checkLocation false, so tvLocation shows and
            // tvRelocation hides.
            if (list!!.size > 0) {
                addedCities = list
                // 更新热门城市和全部城市的适配器
                topCityAdapter?.notifyDataSetChanged()
                allCityAdapter?.notifyDataSetChanged()

                YLog.d(TAG, "addedCity isOpenAddedPage = " + hasOpenedAddedPage)
                if (!hasOpenedAddedPage) {
                    hasOpenedAddedPage = true
                    nav().navigate(R.id.AddedCityFragment)
                }
                // Stops at the first entry with isLocation == 1; one such city is enough to show
                // tvRelocation instead of tvLocation.
                for (city in list) {
                    if (city != null && city.isLocation == 1) {
                        checkLocation = true
                        break
                    }
                }
            }

            if (checkLocation) {
                mViewBind?.tvLocation?.visibility = View.GONE
                mViewBind?.tvRelocation?.visibility = View.VISIBLE
            } else {
                mViewBind?.tvLocation?.visibility = View.VISIBLE
                mViewBind?.tvRelocation?.visibility = View.GONE
            }
        })

        // 添加城市
        mViewModel!!.addCityLiveData.observe(viewLifecycleOwner, Observer<CityEntity?> { cityEntity ->
            if (cityEntity != null) {
                // The toast names fullAddress when it is non-empty and city otherwise. A success
                // also clears homePress and finishes the activity, while a null entity leaves the
                // screen open with a failure toast.
                if (!TextUtils.isEmpty(cityEntity.fullAddress)) {
                    ToastUtils.showShort( cityEntity.fullAddress + "添加成功")
                } else {
                    ToastUtils.showShort(cityEntity.city + "添加成功")
                }

                clearHomePress()
                activity?.finish()
            } else {
                ToastUtils.showShort( "添加失败，请尝试添加其他地址")
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag before starting keeps a later onResume from starting another automatic
        // location.
        if (pendingLocation) {
            pendingLocation = false
            startLocation(AddCityViewModel.TYPE_AUTO)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // 不要保存任何东西
    }

    override fun isStatusBarLightMode(): Boolean {
        return true
    }

    fun hasLocationPermission(): Boolean {
        val activity = this.activity
        // Returns false when there is no activity, so a detached fragment takes the request branch
        // of startLocation, where the activity null check then skips everything.
        return activity != null && g0.d(activity, locationPermissions)
    }

    /**
     * When the check passes, the locating animation shows at once and the view model's
     * startLocation runs after a 2000 ms timer. Otherwise the same animation-and-timer path runs
     * only from the allGranted branch of the request callback. Timer errors are dropped in both
     * places.
     */
    fun startLocation(actionType: Int) {
        if (this.hasLocationPermission()) {
            this.showLocatingAnimation()
            RxTimerUtils.timer(2000L).subscribe(
                { mViewModel?.startLocation(actionType) },
                { value: Throwable? -> Unit }
            )
        } else {
            // 动态申请定位权限
            val activity = this.activity
            if (activity != null) {
                // Taken before the custom dialog appears; the denial branch measures from here to
                // keep that dialog up for about one second.
                val startTime = System.currentTimeMillis()
                // 在弹出系统弹框之前先弹一个自定义的弹框
                if (actionType == AddCityViewModel.TYPE_AUTO) {
                    // 显示权限申请弹窗
                    if (permissionDialog == null) {
                        permissionDialog = LocationPermissionDialog()
                    }
                    // Only TYPE_AUTO shows this dialog before the request. Click-driven requests
                    // go straight to the request, so the dismiss calls below find nothing for
                    // them.
                    permissionDialog?.show(activity, "提供设备定位权限，便于我们根据您的具体位置提供精准天气。")
                    a.a_4.h("start_firstpermission_show", JSONObject().apply {
                        put("show_num", 1)
                    })
                }
                val permissionRequest = g0.l(activity)
                permissionRequest.g(locationPermissions)
                permissionRequest.h(object : k {
                        // When allGranted is false nothing locates, but the custom dialog is still
                        // dismissed and cleared.
                        override fun b(granted: MutableList<String>, allGranted: Boolean) {
                            LogUtils.e("LocationUtils", "onGranted allGranted = $allGranted")
                            // 权限被同意了
                            if (allGranted) {
                                showLocatingAnimation()
                                RxTimerUtils.timer(2000L).subscribe(
                                    {
                                        LogUtils.e("LocationUtils", "onAction: 开始定位")
                                        ReportUtils.reportEvent("start_firstpermission_agree")
                                        mViewModel?.startLocation(actionType)
                                        a.a_4.h("start_firstpermission_click", JSONObject().apply {
                                            put("show_num", 1)
                                            put("click_type", "同意")
                                        })
                                    },
                                    { value: Throwable? -> Unit }
                                )
                            }
                            // 关闭自定义权限提示弹窗
                            permissionDialog?.dismiss()
                            permissionDialog = null
                        }

                        override fun a(denied: MutableList<String>, doNotAskAgain: Boolean) {
                            LogUtils.e("LocationUtils", "onDenied doNotAskAgain = $doNotAskAgain")
                            ReportUtils.reportEvent("start_firstpermission_disagree")
                            a.a_4.h("start_firstpermission_click", JSONObject().apply {
                                put("show_num", 1)
                                put("click_type", "拒绝")
                            })
                            ToastUtils.showShort( "为了能更好的提供天气服务，请开启定位权限！")
                            // 自定义弹窗至少展示 1 秒后再关闭
                            val endTime = System.currentTimeMillis()
                            val duration = endTime - startTime
                            // Keeps the custom dialog up for about one second from startTime. A
                            // denial after 300 ms gives 700, so dismissal waits 700 ms. A denial
                            // after 950 ms gives 50, which is not above 100, so the dialog closes
                            // at once.
                            val delayMillis = 1000 - duration
                            if (delayMillis > 100) {
                                ThreadUtils.runOnUiThreadDelayed({
                                    // 关闭弹窗并重置变量
                                    permissionDialog?.dismiss()
                                    permissionDialog = null

                                    // 处理用户点击拒绝系统弹框后，永不再提示的情况
                                    if (doNotAskAgain && actionType != AddCityViewModel.TYPE_AUTO) {
                                        // Applies only to non-automatic requests with
                                        // doNotAskAgain set: the first such denial just records
                                        // it, and a later one calls g0.k with the activity and the
                                        // permissions.
                                        if (hasRequestedPermission) {
                                            // The activity is read again when the delayed code
                                            // runs, since the fragment may have been detached
                                            // during the wait.
                                            val activity2 = this@AddCityFamliyFragment.activity
                                            if (activity2 != null) {
                                                g0.k(activity2, locationPermissions)
                                            }
                                        } else {
                                            hasRequestedPermission = true
                                        }
                                    }
                                }, delayMillis)
                            } else {
                                // 关闭弹窗并重置变量
                                permissionDialog?.dismiss()
                                permissionDialog = null
                                // 处理用户点击拒绝系统弹框后，永不再提示的情况
                                if (doNotAskAgain && actionType != AddCityViewModel.TYPE_AUTO) {
                                    if (hasRequestedPermission) {
                                        val activity = this@AddCityFamliyFragment.activity
                                        if (activity != null) {
                                            g0.k(activity, locationPermissions)
                                        }
                                    } else {
                                        hasRequestedPermission = true
                                    }
                                }
                            }
                        }
                    })
            }
        }
    }


    private fun showLocationTripAnimation() {
        // 显示引导动画
        mViewBind?.llTripOpenLocation?.visibility = View.VISIBLE
        // Shows the location prompt and starts its animation; later text changes in the search box
        // hide or reveal llTripOpenLocation and pagLocationTrip.
        WeatherHelper.getInstance().playPagByHeight(mActivity, mViewBind?.openLocationTripPagview, "animation_trip_open_location.pag", -1, -1)

        // 点击定位按钮
        setOnclickNoRepeat(mViewBind?.btnOpenLocation, mViewBind?.llTripOpenLocation) {
            // 点击定位
            locateCity(AddCityViewModel.TYPE_CLICK)
            val obj = JSONObject()
            obj.put("click_type", "定位城市按钮")
            a.a_4.h("citymanage_addcity_click", obj)
        }
        //留存定位引导文字动效
        mViewBind?.btnOpenLocation?.runAnimation(1, -1, 4)
        WeatherHelper.getInstance().playPagByHeight(requireContext(), mViewBind?.pagLocationTrip, "pag_location_trip_bt.pag", -1, -1)
    }

    /**
     * Called just before a location starts, on both the already-granted and the newly granted
     * paths, so the locating animation replaces the prompt views.
     */
    private fun showLocatingAnimation() {
        // 隐藏引导和定位按钮，显示定位动画
        mViewBind?.pagLocationTrip?.visibility = View.GONE
        mViewBind?.llTripOpenLocation?.visibility = View.GONE
        mViewBind?.llOpenLocationPag?.visibility = View.VISIBLE

        WeatherHelper.getInstance().playPagByHeight(mActivity, mViewBind?.locationPagView, "animation_open_location.pag", -1, -1)
    }

    fun checkIsFirstTimeAddCity() {
        try {
            val activity = requireActivity()
            // Only a host implementing CityAddCallback can mark this as the first visit.
            // requireActivity throws when the fragment is detached, and that case is caught here.
            if (activity is CityAddCallback && activity.isFirstTimeAddCity()) {
                YLog.i(TAG, "checkIsReport  是首次添加城市")
                YoYoApplication.getInstance().homePress = HomePress.firstTimeAddCity
                isFirstTimeShow = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Coarse and fine location are checked, requested and passed to g0.k together. The property is
     * set at construction, before initView can use it.
     */
    private val locationPermissions =
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)//定位权限

    /**
     * Only a first visit changes homePress, back to empty; otherwise the value set in initView
     * stays.
     */
    fun clearHomePress() {
        YLog.i(TAG, "clearHomePress mIsFirstTimeShow:$isFirstTimeShow")
        if (isFirstTimeShow) {
            YoYoApplication.getInstance().homePress = HomePress.empty
        }

    }

    // 首次添加城市时处理物理返回键
    private fun handleBackPressed() {
        // The callback is registered only when isFirstTimeShow is true, so this check passes
        // whenever the back key reaches here; it clears homePress, reports the back event and
        // finishes the activity.
        if (isFirstTimeShow) {
            YLog.i(TAG, "onBackButtonPressed 点击了返回键，上报事件")
            clearHomePress()
            ReportUtils.reportEvent("start_firstaddcity_click_back")

            // 上报物理返回键点击
            eventViewModel.menuKeyEvent
                .observeInFragment(this@AddCityFamliyFragment, Observer { type ->
                    if (type != null && type == 1 && isFirstTimeShow) {
                        val config = JSONObject()
                        config.put("click_type", "物理返回键")
                        a.a_4.h("start_firstaddcity_click", config)
                    }
                })

            mActivity.finish()
        }
    }

    /**
     * Every click path locates through here with TYPE_CLICK, so the custom dialog is skipped and
     * do-not-ask-again denials are counted.
     */
    private fun locateCity(type: Int) {
        startLocation(type)
    }
}
