package com.vallalio.weather.ui.fragment

import android.view.View
import com.vallalio.weather.data.model.bean.EcpmBean
import com.vallalio.weather.utils.AdUtils

/**
 * Native-ad callback in load terms: a failure is reported as onLoadError, a closed ad as a load
 * with no view. The container is shown by the caller before the request.
 */
abstract class UnifiedCallBack : AdUtils.AdCallback {

    abstract fun onLoadError(i: Int, str: String?)

    abstract fun onLoad(view: View?, onDismissClickListener: View.OnClickListener?)

    override fun onShow2() {
    }

    override fun onFail(msg: String?) {
        onLoadError(-1, msg)
    }

    override fun onClick() {
    }

    override fun onClose(ecpmBean: EcpmBean?, isReward: Boolean) {
        onLoad(null, null)
    }

    override fun onReward(ecpmBean: EcpmBean?) {
    }
}
