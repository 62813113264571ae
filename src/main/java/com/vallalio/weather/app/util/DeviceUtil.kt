/*
 * Answers device-level questions for the app: whether runtime permissions are granted, which
 * channel name fits the current channel type, and whether two specific packages are installed.
 * Channel names come from a fixed type-to-name table, with ChannelInfo's code as the fallback.
 * Install checks run once per process and are then served from the nullable cache fields.
 */
package com.vallalio.weather.app.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.utils.ChannelInfo

object DeviceUtil {

    // 安装状态的缓存，首次查询后不再重复检测
    private var alipayInstalled: Boolean? = null
    private var taobaoInstalled: Boolean? = null

    fun hasPermission(mContexts: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(mContexts, permission) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * Stops at the first granted permission; an empty array yields false.
     */
    fun hasAnyPermission(mContexts: Context, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (hasPermission(mContexts, permission)) {
                return true
            }
        }
        return false
    }

    fun getChannelName(): String {
        val channelType = YoYoApplication.instance.getChannelType()
        val string = getChannelNameByType(channelType)
        LogUtils.d("lhm", "具体渠道:$string")
        return string
    }


    /**
     * Types outside the table, e.g. 5, return ChannelInfo.getChannelCode(), which is read on every
     * call even when a table entry matches.
     */
    fun getChannelNameByType(type: Int): String {
        val changeName = ChannelInfo.getChannelCode()
        return when (type) {
            1 -> "huawei"
            2 -> "xiaomi"
            3 -> "oppo"
            30 -> "xiaomi_1"
            19 -> "oppo_1"
            17 -> "vivo_1"
            18 -> "vivo_2"
            4 -> "vivo"
            21 -> "vivo_0"
            else -> changeName
        }
    }


    fun checkEnvironment(): Boolean {
        val channelCode = ChannelInfo.getChannelCode()
        return when {

            else -> false

        }
    }

    /**
     * Null means not yet checked. After the first lookup the answer is fixed, so an install or
     * uninstall later in the same process is not seen; isTaobaoInstalled follows the same pattern.
     */
    fun isAlipayInstalled(): Boolean {
        if (alipayInstalled != null) {
            return alipayInstalled as Boolean
        }
        alipayInstalled = AppUtils.isAppInstalled("com.eg.android.AlipayGphone")
        return alipayInstalled as Boolean
    }

    fun isTaobaoInstalled(): Boolean {
        if (taobaoInstalled != null) {
            return taobaoInstalled as Boolean
        }
        taobaoInstalled = AppUtils.isAppInstalled("com.taobao.taobao")
        return taobaoInstalled as Boolean
    }


}
