package com.vallalio.weather.ui.fragment.me

import android.os.Build
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.vallalio.weather.config.AppConfig
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.commonfunction.antifraud.DeviceInfoUtils
import com.vallalio.weather.databinding.FragmentAboutUsBinding
import com.vallalio.weather.utils.AdConfigUtils
import com.vallalio.weather.utils.ReportUtils
import com.zenvora.qqtq.R
import com.vallaria.yoyoplat.util.SystemUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

class AboutUsFragment : BaseFragment1<BaseViewModel, FragmentAboutUsBinding>() {


    override fun initView(savedInstanceState: Bundle?) {

        val appName = context?.resources?.getString(R.string.app_name)
        mViewBind?.tvAppName?.setText(appName)
        val stringVersionName = context?.resources?.getString(R.string.version_name)
        mViewBind?.tvVersionName?.setText("当前版本： ${stringVersionName}")
        mViewBind?.tvContent?.setText(context?.resources?.getString(R.string.about_us_content,appName,appName))
        setOnclick(
            mViewBind?.imgBack,
        ) {
            nav().navigateUp()

        }

        setOnclick(mViewBind?.imgLogo) {
            //连续点击5次Logo出现Toast，显示imei
            val now = System.currentTimeMillis()
            // Math.abs also treats a clock that moved backwards by more than five seconds as a
            // fresh start, so a tap sequence cannot stall after a system time change.
            if (Math.abs(now - lastTapTime) > 5000) {
                tapCount = 1 // 超过 5 秒，重新按点击 1 次算
                lastTapTime = now
            } else {
                tapCount++
            }
            // Reaching five taps resets the count to zero, so the next toast needs a full new run
            // of five taps inside the window.
            if (tapCount >= 5) {
                tapCount = 0 // 重置
                // 触发 Toast
                val application = YoYoApplication.getInstance()
                var IMEI = SystemUtil.getRealIMEI(application)
                // This one fixed IMEI value is replaced with an empty string before display.
                if ("866402030341888".equals(IMEI)) {
                    IMEI = ""
                }
                val buildTimeStr = resources?.getString(R.string.client_build_time)
                ToastUtils.r("渠道：oppo_1, 环境：${if (AppConfig.isDebug) "测试" else "正式"}, 分组：${ReportUtils.getUserGroup()}, 归因类型：${AdConfigUtils.getInstance().getAttributeSource()}渠道: ${YoYoApplication.getInstance().channelType}, 机型：${Build.MODEL}, IMEI:${IMEI}, AndroidId:${SystemUtil.getAndroidId(application)}, OAID:${application.getOAID()}, 对内版本号：" + DeviceInfoUtils.getAppVersionInt() + ", 打包时间：" + buildTimeStr)
            }
        }

    }
    override fun isStatusBarLightMode(): Boolean {
        return true
    }
    /**
     * Tap state lives on the fragment instance, so it starts over whenever the fragment is
     * recreated.
     */
    private var tapCount = 0
    private var lastTapTime = 0L
}
