/*
 * Backs the add-city flow: it searches and browses the bundled area tables, turns a picked area or
 * a device location into a weather-city match, and stores the match in the city database. A pick
 * goes through selectCity, which either publishes child areas to allChinaAreaLiveData or calls
 * addCity with a ChinaAreaEntity. That overload climbs to a parent area or converts through
 * toWeatherCity and queryWeatherCity, then hands off to the WeatherCityEntity overload, which
 * writes the row. getAddCitys fills cityList, which that last overload reads for its duplicate
 * check, so the check only takes effect after a load has finished. Results reach callers through
 * the LiveData fields and the shared eventViewModel, and the add-from codes in the companion
 * decide which of them fire.
 */
package com.vallalio.weather.viewmodel.state

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.thinkingdata.analytics.i.a
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.vallalio.weather.app.event.EventViewModel
import com.vallalio.weather.app.eventViewModel
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.data.database.AddedCityWeatherBean
import com.vallalio.weather.data.database.ChinaAreaDatabase
import com.vallalio.weather.data.database.ChinaAreaEntity
import com.vallalio.weather.data.database.CityDatabase
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.database.WeatherCityDatabase
import com.vallalio.weather.data.database.WeatherCityEntity
import com.vallalio.weather.helper.CityDataHelper
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.utils.LocationHelper
import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.launch
import org.json.JSONObject

class AddCityViewModel : BaseViewModel() {

    /**
     * Internal rather than private so the RemoveCity* helpers in this package can log under the
     * same tag.
     */
    internal val logTag = "getAddCitys"
    /**
     * Snapshot of the stored cities, set only by getAddCitys. The WeatherCityEntity addCity
     * overload checks it for a matching adCode and skips the check while it is null.
     */
    var cityList: List<CityEntity>? = null
    //搜索结果
    val searchCityLiveData = MutableLiveData<List<ChinaAreaEntity>>()

    //当前定位地址
    val addressLiveData = MutableLiveData<String>()

    // 添加城市
    val addCityLiveData = MutableLiveData<CityEntity>()

    /**
     * Receives the stored cities from getAddCitys unless that call passes isOnlyData.
     */
    val cityListLiveData = MutableLiveData<List<CityEntity>>()

    /**
     * Last city count that getAddCitys reported. Because it starts at 1, a first load with exactly
     * one city, or with a null result, reports nothing.
     */
    private var cityCount = 1

    /**
     * Deletes the stored city with this areaId. On success it raises removeCityEvent unless
     * onlyDelete is true, and a failure is only logged.
     */
    fun removeCity(areaId: Int, onlyDelete: Boolean = false) {
        launch(
            {
                LogUtils.d(logTag, "removeCity areaId = $areaId")
                val context = Utils.getApp()
                val cityDb = CityDatabase.getDatabase(context)
                // The safe calls turn this into a no-op when the database or DAO is null, and the
                // success lambda still runs afterwards.
                cityDb?.cityDao()?.removeCity(areaId)
            },
            {
                LogUtils.d(logTag, "removeCity success")
                if (!onlyDelete) {
                    eventViewModel.cityChangeEvent.value = EventViewModel.removeCityEvent
                }
            },
            {
                LogUtils.d(logTag, "removeCity exception ${it.message}")
            }
        )
    }

    /**
     * Fills province and district from the area's parent ids, then looks the weather city up by
     * them together with the area's own name. A parent id is used only when it is positive and
     * differs from areaId. The cityId parent's name goes into district. Example: area 300 with
     * provinceId 100 and cityId 200 loads the names of 100 and 200. If its cityId were 300, only
     * the province would be filled. The database is read directly here, and the shown callers run
     * it inside launch blocks.
     */
    fun toWeatherCity(china: ChinaAreaEntity): WeatherCityEntity? {
        var provice = ""
        var district = ""
        val city: String? = china.name

        if (china.provinceId > 0 && china.provinceId != china.areaId) {
            val context = Utils.getApp()
            val chinaDb = ChinaAreaDatabase.getDatabase(context)
            val cityEntity = chinaDb?.chinaAreaDao()?.getCity(china.provinceId)
            provice = cityEntity?.name ?: ""
        }

        if (china.cityId > 0 && china.cityId != china.areaId) {
            val context = Utils.getApp()
            val chinaDb = ChinaAreaDatabase.getDatabase(context)
            val cityEntity = chinaDb?.chinaAreaDao()?.getCity(china.cityId)
            district = cityEntity?.name ?: ""
            // The short form is swapped for the long form before the lookup. The long form
            // contains none of the markers that trimAdminSuffix cuts at, so it reaches the DAO
            // unchanged.
            if ("克州" == district) {
                district = "克孜勒苏柯尔克孜自治州"
            }
        }
        return queryWeatherCity(provice, district, city)
    }

    /**
     * Picks the DAO query by which names are non-empty, trying the most specific combination
     * first, and trims each name with trimAdminSuffix. The middle argument is the middle level:
     * toWeatherCity passes a city-level name here and startLocation passes the geocoder's
     * locality. Example: ("广东省", "深圳市", "南山区") queries getCity("广东", "深圳", "南山").
     */
    fun queryWeatherCity(province: String?, district: String?, city: String?): WeatherCityEntity? {
        LogUtils.e(logTag, "getWeatherCity provice: $province, district: $district, city: $city")
        val context = Utils.getApp()
        val weatherCityDb = WeatherCityDatabase.getDatabase(context)
        val weatherCityDao = weatherCityDb?.weatherCityDao()
        // Every branch that queries needs a non-empty city, so without one the result is null
        // whatever else is given.
        return when {
            !TextUtils.isEmpty(province) && !TextUtils.isEmpty(district) && !TextUtils.isEmpty(
                city
            ) -> {
                // The !! throws NullPointerException when the database or DAO is null. In the
                // shown callers that exception lands in the error lambda of the surrounding
                // launch.
                weatherCityDao!!.getCity(
                    trimAdminSuffix(province),
                    trimAdminSuffix(district),
                    trimAdminSuffix(city)
                )
            }
            !TextUtils.isEmpty(district) && !TextUtils.isEmpty(city) -> {
                weatherCityDao!!.getCity(trimAdminSuffix(district), trimAdminSuffix(city))
            }
            // With no district, the province and city go to getCity2, which is a separate DAO
            // method from the two-argument getCity above.
            !TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) -> {
                weatherCityDao!!.getCity2(trimAdminSuffix(province), trimAdminSuffix(city))
            }
            !TextUtils.isEmpty(city) -> {
                weatherCityDao!!.getCity(trimAdminSuffix(city))
            }
            else -> {
                LogUtils.e(logTag, "getWeatherCity  return null")

                null
            }
        }
    }

    /**
     * Cuts the string at the first occurrence of the first marker found, testing in the order 省,
     * 市, 自治区, 自治县, 区, 县. Null becomes an empty string, and a string with no marker is returned
     * whole. The order matters: "北京市朝阳区" hits 市 first and gives "北京". Because 自治区 is tested before
     * 区, "广西壮族自治区" gives "广西壮族" rather than "广西壮族自治".
     */
    fun trimAdminSuffix(str: String?): String {
        return if (str != null) {
            var temp = str
            when {
                str.contains("省") -> {
                    temp = str.substringBefore("省")
                }
                str.contains("市") -> {
                    temp = str.substringBefore("市")
                }
                str.contains("自治区") -> {
                    temp = str.substringBefore("自治区")
                }
                str.contains("自治县") -> {
                    temp = str.substringBefore("自治县")
                }
                str.contains("区") -> {
                    temp = str.substringBefore("区")
                }
                str.contains("县") -> {
                    temp = str.substringBefore("县")
                }
            }

            temp
        } else {
            ""
        }
    }

    /**
     * Runs the keyword search on the area table and posts the result, which may be null, to
     * searchCityLiveData. Errors are only logged.
     */
    fun searchCity(keywords: String) {
        launch(
            {
                LogUtils.d(logTag, "searchCity $keywords")
                val context = Utils.getApp()
                val chinaDb = ChinaAreaDatabase.getDatabase(context)
                chinaDb?.chinaAreaDao()?.searchCity(keywords)
            },
            {
                LogUtils.d(logTag, "searchCity list =  ${it?.size}")
                searchCityLiveData.postValue(it)
            },
            {
                LogUtils.d(logTag, "searchCity exception ${it.message}")

            }
        )
    }

    /**
     * Loads the area by id and passes it to the ChinaAreaEntity overload, which starts its own
     * launch. An unknown id does nothing, yet the success log still fires.
     */
    fun selectCity(areaId: Int) {
        launch(
            {
                val context = Utils.getApp()
                val chinaDb = ChinaAreaDatabase.getDatabase(context)
                chinaDb?.chinaAreaDao()?.getCity(areaId)?.let { china ->
                    selectCity(china)
                }
            },
            {
                LogUtils.d(logTag, "selectCity areaId =  $areaId")
            },
            {
                LogUtils.d(logTag, "selectCity exception ${it.message}")

            }
        )
    }

    /**
     * Looks for child areas of the picked one: by province id for areaType 0, by city id and then
     * county id for areaType 2 at level 1, and by county id otherwise. Children go to
     * allChinaAreaLiveData so the list can go one level deeper. An area with no children is added
     * directly with the search add-from code.
     */
    fun selectCity(china: ChinaAreaEntity) {
        launch(
            {
                LogUtils.d(logTag, "selectCity $china")
                when {
                    china.areaType == 0 -> {
                        val context = Utils.getApp()
                        val chinaDb = ChinaAreaDatabase.getDatabase(context)
                        chinaDb?.chinaAreaDao()?.getCityByProvinceId(china.areaId)
                    }
                    china.areaType == 2 && china.level == 1 -> {
                        val context = Utils.getApp()
                        val chinaDb = ChinaAreaDatabase.getDatabase(context)
                        val cities = chinaDb?.chinaAreaDao()?.getCityByCityId(china.areaId)
                        // An empty city-id result falls back to children stored under the county
                        // id before the area is treated as having none.
                        if (cities.isNullOrEmpty()) {
                            ChinaAreaDatabase.getDatabase(Utils.getApp())?.chinaAreaDao()
                                ?.getCityByCountyId(china.areaId)
                        } else {
                            cities
                        }
                    }
                    else -> {
                        val context = Utils.getApp()
                        val chinaDb = ChinaAreaDatabase.getDatabase(context)
                        chinaDb?.chinaAreaDao()?.getCityByCountyId(china.areaId)
                    }
                }
            },
            {
                LogUtils.d(logTag, "selectCity list =  ${it?.size}")
                // A leaf area is added with its fullName as the address when that is present, and
                // with its name otherwise.
                if (it.isNullOrEmpty()) {
                    addCity(
                        china,
                        if (!TextUtils.isEmpty(china.fullName)) {
                            china.fullName
                        } else {
                            china.name
                        },
                        china.areaId, fromSearchType
                    )
                } else {
                    allChinaAreaLiveData.postValue(it)
                }
            },
            {
                LogUtils.d(logTag, "selectCity exception ${it.message}")

            }
        )
    }

    /**
     * Resolves an area-table entry into a weather city and passes it to the WeatherCityEntity
     * overload, climbing to a parent area when needed. A null area does nothing. Each climb
     * re-enters this method with the parent, so a single pick can start several launches one after
     * another.
     */
    fun addCity(
        china: ChinaAreaEntity?,
        address: String?,
        areaId: Int,
        addFrom: Int
    ) {
        if (china != null) {
            launch(
                {
                    LogUtils.d(logTag, "addCity chinaAreaEntity = $china, fullAddress = $address, areaId = $areaId, addFrom = $addFrom")
                    // Entries of areaType 3 or more go straight to their parent: the county id
                    // when it is positive and not the area itself, otherwise the city id. The
                    // address falls back to the child's fullName, and a non-positive areaId falls
                    // back to the child's own id. Example: called with areaId 0 for area 901 whose
                    // countyId is 900, it loads area 900 and recurses with areaId 901.
                    if (china.areaType >= 3) {
                        // 如果选的是Level3层级数据
                        val context = Utils.getApp()
                        val chinaDb = ChinaAreaDatabase.getDatabase(context)
                        val countyId = if (china.countyId > 0 && china.countyId != china.areaId) china.countyId else china.cityId
                        china.apply {
                            val city = chinaDb?.chinaAreaDao()?.getCity(countyId)
                            val fullAddress = if (!TextUtils.isEmpty(address)) address else china.fullName
                            val addAreaId = if (areaId <= 0) {
                                china.areaId
                            } else areaId
                            // Leaves the launch block once the recursive call has started. A null
                            // parent makes that call do nothing.
                            return@launch addCity(city, fullAddress, addAreaId, addFrom)
                        }
                    } else {
                        val weatherCity = this@AddCityViewModel.toWeatherCity(china)
                        if (weatherCity != null) {
                            // A non-empty address passed in replaces the weather city's own
                            // fullAddress.
                            if (!TextUtils.isEmpty(address)) {
                                weatherCity.fullAddress = address
                            }
                            LogUtils.d(logTag, "addCity1 success $china")
                            addCity(
                                weatherCity,
                                if (areaId <= 0) {
                                    china.areaId
                                } else areaId,
                                addFrom
                            )
                        } else {
                            // When no weather city matches an areaType 2 entry, its parent is
                            // tried, chosen the same way as above. Unlike that branch, the
                            // parent's id becomes the areaId passed on; the entry's own id is used
                            // only when the parent id is not positive.
                            if (china.areaType == 2) {
                                val countyId =
                                    if (china.countyId > 0 && china.countyId != china.areaId) china.countyId else china.cityId
                                if (countyId != 0 && countyId != china.areaId) {
                                    val context = Utils.getApp()
                                    val chinaDb = ChinaAreaDatabase.getDatabase(context)
                                    val city = chinaDb?.chinaAreaDao()?.getCity(countyId)
                                    return@launch addCity(
                                        city,
                                        if (!TextUtils.isEmpty(address)) {
                                            address
                                        } else {
                                            china.fullName
                                        },
                                        if (countyId > 0) {
                                            countyId
                                        } else {
                                            china.areaId
                                        },
                                        addFrom
                                    )
                                }
                            }

                            // When nothing resolves, a null on addCityLiveData signals the miss,
                            // except for location and auto-location adds, which post nothing.
                            if (!((addFrom == fromLocationType)
                                        || (addFrom == fromAutoLocationType)))
                                addCityLiveData.postValue(null)
                        }
                    }
                },
                {
                },
                {
                    LogUtils.d(logTag, "addCity1 exception ${it.message}")
                }
            )
        }
    }

    /**
     * Stores a resolved weather city as a CityEntity under areaId and then spreads the result.
     * Unless skipCheck is set, the adCode is compared against cityList. A match is ignored for
     * location and auto-location adds. For an update add, a match shows a toast and the add
     * carries on. Any other add shows a toast and stops at the first match. A null weatherCity
     * does nothing.
     */
    fun addCity(
        weatherCity: WeatherCityEntity?,
        areaId: Int,
        addFrom: Int,
        skipCheck: Boolean = false
    ) {
        weatherCity?.let { city ->
            // 城市重复检查
            cityList?.let {
                if (it.isNotEmpty() && !skipCheck) {
                    for (item in it) {
                        if (city.adCode == item?.adCode) {
                            if (((addFrom == FROM_LOCATION)
                                        || (addFrom == FROM_AUTO_LOCATION))
                            ) {
                                continue
                            }
                            if ((addFrom == FROM_UPDATE)) {

                                ToastUtils.showShort("位置更新成功")
                            } else {

                                ToastUtils.showShort("您已经添加过该城市")
                                return
                            }
                        }
                    }
                }
            }

            // Location, update and auto-location adds are all stored with isLocation 1.
            val isLocation = (addFrom == FROM_LOCATION
                    || addFrom == FROM_UPDATE
                    || addFrom == FROM_AUTO_LOCATION)
            // The first field is always 0, as in addCityList. Unlike addCityList, cityId comes
            // from the weather city.
            val cityRoom = CityEntity(
                0,
                areaId,
                city.cityId,
                city.adCode,
                city.provice,
                city.district,
                city.city,
                city.fullAddress,
                if (isLocation) {
                    1
                } else {
                    0
                }
            )

            // This add_type and city_name object is passed to a.a_4.h under addcity_request before
            // the database launch starts, so that call happens even when the write later fails.
            val requestAddCityObj = JSONObject()
            if (cityRoom.isLocation == 1) {
                requestAddCityObj.put("add_type", "定位")
            } else {
                requestAddCityObj.put("add_type", "指定城市")
            }
            requestAddCityObj.put("city_name", CityDataHelper.getInstance().getWeatherCityDisplayAddress(city).toString())
            a.a_4.h("addcity_request", requestAddCityObj)

            launch(
                {
                    LogUtils.d(logTag, "addCity city = $city, addFrom = $addFrom")
                    val context = Utils.getApp()
                    val cityDb = CityDatabase.getDatabase(context)
                    val cityDao = cityDb?.cityDao()
                    // A location add first removes the existing location row and then any row with
                    // the same areaId, before the new row is inserted.
                    if (isLocation) {
                        cityDao?.removeLocationCity()
                    }
                    //先删除原先数据
                    try {
                        cityDao?.removeCity(cityRoom.areaId)
                    } catch (e: Exception) {
                        LogUtils.d(logTag, "addCity exception ${e.message}")
                    }
                    cityDao?.addCity(cityRoom)
                    cityRoom
                },
                {
                    LogUtils.d(logTag, "addCity success $it")
                    // These keys are written on every successful add, so they hold the most recent
                    // city rather than only the first one.
                    KvStoreUtil.putInt("frist_add_city_id", it.adCode)
                    KvStoreUtil.putString("frits_add_city_name", "${it.provice}.${it.district}.${it.city}")
                    KvStoreUtil.putBoolean("frits_add_city", true)

                    // The new row is set on addCityLiveData for every add type except location and
                    // auto-location.
                    if (!((addFrom == fromLocationType)
                                || (addFrom == fromAutoLocationType))
                    ) {
                        addCityLiveData.value = it
                    }
                    // An unset last_get_location_time (0) marks the first location row seen here,
                    // and its province-district-city string is passed to a.a_4.i. The timestamp is
                    // then refreshed on every location row, so later rows skip that step.
                    if (it.isLocation == 1) {
                        //定位信息，更新用户属性 第一次收集到用户定位信息
                        val lon: Long = KvStoreUtil.getLong("last_get_location_time", 0)
                        if (lon == 0L) {
                            try {
                                val obj = JSONObject()
                                obj.put(
                                    "first_location_address",
                                    "${it.provice}-${it.district}-${it.city}"
                                )
                                a.a_4.i(obj)
                            } catch (e: Exception) {
                                YLog.d(logTag, "userSet Exception $e")
                            }
                        }
                        //收集到用户定位信息 更新用户定位时间
                        KvStoreUtil.putLong("last_get_location_time", System.currentTimeMillis())
                    }
                    /**
                     * 自动保存定位城市不需要发生定位成功的消息
                     */
                    if (addFrom != fromAutoLocationType) {
                        /**
                         * 位置更新成功的消息消息
                         */
                        if (addFrom == fromUpdateType) {
                            eventViewModel.cityChangeEvent.value = EventViewModel.updateCityEvent
                        } else if (addFrom == fromLocationType) {
                            eventViewModel.cityChangeEvent.value = EventViewModel.locationCityEvent
                        } else {
                            eventViewModel.cityChangeEvent.value = EventViewModel.addCityEvent
                        }
                    }
                    // addedCityEvent carries the row for every add type, auto-location included.
                    // cityChangeEvent above is skipped for auto-location and chooses update,
                    // location or add for the other types.
                    eventViewModel.addedCityEvent.value = it

                    // add_type and WeatherHelper.notice follow the stored isLocation flag, so
                    // update adds count as 定位 too. The addcity_request_end and addcity_show
                    // objects carry the same two keys, built from the stored row.
                    val addCityItem = JSONObject()
                    if (it.isLocation == 1) {
                        addCityItem.put("add_type", "定位")
                        WeatherHelper.notice = "定位进入"
                    } else {
                        addCityItem.put("add_type", "指定城市")
                        WeatherHelper.notice = "添加城市进入"
                    }
                    addCityItem.put("city_name", CityDataHelper.getInstance().getDisplayAddress(it).toString())
                    a.a_4.h("addcity_request_end", addCityItem)

                    val addCityShow = JSONObject()
                    if (it.isLocation == 1) {
                        addCityShow.put("add_type", "定位")
                    } else {
                        addCityShow.put("add_type", "指定城市")
                    }
                    addCityShow.put("city_name", CityDataHelper.getInstance().getDisplayAddress(it).toString())
                    a.a_4.h("addcity_show", addCityShow)
                },
                {
                    LogUtils.d(logTag, "addCity exception ${it.message}")
                }
            )
        }
    }

    /**
     * 使用LiveData消息，来触发各个引用的地方的UI更新
     */
    val topCityLiveData = MutableLiveData<List<ChinaAreaEntity>>()

    /**
     * Bulk-inserts cities built from AddedCityWeatherBean items through insertAll, skipping null
     * items. Unlike addCity, there is no duplicate check and no delete first, and cityId is stored
     * as 0. The success callback runs after the insert. addCityEvent is raised only when at least
     * one entity was built, and errors are dropped without a log.
     */
    fun addCityList(
        cities: List<AddedCityWeatherBean>,
        success: (() -> Unit)?
    ) {
        val cityEntityList = mutableListOf<CityEntity>()
        var index = 0
        cities.forEach {
            it?.let { it1 ->
                if (it1.isLocation == 1) {
                    // Location beans keep isLocation 1, and every other bean is stored with 0.
                    val cityEntity = CityEntity(
                        0,
                        it.areaId,
                        0,
                        it.adCode,
                        it.provice,
                        it.district,
                        it.city,
                        it.fullAddress,
                        if (it1.isLocation == 1) {
                            1
                        } else {
                            0
                        }
                    )

                    cityEntityList.add(cityEntity)


                } else {
                    val cityEntity = CityEntity(
                        0,
                        it.areaId,
                        0,
                        it.adCode,
                        it.provice,
                        it.district,
                        it.city,
                        it.fullAddress,
                        0
                    )
                    cityEntityList.add(cityEntity)
                    // 添加城市
                }
            }
            index++
        }

        launch(
            {
                val context = Utils.getApp()
                val cityDb = CityDatabase.getDatabase(context)
                val citiDao = cityDb?.cityDao()
                citiDao?.insertAll(cityEntityList)
            },
            {
                success?.invoke()
                if(cityEntityList.size != 0){
                    eventViewModel.cityChangeEvent.value = EventViewModel.addCityEvent
                }
            },
            {
            }
        )
    }

    /**
     * Clears the city table and reports through the optional callbacks. No event is raised, and
     * cityList keeps its old contents until the next getAddCitys.
     */
    fun deleteAllData(
        success: (() -> Unit)?,
        fail: (() -> Unit)?
    ) {
        launch(
            {
                val context = Utils.getApp()
                val cityDb = CityDatabase.getDatabase(context)
                val citiDao = cityDb?.cityDao()
                citiDao?.deleteAllData()
            },
            {
                success?.invoke()
            },
            {
                fail?.invoke()
            }
        )
    }

    /**
     * Loads the stored cities, refreshes cityList for the duplicate check, and publishes them to
     * cityListLiveData unless isOnlyData is set. Each location row also posts its fullAddress, or
     * its city when that is empty, to addressLiveData.
     */
    fun getAddCitys(isOnlyData: Boolean = false) {
        launch(
            {
                LogUtils.d(logTag, "getAddCitys")
                val context = Utils.getApp()
                val cityDb = CityDatabase.getDatabase(context)
                val ddd = cityDb?.cityDao()?.getAllCity()
                ddd
            },
            {
                LogUtils.d(logTag, "getAddCitys ${it?.size}")
                it?.let {
                    it.forEach { entity ->
                        LogUtils.d(logTag, "getAddCitys $entity")
                        entity?.let { city ->
                            if (city.isLocation == 1) {
                                addressLiveData.postValue(if (!TextUtils.isEmpty(city.fullAddress)) city.fullAddress else city.city)
                            }
                        }
                    }
                }
                cityList = it
                if (!isOnlyData) {
                    cityListLiveData.value = it
                }

                // A null result counts as 1. The count is passed to a.a_4.i and a.a_4.f only when
                // it differs from the last one reported. For example, a first load of 3 cities
                // reports 3, a reload still at 3 reports nothing, and an empty table reports 0.
                val addCityNum = it?.size ?: 1
                if (addCityNum != cityCount) {
                    cityCount = addCityNum
                    val openCount = KvStoreUtil.getInt("user_city_list", addCityNum)
                        try {
                            val obj = JSONObject()
                            obj.put("add_city_num", cityCount)
                            a.a_4.i(obj)
                            val obj2 = JSONObject()
                            obj2.put("add_city_num", cityCount)
                            a.a_4.f(obj2)
                        } catch (e: Exception) {
                            YLog.d(logTag, "userSet Exception $e")
                        }
                }
            },
            {
                LogUtils.d(logTag, "getAddCitys exception ${it.message}")
            }
        )
    }

    /**
     * 使用LiveData消息，来触发各个引用的地方的UI更新
     */
    val allChinaAreaLiveData = MutableLiveData<List<ChinaAreaEntity>>()
    /**
     * Posts the whole area list to allChinaAreaLiveData, the same field that selectCity fills with
     * child areas, so observers see whichever call finished last.
     */
    fun getAllCity() {
        launch(
            {
                LogUtils.d(logTag, "getAllCity")
                val context = Utils.getApp()
                val cityDb = ChinaAreaDatabase.getDatabase(context)
                cityDb?.chinaAreaDao()?.getAllCity()
            },
            {
                LogUtils.d(logTag, "getAllCity list =  ${it?.size}")
                allChinaAreaLiveData.postValue(it)
            },
            {
                LogUtils.d(logTag, "getAllCity exception ${it.message}")
            }
        )
    }

    // 开始定位
    fun startLocation(addFrom: Int) {

        // Requests a location fix through LocationHelper. When onLocationChanged fires, the fix is
        // reverse-geocoded to one address, matched to a weather city, and added with areaId 0 and
        // the given addFrom. An exception while starting the request posts null to
        // addressLiveData. A fix with no geocoder result does nothing.
        try {
            LogUtils.e(logTag, "getLocation addFrom = $addFrom")
            LocationHelper.getInstance().requestLocation(Utils.getApp() , object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    LogUtils.e(logTag, "startLocation location: $location")
                    try {
                        val geocoder = Geocoder(Utils.getApp())
                        // Only the first match is asked for, and a null return is treated as an
                        // empty list.
                        val ad: List<Address> = geocoder.getFromLocation(
                            location.latitude,
                            location.longitude,
                            1
                        ) ?: emptyList()
                        if (ad.size > 0) {
                            val address = ad[0]

                            LogUtils.e(logTag, "address: " + GsonUtils.toJson(address))
                            launch(
                                {
                                    LogUtils.d(logTag, "getCity")
                                    // The geocoder's adminArea, locality and subLocality stand in
                                    // for province, district and city.
                                    var cityEntity = queryWeatherCity(address.adminArea, address.locality, address.subLocality)
                                    cityEntity = cityEntity ?: queryWeatherCity(address.adminArea, address.locality, "")
                                    cityEntity
                                },
                                {
                                    it?.let { city ->
                                        var fullAddress = address.getAddressLine(address.maxAddressLineIndex)
                                        fullAddress?.let { line ->
                                            var full = line
                                            address.adminArea?.let { adminArea ->
                                                full = full.replace(adminArea, "")
                                            }
                                            address.locality?.let { locality ->
                                                address.subLocality?.let { subLocality ->
                                                    if (full.endsWith(subLocality)) {
                                                        full = full.replace(locality, "")
                                                    }
                                                }
                                            }
                                            if (!TextUtils.isEmpty(address.subThoroughfare) && !full.contains(
                                                    address.subThoroughfare!!
                                                )
                                            ) {
                                                full = full.replaceFirst(
                                                    (address.subThoroughfare)!!,
                                                    ""
                                                )
                                            }
                                            if (!TextUtils.isEmpty(address.thoroughfare) && !full.contains(
                                                    address.thoroughfare!!
                                                )
                                            ) {
                                                full = full.replaceFirst(
                                                    (address.thoroughfare)!!,
                                                    ""
                                                )
                                            }
                                            fullAddress = full
                                        }

                                        LogUtils.d(
                                            logTag,
                                            "getCity fullAddress = $fullAddress, list =  $it"
                                        )
                                        // The shortened line is posted for display and also stored
                                        // as the city's fullAddress before addCity runs. A fix
                                        // that matches no weather city posts null instead.
                                        addressLiveData.postValue(fullAddress)
                                        city.fullAddress = fullAddress
                                        addCity(city, 0, addFrom)
                                    } ?: run {
                                        addressLiveData.postValue(null)
                                    }
                                },
                                {
                                    LogUtils.d(logTag, "getCity exception ${it.message}")
                                }
                            )
                        }
                    } catch (ex: Exception) {
                        LogUtils.e(logTag, "onLocationChanged Exception: $ex")
                    }
                }

                override fun onProviderDisabled(provider: String) {
                    LogUtils.e(logTag, "onProviderDisabled provider: $provider")
                }

                override fun onProviderEnabled(provider: String) {
                    LogUtils.e(logTag, "onProviderEnabled provider: $provider")
                }
            })
        } catch (e: Exception) {
            addressLiveData.postValue(null)
            e.printStackTrace()
        }
    }

    /**
     * Posts the area table's top-city list to topCityLiveData. Errors are only logged.
     */
    fun getTopCity() {
        launch(
            {
                LogUtils.d(logTag, "getTopCity")
                val context = Utils.getApp()
                val cityDb = ChinaAreaDatabase.getDatabase(context)
                cityDb?.chinaAreaDao()?.getTopCity()
            },
            {
                LogUtils.d(logTag, "getTopCity list =  ${it?.size}")
                topCityLiveData.postValue(it)
            },
            {
                LogUtils.d(logTag, "getTopCity exception ${it.message}")
            }
        )
    }

    /**
     * Add-from codes 1 to 5 that the addCity overloads branch on. The same five values are also
     * exposed through getter properties, the TYPE_ constants, selectAddType, refreshLocationType
     * and the FROM_TYPES and Action objects. Whichever of these a caller uses, it passes one of
     * the five ints. The update code shows 位置更新成功 on a duplicate and raises updateCityEvent.
     */
    companion object {
        private const val FROM_MANUAL = 1

        val fromSearchType: Int
            get() = FROM_SEARCH

        val fromManualType: Int
            get() = FROM_MANUAL

        private const val FROM_SEARCH = 2

        val fromUpdateType: Int
            get() = FROM_UPDATE
        private const val FROM_UPDATE = 3

        val fromLocationType: Int
            get() = FROM_LOCATION

        private const val FROM_LOCATION = 4

        val fromAutoLocationType: Int
            get() = FROM_AUTO_LOCATION

        private const val FROM_AUTO_LOCATION = 5

        /**
         * TYPE_CLICK and TYPE_AUTO carry the location codes, so adds made with them are stored
         * with isLocation 1 and leave addCityLiveData untouched.
         */
        const val TYPE_HOT_CITY = FROM_MANUAL
        const val TYPE_SEARCH = FROM_SEARCH
        const val TYPE_CLICK = FROM_LOCATION
        const val TYPE_AUTO = FROM_AUTO_LOCATION

        // A city picked from the area lists is added as a search result, as selectCity does.
        const val selectAddType = FROM_SEARCH

        fun refreshLocationType() = FROM_UPDATE
    }

    /**
     * Repeats the location, auto-location and search codes for callers outside the companion.
     */
    object FROM_TYPES {
        val fromLocationType = FROM_LOCATION
        val fromAutoLocationType = FROM_AUTO_LOCATION
        fun typeLocation() = FROM_LOCATION
        fun typeSearch() = FROM_SEARCH
    }

    /**
     * getAction returns the auto-location code, which addCity handles without addCityLiveData or
     * cityChangeEvent. typeRefresh returns the update code.
     */
    object Action {
        fun getAction() = FROM_AUTO_LOCATION
        fun typeRefresh() = FROM_UPDATE
    }

}
