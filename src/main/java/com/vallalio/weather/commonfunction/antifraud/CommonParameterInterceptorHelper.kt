package com.vallalio.weather.commonfunction.antifraud

/**
 * Values the common request parameters take from the anti-fraud device info.
 */
object CommonParameterInterceptorHelper {
    fun appVersionInt(): Int = DeviceInfoUtils.getAppVersionInt()
}
