/*
 * Bridges the ad SDK's init callback to SplashActivity. Success and failure both request the
 * splash ad. The shared one-element flag is also set by the activity's timeout, so only the first
 * caller goes on.
 */
package com.vallalio.weather.ui.activity

import com.vallaria.ad.confusion.AdSdkInfo
import com.vallaria.common.utils.YLog

class AdInitCallback(private val flag: BooleanArray, private val activity: SplashActivity) : AdSdkInfo.TTInitCallback {
    override fun fail(code: Int, s: String?) {
        if (!flag[0]) {
            flag[0] = true
            YLog.i(activity.logTag, "getSplashAdDelayed fail $s")
            activity.requestAd(true)
        }
    }

    override fun success() {
        if (!flag[0]) {
            flag[0] = true
            YLog.i(activity.logTag, "getSplashAdDelayed success")
            activity.requestAd(true)
        }
    }
}
