/*
 * Passes ad lifecycle events from the ad SDK into the owning fragment. A dismissal or a failure
 * clears the fragment's ad-showing flag. A shown ad also ends auto voice playback, resets the
 * voice icon and stops speech, so the ad is not read over. Clicks and reward checks are only
 * logged.
 */
package com.vallalio.weather.ui.fragment

import android.view.View
import com.vallalio.weather.utils.SpeechUtils
import com.vallaria.ad.bean.SdkInfo
import com.vallaria.ad.main.YoYoAd
import com.vallaria.common.utils.YLog

class AdCallback(
    private val fragment: SurroundWeatherFragment
) : YoYoAd.Callback {
    /**
     * Clearing the flag lets a later showContent schedule auto speech again. Nothing in this
     * callback restarts speech by itself.
     */
    override fun adDismissed(sdkInfo: SdkInfo, position: Int, requestCode: Long) {
        fragment.setAdShowing(false)
        YLog.i("SurroundWeatherAdapter---", "广告 adDismissed2："+fragment.isAdShowing())
    }

    override fun adFail(sdkInfo: SdkInfo, position: Int, requestCode: Long, message: String) {
        fragment.setAdShowing(false)
        YLog.i("SurroundWeatherAdapter---", "广告 mAdIsShowing2："+fragment.isAdShowing())
    }

    override fun adShow(sdkInfo: SdkInfo, position: Int, requestCode: Long) {
        fragment.setAutoVoicePlaying(false)
        fragment.setAdShowing(true)
        YLog.i("SurroundWeatherAdapter---", "广告 adShow2："+fragment.isAdShowing())
        fragment.setVoiceIcon(2)
        SpeechUtils.getInstance().stop()//停止自动播报
    }

    override fun onAdClick(sdkInfo: SdkInfo, position: Int, requestCode: Long, view: View) {
        YLog.i("SurroundWeatherAdapter---", "广告 onAdClick2："+fragment.isAdShowing())
    }

    override fun onRewardVerify(sdkInfo: SdkInfo, position: Int, requestCode: Long) {
        YLog.i("SurroundWeatherAdapter---", "广告 onRewardVerify2："+fragment.isAdShowing())
    }
}
