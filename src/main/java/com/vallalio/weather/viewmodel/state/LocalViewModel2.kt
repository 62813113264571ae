/*
 * Loads weather and air-quality data for one station id through up to three tiers: an in-memory
 * RequestDataCache checked first, a JSON copy in KvStoreUtil that four of the data kinds read at
 * most once per ViewModel and hand to an onCache callback, and a network request whose result goes
 * into a MutableLiveData and back into the caches. A memory hit publishes on the UI thread and
 * returns without touching disk or network. Otherwise any disk copy is passed to onCache and the
 * request still runs. When the caller passes no station id, the id of the first weatherInfos entry
 * in the response becomes the cache key. loadCurrentWeather also follows a first-added-city marker
 * in KvStoreUtil and sends start and end reports around the request.
 */
package com.vallalio.weather.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.data.database.WeatherCityDatabase
import com.vallalio.weather.data.database.WeatherCityEntity
import com.vallalio.weather.data.model.bean.AirQuality15DayBean
import com.vallalio.weather.data.model.bean.AirQuality24HoursBean
import com.vallalio.weather.data.model.bean.CurrentAirQualityBean
import com.vallalio.weather.data.model.bean.CurrentWeatherBean
import com.vallalio.weather.data.model.bean.FifteenDayWeatherBean
import com.vallalio.weather.data.model.bean.KkBanerConfigBean
import com.vallalio.weather.data.model.bean.LivingIndexBean
import com.vallalio.weather.data.model.bean.TwentyFourHoursBean
import com.vallalio.weather.data.model.bean.WeatherMinuteBean
import com.vallalio.weather.data.model.bean.WeatherWarnBean
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.utils.RequestDataCache
import com.vallaria.common.utils.YLog
import event.report.util.EventReporter
import kotlin.math.abs
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.AppException
import org.json.JSONException
import org.json.JSONObject

private const val TAG = "LocalViewModel---"

/**
 * Holds one LiveData per data kind plus four once-only flags; every load method follows the same
 * memory-cache, optional disk-cache, then network order, so changes to one tier usually belong in
 * all of them.
 */
class LocalViewModel2 : BaseViewModel() {

    /**
     * Each flag is per ViewModel instance and is set before its disk read is attempted. A later
     * call of the same kind therefore never reads disk again, even if the first read found nothing
     * or threw.
     */
    private var currentWeatherDiskLoaded = false
    private var fifteenDayDiskLoaded = false
    private var twentyFourHoursDiskLoaded = false
    private var currentAirQualityDiskLoaded = false

    /**
     * Loads 24-hour weather. A valid memory entry publishes and returns. Otherwise the first call
     * with a non-empty id reads the disk copy into onCache, and the network result updates
     * twentyFourHoursWeather and both caches.
     */
    fun load24HoursWeather(
        stationIds: String?,
        onSuccess: (() -> Unit)? = null,
        onFail: (() -> Unit)? = null,
        onCache: ((TwentyFourHoursBean) -> Unit)? = null  // 磁盘缓存回调
    ) {
        // A hit needs a valid entry under "query24h" for this exact id string and a non-null cast
        // result; a null entry falls through to the disk and network path.
        if (RequestDataCache.getInstance().hasValid("query24h", stationIds)) {
            val data = RequestDataCache.getInstance().get("query24h", stationIds) as TwentyFourHoursBean?
            if (data != null) {
                // LiveData.setValue must run on the main thread and the caller's thread is not
                // known here, so the value and onSuccess are posted. They run after this method
                // has returned.
                ThreadUtils.runOnUiThread {
                    twentyFourHoursWeather.value = data
                    onSuccess?.invoke()
                }
                // Returning here skips the disk read and the network request, and it leaves the
                // disk-loaded flag untouched.
                return
            }
        }
        // ====== 使用磁盘缓存数据 ======
        if (!twentyFourHoursDiskLoaded) {
            // With a null or empty id there is no disk key to read. The flag stays false, so a
            // later call that has an id can still read disk once.
            if (!stationIds.isNullOrEmpty()) {
                try {
                    // Set before reading, so a missing entry or a Gson parse error still uses up
                    // the single disk attempt.
                    twentyFourHoursDiskLoaded = true
                    val jsonWeather = KvStoreUtil.getString("sp_disk_cache_24_weather_tag$stationIds")
                    if (!jsonWeather.isNullOrEmpty()) {
                        val weatherData = Gson().fromJson(jsonWeather, TwentyFourHoursBean::class.java)
                        YLog.i(TAG, "存在磁盘缓存")
                        // onCache runs synchronously on the caller's thread before the request is
                        // started. A caller can therefore get stale disk data first and then
                        // onSuccess with fresh data.
                        onCache?.invoke(weatherData)
                    } else {
                        YLog.i(TAG, "不存在磁盘缓存")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    YLog.i(TAG, "获取磁盘缓存发生错误，${e.message}")
                }
            }
        }
        // ====== 无效时去请求接口获取数据 ======
        request({ fetch24HoursWeather(stationIds) }, {
            twentyFourHoursWeather.value = it
            val size = it?.weatherInfos?.get(0)?.details?.size
            YLog.i(TAG, "get24HoursWeather success 数据大小为:$size" + "" + it?.weatherInfos?.get(0)?.cityCn)
            onSuccess?.invoke()
            // 缓存数据
            if (stationIds.isNullOrEmpty()) {
                val stationIdsFinal = it?.weatherInfos?.get(0)?.stationId
                // A missing or empty stationId gives length 0, so nothing is cached under an empty
                // or "null" key.
                if ((stationIdsFinal?.length ?: 0) > 0) {
                    val stationIdsFinal = it?.weatherInfos?.get(0)?.stationId
                    YLog.i(TAG, "get24HoursWeather 缓存的站点id 来自 接口，stationIds：$stationIdsFinal")
                    RequestDataCache.getInstance().put("query24h", stationIdsFinal, it)
                    try {
                        val jsonWeather = Gson().toJson(it)
                        // The disk key must match the one read above, so any change to the prefix
                        // has to be made in both places.
                        KvStoreUtil.putString("sp_disk_cache_24_weather_tag$stationIdsFinal", jsonWeather)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        YLog.i(TAG, "${e.message}")
                    }
                }
            } else {
                YLog.i(TAG, "get24HoursWeather 缓存的站点id 来自 本地，stationIds：$stationIds")
                RequestDataCache.getInstance().put("query24h", stationIds, it)
                try {
                    val jsonWeather = Gson().toJson(it)
                    KvStoreUtil.putString("sp_disk_cache_24_weather_tag$stationIds", jsonWeather)
                } catch (e: Exception) {
                    e.printStackTrace()
                    YLog.i(TAG, "${e.message}")
                }
            }
        }, {
            // Setting null clears the earlier value, so observers see the failure instead of stale
            // data. The caches keep whatever they already held.
            twentyFourHoursWeather.value = null
            YLog.i(TAG, "get24HoursWeather fail")
            onFail?.invoke()
        })
    }

    /**
     * Loads 15-day weather with the same three tiers. The onCache callback also receives the
     * 15-day air-quality copy, which loadAirQuality15Day writes to disk.
     */
    fun loadWeather15Day(stationIds: String?, onSuccess: (() -> Unit)? = null, onFail: (() -> Unit)? = null,
                         onCache: ((FifteenDayWeatherBean, AirQuality15DayBean) -> Unit)? = null  // 磁盘缓存回调
    ) {
        // The memory key "query15d" holds only the weather bean; the air-quality part is not
        // published on this path.
        if (RequestDataCache.getInstance().hasValid("query15d", stationIds)) {
            val data = RequestDataCache.getInstance().get("query15d", stationIds) as FifteenDayWeatherBean?
            if (data != null) {
                ThreadUtils.runOnUiThread {
                    fifteenDayWeather.value = data
                    onSuccess?.invoke()
                }
                return
            }
        }
        // ====== 使用磁盘缓存数据 ======
        if (!fifteenDayDiskLoaded) {
            if (!stationIds.isNullOrEmpty()) {
                try {
                    // Marks the single 15-day disk attempt before either read, so a failure in
                    // either Gson call also uses it up.
                    fifteenDayDiskLoaded = true
                    val fifteenDayData = KvStoreUtil.getString("sp_disk_cache_15_weather_tag$stationIds")
                    // This entry is written only by loadAirQuality15Day's success path under the
                    // same id, so it can be absent even when the weather entry exists.
                    val airData = KvStoreUtil.getString("sp_disk_cache_15_aqi_tag$stationIds")
                    // Only the weather entry decides whether onCache fires; the air-quality string
                    // is parsed whatever it holds.
                    if (!fifteenDayData.isNullOrEmpty()) {
                        val fifteenDayWeatherData = Gson().fromJson(fifteenDayData, FifteenDayWeatherBean::class.java)
                        val airQuality15DayData = Gson().fromJson(airData, AirQuality15DayBean::class.java)
                        YLog.i(TAG, "存在磁盘缓存")
                        onCache?.invoke(fifteenDayWeatherData, airQuality15DayData)
                    } else {
                        YLog.i(TAG, "不存在磁盘缓存")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    YLog.i(TAG, "获取磁盘缓存发生错误，${e.message}")
                }
            }
        }
        request({ fetchWeather15Day(stationIds) }, {
            YLog.i(TAG, "getWeather15Day success")
            fifteenDayWeather.value = it
            onSuccess?.invoke()
            // The branches are ordered the other way round from the 24-hour method, but the rule
            // is the same: caller id first, otherwise the first response entry's id.
            if (!stationIds.isNullOrEmpty()) {
                YLog.i(TAG, "getWeather15Day 缓存的站点id 来自 本地，stationIds：$stationIds")
                // 缓存数据
                RequestDataCache.getInstance().put("query15d", stationIds, it)
                try {
                    val jsonWeather = Gson().toJson(it)
                    KvStoreUtil.putString("sp_disk_cache_15_weather_tag$stationIds", jsonWeather)
                } catch (e: Exception) {
                    e.printStackTrace()
                    YLog.i(TAG, "${e.message}")
                }
            } else {
                // A response with no weatherInfos entries is published but not cached.
                if ((it?.weatherInfos?.size ?: 0) > 0) {
                    val stationIdsFinal = it?.weatherInfos?.get(0)?.stationId
                    YLog.i(TAG, "getWeather15Day 缓存的站点id 来自 接口，stationIds：$stationIdsFinal")
                    if (!stationIdsFinal.isNullOrEmpty()) {
                        // 缓存数据
                        RequestDataCache.getInstance().put("query15d", stationIdsFinal, it)
                        try {
                            val jsonWeather = Gson().toJson(it)
                            KvStoreUtil.putString("sp_disk_cache_15_weather_tag$stationIdsFinal", jsonWeather)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            YLog.i(TAG, "${e.message}")
                        }
                    }
                }
            }
        }, {
            it.printStackTrace()
            YLog.i(TAG, "getWeather15Day fail")
            fifteenDayWeather.value = null
            onFail?.invoke()
        })
    }

    /**
     * Loads current weather. It sends a start report for the first added city, checks memory,
     * reads disk once, then requests. onSuccess gets true for a memory hit and false for a network
     * result. On success with no caller id, it also stores the resolved id and display name.
     */
    @Throws(JSONException::class)
    fun loadCurrentWeather(
        stationIds: String?,
        onSuccess: ((Boolean) -> Unit)? = null,
        onFail: (() -> Unit)? = null,
        onCache: ((CurrentWeatherBean) -> Unit)? = null
    ) {
        //添加城市成功，上报
        var requestStartTime = System.currentTimeMillis()
        // The first-add marker is three KV entries. Reports fire only while the flag is set and
        // the stored int id, as a decimal string, equals stationIds exactly: id 123 matches "123"
        // but not "0123", and a null stationIds never matches.
        val fristLocationOpenAddCity = KvStoreUtil.getBoolean("frits_add_city", false)
        val fristLocationOpenAddCityId = KvStoreUtil.getInt("frist_add_city_id", 0)
        val fristLocationOpenAddCityName = KvStoreUtil.getString("frits_add_city_name")
        if (fristLocationOpenAddCity && fristLocationOpenAddCityId.toString() == stationIds) {
            // This start report is sent before any cache check, so it goes out even when the
            // memory cache answers.
            val jsonParams = JSONObject()
            jsonParams.put("request_type", "", )
            jsonParams.put("is_first_add", "")
            jsonParams.put("is_new_city", "", )
            jsonParams.put("city_name", fristLocationOpenAddCityName)
            cn.thinkingdata.analytics.i.a.a_4.h("weather_request", jsonParams)
            EventReporter.report("", "${fristLocationOpenAddCityName}")
        }
        if (RequestDataCache.getInstance().hasValid("queryCurrent", stationIds)) {
            val data = RequestDataCache.getInstance().get("queryCurrent", stationIds) as CurrentWeatherBean?
            if (data != null) {
                ThreadUtils.runOnUiThread {
                    // The marker is read again inside the posted block because it may have changed
                    // between posting and running.
                    val fristLocationOpenAddCity = KvStoreUtil.getBoolean("frits_add_city", false)
                    val fristLocationOpenAddCityId = KvStoreUtil.getInt("frist_add_city_id", 0)
                    val fristLocationOpenAddCityName = KvStoreUtil.getString("frits_add_city_name")

                    //添加城市请求成功，上报
                    if (fristLocationOpenAddCity && fristLocationOpenAddCityId.toString() == stationIds) {
                        // All three entries are reset once the end report is due, so a given first
                        // add reports its end only once across the memory, success and failure
                        // paths.
                        KvStoreUtil.putBoolean("frits_add_city", false)
                        KvStoreUtil.putInt("frist_add_city_id", 0)
                        KvStoreUtil.putString("frits_add_city_name", "")
                        //请求成功耗时
                        val requestWeatherEndTime = System.currentTimeMillis()
                        // The elapsed time is measured from the method's entry. abs keeps it
                        // non-negative if the wall clock moves backwards.
                        val requestWeatherTime = abs(requestWeatherEndTime - requestStartTime)
                        val jsonParams = JSONObject()

                        jsonParams.put("request_type", "", )
                        jsonParams.put("is_first_add", "")
                        jsonParams.put("is_new_city", "", )
                        jsonParams.put("city_name", fristLocationOpenAddCityName)
                        jsonParams.put("request_time", requestWeatherTime)
                        jsonParams.put("request_result", "")
                        jsonParams.put("error_code", "")
                        jsonParams.put("error_info", "")
                        cn.thinkingdata.analytics.i.a.a_4.h("weather_request_end", jsonParams)
                        EventReporter.report("", "${fristLocationOpenAddCityName}")
                    }
                    currentWeather.value = data
                    // true tells the caller the data came from the memory cache, not from the
                    // network.
                    onSuccess?.invoke(true)
                }
                return
            }
        }
        // ====== 使用磁盘缓存数据 ======
        if (!currentWeatherDiskLoaded) {
            if (!stationIds.isNullOrEmpty()) {
                try {
                    // Set before the read, as in the other methods, so the current-weather disk
                    // copy is offered at most once per ViewModel.
                    currentWeatherDiskLoaded = true
                    val jsonWeather = KvStoreUtil.getString("sp_disk_cache_current_weather_tag$stationIds")
                    if (!jsonWeather.isNullOrEmpty()) {
                        val weatherData = Gson().fromJson(jsonWeather, CurrentWeatherBean::class.java)
                        YLog.i(TAG, "存在磁盘缓存")
                        onCache?.invoke(weatherData)
                    } else {
                        YLog.i(TAG, "不存在磁盘缓存")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    YLog.i(TAG, "获取磁盘缓存发生错误，${e.message}")
                }
            }
        }
        // ====== 无效时去请求接口获取数据 ======
        request({
            fetchCurrentWeather(stationIds)
        }, {
            currentWeather.value = it
            val size = it?.weatherInfos?.get(0)?.details?.size
            YLog.i(TAG, "getCurrentWeather success 数据大小为:$size" + "" + it?.weatherInfos?.get(0)?.cityCn)
            // false marks a network result. It is invoked before the caches and KV entries below
            // are written.
            onSuccess?.invoke(false)
            //请求成功，上报
            if (stationIds.isNullOrEmpty()) {
                if ((it?.weatherInfos?.size ?: 0) > 0) {
                    val stationIdsFinal = it?.weatherInfos?.get(0)?.stationId
                    YLog.i(TAG, "getCurrentWeather 缓存的站点id 来自 接口，stationIds：$stationIdsFinal")

                    // Everything below, including the first-address report and the stored id and
                    // name, happens only when the response supplies a non-empty id.
                    if (!stationIdsFinal.isNullOrEmpty()) {
                        //查询数据库一次即可，放到子线程执行
                        val firstCacheAddressTime = KvStoreUtil.getLong("first_cache_address_time", 0L)
                        // A value of 0 means no first-address time is stored yet, so the city
                        // lookup is attempted.
                        if (firstCacheAddressTime == 0L) {
                            try {
                                // Parsing a non-numeric id throws and is caught below. The lookup
                                // is then skipped and the time stays 0, so the next successful
                                // call tries again.
                                val cityName = stationIdsFinal.toInt()
                                //数据库查询放到子线程执行
                                ThreadUtils.getFixedPool(5).execute {
                                    // May return null. In that case nothing is reported and the
                                    // time stays 0, so later calls repeat the lookup.
                                    val weatherCityEntity: WeatherCityEntity? = WeatherCityDatabase.getDatabase(YoYoApplication.instance.applicationContext).weatherCityDao().getCityByAdCode(cityName)
                                    YLog.i(TAG, "getCurrentWeather weatherCityEntity：$weatherCityEntity")
                                    if (weatherCityEntity != null) {
                                        // Hops back to the UI thread for the report call and the
                                        // KV write.
                                        ThreadUtils.runOnUiThread {
                                            try {
                                                val jsonParams = JSONObject()
                                                jsonParams.put("first_cache_address", "${weatherCityEntity.provice}-${weatherCityEntity.district}-${weatherCityEntity.city}")
                                                cn.thinkingdata.analytics.i.a.a_4.i(jsonParams)
                                            } catch (e: Exception) {
                                                YLog.d(TAG, "userSet Exception $e")
                                            }
                                            // Written outside the inner try, so an exception in
                                            // the report call still marks the address as recorded,
                                            // and later successes skip the lookup.
                                            KvStoreUtil.putLong("first_cache_address_time", System.currentTimeMillis())
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                YLog.i(TAG, "getCurrentWeather Exception：$e")
                            }
                        }
                        // Stored only when the id came from the response; callers that pass their
                        // own id leave these two entries unchanged.
                        KvStoreUtil.putString(WeatherHelper.idTagKey, stationIdsFinal)
                        // Picks the first non-empty name: countyCn, else cityCn, else provCn. With
                        // countyCn "" and cityCn "X", "X" is stored. If all three are empty,
                        // provCn is stored as it is.
                        KvStoreUtil.putString(WeatherHelper.nameTagKey, it?.weatherInfos?.get(0)?.countyCn.isNullOrEmpty()
                                .let { flag -> if (flag) it?.weatherInfos?.get(0)?.cityCn.isNullOrEmpty().let { flag2 -> if (flag2) it?.weatherInfos?.get(0)?.provCn else it?.weatherInfos?.get(0)?.cityCn } else it?.weatherInfos?.get(0)?.countyCn })
                         
                        // 缓存数据
                        RequestDataCache.getInstance().put("queryCurrent", stationIdsFinal, it)
                        // Serialized and stored under the resolved id, so a later call with that
                        // id as stationIds can read it from disk.
                        try {
                            val jsonWeather = Gson().toJson(it)
                            KvStoreUtil.putString("sp_disk_cache_current_weather_tag$stationIdsFinal", jsonWeather)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            YLog.i(TAG, "${e.message}")
                        }
                    }
                }
            } else {
                YLog.i(TAG, "getCurrentWeather 缓存的站点id 来自 本地，stationIds：$stationIds")
                RequestDataCache.getInstance().put("queryCurrent", stationIds, it)
                try {
                    val jsonWeather = Gson().toJson(it)
                    KvStoreUtil.putString("sp_disk_cache_current_weather_tag$stationIds", jsonWeather)
                } catch (e: Exception) {
                    e.printStackTrace()
                    YLog.i(TAG, "${e.message}")
                }
            }
            //第一次打开数据请求成功，上报
            val fristLocationOpenAddCity = KvStoreUtil.getBoolean("frits_add_city", false)
            val fristLocationOpenAddCityId = KvStoreUtil.getInt("frist_add_city_id", 0)
            val fristLocationOpenAddCityName = KvStoreUtil.getString("frits_add_city_name")
            if (fristLocationOpenAddCity && fristLocationOpenAddCityId.toString() == stationIds) {
                KvStoreUtil.putBoolean("frits_add_city", false)
                KvStoreUtil.putInt("frist_add_city_id", 0)
                KvStoreUtil.putString("frits_add_city_name", "")
                //请求成功耗时
                val requestWeatherEndTime = System.currentTimeMillis()
                // Measured on the success callback, so it covers the whole network round trip from
                // the method's entry.
                val requestWeatherTime = abs(requestWeatherEndTime - requestStartTime)
                val jsonParams = JSONObject()
                jsonParams.put("request_type", "", )
                jsonParams.put("is_first_add", "")
                jsonParams.put("is_new_city", "", )
                jsonParams.put("city_name", fristLocationOpenAddCityName)
                jsonParams.put("request_time", requestWeatherTime)
                jsonParams.put("request_result", "")
                jsonParams.put("error_code", "")
                jsonParams.put("error_info", "")
                cn.thinkingdata.analytics.i.a.a_4.h("weather_request_end", jsonParams)
                EventReporter.report("", "${fristLocationOpenAddCityName}")
            }
        }, {
            // Clears currentWeather before the failure report and before onFail, as the success
            // path sets the value first.
            currentWeather.value = null
            YLog.i(TAG, "getCurrentWeather fail")
            //添加城市请求失败，上报
            val fristLocationOpenAddCity = KvStoreUtil.getBoolean("frits_add_city", false)
            val fristLocationOpenAddCityId = KvStoreUtil.getInt("frist_add_city_id", 0)
            val fristLocationOpenAddCityName = KvStoreUtil.getString("frits_add_city_name")
            // The marker is cleared on failure too, so a first add that fails is not reported
            // again on a retry.
            if (fristLocationOpenAddCity && fristLocationOpenAddCityId.toString() == stationIds) {
                KvStoreUtil.putBoolean("frits_add_city", false)
                KvStoreUtil.putInt("frist_add_city_id", 0)
                KvStoreUtil.putString("frits_add_city_name", "")
                val requestWeatherTime = abs(System.currentTimeMillis() - requestStartTime)
                val jsonParams = JSONObject()
                jsonParams.put("request_type", "")
                jsonParams.put("is_first_add", "")
                jsonParams.put("is_new_city", "")
                jsonParams.put("city_name", fristLocationOpenAddCityName)
                jsonParams.put("request_time", requestWeatherTime)
                jsonParams.put("request_result", "")
                // errCode and errorMsg come from the AppException handed to the failure lambda.
                // Only this path fills these two fields with real values.
                jsonParams.put("error_code", it.errCode)
                jsonParams.put("error_info", it.errorMsg)
                cn.thinkingdata.analytics.i.a.a_4.h("weather_request_end", jsonParams)
                EventReporter.report("", "${fristLocationOpenAddCityName}")
            }
            onFail?.invoke()
        })
    }

    /**
     * Loads 15-day air quality using the memory cache and network only; it does not read disk
     * itself. Its disk write feeds loadWeather15Day's onCache, and the id is non-null, so the key
     * never comes from the response.
     */
    fun loadAirQuality15Day(stationIds: String, onSuccess: (() -> Unit)? = null, onFail: (() -> Unit)? = null) {
        if (RequestDataCache.getInstance().hasValid("queryAir7d", stationIds)) {
            val data = RequestDataCache.getInstance().get("queryAir7d", stationIds) as AirQuality15DayBean?
            if (data != null) {
                ThreadUtils.runOnUiThread {
                    airQuality15Day.value = data
                    onSuccess?.invoke()
                }
                return
            }
        }
        // Unlike the other loaders, this one does not take the station id from the response,
        // because it always has the caller's id.
        request({ fetchAirQuality15Day(stationIds) }, {
            airQuality15Day.value = it
            YLog.i(TAG, "getAirQuality15Day success")
            onSuccess?.invoke()
            // 缓存数据
            RequestDataCache.getInstance().put("queryAir7d", stationIds, it)
            try {
                val jsonWeather = Gson().toJson(it)
                // The prefix "sp_disk_cache_15_aqi_tag" must match the one loadWeather15Day reads.
                KvStoreUtil.putString("sp_disk_cache_15_aqi_tag$stationIds", jsonWeather)
            } catch (e: Exception) {
                e.printStackTrace()
                YLog.i(TAG, "${e.message}")
            }
        }, {
            // The null value clears the earlier data, and onFail runs after the stack trace is
            // printed.
            airQuality15Day.value = null
            it.printStackTrace()
            YLog.i(TAG, "")
            onFail?.invoke()
        })
    }

    /**
     * Loads current air quality with the same memory, once-only disk and network order as current
     * weather, using its own flag and the "SP_DISK_CACHE_CURRENT_AQI_TAG" prefix for both reads
     * and writes.
     */
    fun loadCurrentAirQuality(
        stationIds: String?,
        onSuccess: (() -> Unit)? = null,
        onFail: (() -> Unit)? = null,
        onCache: ((CurrentAirQualityBean) -> Unit)? = null  // 磁盘缓存回调
    ) {
        if (RequestDataCache.getInstance().hasValid("queryAirCurrent", stationIds)) {
            val data = RequestDataCache.getInstance().get("queryAirCurrent", stationIds) as CurrentAirQualityBean?
            if (data != null) {
                ThreadUtils.runOnUiThread {
                    currentAirQuality.value = data
                    onSuccess?.invoke()
                }
                return
            }
        }
        // ====== 使用磁盘缓存数据 ======
        if (!currentAirQualityDiskLoaded) {
            if (!stationIds.isNullOrEmpty()) {
                try {
                    // Marks the single current-AQI disk attempt, independent of the other three
                    // flags.
                    currentAirQualityDiskLoaded = true
                    // The local variable holds the JSON text read from disk, not the key.
                    val SP_DISK_CACHE_CURRENT_AQI_TAG = KvStoreUtil.getString("SP_DISK_CACHE_CURRENT_AQI_TAG$stationIds")
                    if (!SP_DISK_CACHE_CURRENT_AQI_TAG.isNullOrEmpty()) {
                        val currentAirQualityBeanData = Gson().fromJson(SP_DISK_CACHE_CURRENT_AQI_TAG, CurrentAirQualityBean::class.java)
                        YLog.i(TAG, "存在磁盘缓存")
                        onCache?.invoke(currentAirQualityBeanData)
                    } else {
                        YLog.i(TAG, "不存在磁盘缓存")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    YLog.i(TAG, "获取磁盘缓存发生错误，${e.message}")
                }
            }
        }
        request({ fetchCurrentAirQuality(stationIds) }, {
            currentAirQuality.value = it
            YLog.i(TAG, "getCurrentAirQuality success")
            onSuccess?.invoke()
            // With no caller id, the first weatherInfos entry's id becomes the cache key; an empty
            // list or id leaves both caches untouched.
            if (stationIds.isNullOrEmpty()) {
                if ((it?.weatherInfos?.size ?: 0) > 0) {
                    val stationIdsFinal = it?.weatherInfos?.get(0)?.stationId
                    YLog.i(TAG, "getCurrentAirQuality 缓存的站点id 来自 接口，stationIds：$stationIdsFinal")

                    if (!stationIdsFinal.isNullOrEmpty()) {
                        // 缓存数据
                        RequestDataCache.getInstance().put("queryAirCurrent", stationIdsFinal, it)
                        try {
                            val jsonWeather = Gson().toJson(it)
                            KvStoreUtil.putString("SP_DISK_CACHE_CURRENT_AQI_TAG$stationIdsFinal", jsonWeather)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            YLog.i(TAG, "${e.message}")
                        }
                    }
                }
            } else {
                YLog.i(TAG, "getCurrentAirQuality 缓存的站点id 来自 本地，stationIds：$stationIds")
                RequestDataCache.getInstance().put("queryAirCurrent", stationIds, it)
                try {
                    val jsonWeather = Gson().toJson(it)
                    // Written under the same prefix read above, keyed by the caller's id.
                    KvStoreUtil.putString("SP_DISK_CACHE_CURRENT_AQI_TAG$stationIds", jsonWeather)
                } catch (e: Exception) {
                    e.printStackTrace()
                    YLog.i(TAG, "${e.message}")
                }
            }
        }, {
            currentAirQuality.value = null
            YLog.i(TAG, "getCurrentAirQuality fail")
            onFail?.invoke()
        })
    }

    /**
     * Loads the living index for a date. The memory cache is keyed by station id only, so date has
     * no effect on whether a cached entry is used. There is no disk tier.
     */
    fun loadLivingIndex(stationIds: String, date: String, onSuccess: (() -> Unit)? = null, onFail: (() -> Unit)? = null) {
        if (RequestDataCache.getInstance().hasValid("queryAllergyIndex", stationIds)) {
            val data = RequestDataCache.getInstance().get("queryAllergyIndex", stationIds) as LivingIndexBean?
            if (data != null) {
                ThreadUtils.runOnUiThread {
                    livingIndex.value = data
                    onSuccess?.invoke()
                }
                return
            }
        }
        // date is passed only to the fetch. The result is cached under the id after onSuccess has
        // run.
        request({ fetchLivingIndex(stationIds, date) }, {
            livingIndex.value = it
            YLog.i(TAG, "getLivingIndex success")
            onSuccess?.invoke()
            // 缓存数据
            RequestDataCache.getInstance().put("queryAllergyIndex", stationIds, it)
        }, {
            // The null value clears the earlier data; nothing cached is removed.
            livingIndex.value = null
            YLog.i(TAG, "getLivingIndex fail")
            onFail?.invoke()
        })
    }

    /**
     * Loads weather warnings through the memory cache and network only; there is no disk copy or
     * onCache callback.
     */
    fun loadWeatherWarn(stationIds: String, onSuccess: (() -> Unit)? = null, onFail: (() -> Unit)? = null) {
        if (RequestDataCache.getInstance().hasValid("queryAlert", stationIds)) {
            val data = RequestDataCache.getInstance().get("queryAlert", stationIds) as WeatherWarnBean?
            if (data != null) {
                ThreadUtils.runOnUiThread {
                    weatherWarn.value = data
                    onSuccess?.invoke()
                }
                return
            }
        }
        request({ fetchWeatherWarn(stationIds) }, {
            weatherWarn.value = it
            // Cached before onSuccess, so a call from inside onSuccess would already hit the
            // memory cache.
            RequestDataCache.getInstance().put("queryAlert", stationIds, it)
            YLog.i(TAG, "getWeatherWarn success")
            onSuccess?.invoke()
        }, {
            weatherWarn.value = null
            YLog.i(TAG, "getWeatherWarn fail")
            onFail?.invoke()
        })
    }

    /**
     * Loads minute-level weather with the same memory-then-network pattern as warnings, under the
     * key "queryMinute".
     */
    fun loadWeatherMinute(stationIds: String, onSuccess: (() -> Unit)? = null, onFail: (() -> Unit)? = null) {
        if (RequestDataCache.getInstance().hasValid("queryMinute", stationIds)) {
            val data = RequestDataCache.getInstance().get("queryMinute", stationIds) as WeatherMinuteBean?
            if (data != null) {
                ThreadUtils.runOnUiThread {
                    weatherMinute.value = data
                    onSuccess?.invoke()
                }
                return
            }
        }
        request({ fetchWeatherMinute(stationIds) }, {
            weatherMinute.value = it
            // Cached before onSuccess, as in loadWeatherWarn.
            RequestDataCache.getInstance().put("queryMinute", stationIds, it)
            YLog.i(TAG, "getWeatherMinute success")
            onSuccess?.invoke()
        }, {
            // The null value clears the earlier data, and the failure lambda is the only path that
            // sets it to null.
            weatherMinute.value = null
            YLog.i(TAG, "getWeatherMinute fail")
            onFail?.invoke()
        })
    }

    /**
     * One observable per data kind. The load methods set them only on the main thread, either
     * inside runOnUiThread or inside request's lambdas. A failure sets null, so observers must
     * handle an empty value.
     */
    val fifteenDayWeather = MutableLiveData<FifteenDayWeatherBean>()
    val currentWeather = MutableLiveData<CurrentWeatherBean>()
    val twentyFourHoursWeather = MutableLiveData<TwentyFourHoursBean>()
    val currentAirQuality = MutableLiveData<CurrentAirQualityBean>()
    /**
     * None of the load methods here writes this field or kkBanerConfig.
     */
    val airQuality24Hours = MutableLiveData<AirQuality24HoursBean>()
    val airQuality15Day = MutableLiveData<AirQuality15DayBean>()
    val livingIndex = MutableLiveData<LivingIndexBean>()
    val weatherWarn = MutableLiveData<WeatherWarnBean>()
    val weatherMinute = MutableLiveData<WeatherMinuteBean>()
    val kkBanerConfig = MutableLiveData<KkBanerConfigBean>()
}
