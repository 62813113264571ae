/*
 * Returns the error-state layout as this LoadSir callback's view resource.
 */
package com.vallalio.weather.app.weight.loadCallBack

import com.kingja.loadsir.callback.Callback
import com.zenvora.qqtq.R

class ErrorCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.layout_error
    }
}
