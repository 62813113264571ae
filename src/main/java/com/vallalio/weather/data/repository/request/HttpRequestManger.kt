/*
 * Builds the fields shared by the app's server requests and turns a map or a JSON string into a
 * JSON request body. The top-level httpRequestCoroutine holds one lazily created instance. Callers
 * such as syncUserMessage take a fresh map from getCommonRequestHashMap, add their own keys, then
 * pass the map or its Gson string to getCommonRequestBody. Every field is read at call time from
 * the application instance, Build constants and key-value storage.
 */
package com.vallalio.weather.data.repository.request

import android.os.Build

import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.util.DeviceUtil
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.app.util.SystemUtil2
import com.vallalio.weather.commonfunction.antifraud.DeviceInfoUtils
import com.vallalio.weather.utils.AdConfigUtils
import com.vallalio.weather.utils.ChannelInfo

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

// 网络请求管理器的懒加载单例
val httpRequestCoroutine: HttpRequestManger by lazy { HttpRequestManger() }

class HttpRequestManger {
    internal val TAG = "HttpRequestManger"
    /**
     * Shared Gson instance, used by the map overload below and by extension functions that
     * serialize their own maps.
     */
    internal var gson = Gson()

    /**
     * Returns a new map on every call, so each caller can add keys without affecting another
     * request. Most values are strings; uid is the exception.
     */
    fun getCommonRequestHashMap(): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            put("packageName", YoYoApplication.instance.packageName)
            // Adjusted milliseconds divided by 1000 give whole seconds, e.g. 1700000000987 becomes
            // "1700000000".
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
            // Gives "2" only when is_user_agree is stored as true, and "1" otherwise, including
            // when the key was never stored.
            put("accessPermission", if (KvStoreUtil.getBoolean("is_user_agree")) "2" else "1")
            put("hasSimCard", if (SystemUtil2.hasSimCard(YoYoApplication.instance.applicationContext)) "1" else "0")
            put("isAdbEnable", if (SystemUtil2.isAdbEnabledUnlessIgnored(YoYoApplication.instance.applicationContext)) "1" else "0")
            // The key is left out entirely unless the source is positive, so a zero or negative
            // value never reaches the server.
            if (AdConfigUtils.getInstance().getAttributeSource() > 0) {
                put("attributeSource", AdConfigUtils.getInstance().getAttributeSource().toString())
            }
            put("isInstallAlipay", if (DeviceUtil.isAlipayInstalled()) "1" else "0")
            put("isInstallTaoBao", if (DeviceUtil.isTaobaoInstalled()) "1" else "0")
            put("blackBox", KvStoreUtil.getString("tong_dun_device_id", "")!!)
            // uid stays a Long rather than a String, so Gson writes it as a JSON number. It is 0
            // when syncUserUid is unset.
            put("uid", KvStoreUtil.getLong("syncUserUid", 0))
        }
    }

    fun getCommonRequestBody(requestHashMap: HashMap<String, Any>): RequestBody {
        return getCommonRequestBody(gson.toJson(requestHashMap))
    }

    fun getCommonRequestBody(json: String): RequestBody {
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), json)
        return body
    }
}
