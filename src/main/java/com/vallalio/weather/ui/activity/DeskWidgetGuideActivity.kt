/*
 * Shows the desktop-widget guide, calling a_4.g with "widgets_guide_show" when the view is set up.
 * It uses a transparent status bar with light mode off and a black navigation bar. The back button
 * only closes the screen.
 */
package com.vallalio.weather.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import cn.thinkingdata.analytics.i.a.a_4
import com.blankj.utilcode.util.BarUtils
import com.vallalio.weather.app.base.BaseActivity1
import com.vallalio.weather.databinding.ActivityDeskWidgetGuideBinding
import com.vallalio.weather.viewmodel.state.MainViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class DeskWidgetGuideActivity : BaseActivity1<MainViewModel, ActivityDeskWidgetGuideBinding>() {

    companion object {
        /**
         * NEW_TASK permits a non-activity context; any launch exception is silently dropped.
         */
        fun start(context: Context) {
            try {
            val intent = Intent(context, DeskWidgetGuideActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            } catch (e: Exception) {}

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        a_4.g("widgets_guide_show")

        BarUtils.setStatusBarLightMode(this,false)
        BarUtils.transparentStatusBar(this)
        BarUtils.setNavBarColor(this, Color.BLACK)
        // mViewBind may be null here, in which case no listener is attached.
        setOnclickNoRepeat(mViewBind?.btnBack) {
            finish()
        }
    }
}
