package com.vallalio.weather.commonfunction.antifraud

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.util.SystemUtil2
import com.vallalio.weather.utils.ChannelInfo
import com.vallaria.common.utils.Aes

/**
 * The device description sent with attribution and anti-fraud reports: a query-style text
 * (key=value joined by &) that callers extend and then encrypt.
 */
object DeviceInfoUtils {

    /** Key of Aes.encode for encryptDeviceInfo. */
    private const val DEVICE_INFO_KEY = Aes.keyBytesData

    @JvmStatic
    fun getAppVersionInt(): Int = AppUtils.getAppVersionCode()

    @JvmStatic
    fun buildDeviceInfoDefault(context: Context): StringBuilder = buildDeviceInfo(context, 0)

    /** reportType names the kind of report in the text. */
    @JvmStatic
    fun buildDeviceInfo(context: Context, reportType: Int): StringBuilder {
        val buffer = StringBuilder()
        buffer.append("androidId=").append(SystemUtil2.getAndroidId(context))
        buffer.append("&oaid=").append(YoYoApplication.instance.getOAID())
        buffer.append("&brand=").append(Build.BRAND)
        buffer.append("&model=").append(Build.MODEL)
        buffer.append("&osVersion=").append(Build.VERSION.SDK_INT)
        buffer.append("&appVersion=").append(AppUtils.getAppVersionName())
        buffer.append("&appVersionInt=").append(getAppVersionInt())
        buffer.append("&channel=").append(ChannelInfo.getChannelCode())
        buffer.append("&reportType=").append(reportType)
        buffer.append("&timestamp=").append(System.currentTimeMillis())
        return buffer
    }

    /** The text encrypted (Aes) for the request's sign parameter; cryptVersion travels beside it. */
    @JvmStatic
    fun encryptDeviceInfo(buffer: StringBuilder, cryptVersion: Int): String =
        Aes.encode(buffer.toString(), DEVICE_INFO_KEY)
}
