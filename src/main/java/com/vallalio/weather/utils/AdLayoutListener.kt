package com.vallalio.weather.utils

import android.view.View
import android.view.ViewGroup
import com.vallalio.weather.data.model.bean.EcpmBean

/**
 * Native-ad callback that shows the ad's container when the ad shows and hides it when the ad
 * fails or is closed, so no empty space stays in the layout.
 */
open class AdLayoutListener(private val container: ViewGroup?) : AdUtils.AdCallback {
    override fun onShow2() {
        container?.visibility = View.VISIBLE
    }

    override fun onFail(msg: String?) {
        container?.visibility = View.GONE
    }

    override fun onClick() {
    }

    override fun onClose(ecpmBean: EcpmBean?, isReward: Boolean) {
        container?.visibility = View.GONE
    }

    override fun onReward(ecpmBean: EcpmBean?) {
    }
}
