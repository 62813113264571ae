/*
 * A screen that, in initView, switches the status bar to light mode and makes it transparent.
 */
package com.vallalio.weather.ui.activity

import android.os.Bundle

import com.blankj.utilcode.util.BarUtils
import com.vallalio.weather.app.base.BaseActivity1
import com.vallalio.weather.databinding.ActivityWebBinding
import com.vallalio.weather.viewmodel.state.WebViewModel
import com.vallaria.common.interfaces.WakeSplashActivity

class WebActivity : BaseActivity1<WebViewModel, ActivityWebBinding>(), WakeSplashActivity {

    override fun initView(savedInstanceState: Bundle?) {
        // Light mode gives dark status bar icons, which keeps them readable over the transparent
        // bar.
        BarUtils.setStatusBarLightMode(this@WebActivity, true)
        BarUtils.transparentStatusBar(this@WebActivity)
    }
}
