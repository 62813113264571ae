/*
 * Reads device identifiers and state: a cached IMEI, the Android ID, SIM presence and the ADB
 * setting. getImei tries getImei and getDeviceId for slots 0 and 1 through reflection, then the
 * deviceId property, returning the first result that isValidImei accepts. getValidImei filters
 * that output further. hasSimCard and isAdbEnabledUnlessIgnored consult
 * SystemPropertyUtil.isIgnoreAdbEnabled() before querying the system.
 */
package com.vallalio.weather.app.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.ext.util.logd
import me.hgj.jetpackmvvm.ext.util.logi

object SystemUtil2 {

    /**
     * Holds the last value getImei assigned; once it is non-empty, getImei returns it without any
     * further checks.
     */
    private var imei: String = ""

    @SuppressLint("MissingPermission")
    fun getImei(context: Context): String {
// 获取设备唯一标识
        if (!TextUtils.isEmpty(imei)) {
            return imei
        }
        // Without READ_PHONE_STATE nothing is queried and "" is returned, not the fixed fallback.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return ""
        }
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            //获取IMEI号
            this.imei = callStringMethod(telephonyManager, "getImei", 0)
            if (isValidImei(this.imei)) {
                return this.imei;
            }

            //尝试获取SIM卡1的IMEI码
            this.imei = callStringMethod(telephonyManager, "getImei", 1)
            if (isValidImei(this.imei)) {
                return this.imei;
            }

            //尝试获取SIM卡0的MEID码
            this.imei = callStringMethod(telephonyManager, "getDeviceId", 0)
            if (isValidImei(this.imei)) {
                return this.imei;
            }

            //尝试获取SIM卡1的MEID码
            this.imei = callStringMethod(telephonyManager, "getDeviceId", 1)
            if (isValidImei(this.imei)) {
                return this.imei;
            }
            this.imei = readDeviceId(telephonyManager)
            if (isValidImei(this.imei)) {
                return this.imei;
            }
        } catch (t: Throwable) {
           "get IMEI failed: $t".logi("IMEI")
        }
        // Reached when every attempt fails validation or throws; this value is not stored in imei,
        // and getValidImei maps it back to "".
        return "866402030341888"
    }

    fun getValidImei(context: Context):String{
        val imei = getImei(context)
        if (TextUtils.isEmpty(imei) || imei.contains("-") || imei.equals("unknown", ignoreCase = true) || imei == "866402030341888") {
            return ""
        }
        return imei
    }
    private fun readDeviceId(manager: TelephonyManager?): String {
        try {
            if (manager != null) {
                return manager.deviceId;
            }
        } catch (t: Throwable) {
        }

        return ""
    }
    private fun callStringMethod(
        manager: TelephonyManager?,
        method: String,
        id: Int
    ): String {
        try {
            if (manager != null) {
                // The method is looked up by name with one int parameter and invoked with the slot
                // id; a missing method, an invocation error or a null result cast to String all
                // end in the catch and give "".
                val meth = Class.forName("android.telephony.TelephonyManager")
                    .getMethod(method, Int::class.javaPrimitiveType)
                return meth.invoke(manager, id) as String
            }
        } catch (t: Throwable) {
        }
        return ""
    }

    fun isValidImei(id: String): Boolean {
        // Regex.matches needs the whole string to match, so only empty or all-zero ids such as
        // "000" are rejected, while "0123" passes.
        val regPattern = "[0]+"
        val regex = Regex(regPattern)
        if (!TextUtils.isEmpty(id) && !regex.matches(id)) {
            return true
        }
        return false
    }

    fun getAndroidId(context: Context): String {
        val aid = Settings.System.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        return aid
    }

    /**
     * 检测 SIM卡
     * @param context
     * @return 有卡/无卡
     */
    fun hasSimCard(context: Context): Boolean {
        if (SystemPropertyUtil.isIgnoreAdbEnabled()) {
            return true
        }
        var hasSimCard = true
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simState = telephonyManager.simState

            "hasSimCard simState = $simState".logd("hasSimCard")
            // Only ABSENT and UNKNOWN count as no card; every other state, and any exception while
            // querying, leaves the default true.
            when (simState) {
                TelephonyManager.SIM_STATE_ABSENT ->                 //无卡
                    hasSimCard = false

                TelephonyManager.SIM_STATE_UNKNOWN ->                 //未知状态
                    hasSimCard = false
            }
        } catch (e: Exception) {
        }
        return hasSimCard
    }

    fun isAdbEnabledUnlessIgnored(context: Context): Boolean {
        return if (SystemPropertyUtil.isIgnoreAdbEnabled()) {
            false
        } else {
            isAdbEnabled(context)
        }
    }

    fun isAdbEnabled(context: Context):Boolean{
        return try {
            // A missing setting reads as 0 and any positive value means enabled; errors are logged
            // and reported as false.
            var enableAdb = Settings.Secure.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) > 0
            YLog.d("SystemUtil", "enableAdb: $enableAdb")
            enableAdb
        } catch (th: Throwable) {
            YLog.e("SystemUtil", "isAdbEnable", th)
            false
        }
    }
}
