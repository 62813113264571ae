/*
 * Ad callback for MainActivity that acts only on dismissal. There it logs under the activity's TAG
 * and runs the activity's desktop-widget guide check. Show, click, reward and failure events do
 * nothing.
 */
package com.vallalio.weather.ui.activity

import android.view.View
import com.vallaria.ad.bean.SdkInfo
import com.vallaria.ad.main.YoYoAd
import com.vallaria.common.utils.YLog

class AdDismissCallback(private val activity: MainActivity): YoYoAd.Callback {
    override fun adShow(info: SdkInfo?, placement: Int, timestamp: Long) {

    }

    override fun adDismissed(info: SdkInfo?, placement: Int, timestamp: Long) {
        YLog.i(activity.TAG, "adDismissed")
        activity.checkIsNeedShowDeskWidget()
    }

    override fun onAdClick(
        info: SdkInfo?,
        placement: Int,
        timestamp: Long,
        view: View?
    ) {

    }

    override fun onRewardVerify(info: SdkInfo?, placement: Int, timestamp: Long) {

    }

    override fun adFail(
        info: SdkInfo?,
        placement: Int,
        timestamp: Long,
        reason: String?
    ) {

    }
}
