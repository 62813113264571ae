package com.vallalio.weather.data.repository.request

import android.os.Build

import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.util.DeviceUtil
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.app.util.SystemUtil2
import com.vallalio.weather.commonfunction.antifraud.DeviceInfoUtils
import com.vallalio.weather.commonfunction.antifraud.bean.RiskConfigBean
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.AdReportBean
import com.vallalio.weather.data.model.bean.AdReportResponse
import com.vallalio.weather.data.model.bean.AirQuality15DayBean
import com.vallalio.weather.data.model.bean.AirQuality24HoursBean
import com.vallalio.weather.data.model.bean.ApiResponse
import com.vallalio.weather.data.model.bean.CheckStationExistBean
import com.vallalio.weather.data.model.bean.ConfigBean
import com.vallalio.weather.data.model.bean.CurrentAirQualityBean
import com.vallalio.weather.data.model.bean.CurrentWeatherBean
import com.vallalio.weather.data.model.bean.FifteenDayWeatherBean
import com.vallalio.weather.data.model.bean.KkBanerConfigBean
import com.vallalio.weather.data.model.bean.LivingIndexBean
import com.vallalio.weather.data.model.bean.MultipleWeatherBean
import com.vallalio.weather.data.model.bean.ReminderMessageConfigBean
import com.vallalio.weather.data.model.bean.SubmitSuggestionBean
import com.vallalio.weather.data.model.bean.SyncUserMessageBean
import com.vallalio.weather.data.model.bean.TabMainConfigBean
import com.vallalio.weather.data.model.bean.TodayInHistoryBean
import com.vallalio.weather.data.model.bean.TwentyFourHoursBean
import com.vallalio.weather.data.model.bean.WeatherMinuteBean
import com.vallalio.weather.data.model.bean.WeatherWarnBean
import com.vallalio.weather.utils.AdConfigUtils
import com.vallalio.weather.utils.ChannelInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.RequestBody

class HttpRequestManger {
    private val TAG = "HttpRequestManger"
    /**
     * One Gson instance per manager, reused for every body this class builds.
     */
    private var gson = Gson()

    /**
     * The whole city list is serialized as a JSON array body instead of a map, so an empty list
     * sends "[]".
     */
    suspend fun syncUserMessage(addCityList: ArrayList<CityEntity>): ApiResponse<SyncUserMessageBean> {
        // The inner withContext moves the call onto Dispatchers.Default, so the outer IO switch is
        // in effect only until that inner switch. Either way, the caller's dispatcher is restored
        // when the result returns.
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                ApiClient.apiHost.syncUserMessage(getCommonRequestBody(gson.toJson(addCityList)))
            }
        }
    }

    suspend fun getCurrentWeather(stationIds: String): ApiResponse<CurrentWeatherBean> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                ApiClient.apiHost.getCurrentWeather(getCommonRequestBody(HashMap<String, Any>().apply {
                    put("stationId", stationIds)
                }))
            }
        }
    }

    /**
     * Builds the device and app fields as a map. Most values are Strings, so they serialize as
     * quoted text. Boolean states use "1"/"0", and accessPermission uses "2" when the user has
     * agreed and "1" otherwise. uid is the one exception: it is a Long, so it serializes as a JSON
     * number.
     */
    fun getCommonRequestHashMap(): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            put("packageName", YoYoApplication.instance.packageName)
            // The timestamp is in seconds, not milliseconds. For example, 1_700_000_000_123 ms
            // becomes "1700000000" because integer division drops the remainder.
            put("timestamp", (AdConfigUtils.getAdjustedTimeMillis() / 1000).toString())
            put("appVersion", AppUtils.getAppVersionName())
            put("appVersionInt", DeviceInfoUtils.getAppVersionInt().toString())
            put("androidVersion", Build.VERSION.SDK_INT.toString())
            put("androidId", SystemUtil2.getAndroidId(YoYoApplication.instance.applicationContext))
            put("phoneModel", Build.MODEL)
            put("phoneBrand", Build.BRAND)
            put("tdAppName", "YOUR_TD_APP_NAME")//同盾
            put("imei", SystemUtil2.getValidImei(YoYoApplication.instance.applicationContext))
            put("channel", ChannelInfo.getChannelType().toString())
            put("productType", ChannelInfo.getAppId().toString())
            put("oaid", YoYoApplication.instance.getOAID())
            put("accessPermission", if (KvStoreUtil.getBoolean("is_user_agree")) "2" else "1")
            put("hasSimCard", if (SystemUtil2.hasSimCard(YoYoApplication.instance.applicationContext)) "1" else "0")
            put("isAdbEnable", if (SystemUtil2.isAdbEnabledUnlessIgnored(YoYoApplication.instance.applicationContext)) "1" else "0")
            // attributeSource is sent only when it is positive. Zero or a negative value leaves
            // the key out entirely instead of sending "0".
            if (AdConfigUtils.getInstance().getAttributeSource() > 0) {
                put("attributeSource", AdConfigUtils.getInstance().getAttributeSource().toString())
            }
            put("isInstallAlipay", if (DeviceUtil.isAlipayInstalled()) "1" else "0")
            put("isInstallTaoBao", if (DeviceUtil.isTaobaoInstalled()) "1" else "0")
            // The !! throws a NullPointerException if the store ever returns null, which would
            // abort building the whole map. An absent key still gives "" through the default.
            put("blackBox", KvStoreUtil.getString("tong_dun_device_id", "")!!)
            // Falls back to 0 when no uid has been stored yet.
            put("uid", KvStoreUtil.getLong("syncUserUid", 0))
        }
    }

    /**
     * Serializes the map with the shared Gson instance. A HashMap has no fixed iteration order, so
     * the key order in the body is not stable. Values keep their JSON type: Strings become quoted
     * strings and Longs become numbers.
     */
    fun getCommonRequestBody(requestHashMap: HashMap<String, Any>): RequestBody {
        return getCommonRequestBody(gson.toJson(requestHashMap))
    }

    suspend fun getCurrentAirQuality(stationIds: String): ApiResponse<CurrentAirQualityBean> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                ApiClient.apiHost.getCurrentAirQuality(getCommonRequestBody(HashMap<String, Any>().apply {
                    put("stationId", stationIds)
                }))
            }
        }
    }

    suspend fun getWeatherMinute(stationIds: String): ApiResponse<WeatherMinuteBean> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                ApiClient.apiHost.getWeatherMinute(getCommonRequestBody(HashMap<String, Any>().apply {
                    put("stationId", stationIds)
                }))
            }
        }
    }

    /**
     * dailySteps defaults to an empty string, and the key is always sent, even when it is empty.
     */
    suspend fun getWeather15Day(
        stationIds: String,
        dailySteps: String = "",
    ): ApiResponse<FifteenDayWeatherBean> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                ApiClient.apiHost.get15DayWeather(
                    getCommonRequestBody(
                        HashMap<String, Any>().apply {
                            put("stationId", stationIds)
                            put("dailySteps", dailySteps)
                        }
                    ))
            }
        }
    }

    suspend fun get24HoursWeather(stationIds: String): ApiResponse<TwentyFourHoursBean> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                ApiClient.apiHost.get24HoursWeather(getCommonRequestBody(HashMap<String, Any>().apply {
                    put("stationId", stationIds)
                }))
            }
        }
    }

    suspend fun getLivingIndex(
        stationIds: String,
        date: String,
    ): ApiResponse<LivingIndexBean> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                ApiClient.apiHost.getLivingIndex(getCommonRequestBody(HashMap<String, Any>().apply {
                    put("stationId", stationIds)
                    put("date", date)
                }))
            }
        }
    }

    suspend fun getWeatherWarn(stationIds: String): ApiResponse<WeatherWarnBean> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                ApiClient.apiHost.getWeatherWarn(getCommonRequestBody(HashMap<String, Any>().apply {
                    put("stationId", stationIds)
                }))
            }
        }
    }

    suspend fun checkStationExist(stationIds: String): ApiResponse<CheckStationExistBean> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                ApiClient.apiHost.checkStationExist(getCommonRequestBody(HashMap<String, Any>().apply {
                    put("stationId", stationIds)
                    // adCode is always sent as an empty string by this method.
                    put("adCode", "")
                }))
            }
        }
    }

    suspend fun getReminderMessageConfig(stationIds: String): ApiResponse<ReminderMessageConfigBean> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                ApiClient.apiHost.getReminderMessageConfig(getCommonRequestBody(HashMap<String, Any>().apply {
                    put("stationId", stationIds)
                }))
            }
        }
    }

    suspend fun getMultipleWeather(stationIds: String): ApiResponse<MultipleWeatherBean> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                ApiClient.apiHost.getMultipleWeather(getCommonRequestBody(HashMap<String, Any>().apply {
                    put("stationId", stationIds)
                }))
            }
        }
    }

    suspend fun getAirQuality15Day(stationIds: String): ApiResponse<AirQuality15DayBean> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                ApiClient.apiHost.getAirQuality15Day(getCommonRequestBody(HashMap<String, Any>().apply {
                    put("stationId", stationIds)
                }))
            }
        }
    }

    suspend fun getAirQuality24Hours(stationIds: String): ApiResponse<AirQuality24HoursBean> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                ApiClient.apiHost.getAirQuality24Hours(getCommonRequestBody(HashMap<String, Any>().apply {
                    put("stationId", stationIds)
                }))
            }
        }
    }

    /**
     * An empty map serializes to "{}", so the body carries no fields.
     */
    suspend fun getHistoryToday(): ApiResponse<TodayInHistoryBean> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                ApiClient.apiHost.getHistoryToday(getCommonRequestBody(HashMap<String, Any>()))
            }
        }
    }

    suspend fun getTabConfig(): ApiResponse<TabMainConfigBean> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                ApiClient.apiHost.getTabConfig(getCommonRequestBody(HashMap<String, Any>()))
            }
        }
    }

    /**
     * async followed immediately by await behaves like a direct call on Dispatchers.IO. Any
     * exception thrown inside is rethrown to the caller through await.
     */
    suspend fun getAdConfig(configVersion: Long): ApiResponse<ConfigBean> {
        return withContext(Dispatchers.IO) {
            async {
                ApiClient.apiHost.getAdConfig(getCommonRequestBody(HashMap<String, Any>().apply {
                    put("configVersion", configVersion.toString())
                }))
            }.await()
        }
    }

    suspend fun adShowReport(bean: AdReportBean): ApiResponse<AdReportResponse> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                ApiClient.apiHost.adShowReport(getCommonRequestBody(HashMap<String, Any>().apply {
                    // Every field goes through toString, so a null property is sent as the text
                    // "null" rather than being omitted.
                    put("adCode", bean.adCode.toString())
                    put("showNum", bean.showNum.toString())
                    put("openId", bean.openId.toString())
                    put("adOutId", bean.adOutId.toString())
                    put("modelCode", bean.adOutId.toString())
                    put("pageCode", bean.pageCode.toString())
                    // The trailing underscores are part of the key names and must stay as written
                    // to match the fields the request sends.
                    put("adSdkTime_", bean.adSdkTime.toString())
                    put("adLazyTime_", bean.adLazyTime.toString())
                    put("adShowTime_", bean.adShowTime.toString())
                    put("adDsTime_", bean.adDsTime.toString())
                    put("adTotalTime_", bean.adTotalTime.toString())
                    put("uploadTime_", bean.uploadTime.toString())
                }))
            }
        }
    }

    /**
     * Unlike most methods above, this call runs directly on Dispatchers.IO without the hop to
     * Default.
     */
    suspend fun getRiskConfig(): ApiResponse<RiskConfigBean> {
        return withContext(Dispatchers.IO) {
            ApiClient.apiHost.getRiskConfig(getCommonRequestBody(HashMap<String, Any>()))
        }
    }

    suspend fun reportRisk(
        alipay: Int,
        huabei: Int,
        weChat: Int,
        baitiao: Int,
    ): ApiResponse<Any> {
        return withContext(Dispatchers.IO) {
            ApiClient.apiHost.reportRisk(getCommonRequestBody(HashMap<String, Any>().apply {
                // The ints are sent as decimal strings, for example 1 becomes "1", keeping them
                // consistent with the other string-valued fields.
                put("aliPay", alipay.toString())
                put("huaBeiRisk", huabei.toString())
                put("weixinRisk", weChat.toString())
                put("baiTiaoRisk", baitiao.toString())
            }))
        }
    }

    suspend fun submitSuggestion(bean: SubmitSuggestionBean): ApiResponse<Any> {
        return withContext(Dispatchers.IO) {
            ApiClient.apiHost.submitSuggestion(getCommonRequestBody(HashMap<String, Any>().apply {
                put("type", bean.type.toString())
                put("content", bean.content.toString())
                put("phone", bean.phone.toString())
                put("stationIds", bean.stationIds.toString())
                put("locationIds", bean.locationIds.toString())
                put("stationNames", bean.stationNames.toString())
            }))
        }
    }

    /**
     * Only adCode is sent here; the other report fields in the bean are not included in the close
     * report.
     */
    suspend fun adCloseReport(bean: AdReportBean): ApiResponse<AdReportResponse> {
        return withContext(Dispatchers.IO) {
            ApiClient.apiHost.adCloseReport(getCommonRequestBody(HashMap<String, Any>().apply {
                put("adCode", bean.adCode.toString())
            }))
        }
    }
    suspend fun getkkBanerConfig(): ApiResponse<KkBanerConfigBean> {
        return withContext(Dispatchers.IO) {
            withContext(Dispatchers.Default) {
                ApiClient.apiHost.getKkBanerConfig(getCommonRequestBody(HashMap<String, Any>()))
            }
        }
    }
    /**
     * Every request body passes through here. The string is sent exactly as given, so callers must
     * pass JSON that is already serialized. OkHttp encodes the text in the charset named in the
     * media type, which is UTF-8 here.
     */
    fun getCommonRequestBody(json: String): RequestBody {
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        return body
    }
}
