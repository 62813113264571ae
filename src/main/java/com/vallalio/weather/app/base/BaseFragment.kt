/*
 * Base data-binding fragment that lets each subclass set the status bar light mode and request an
 * optional interstitial ad. On creation it saves the activity's current light mode, applies the
 * subclass preference, and puts the saved mode back on destroy. setUserVisibleHint saves the mode
 * again when a created page becomes visible. requestInteractionAd runs from onCreate and does
 * nothing unless getInteractionAdPlace is overridden to return a positive place that has an ad
 * config.
 */
package com.vallalio.weather.app.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.BarUtils
import com.vallalio.weather.app.ext.dismissFragmentLoading
import com.vallalio.weather.app.ext.hideSoftKeyboard
import com.vallalio.weather.app.ext.showFragmentLoading
import com.vallalio.weather.utils.AdConfigUtils
import com.vallalio.weather.utils.AdUtils
import com.vallalio.weather.utils.ReportUtils
import com.vallaria.ad.bean.SdkInfo
import com.vallaria.ad.main.YoYoAd
import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVmDbFragment<VM, DB>() {
    private val TAG = "BaseFragment"

    /**
     * Light mode the activity had before this fragment changed it; onDestroy restores this value.
     */
    private var lastStatusBarLightMode = false
    /**
     * setUserVisibleHint can be called before onCreate, so this flag stops it from reading the
     * activity too early.
     */
    private var isCreated = false
    /**
     * Set to the ad id of an interstitial that finished loading while the fragment was not
     * resumed, so that ad was not shown.
     */
    private var adId = 0

    override fun createObserver() {
    }

    override fun initData() {
    }

    override fun lazyLoadData() {
    }

    override fun dismissLoading() {
        dismissFragmentLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCreated = true
        lastStatusBarLightMode = BarUtils.isStatusBarLightMode(requireActivity())
        YLog.d(TAG, "lastIsStatusBarLightMode = $lastStatusBarLightMode, " +
                        "isStatusBarLightMode = ${isStatusBarLightMode()}")
        // The status bar changes only when the modes differ: with the activity at false and the
        // fragment at true, it becomes light here and returns to false in onDestroy.
        if (lastStatusBarLightMode != isStatusBarLightMode()) {
            activity?.let {
                BarUtils.setStatusBarLightMode(it, isStatusBarLightMode())
            }
        }

        // This runs inside onCreate, before the view exists, so getInteractionAdPlace overrides
        // must not depend on the view.
        requestInteractionAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        YLog.d(TAG, "lastIsStatusBarLightMode = $lastStatusBarLightMode, " +
                        "isStatusBarLightMode = ${isStatusBarLightMode()}")
        if (lastStatusBarLightMode != isStatusBarLightMode()) {
            activity?.let {
                BarUtils.setStatusBarLightMode(it, lastStatusBarLightMode)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Hides any open soft keyboard so it does not stay on screen after the fragment leaves the
        // foreground.
        hideSoftKeyboard(activity)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isCreated && isVisibleToUser) {
            activity?.let {
                //获取上一次的状态
                lastStatusBarLightMode = BarUtils.isStatusBarLightMode(it)
                YLog.d(TAG, "lastIsStatusBarLightMode = $lastStatusBarLightMode, " +
                                "isStatusBarLightMode = ${isStatusBarLightMode()}")
                if (lastStatusBarLightMode != isStatusBarLightMode()) {
                    BarUtils.setStatusBarLightMode(it, isStatusBarLightMode())
                }
            }
        }
    }

    override fun lazyLoadTime(): Long {
        return 300
    }

    override fun showLoading(message: String) {
        showFragmentLoading(message)
    }

    open fun getInteractionAdPlace(): Int {
        return 0
    }

    /**
     * Defaults to false; a subclass returns true to have light mode applied while it is shown.
     */
    open fun isStatusBarLightMode(): Boolean {
        return false
    }

    /**
     * 请求插屏广告
     */
    fun requestInteractionAd() {
        // A place of zero or less, which is the default, means no interstitial is wanted, and a
        // place with no config also ends the request.
        if (getInteractionAdPlace() > 0) {
            val adConfig = AdConfigUtils.getInstance().getAdConfig(getInteractionAdPlace())
            if (adConfig != null) {
                YLog.d(TAG, "requestInteractionAd InteractionAdPlace = ${getInteractionAdPlace()} , $this")
                // An unlimited config is shown at once with no callback; any other config is
                // loaded first and shown only if the fragment can still display it.
                if (adConfig.isDisplayUnlimited) {
                    AdUtils.showAd(activity, adConfig, null)
                } else {
                    AdUtils.requestAd(activity, adConfig, object : AdUtils.AdRequestCallback {
                        override fun onSuccess() {
                            // Loading is asynchronous, so by now the fragment may be paused or its
                            // activity finishing; in that case the ad is not polled and only its
                            // id is kept.
                            if (isResumed && activity?.isFinishing == false) {
                                val ad = AdUtils.pollCachedAd(adConfig.adId)
                                ad?.addCallback(object : YoYoAd.Callback {
                                    override fun adShow(info: SdkInfo?, platform: Int, code: Long) {
                                        ReportUtils.reportEvent("report_interaction_ad_show")
                                    }

                                    override fun adFail(info: SdkInfo?, platform: Int, code: Long, msg: String?) {

                                    }

                                    override fun adDismissed(info: SdkInfo?, platform: Int, code: Long) {

                                    }

                                    override fun onAdClick(info: SdkInfo?, platform: Int, code: Long, view: View?) {
                                        ReportUtils.reportEvent("report_interaction_ad_click")
                                    }

                                    override fun onRewardVerify(info: SdkInfo?, platform: Int, code: Long) {
                                    }

                                })
                                ad?.show(activity)
                            } else {
                                adId = adConfig.adId
                            }
                        }

                        override fun onFail(msg: String?) {

                        }

                    })
                }
            }
        }
    }

}
