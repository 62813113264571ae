/*
 * Adds a shared set of app and device fields to every GET request by rebuilding its URL. intercept
 * gets the field string from buildCommonParams, places it ahead of the request's own encoded
 * query, and points the request at AppConfig2.getBaseUrl() plus the original path. POST requests
 * pass through unchanged here and get their URLs from EncryptInterceptor, which comes next in the
 * chain. Any failure, including one thrown while a field is being gathered, reaches OkHttp as an
 * IOException.
 */
package com.vallalio.weather.app.network

import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.util.DeviceUtil
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.app.util.SystemUtil2
import com.vallalio.weather.commonfunction.antifraud.CommonParameterInterceptorHelper
import com.vallalio.weather.config.AppConfig
import com.vallalio.weather.config.AppConfig2
import com.vallalio.weather.utils.AdConfigUtils
import com.vallalio.weather.utils.ChannelInfo
import com.vallaria.common.utils.TypeUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import java.io.IOException
import java.util.TreeMap

class CommonParameterInterceptor : Interceptor {

    /**
     * Builds "k1=v1&k2=v2&" with keys in ascending order, then appends the original query. For
     * example, with "a=1" you get "...&timestamp=1700000000&...&a=1". On an empty query the result
     * keeps its trailing "&".
     */
    private fun buildCommonParams(originParams: String?, timestamp: String): String {
        // A HashMap holds the fields, so assigning a key again replaces its value. Order only
        // matters once the fields are copied into the TreeMap below.
        val beTreatedMap: MutableMap<String, String> = HashMap()
        if (AppConfig.isDebug) {
            beTreatedMap.put("testX", "1")
        }
        val timeStampStr = timestamp
        beTreatedMap["timestamp"] = timeStampStr
        beTreatedMap["appVersion"] = AppUtils.getAppVersionName()
        beTreatedMap["appVersionInt"] = CommonParameterInterceptorHelper.appVersionInt().toString()
        beTreatedMap["androidVersion"] = Build.VERSION.SDK_INT.toString()
        beTreatedMap["androidId"] =
            SystemUtil2.getAndroidId(YoYoApplication.instance.applicationContext)
        beTreatedMap["phoneModel"] = Build.MODEL
        beTreatedMap["phoneBrand"] = Build.BRAND
        beTreatedMap["tdAppName"] = "demoapp"
        beTreatedMap["imei"] =
            SystemUtil2.getValidImei(YoYoApplication.instance.applicationContext)
        beTreatedMap["channel"] = ChannelInfo.getChannelType().toString()
        beTreatedMap["productType"] = ChannelInfo.getAppId().toString()
        beTreatedMap["oaid"] = YoYoApplication.instance.getOAID()
        beTreatedMap["accessPermission"] =
            if (KvStoreUtil.getBoolean("is_user_agree")) "2" else "1"
        beTreatedMap["hasSimCard"] =
            if (SystemUtil2.hasSimCard(YoYoApplication.instance.applicationContext)) "1" else "0"
        beTreatedMap["isAdbEnable"] =
            if (SystemUtil2.isAdbEnabledUnlessIgnored(YoYoApplication.instance.applicationContext)) "1" else "0"
        // attributeSource is sent only when positive. With 0 or a negative value the key is left
        // out of the query entirely.
        if (AdConfigUtils.getInstance().attributeSource > 0) {
            beTreatedMap.put(
                "attributeSource",
                AdConfigUtils.getInstance().attributeSource.toString()
            )
        }
        beTreatedMap["isInstallAlipay"] =
            if (DeviceUtil.isAlipayInstalled()) "1" else "0"
        beTreatedMap["isInstallTaoBao"] =
            if (DeviceUtil.isTaobaoInstalled()) "1" else "0"
        // Defaults to an empty string when the key is missing. If getString still returns null,
        // the !! throws, and intercept rethrows that wrapped in an IOException, so the request
        // fails.
        beTreatedMap["blackBox"] =
            KvStoreUtil.getString("tong_dun_device_id", "")!!
        val sortedMap: TreeMap<String, String> = TreeMap(beTreatedMap)
        val entries = sortedMap.entries
        val params = StringBuilder()
        for ((key, value) in entries) {
            if (key == null) {
                continue
            }
            params.append(key).append("=").append(value).append("&")
        }
        return if (TextUtils.isEmpty(originParams)) params.toString() else params.append(
            originParams
        ).toString()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            var request = chain.request()
            val encryptApi = TypeUtils.getBoolean(request.header("encryptApi"))
            val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
            if (request.method == "GET") { //如果是GET请求
                val newBuilder = request.newBuilder()
                LogUtils.i("NetTrace","class = CommonParameterInterceptor,method = intercept old param 1= " + request.url.query)
                // The timestamp is the adjusted clock in whole seconds, so 1700000000123 ms
                // becomes "1700000000". The encoded query is used so that existing percent-escapes
                // carry over unchanged.
                val params = buildCommonParams(
                    request.url.encodedQuery,
                    (AdConfigUtils.getAdjustedTimeMillis() / 1000).toString()
                )
                val encodedPath = request.url.encodedPath
                // Scheme, host and any base path from Retrofit's URL are discarded and only
                // encodedPath is kept. A GET therefore goes to whatever AppConfig2.getBaseUrl()
                // returns at request time.
                val url = AppConfig2.getBaseUrl() + encodedPath + "?" + params
                LogUtils.i("NetTrace", "class = CommonParameterInterceptor,method = intercept encodedPath = $encodedPath")
                request = newBuilder.url(url).build()

                LogUtils.i("NetTrace","class = CommonParameterInterceptor,method = intercept old param 2= " + request.url.query)
            } else if (request.method == "POST") {
            }
            // Non-GET methods reach this line with the request untouched.
            return chain.proceed(request)
        } catch (t: Throwable) {
            Log.d(" interceptor", " throwable = " + t.message)
            // Interceptors are expected to throw IOException, so an IOException is rethrown as it
            // is and any other throwable becomes the cause of a new one.
            throw if (t is IOException) t else IOException(t)
        }
    }
}
