/*
 * Loads weather and air-quality data for a station and publishes each kind through its own
 * LiveData field. Most loaders follow the same path. They first check an in-memory cache, which is
 * keyed by a query name plus the station string, and a hit ends the call. Some loaders then read a
 * disk copy once, and every loader sends a network request through the library's request helper.
 * On success the result goes back into the memory cache and, for some types, to disk. When the
 * station string is empty, the loaders with a disk step cache the result under the station id
 * found in the response. The current-weather loader also records location details and sends
 * first-added-city analytics events.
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
import com.vallalio.weather.data.model.bean.LivingIndexBean
import com.vallalio.weather.data.model.bean.MultipleWeatherBean
import com.vallalio.weather.data.model.bean.ReminderMessageConfigBean
import com.vallalio.weather.data.model.bean.TwentyFourHoursBean
import com.vallalio.weather.data.model.bean.WeatherMinuteBean
import com.vallalio.weather.data.model.bean.WeatherWarnBean
import com.vallalio.weather.data.repository.request.get24HoursWeather
import com.vallalio.weather.data.repository.request.getAirQuality15Day
import com.vallalio.weather.data.repository.request.getCurrentAirQuality
import com.vallalio.weather.data.repository.request.getCurrentWeather
import com.vallalio.weather.data.repository.request.getLivingIndex
import com.vallalio.weather.data.repository.request.getMultipleWeather
import com.vallalio.weather.data.repository.request.getReminderMessageConfig
import com.vallalio.weather.data.repository.request.getWeather15Day
import com.vallalio.weather.data.repository.request.getWeatherMinute
import com.vallalio.weather.data.repository.request.getWeatherWarn
import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.utils.RequestDataCache
import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import org.json.JSONObject
import stats.event.report.EventReporter

/**
 * 天气
 */

class LocalViewModel : BaseViewModel() {

    //15天天气
    val weather15Day = MutableLiveData<FifteenDayWeatherBean>()
    /**
     * Makes loadWeather15Day read its disk copy at most once per ViewModel instance. The flag is
     * set by the first call that has a non-empty station, whichever station that is, so later
     * stations never get a disk read.
     */
    private var weather15DayCacheLoaded = false

    //当前天气
    val currentWeather = MutableLiveData<CurrentWeatherBean>()
    /**
     * Same one-time disk-read gate as the 15-day flag, used by loadCurrentWeather.
     */
    private var currentWeatherCacheLoaded = false

    //24小时天气
    val twentyFourHours = MutableLiveData<TwentyFourHoursBean>()

    /**
     * Same one-time disk-read gate, used by load24HoursWeather.
     */
    private var weather24HoursCacheLoaded = false


    //当前空气质量
    private var currentAirQualityCacheLoaded = false
    /**
     * Set by loadCurrentAirQuality from the memory cache or the network, and set to null on
     * failure. The flag above gates that method's single disk read in the same way as the other
     * flags.
     */
    val currentAirQuality = MutableLiveData<CurrentAirQualityBean>()

    //24小时空气质量
    val airQuality24Hours = MutableLiveData<AirQuality24HoursBean>()

    //15天空气质量
    val airQuality15Day = MutableLiveData<AirQuality15DayBean>()

    //生活指数
    val livingIndex = MutableLiveData<LivingIndexBean>()

    //天气预警
    val weatherWarn = MutableLiveData<WeatherWarnBean>()

    //天气分钟
    val weatherMinute = MutableLiveData<WeatherMinuteBean>()

    // 多种类天气数据
    val multipleWeather = MutableLiveData<MultipleWeatherBean>()

    // 天气提醒
    val reminderMessageConfig = MutableLiveData<ReminderMessageConfigBean>()


    //上报第一个缓存地点
    private fun cacheFirstAddress(stationId: Int) {
        // Runs on a worker thread from the fixed pool started in loadCurrentWeather, so the
        // database lookup stays off the main thread. The numeric station id is used as the lookup
        // code.
        val weatherCityEntity = WeatherCityDatabase.getDatabase(
            YoYoApplication.instance.applicationContext
        ).weatherCityDao()
            .getCityByAdCode(stationId)
        YLog.i("LocalViewModel---","getCurrentWeather weatherCityEntity：$weatherCityEntity")
        // When no city row matches, nothing is reported and no timestamp is stored. The next
        // location-based current-weather success will therefore try again.
        if(weatherCityEntity != null){
            // Moves back to the UI thread for the report and the key-value write.
            ThreadUtils.runOnUiThread { reportFirstAddress(weatherCityEntity) }
        }
    }

    /**
     * Builds a single address property from the city row and hands it to the analytics call, then
     * records when this happened.
     */
    private fun reportFirstAddress(weatherCityEntity: WeatherCityEntity) {
        try {
            val properties = JSONObject()
            // The order is province, district, city. For example, "A", "B" and "C" give "A-B-C".
            val cacheAddress = weatherCityEntity.provice + "-" +
                    weatherCityEntity.district + "-" +
                    weatherCityEntity.city
            properties.put("first_cache_address", cacheAddress)
            cn.thinkingdata.analytics.i.a.a_4.i(properties)
        } catch (e: Exception) {
            YLog.d("LocalViewModel---","userSet Exception $e")
        }

        // This sits outside the try block, so the time is stored even if building or sending the
        // property throws. Once it is non-zero, loadCurrentWeather stops scheduling
        // cacheFirstAddress.
        KvStoreUtil.putLong("first_cache_address_time", System.currentTimeMillis())
    }

    /**
     * 提醒消息配置
     * */
    fun loadReminderMessageConfig(
        stationIds: String,
        success: (() -> Unit)?,
        error: (() -> Unit)?
    ) {
        // Has no memory or disk cache, so every call goes to the network.
        request(
            {
                httpRequestCoroutine.getReminderMessageConfig(stationIds)
            },
            {
                reminderMessageConfig.value = it
                YLog.i("LocalViewModel---","getMultipleWeather success")
                success?.let { it1 -> it1() }
            },
            {
                // On failure the config is cleared to null, so observers can tell a failed load
                // from an old value.
                reminderMessageConfig.value = null
                YLog.i("LocalViewModel---","getMultipleWeather fail")
                error?.let { it1 -> it1() }
            }
        )
    }


    /**
     * 15天天气
     * */
    fun loadWeather15Day(
        stationIds: String?,
        success: (() -> Unit)?,
        error: (() -> Unit)?,
        cacheRequestCallback: ((weather: FifteenDayWeatherBean?, weatherAir: AirQuality15DayBean?) -> Unit)? = null
    ) {
        //只要本地缓存
        if(RequestDataCache.getInstance().hasValid("query15d", stationIds)){
            // hasValid passed, but the stored value can still be null. In that case the code falls
            // through to the disk and network steps instead of returning.
            val cache = RequestDataCache.getInstance().get("query15d", stationIds) as FifteenDayWeatherBean?
            if(cache!=null){
                // Assigning LiveData.value needs the main thread, and this method may be called
                // from elsewhere, so the update and the success callback are posted.
                ThreadUtils.runOnUiThread {
                    weather15Day.value = cache
                    success?.let { it1 -> it1() }
                }
                // A memory hit skips both the disk read and the network request, and the error
                // callback is never called on this path.
                return
            }
        }
        //增加本地磁盘缓存
        if(!weather15DayCacheLoaded && !stationIds.isNullOrEmpty()){
            try {
                // The flag is set before reading, so a missing or unparsable disk copy still uses
                // up the one-time read.
                weather15DayCacheLoaded = true
                // Disk keys are the prefix joined directly to the station string. For example,
                // "101" gives "sp_disk_cache_15_weather_tag101".
                val weather15DayStr = KvStoreUtil.getString("sp_disk_cache_15_weather_tag" + stationIds)
                // This air-quality copy is written by loadAirQuality15Day, not by this method. It
                // may be absent even when the weather copy exists.
                val aqi15DayStr = KvStoreUtil.getString("sp_disk_cache_15_aqi_tag" + stationIds)

                if (weather15DayStr.isNullOrEmpty()){
                    YLog.i("LocalViewModel---","不存在磁盘缓存")
                }else{
                    val weather15DayBean = Gson().fromJson(weather15DayStr, FifteenDayWeatherBean::class.java)
                    // An absent air-quality string can produce a null bean, so the callback must
                    // accept null for its second argument.
                    val aqi15DayBean = Gson().fromJson(aqi15DayStr, AirQuality15DayBean::class.java)
                    YLog.i("LocalViewModel---","存在磁盘缓存")
                    // The disk copy goes only to the callback, synchronously on the caller's
                    // thread, and weather15Day is not set from it. The network request below still
                    // runs afterwards.
                    cacheRequestCallback?.let { it(weather15DayBean, aqi15DayBean) }
                }
            }catch (e : Exception){
                e.printStackTrace()
                YLog.i("LocalViewModel---","获取磁盘缓存发生错误，${e.message}")
            }

        }

        // The network request always follows the disk step. A caller with a disk copy therefore
        // gets the callback first and the LiveData update or error later.
        request(
            {
                httpRequestCoroutine.getWeather15Day(stationIds)
            },
            {
                YLog.i("LocalViewModel---","getWeather15Day success")
                // The success callback runs before the result is cached, so memory and disk are
                // updated after the caller has been notified.
                weather15Day.value = it
                success?.let { it() }

                // With no station given, the station id comes from the first weatherInfos entry.
                // If that entry or its id is missing, nothing is cached.
                if(stationIds.isNullOrEmpty()){
                    if (it.weatherInfos != null && (it.weatherInfos?.size ?: 0) > 0) {
                        val fetchStationId = it.weatherInfos?.get(0)?.stationId
                        YLog.i("LocalViewModel---","getWeather15Day 缓存的站点id 来自 接口，stationIds：$fetchStationId")
                        if (!fetchStationId.isNullOrEmpty()) {
                            // Caching under the fetched id means a later call with that explicit
                            // id hits the memory cache.
                            RequestDataCache.getInstance().put("query15d", fetchStationId, it)

                            //增加本地磁盘缓存
                            try {
                                val weather15DayStr = Gson().toJson(it)
                                KvStoreUtil.putString("sp_disk_cache_15_weather_tag" + fetchStationId, weather15DayStr)
                            }catch (e : Exception){
                                e.printStackTrace()
                                YLog.i("LocalViewModel---","" + e.message)
                            }
                        }
                    }

                }else{
                    YLog.i("LocalViewModel---","getWeather15Day 缓存的站点id 来自 本地，stationIds：$stationIds")
                    // With an explicit station, the result is cached under exactly the string
                    // passed in, so "101" and "0101" are separate entries.
                    RequestDataCache.getInstance().put("query15d", stationIds, it)

                    //增加本地磁盘缓存
                    try {
                        val weather15DayStr = Gson().toJson(it)
                        KvStoreUtil.putString("sp_disk_cache_15_weather_tag" + stationIds, weather15DayStr)
                    }catch (e : Exception){
                        e.printStackTrace()
                        YLog.i("LocalViewModel---","" + e.message)
                    }
                }

            },
            {
                it.printStackTrace()
                YLog.i("LocalViewModel---","getWeather15Day fail")
                // Failure clears the LiveData to null and writes nothing to either cache.
                weather15Day.value = null
                error?.let { it1 -> it1() }
            }
        )
    }


    /**
     * 分钟级天气数据
     * */
    fun loadWeatherMinute(
        stationIds: String,
        success: (() -> Unit)?,
        error: (() -> Unit)?
    ) {
        //只要本地缓存
        if(RequestDataCache.getInstance().hasValid("queryMinute", stationIds)){
            // Same memory-first pattern as the other loaders, but there is no disk step and no
            // location fallback because stationIds is non-null.
            val cache = RequestDataCache.getInstance().get("queryMinute", stationIds) as WeatherMinuteBean?
            if(cache!=null){
                ThreadUtils.runOnUiThread {
                    weatherMinute.value = cache
                    success?.let { it1 -> it1() }
                }
                return
            }
        }
        // Unlike the 15-day loader, the result is cached before the success callback runs.
        request(
            {
                httpRequestCoroutine.getWeatherMinute(stationIds)
            },
            {
                weatherMinute.value = it
                RequestDataCache.getInstance().put("queryMinute", stationIds, it)
                YLog.i("LocalViewModel---","getWeatherMinute success")
                success?.let { it1 -> it1() }
            },
            {
                weatherMinute.value = null
                YLog.i("LocalViewModel---","getWeatherMinute fail")
                error?.let { it1 -> it1() }
            }
        )
    }

    /**
     * 天气预警
     * */
    fun loadWeatherWarn(
        stationIds: String,
        success: (() -> Unit)?,
        error: (() -> Unit)?
    ) {
        //只要本地缓存
        if(RequestDataCache.getInstance().hasValid("queryAlert", stationIds)){
            // Warnings are cached only in memory under the "queryAlert" key. Whatever hasValid
            // treats as valid decides how long a warning is reused without refetching.
            val cache = RequestDataCache.getInstance().get("queryAlert", stationIds) as WeatherWarnBean?
            if(cache!=null){
                ThreadUtils.runOnUiThread {
                    weatherWarn.value = cache
                    success?.let { it1 -> it1() }
                }
                return
            }
        }
        // Network path for warnings. Success stores the result in memory only, and failure clears
        // weatherWarn to null.
        request(
            {
                httpRequestCoroutine.getWeatherWarn(stationIds)
            },
            {
                weatherWarn.value = it
                RequestDataCache.getInstance().put("queryAlert", stationIds, it)
                YLog.i("LocalViewModel---","getWeatherWarn success")
                success?.let { it1 -> it1() }
            },
            {
                weatherWarn.value = null
                YLog.i("LocalViewModel---","getWeatherWarn fail")
                error?.let { it1 -> it1() }
            }
        )
    }

    /**
     * 24小时天气
     * */
    fun load24HoursWeather(
        stationIds: String?,
        success: (() -> Unit)?,
        error: (() -> Unit)?,
        cacheRequestCallback: ((weather: TwentyFourHoursBean?) -> Unit)? = null
    ) {
        //只要本地缓存
        if(RequestDataCache.getInstance().hasValid("query24h", stationIds)){
            // Memory-first lookup. A null cached value falls through to the disk and network
            // steps.
            val cache = RequestDataCache.getInstance().get("query24h", stationIds) as TwentyFourHoursBean?
            if(cache!=null){
                ThreadUtils.runOnUiThread {
                    twentyFourHours.value = cache
                    success?.let { it1 -> it1() }
                }
                return
            }
        }
        //增加本地磁盘缓存
        if(!weather24HoursCacheLoaded && !stationIds.isNullOrEmpty()){
            try {
                // Marked as loaded before reading, as in the 15-day loader.
                weather24HoursCacheLoaded = true
                // The key is the prefix plus the station string, and it matches the key written on
                // success below.
                val weather24HoursStr = KvStoreUtil.getString("sp_disk_cache_24_weather_tag" + stationIds)
                if (weather24HoursStr.isNullOrEmpty()){
                    YLog.i("LocalViewModel---","不存在磁盘缓存")
                }else{
                    val weather24HoursBean = Gson().fromJson(weather24HoursStr, TwentyFourHoursBean::class.java)
                    YLog.i("LocalViewModel---","存在磁盘缓存")
                    // The decoded disk copy goes only to the callback, not to twentyFourHours.
                    cacheRequestCallback?.let { it(weather24HoursBean) }
                }
            }catch (e : Exception){
                e.printStackTrace()
                YLog.i("LocalViewModel---","获取磁盘缓存发生错误，${e.message}")
            }

        }
        // The network request runs even when a disk copy was just delivered.
        request(
            {
                httpRequestCoroutine.get24HoursWeather(stationIds)
            },
            {
                twentyFourHours.value = it
                YLog.i("LocalViewModel---","get24HoursWeather success 数据大小为:${it.weatherInfos?.get(0)?.details?.size}" +
                        "${it.weatherInfos?.get(0)?.cityCn}")
                success?.let { it1 -> it1() }
                // For location-based calls, the id from the first weatherInfos entry is used as
                // both the memory key and the disk key suffix.
                if(stationIds.isNullOrEmpty()){
                    val fetchStationId = it.weatherInfos?.get(0)?.stationId
                    if (!fetchStationId.isNullOrEmpty()){
                        YLog.i("LocalViewModel---","get24HoursWeather 缓存的站点id 来自 接口，stationIds：$fetchStationId")
                        // Memory cache entry keyed by the fetched station id.
                        RequestDataCache.getInstance().put("query24h", fetchStationId, it)
                        //增加本地磁盘缓存
                        try {
                            val weather24HoursStr = Gson().toJson(it)
                            KvStoreUtil.putString("sp_disk_cache_24_weather_tag" + fetchStationId, weather24HoursStr)
                        }catch (e : Exception){
                            e.printStackTrace()
                            YLog.i("LocalViewModel---","" + e.message)
                        }
                    }
                }else{
                    YLog.i("LocalViewModel---","get24HoursWeather 缓存的站点id 来自 本地，stationIds：$stationIds")
                    // For explicit stations, both caches use the exact string passed in.
                    RequestDataCache.getInstance().put("query24h", stationIds, it)
                    //增加本地磁盘缓存
                    try {
                        val weather24HoursStr = Gson().toJson(it)
                        KvStoreUtil.putString("sp_disk_cache_24_weather_tag" + stationIds, weather24HoursStr)
                    }catch (e : Exception){
                        e.printStackTrace()
                        YLog.i("LocalViewModel---","" + e.message)
                    }
                }
            },
            {
                // Failure clears twentyFourHours to null and leaves both caches untouched.
                twentyFourHours.value = null
                YLog.i("LocalViewModel---","get24HoursWeather fail")
                error?.let { it1 -> it1() }
            }
        )
    }


    /**
     * 空气质量15天
     * */
    fun loadAirQuality15Day(
        stationIds: String,
        success: (() -> Unit)?,
        error: (() -> Unit)?
    ) {
        //只要本地缓存
        if(RequestDataCache.getInstance().hasValid("queryAir7d", stationIds)){
            // The memory key here is "queryAir7d" for the 15-day air-quality data. Callers of
            // loadWeather15Day do not share this entry.
            val cache = RequestDataCache.getInstance().get("queryAir7d", stationIds) as AirQuality15DayBean?
            if(cache!=null){
                ThreadUtils.runOnUiThread {
                    airQuality15Day.value = cache
                    success?.let { it1 -> it1() }
                }
                return
            }
        }
        // There is no disk read in this method. Its disk copy is read only by loadWeather15Day.
        request(
            {
                httpRequestCoroutine.getAirQuality15Day(stationIds)
            },
            {
                airQuality15Day.value = it
                YLog.i("LocalViewModel---","getAirQuality15Day success")
                success?.let { it1 -> it1() }
                // This runs after the success callback, so the caller is notified before the cache
                // holds the result.
                RequestDataCache.getInstance().put("queryAir7d", stationIds, it)
                //增加本地磁盘缓存
                try {
                    val aqi15DayBean = Gson().toJson(it)
                    // Produces the "sp_disk_cache_15_aqi_tag"+station entry that loadWeather15Day
                    // hands to its cache callback as the second argument.
                    KvStoreUtil.putString("sp_disk_cache_15_aqi_tag" + stationIds, aqi15DayBean)
                }catch (e : Exception){
                    e.printStackTrace()
                    YLog.i("LocalViewModel---","" + e.message)
                }

            },
            {
                // Failure clears the LiveData and prints the stack trace. No cache is written.
                airQuality15Day.value = null
                it.printStackTrace()
                YLog.i("LocalViewModel---","")
                error?.let { it1 -> it1() }
            }
        )
    }

    /**
     * 当前空气质量
     * */
    fun loadCurrentAirQuality(
        stationIds: String?,
        success: (() -> Unit)?,
        error: (() -> Unit)?,
        cacheRequestCallback: ((weather: CurrentAirQualityBean?) -> Unit)? = null
    ) {
        //只要本地缓存
        if(RequestDataCache.getInstance().hasValid("queryAirCurrent", stationIds)){
            // Memory-first lookup under "queryAirCurrent". A hit posts the value and returns.
            val cache = RequestDataCache.getInstance().get("queryAirCurrent", stationIds) as CurrentAirQualityBean?
            if(cache!=null){
                ThreadUtils.runOnUiThread {
                    currentAirQuality.value = cache
                    success?.let { it1 -> it1() }
                }
                return
            }
        }
        //增加本地磁盘缓存
        if(!currentAirQualityCacheLoaded && !stationIds.isNullOrEmpty()){
            try {
                // The one-time gate is consumed before the read, whether or not a disk copy
                // exists.
                currentAirQualityCacheLoaded = true
                // This disk key prefix is upper case, and it matches the writes below.
                val currentAirQualityStr = KvStoreUtil.getString("SP_DISK_CACHE_CURRENT_AQI_TAG" + stationIds)
                if (currentAirQualityStr.isNullOrEmpty()){
                    YLog.i("LocalViewModel---","不存在磁盘缓存")
                }else{
                    val currentAirQualityBean = Gson().fromJson(currentAirQualityStr, CurrentAirQualityBean::class.java)
                    YLog.i("LocalViewModel---","存在磁盘缓存")
                    cacheRequestCallback?.let { it(currentAirQualityBean) }
                }
            }catch (e : Exception){
                e.printStackTrace()
                YLog.i("LocalViewModel---","获取磁盘缓存发生错误，${e.message}")
            }

        }

        // The network request follows regardless of the disk result.
        request(
            {
                httpRequestCoroutine.getCurrentAirQuality(stationIds)
            },
            {
                currentAirQuality.value = it
                YLog.i("LocalViewModel---","getCurrentAirQuality success")
                success?.let { it1 -> it1() }
                // Location-based path. The cache key comes from the first weatherInfos entry, and
                // nothing is cached if the list is empty or the id is blank.
                if(stationIds.isNullOrEmpty()){
                    if (it.weatherInfos != null && (it.weatherInfos?.size ?: 0) > 0) {
                        val fetchStationId = it.weatherInfos?.get(0)?.stationId
                        YLog.i("LocalViewModel---","getCurrentAirQuality 缓存的站点id 来自 接口，stationIds：$fetchStationId")
                        if (!fetchStationId.isNullOrEmpty()){
                            // Memory entry under the fetched id, so a later explicit call with
                            // that id is served from memory.
                            RequestDataCache.getInstance().put("queryAirCurrent", fetchStationId, it)
                            //增加本地磁盘缓存
                            try {
                                val currentAirQualityBean = Gson().toJson(it)
                                KvStoreUtil.putString("SP_DISK_CACHE_CURRENT_AQI_TAG" + fetchStationId, currentAirQualityBean)
                            }catch (e : Exception){
                                e.printStackTrace()
                                YLog.i("LocalViewModel---","" + e.message)
                            }
                        }
                    }
                }else{
                    YLog.i("LocalViewModel---","getCurrentAirQuality 缓存的站点id 来自 本地，stationIds：$stationIds")
                    // Explicit-station path. Both caches use the given string.
                    RequestDataCache.getInstance().put("queryAirCurrent", stationIds, it)
                    //增加本地磁盘缓存
                    try {
                        val currentAirQualityBean = Gson().toJson(it)
                        KvStoreUtil.putString("SP_DISK_CACHE_CURRENT_AQI_TAG" + stationIds, currentAirQualityBean)
                    }catch (e : Exception){
                        e.printStackTrace()
                        YLog.i("LocalViewModel---","" + e.message)
                    }

                }

            },
            {
                // Failure clears currentAirQuality to null.
                currentAirQuality.value = null
                YLog.i("LocalViewModel---","getCurrentAirQuality fail")
                error?.let { it1 -> it1() }
            }
        )
    }

    /**
     *当前天气
     * */
    fun loadCurrentWeather(
        stationIds: String?,
        success: ((isMore: Boolean) -> Unit)?,
        error: (() -> Unit)?,
        cacheRequestCallback: ((weather: CurrentWeatherBean?) -> Unit)? = null
    ) {
        //获取第一次添加的城市
        val isFirstAddCity = KvStoreUtil.getBoolean("frits_add_city", false)
        val firstCityId = KvStoreUtil.getInt("frist_add_city_id", 0)
        val firstCityName = KvStoreUtil.getString("frits_add_city_name")

        // Start of the timing used for the "weather_request_end" duration on both the memory-hit
        // and network-success paths.
        val startRequestTime = System.currentTimeMillis()

        //添加城市信息、添加城市埋点
        if (isFirstAddCity && (firstCityId.toString() == stationIds)) {
            //埋点 start
            val properties = JSONObject()
            // The start event is sent only while the first-add flag is set and the stored id,
            // written as a decimal string, equals stationIds. For example, id 101 matches "101"
            // but not "0101".
            properties.put("request_type", "")
            properties.put("is_first_add", "")
            properties.put("is_new_city", "")
            properties.put("city_name", firstCityName)
            cn.thinkingdata.analytics.i.a.a_4.h("weather_request", properties)
            EventReporter.report("", firstCityName + "")
        }

        //只要本地缓存
        if(RequestDataCache.getInstance().hasValid("queryCurrent", stationIds)){
            // Memory-first lookup. A non-null hit reports the end event if it applies, then
            // returns without the disk or network steps.
            val cache = RequestDataCache.getInstance().get("queryCurrent", stationIds) as CurrentWeatherBean?
            if(cache!=null){
                // Posted because LiveData.value and the key-value updates for the end event run on
                // the main thread.
                ThreadUtils.runOnUiThread {
                    //添加城市信息、添加城市埋点
                    val isFirstAddCity = KvStoreUtil.getBoolean("frits_add_city", false)
                    val firstCityId = KvStoreUtil.getInt("frist_add_city_id", 0)
                    val firstCityName = KvStoreUtil.getString("frits_add_city_name")
                    // The keys are read again here rather than reusing the earlier values.
                    // Whichever path finishes first clears them, so the end event is sent at most
                    // once per first-added city.
                    if (isFirstAddCity && firstCityId.toString() == stationIds) {
                        KvStoreUtil.putBoolean("frits_add_city", false)
                        KvStoreUtil.putInt("frist_add_city_id", 0)
                        KvStoreUtil.putString("frits_add_city_name", "")
                        // abs keeps the reported duration non-negative even if the system clock
                        // moves backwards.
                        val requestTime = Math.abs(System.currentTimeMillis() - startRequestTime)

                        val properties = JSONObject()
                        properties.put("request_type", "")
                        properties.put("is_first_add", "")
                        properties.put("is_new_city", "")
                        properties.put("city_name", firstCityName)
                        properties.put("request_time", requestTime)
                        properties.put("request_result", "")
                        properties.put("error_code", "")
                        properties.put("error_info", "")
                        cn.thinkingdata.analytics.i.a.a_4.h("weather_request_end", properties)
                        EventReporter.report("", firstCityName + "")
                    }
                    currentWeather.value = cache
                    // The success flag is true only on this memory-hit path. The network path
                    // passes false.
                    success?.let { it1 -> it1(true) }
                }
                return
            }
        }
        //增加本地磁盘缓存
        if(!currentWeatherCacheLoaded && !stationIds.isNullOrEmpty()){
            try {
                // Once per ViewModel instance, the disk copy for the first non-empty station is
                // decoded and passed to the callback. currentWeather is not set from it.
                currentWeatherCacheLoaded = true
                val currentWeatherStr = KvStoreUtil.getString("sp_disk_cache_current_weather_tag" + stationIds)
                if (currentWeatherStr.isNullOrEmpty()){
                    YLog.i("LocalViewModel---","不存在磁盘缓存")
                }else{
                    val currentWeatherBean = Gson().fromJson(currentWeatherStr, CurrentWeatherBean::class.java)
                    YLog.i("LocalViewModel---","存在磁盘缓存")
                    cacheRequestCallback?.let { it(currentWeatherBean) }
                }
            }catch (e : Exception){
                e.printStackTrace()
                YLog.i("LocalViewModel---","获取磁盘缓存发生错误，${e.message}")
            }

        }
        // The network request runs after the memory miss and the optional disk step.
        request(
            {
                httpRequestCoroutine.getCurrentWeather(stationIds)
            },
            {
                currentWeather.value = it
                YLog.i("LocalViewModel---","getCurrentWeather success 数据大小为:${it.weatherInfos?.get(0)?.details?.size}" +
                        "${it.weatherInfos?.get(0)?.cityCn}")
                // The callback runs before any caching or location bookkeeping below.
                success?.let { it1 -> it1(false) }
                // Location-based path, taken when the caller passed no station. The station is
                // learned from the first weatherInfos entry.
                if(stationIds.isNullOrEmpty()){
                    if (it.weatherInfos != null && (it.weatherInfos?.size ?: 0) > 0) {
                        val fetchStationId = it.weatherInfos?.get(0)?.stationId
                        YLog.i("LocalViewModel---","getCurrentWeather 缓存的站点id 来自 接口，stationIds：$fetchStationId")
                        if (!fetchStationId.isNullOrEmpty()){
                            //判断是否分享第一个存储的站点信息
                            val first_cache_address_time = KvStoreUtil.getLong("first_cache_address_time", 0)
                            // A zero value means the first cached address has never been reported,
                            // so the database lookup and report are scheduled.
                            if (first_cache_address_time == 0L) {
                                try {
                                    // A station id that is not an integer throws here, and that
                                    // skips only the report, not the caching below.
                                    val adcode = Integer.parseInt(fetchStationId)
                                    // The lookup runs on a pool of five threads because
                                    // cacheFirstAddress queries the database. It returns to the UI
                                    // thread itself.
                                    ThreadUtils.getFixedPool(5).execute(Runnable {
                                        cacheFirstAddress(adcode)
                                    })
                                } catch (e: Exception) {
                                    YLog.i("LocalViewModel---","getCurrentWeather Exception：$e")
                                }

                            }

                            //存储定位的天气信息
                            KvStoreUtil.putString(WeatherHelper.idTagKey, fetchStationId)
                            // The display name falls back from county to city to province. For
                            // example, an empty county with city "X" stores "X".
                            var currentCountyName = it.weatherInfos?.getOrNull(0)?.countyCn
                            if (currentCountyName.isNullOrEmpty()){
                                currentCountyName = it.weatherInfos?.getOrNull(0)?.cityCn
                            }
                            if (currentCountyName.isNullOrEmpty()){
                                currentCountyName = it.weatherInfos?.getOrNull(0)?.provCn
                            }
                            // Stored alongside the id above under WeatherHelper's keys. Nothing
                            // here reads them back.
                            KvStoreUtil.putString(WeatherHelper.nameTagKey, currentCountyName)

                            // Caches under the fetched id, then writes the disk copy that the disk
                            // step reads on a later explicit call.
                            RequestDataCache.getInstance().put("queryCurrent", fetchStationId, it)
                            //增加本地磁盘缓存
                            try {
                                val currentWeatherBean = Gson().toJson(it)
                                KvStoreUtil.putString("sp_disk_cache_current_weather_tag" + fetchStationId, currentWeatherBean)
                            }catch (e : Exception){
                                e.printStackTrace()
                                YLog.i("LocalViewModel---","" + e.message)
                            }

                        }
                    }
                }else{
                    YLog.i("LocalViewModel---","getCurrentWeather 缓存的站点id 来自 本地，stationIds：$stationIds")
                    // Explicit-station path. It caches only and skips the location bookkeeping and
                    // the first-address report.
                    RequestDataCache.getInstance().put("queryCurrent", stationIds, it)
                    //增加本地磁盘缓存
                    try {
                        val currentWeatherBean = Gson().toJson(it)
                        KvStoreUtil.putString("sp_disk_cache_current_weather_tag" + stationIds, currentWeatherBean)
                    }catch (e : Exception){
                        e.printStackTrace()
                        YLog.i("LocalViewModel---","" + e.message)
                    }
                }


                //添加城市信息、添加城市埋点
                val isFirstAddCity = KvStoreUtil.getBoolean("frits_add_city", false)
                val firstCityId = KvStoreUtil.getInt("frist_add_city_id", 0)
                val firstCityName = KvStoreUtil.getString("frits_add_city_name")
                // The match uses the stationIds argument. On the location-based path, where that
                // argument is null or empty, the comparison with the stored id does not match.
                if (isFirstAddCity && firstCityId.toString() == stationIds) {
                    KvStoreUtil.putBoolean("frits_add_city", false)
                    KvStoreUtil.putInt("frist_add_city_id", 0)
                    KvStoreUtil.putString("frits_add_city_name", "")
                    val endRequestTime = System.currentTimeMillis()
                    // The elapsed time covers the memory miss, the disk step and the network round
                    // trip.
                    val requestTime = Math.abs(endRequestTime - startRequestTime)

                    val properties = JSONObject()
                    properties.put("request_type", "")
                    properties.put("is_first_add", "")
                    properties.put("is_new_city", "")
                    properties.put("city_name", firstCityName)
                    properties.put("request_time", requestTime)
                    properties.put("request_result", "")
                    properties.put("error_code", "")
                    properties.put("error_info", "")
                    cn.thinkingdata.analytics.i.a.a_4.h("weather_request_end", properties)
                    EventReporter.report("", firstCityName + "")
                }
            },
            {
                // On failure the first-add keys are not cleared, so the next matching call sends
                // the start event again. The measured time is only logged.
                currentWeather.value = null
                var firstCityEndRequestTime = System.currentTimeMillis() //获取第一次 请求用时
                var firstCityRequestTime = Math.abs(firstCityEndRequestTime - startRequestTime)
                YLog.i("LocalViewModel---","getCurrentWeather fail $firstCityRequestTime")
                error?.let { it1 -> it1() }
            }
        )
    }

    /**
     * 当前天气和15天天气: fills currentWeather and weather15Day for the given stations; success and
     * error follow the 15-day request.
     * */
    fun requestWeather(
        stationIds: String,
        success: (() -> Unit)?,
        error: (() -> Unit)?
    ) {
        // The current-weather request gets no callbacks. Its result reaches callers only through
        // currentWeather, and its disk callback is not supplied.
        loadCurrentWeather(stationIds, null, null)
        // No order is enforced between the two loads. Success may run before or after
        // currentWeather changes.
        loadWeather15Day(stationIds, success, error)
    }

    /**
     * 生活指数
     * */
    fun loadLivingIndex(
        stationIds: String,
        date: String,
        success: (() -> Unit)?,
        error: (() -> Unit)?
    ) {
        //只要本地缓存
        if(RequestDataCache.getInstance().hasValid("queryAllergyIndex", stationIds)){
            // The memory cache is keyed by station alone, and the date is sent only with the
            // network request. A cached index is returned for any date while hasValid accepts it.
            val cache = RequestDataCache.getInstance().get("queryAllergyIndex", stationIds) as LivingIndexBean?
            if(cache!=null){
                ThreadUtils.runOnUiThread {
                    livingIndex.value = cache
                    success?.let { it1 -> it1() }
                }
                return
            }
        }
        request(
            {
                // Network fetch for the station and date. There is no disk step for this type.
                httpRequestCoroutine.getLivingIndex(stationIds, date)
            },
            {
                livingIndex.value = it
                YLog.i("LocalViewModel---","getLivingIndex success")
                success?.let { it1 -> it1() }
                // Cached after the success callback. Failure leaves the cache untouched and sets
                // livingIndex to null.
                RequestDataCache.getInstance().put("queryAllergyIndex", stationIds, it)
            },
            {
                livingIndex.value = null
                YLog.i("LocalViewModel---","getLivingIndex fail")
                error?.let { it1 -> it1() }
            }
        )
    }


    /**
     * 多种天气数据
     * */
    fun loadMultipleWeather(
        stationIds: String,
        success: (() -> Unit)?,
        error: (() -> Unit)?
    ) {
        //只要本地缓存
        if(RequestDataCache.getInstance().hasValid("queryMultipleWeather", stationIds)){
            // Memory-first lookup under "queryMultipleWeather". A null cached value falls through
            // to the network.
            val cache = RequestDataCache.getInstance().get("queryMultipleWeather", stationIds) as MultipleWeatherBean?
            if(cache!=null){
                ThreadUtils.runOnUiThread {
                    multipleWeather.value = cache
                    success?.let { it1 -> it1() }
                }
                return
            }
        }
        request(
            {
                // Network fetch with no disk copy. The result is cached under the exact station
                // string passed in.
                httpRequestCoroutine.getMultipleWeather(stationIds)
            },
            {
                multipleWeather.value = it
                // Cached before the success callback, so a call made from inside the callback
                // would hit the cache.
                RequestDataCache.getInstance().put("queryMultipleWeather", stationIds, it)
                YLog.i("LocalViewModel---","getMultipleWeather success")
                success?.let { it1 -> it1() }
            },
            {
                multipleWeather.value = null
                YLog.i("LocalViewModel---","getMultipleWeather fail")
                error?.let { it1 -> it1() }
            }
        )
    }
}
