/*
 * Runs the city-management screen. It shows the saved cities with their weather and lets the user
 * search for and add a city, delete one, start device location or pick a reminder city. initView
 * builds the two adapters over this fragment's own lists and wires the clicks and search input. It
 * then registers the observers and asks mViewModel for the saved cities. Each city list goes to
 * updateAddedCities, which rebuilds addedCities, may put a placeholder row first, and requests
 * weather for the joined adCodes. The weather results are then written back into the matching
 * beans, and reminder choices persist as a JSON list of adCodes in KvStoreUtil.
 */
package com.vallalio.weather.ui.fragment.addcity

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.thinkingdata.analytics.i.a
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.getEventViewModel
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.commonfunction.notification.NotificationPermissionUtil
import com.vallalio.weather.data.database.AddedCityWeatherBean
import com.vallalio.weather.data.database.ChinaAreaEntity
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.databinding.FragmentAddedCityBinding
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.adapter.AddedCityAdapter
import com.vallalio.weather.ui.adapter.SearchAdapter
import com.vallalio.weather.ui.widget.dialog.LocationPermissionDialog
import com.vallalio.weather.ui.widget.dialog.OpenNoticeRemindDialog
import com.vallalio.weather.utils.HomePress
import com.vallalio.weather.utils.ReportUtils
import com.vallalio.weather.utils.RxTimerUtils
import com.vallalio.weather.viewmodel.state.AddCityViewModel
import com.vallalio.weather.viewmodel.state.LocalViewModel
import com.vallaria.common.utils.YLog
import com.zenvora.qqtq.R
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import org.json.JSONObject
import permissions.lib.core.OnPermissionCallback
import permissions.lib.core.PermissionRequester

class AddedCityFragment : BaseFragment1<AddCityViewModel, FragmentAddedCityBinding>() {

    /**
     * 搜索城市列表适配器
     */
    private var searchAdapter: SearchAdapter? = null

    /**
     * 已添加城市列表适配器
     */
    private var addedCityAdapter: AddedCityAdapter? = null

    /**
     * Created in requestLocation only when the request comes from the locate row. Both permission
     * callbacks dismiss it and reset it to null, so a later request builds a fresh dialog.
     */
    private var permissionDialog : LocationPermissionDialog? = null
    /**
     * Set only by the locate-row click. The address observer checks and clears it, so only a
     * location started from this screen reloads the cities and closes the activity.
     */
    private var locationPending: Boolean = false


    /**
     * 数据源：搜索城市列表
     */
    private val searchCities by lazy { arrayListOf<ChinaAreaEntity>() }

    /**
     * 数据源：已添加城市列表
     */
    private val addedCities by lazy { arrayListOf<AddedCityWeatherBean>() }

    /**
     * Scoped to this fragment by viewModels() and separate from mViewModel. It receives the joined
     * station ids and publishes the current and 15-day weather that the observers copy into
     * addedCities.
     */
    private val localViewModel: LocalViewModel by viewModels()

    /**
     * The same array is used for the permission check, the runtime request and the settings screen
     * opened after a permanent denial.
     */
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Holds the adCodes of reminder cities. updateNoticeCity replaces it with the stored list
     * whenever a stored JSON string exists, so it mirrors the store only after that call.
     */
    private var noticeCityIds = arrayListOf<Int>()


    /**
     * Registers all observers. initView calls it before the first getAddCitys, so the first city
     * list already reaches updateAddedCities. The mViewModel observers use the fragment as owner,
     * while the two weather observers use viewLifecycleOwner.
     */
    private fun observeViewModels() {
        mViewModel?.addressLiveData?.observe(this) { address ->
            if (locationPending) {
                locationPending = false
                // Waits one second after the address arrives, then reloads the cities and finishes
                // the activity. The error consumer is empty, so nothing runs if the timer fails.
                RxTimerUtils.timer(1000).subscribe(
                    {
                        mViewModel?.getAddCitys()
                        activity?.finish()
                    },
                    { }
                )
            }
        }

        // A city change from anywhere reloads the saved cities, which rebuilds the list through
        // updateAddedCities.
        getEventViewModel().cityChangeEvent().observeInFragment(this) {
            mViewModel?.getAddCitys()
        }

        // 搜索城市列表
        mViewModel?.searchCityLiveData?.observe(this) { cities -> showSearchResults(cities) }

        // 添加的城市列表
        mViewModel?.cityListLiveData?.observe(this) { cities -> updateAddedCities(cities) }

        // 添加城市结果
        mViewModel?.addCityLiveData?.observe(this) { city ->
            if (city != null) {
                // The toast prefers the full address and falls back to the city name. On success
                // the activity closes; a null result only shows the failure toast and keeps the
                // screen open.
                if (!TextUtils.isEmpty(city.fullAddress)) {
                    ToastUtils.showShort("${city.fullAddress}添加成功")
                } else {
                    ToastUtils.showShort("${city.city}添加成功")
                }
                activity?.finish()
            } else {
                ToastUtils.showShort("添加失败，请尝试添加其他地址")
            }
        }

        // For each bean, every station whose id contains the bean's adCode as text overwrites that
        // bean's morning weather, index and temperature from details[0]. The match is by
        // substring, so station id 110105 matches both adCode 1101 and 110105, and a later
        // matching station in the list wins.
        localViewModel.currentWeather.observe(viewLifecycleOwner) {
            val weatherInfos = it?.weatherInfos
            if (weatherInfos != null) {
                addedCities.forEach { bean ->
                    for (weatherInfo in weatherInfos) {
                        val weatherDetails = weatherInfo.details
                        // An empty details list is skipped. A null list falls into the else
                        // branch, where details?.get(0) yields null, so a matching bean gets null
                        // fields.
                        if (weatherDetails != null && weatherDetails.isEmpty()) {

                        } else {
                            var details1 = weatherInfo.details?.get(0)
                            if (weatherInfo.stationId?.contains(bean.adCode.toString()) == true) {
                                bean.weatherAm = details1?.weather
                                bean.weatherIndexAm = details1?.weatherIndex
                                bean.temperatureAm = details1?.temperature
                            }
                        }

                    }
                }
                // Notifies once after all beans are updated, not per bean.
                addedCityAdapter?.notifyDataSetChanged()
            }
        }

        // Takes the second entry of each station's 15-day details and copies both half-day
        // weathers, the morning and afternoon temperatures (passed through toInt and back to
        // text), and the max and min. Lists with fewer than two entries are skipped. The rows show
        // these values on the next adapter refresh, since this observer does not notify.
        localViewModel.weather15Day.observe(viewLifecycleOwner) {
            val weatherInfos = it?.weatherInfos
            if (weatherInfos != null) {
                addedCities.forEach { bean ->
                    for (weatherInfo in weatherInfos) {
                        val weatherDetails = weatherInfo.details
                        if (weatherDetails != null && weatherDetails.size < 2) {

                        } else {
                            var details1 = weatherInfo.details?.get(1)
                            if (weatherInfo.stationId?.contains(bean.adCode.toString()) == true) {
                                bean.weatherAm = details1?.weatherAm
                                bean.weatherIndexAm = details1?.weatherIndexAm
                                bean.weatherPm = details1?.weatherPm
                                bean.weatherIndexPm = details1?.weatherIndexPm
                                bean.temperatureAm = details1?.temperatureAm?.toInt().toString()
                                bean.temperaturePm = details1?.temperaturePm?.toInt().toString()
                                bean.temperatureMax = details1?.maxTemperature
                                bean.temperatureMin = details1?.minTemperature
                            }
                        }

                    }
                }
            }
        }

    }

    /**
     * Shows the location overlay and plays the named animation asset. Each caller hides the
     * overlay again when its two-second timer fires.
     */
    private fun playLocatingAnimation(){
        mViewBind?.llOpenLocationPag?.visibility = VISIBLE
        WeatherHelper.getInstance().playPagByHeight(mActivity, mViewBind?.locationPagView, "animation_open_location.pag", -1,-1)
    }

    /**
     * 显示搜索结果
     */
    private fun showSearchResults(cities: List<ChinaAreaEntity>?) {
        // The search adapter holds this same list instance, so clearing it, refilling it and
        // notifying is what updates the results. A null result leaves the list empty but still
        // visible.
        mViewBind?.rvSearch?.visibility = VISIBLE
        searchCities.clear()
        cities?.let { ss -> searchCities.addAll(ss) }
        searchAdapter?.notifyDataSetChanged()
    }

    /**
     * 更新已经添加的城市列表
     */
    private fun updateAddedCities(cities: List<CityEntity>?) {
        // Null input leaves addedCities unchanged. Otherwise this builds one bean per city and a
        // pipe-joined adCode string. For example, adCodes 110105 and 310115 give "110105|310115",
        // while a single city gives just its code.
        if (cities != null) {
            val stationIds = StringBuilder()
            val cityWeathers = arrayListOf<AddedCityWeatherBean>()
            for ((index,entity) in cities.withIndex()){

                // Only the last entry omits the separator, so there is never a trailing pipe.
                if (index == cities.size - 1) {
                    stationIds.append("${entity.adCode}")
                } else {
                    stationIds.append("${entity.adCode}|")
                }

                // areaId is passed positionally. The weather fields start unset and are filled
                // later by the two weather observers.
                val data = AddedCityWeatherBean(
                    entity.areaId,
                    adCode = entity.adCode,
                    provice = entity.provice,
                    district = entity.district,
                    city = entity.city,
                    fullAddress = entity.fullAddress,
                    isLocation = entity.isLocation
                )
               cityWeathers.add(data)
            }

            // addedCities is cleared only after the new beans are fully built, then refilled in
            // one addAll.
            addedCities.clear()

            // When the first stored city is not the located one, a blank bean marked
            // isRequestLocation = 1 goes in front. The deletion check never counts this bean as a
            // city. An empty list gets no placeholder.
            if (cityWeathers.size != 0){
                if (cityWeathers[0].isLocation != 1){
                    val addedCityWeat = AddedCityWeatherBean()
                    addedCityWeat.isRequestLocation = 1
                    cityWeathers.add(0, addedCityWeat)
                }
            }

            // The placeholder is not part of stationIds, because the id string was built from
            // cities before it was inserted.
            addedCities.addAll(cityWeathers)

            //获取城市的天气信息
            localViewModel.requestWeather(stationIds.toString(), null, null)

        }
    }

    /**
     * With permission granted, plays the animation and starts location after two seconds. Without
     * it, shows the explanation dialog (only for typeLocation requests), requests both permissions
     * and handles grant or denial. If the fragment has no activity, nothing happens.
     */
    fun requestLocation(from: Int){
        if (hasLocationPermission()) {
            playLocatingAnimation()
            RxTimerUtils.timer(2000).subscribe(
                {
                    mViewModel?.startLocation(from)
                    mViewBind?.llOpenLocationPag?.visibility = GONE
                },
                { }
            )

        } else {
            activity?.let {
                // Marks when the request started, so a fast denial can keep the dialog on screen
                // for about one second in total.
                val startTiming = System.currentTimeMillis()
                if(from == AddCityViewModel.FROM_TYPES.typeLocation()){

                    // An existing dialog is reused rather than stacked.
                    if (permissionDialog == null) {
                        permissionDialog = LocationPermissionDialog()
                    }
                    permissionDialog?.show(
                        it,
                        "提供设备定位权限，便于我们根据您的具体位置提供精准天气。"
                    )

                    val paramsMap = JSONObject()
                    paramsMap.put("show_num", 1)
                    a.a_4.h("start_firstpermission_show", paramsMap)
                }

                val permissionRequest = PermissionRequester.with(it)
                permissionRequest.permission(locationPermissions)
                permissionRequest.request(object : OnPermissionCallback {
                        override fun onGranted(
                            permissions: MutableList<String>,
                            allGranted: Boolean
                        ) {
                            LogUtils.e("LocationUtils", "onGranted allGranted = $allGranted")
                            // Only a full grant starts location. A partial grant just logs and
                            // closes the dialog, which every onGranted call dismisses.
                            if (allGranted) {
                                LogUtils.e("LocationUtils", "onAction: 开始定位")

                                ReportUtils.reportEvent("start_firstpermission_agree")
                                playLocatingAnimation()
                                RxTimerUtils.timer(2000).subscribe(
                                    {
                                        mViewModel?.startLocation(from)

                                        val paramsMap = JSONObject()
                                        paramsMap.put("show_num", 1)
                                        paramsMap.put("click_type", "同意")
                                        a.a_4.h("start_firstpermission_click", paramsMap)

                                        mViewBind?.llOpenLocationPag?.visibility = GONE
                                    },
                                    { }
                                )

                            }
                            permissionDialog?.dismiss()
                            permissionDialog = null
                        }

                        override fun onDenied(
                            permissions: MutableList<String>,
                            doNotAskAgain: Boolean
                        ) {
                            LogUtils.e("LocationUtils", "onDenied doNotAskAgain = $doNotAskAgain")

                            ReportUtils.reportEvent("start_firstpermission_disagree")

                            val paramsMap = JSONObject()
                            paramsMap.put("show_num", 1)
                            paramsMap.put("click_type", "拒绝")
                            a.a_4.h("start_firstpermission_click", paramsMap)


                            ToastUtils.showShort("为了能更好的提供天气服务，请开启定位权限！")


                            // Worked example: a denial arriving 300 ms after the start gives a
                            // delay of 700, so the dialog closes 700 ms later. A denial at 950 ms
                            // gives 50, which is not over 100, so it closes at once.
                            val delayTiming = 1000 - (System.currentTimeMillis() - startTiming)
                            if (delayTiming > 100) {
                                ThreadUtils.runOnUiThreadDelayed({
                                    permissionDialog?.dismiss()
                                    permissionDialog = null
                                    // The app settings screen opens only when the user chose not
                                    // to be asked again and the request did not come from the
                                    // locate row.
                                    if (doNotAskAgain && from != AddCityViewModel.FROM_TYPES.typeLocation()) {
                                        activity?.let {
                                            PermissionRequester.startPermissionActivity(it, locationPermissions)
                                        }
                                    }
                                }, delayTiming)
                            } else {
                                permissionDialog?.dismiss()
                                permissionDialog = null
                                if (doNotAskAgain && from != AddCityViewModel.FROM_TYPES.typeLocation()) {
                                    activity?.let {
                                        PermissionRequester.startPermissionActivity(it, locationPermissions)
                                    }
                                }
                            }
                        }

                    })
            }
        }
    }


    fun hasLocationPermission():Boolean{
        // Returns false when the fragment is not attached to an activity.
        return activity?.let { PermissionRequester.isGranted(it, locationPermissions) }?:false
    }


    private fun requestCityNotice(cityName: String, bean: AddedCityWeatherBean, isSet: Boolean, position: Int) {

        // When notifications are off, the city is saved only if the dialog reports success, and
        // closing the dialog does nothing. When notifications are on, the city is saved and
        // confirmed at once.
        val isNoticeEnabled = NotificationPermissionUtil.areNotificationsEnabled(mActivity)
        if (!isNoticeEnabled) {
            OpenNoticeRemindDialog(requireContext(), object : OpenNoticeRemindDialog.OpenNoticeRemindCallback {
                override fun onResult(success: Boolean) {
                    if (success) {
                        updateNoticeCity(bean.adCode, isSet, position)
                        ToastUtils.showShort("${cityName}已成功设为提醒城市")
                    } else {
                        ToastUtils.showShort("提醒城市设置失败，请先授权")
                    }
                }

                override fun close() {

                }
            }).show()
        } else {
            updateNoticeCity(bean.adCode, isSet, position)
            ToastUtils.showShort("${cityName}已成功设为提醒城市")
        }
    }


    /**
     * A named TypeToken subclass keeps the ArrayList<Int> element type at runtime, so Gson can
     * rebuild the stored list.
     */
    class NoticeIdListTypeToken : TypeToken<ArrayList<Int>>()


    /**
     * Setting replaces the list with that single adCode, so at most one reminder city remains
     * after a set. For example, stored [101] set to 202 gives [202], and unsetting 202 then gives
     * []. The list is saved, the rows are redrawn and syncCitiesEvent is set.
     */
    private fun updateNoticeCity(adCode: Int, isSet: Boolean, position: Int) {
        val jsonData = KvStoreUtil.getString("noticeCityJson", "")!!
        /**
         * With nothing stored, an unset call changes nothing and writes the in-memory list back as
         * it is.
         */
        if (jsonData.isNotEmpty()) {
            val type = NoticeIdListTypeToken().type
            noticeCityIds = com.google.gson.Gson().fromJson(jsonData, type)

            if (noticeCityIds != null) {
                if (isSet) {
                    noticeCityIds.clear()
                    noticeCityIds.add(adCode)
                } else {
                    noticeCityIds.remove(adCode)
                }
            }

        } else {
            if (isSet) {
                noticeCityIds.clear()
                noticeCityIds.add(adCode)
            }
        }
        KvStoreUtil.putString("noticeCityJson", GsonUtils.toJson(noticeCityIds))

        addedCityAdapter?.notifyDataSetChanged()
        /**
         * The event is set only after the new JSON has been written to the store.
         */
        getEventViewModel().syncCitiesEvent().value = true

    }

    override fun getNativeAdContainer(): ViewGroup? = mViewBind?.flNative

    override fun getNativeAdPlace(): Int = 6

    /**
     * Screen width minus 30 dp of margin. For example, a 1080 px screen at density 3 gives 1080 -
     * 90 = 990.
     */
    override fun getNativeAdWidth(): Int = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f))

    override fun isStatusBarLightMode(): Boolean = true


    override fun initView(savedInstanceState: Bundle?) {

        // Sets the field's threshold to 2. The TextWatcher below still searches on any non-empty
        // text.
        mViewBind?.etSearch?.threshold = 2

        searchAdapter = SearchAdapter(context, searchCities) { cityEntity ->
            if (addedCities.size == 10) {
                ToastUtils.showShort("已达最大城市，请删除后重新添加")
                searchAdapter?.setKeyword("")
                mViewBind?.rvSearch?.visibility = GONE
            }else {
                if (cityEntity != null){
                    // The display name prefers fullName and falls back to name. The call is tagged
                    // with the search source type.
                    mViewModel?.addCity(cityEntity, if (!TextUtils.isEmpty(cityEntity.fullName)) cityEntity.fullName else cityEntity.name, 0, AddCityViewModel.FROM_TYPES.typeSearch())
                }
            }
        }
        mViewBind?.rvSearch?.adapter = searchAdapter

        // The adapter shares the addedCities instance, so every in-place change here needs a
        // notify to show.
        addedCityAdapter = AddedCityAdapter(addedCities, requireActivity() ,object : AddedCityAdapter.OnItemClickListener{
            override fun onAddCityClick() {

                val paramsMap = JSONObject()
                paramsMap.put("click_type", "点击定位按钮")
                a.a_4.h("citymanage_click", paramsMap)

                // The flag is set before the request, so the address observer closes the activity
                // once location returns.
                locationPending = true
                requestLocation(AddCityViewModel.FROM_TYPES.typeLocation())
            }

            override fun onCityClick(addedCityWeatherBean: AddedCityWeatherBean) {

                val paramsMap = JSONObject()
                paramsMap.put("click_type", "删除")
                a.a_4.h("citymanage_click", paramsMap)

                // At least one city must stay; the locate placeholder row is not a city.
                if (addedCities.count { it.isRequestLocation != 1 } == 1){
                    ToastUtils.showShort("至少保留一个城市")
                    return
                }

                // Removes the city from storage and from the local list.
                mViewModel?.removeCity(addedCityWeatherBean.areaId)
                addedCities.remove(addedCityWeatherBean)
                ToastUtils.showShort("已删除${if (!TextUtils.isEmpty(addedCityWeatherBean.fullAddress)) addedCityWeatherBean.fullAddress else addedCityWeatherBean.city}")

                // A located city sits at index 0 without a placeholder, so deleting it puts the
                // placeholder row back in front.
                if (addedCityWeatherBean.isLocation == 1){
                    val addedCityWeat = AddedCityWeatherBean()
                    addedCityWeat.isRequestLocation = 1
                    addedCities.add(0, addedCityWeat)
                }

                addedCityAdapter?.notifyDataSetChanged()
                // Reloads from storage, which rebuilds addedCities again through
                // updateAddedCities.
                mViewModel?.getAddCitys(true)
                if (addedCities.size == 0) {
                    nav().navigate(R.id.AddCityFragment)
                }
                // Deleting runs the unset path, which drops only this city's reminder mark.
                updateNoticeCity(addedCityWeatherBean.adCode, false, 0)
            }

            override fun onTripClick(
                addedCityWeatherBean: AddedCityWeatherBean,
                isSet: Boolean,
                position: Int
            ) {
                // Only setting a reminder is handled here; unset taps do nothing.
                if (isSet) {
                    requestCityNotice(addedCityWeatherBean.city!!, addedCityWeatherBean, isSet, position)
                }
            }

        })

        mViewBind?.rvAddedCity?.adapter = addedCityAdapter
        mViewBind?.rvAddedCity?.layoutManager = LinearLayoutManager(context)

        mViewBind?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Reads the field's current text rather than the callback argument.
                val str = mViewBind?.etSearch?.text.toString()

                if (!TextUtils.isEmpty(str)) {
                    searchAdapter?.setKeyword(str)
                    mViewModel?.searchCity(str)
                } else {
                    searchAdapter?.setKeyword("")
                    mViewBind?.rvSearch?.visibility = GONE
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })

        // The first back tap hides visible search results; otherwise the activity finishes.
        mViewBind?.ivBack?.setOnClickListener {
            if (mViewBind?.rvSearch != null && mViewBind?.rvSearch?.visibility == VISIBLE) {
                mViewBind?.rvSearch?.visibility = GONE
            } else {
                activity?.finish()
            }
        }

        setOnclickNoRepeat(mViewBind?.tvAddCity) {
            YLog.d("AddedCityFragment","tvAddCity Click" )

            // Uses the same size-10 limit, placeholder included, before navigating to the add
            // screen.
            if (addedCities.size == 10) {
                ToastUtils.showShort("已达最大城市，请删除后重新添加")
                return@setOnclickNoRepeat
            }

            val paramsMap = JSONObject()
            paramsMap.put("click_type", "添加城市")
            a.a_4.h("citymanage_click", paramsMap)

            nav().navigate(R.id.AddCityFragment)
        }

        mViewBind?.tvEdit?.setOnClickListener {
            val paramsMap = JSONObject()
            paramsMap.put("click_type", "编辑")
            a.a_4.h("citymanage_click", paramsMap)
            nav().navigate(R.id.EditAddedCityFragment)

        }


        // Observers are registered before the first load, so the initial city list is not missed.
        observeViewModels()
        mViewModel?.getAddCitys()

        a.a_4.h("citymanage_show", JSONObject())

        KvStoreUtil.putString("home_page_type", "城市管理页")

        YoYoApplication.Companion.instance().let {
            it.setHomePress(HomePress.home_click)
        }

        KvStoreUtil.putBoolean("addCity", true)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onSaveInstanceState(outState: Bundle) {
    }


}
