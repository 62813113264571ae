/*
 * Base view-binding fragment with the same status bar handling and interstitial request as
 * BaseFragment, plus an optional native ad. On creation it saves the activity's light mode,
 * applies isStatusBarLightMode and restores the saved mode on destroy. During initData it places a
 * native ad, but only when isNativeAdEnabled is true, getNativeAdPlace returns a positive place
 * with a config and getNativeAdContainer returns a container.
 */
package com.vallalio.weather.app.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.vallalio.weather.app.ext.dismissFragmentLoading
import com.vallalio.weather.app.ext.hideSoftKeyboard
import com.vallalio.weather.app.ext.showFragmentLoading
import com.vallalio.weather.utils.AdConfigUtils
import com.vallalio.weather.utils.AdUtils
import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseFragment1<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbFragment<VM, VB>() {
    private val TAG = "BaseFragment1"

    /**
     * Light mode the activity had before this fragment changed it; onDestroy and
     * setUserVisibleHint rely on it.
     */
    private var lastStatusBarLightMode = false
    /**
     * Stops setUserVisibleHint from touching the status bar before onCreate has run.
     */
    private var isCreated = false
    private var adId = 0

    override fun createObserver() {
    }

    override fun initData() {
        // isNativeAdEnabled defaults to true, so a subclass opts in only by also giving a positive
        // place and a container.
        if (isNativeAdEnabled()) {
            requestNativeAd()
        }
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
        // The status bar changes only when the modes differ, for example from false to true here
        // and back to false in onDestroy.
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
        // Hides any open soft keyboard when the fragment leaves the foreground.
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

    open fun getNativeAdPlace(): Int {
        return 0
    }

    /**
     * Defaults to null, which makes requestNativeAd skip the ad even when a place is set.
     */
    open fun getNativeAdContainer(): ViewGroup? {
        return null
    }

    /**
     * The native ad is sized to the full screen width unless a subclass overrides this method.
     */
    open fun getNativeAdWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    open fun isStatusBarLightMode(): Boolean {
        return false
    }

    open fun isNativeAdEnabled(): Boolean {
        return true
    }

    /**
     * 请求插屏广告
     */
    fun requestInteractionAd() {
        // A place of zero or less, or a place with no config, ends the request without loading
        // anything.
        if (getInteractionAdPlace() > 0) {
            val adConfig = AdConfigUtils.getInstance().getAdConfig(getInteractionAdPlace())
            if (adConfig != null) {
                YLog.d(TAG, "requestInteractionAd InteractionAdPlace = ${getInteractionAdPlace()} , $this")
                // An unlimited config is shown at once; any other config is loaded and shown from
                // the cache when loading succeeds.
                if (adConfig.isDisplayUnlimited) {
                    AdUtils.showAd(activity, adConfig, null)
                } else {
                    AdUtils.requestAd(activity, adConfig, object : AdUtils.AdRequestCallback {
                        override fun onSuccess() {
                            // Unlike BaseFragment, no show or click events are reported. When the
                            // fragment is not resumed or its activity is finishing, the ad is not
                            // polled and only its id is kept.
                            if (isResumed && activity?.isFinishing == false) {
                                AdUtils.pollCachedAd(adConfig.adId)?.show(activity)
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

    fun requestNativeAd() {
        // The place, the container and the config must all be present; if any is missing, the
        // method returns without a request.
        if (getNativeAdPlace() > 0) {
            YLog.d(TAG, "showNativeAd adId = ${getNativeAdPlace()}")
            val container = getNativeAdContainer()
            container?.let {
                AdConfigUtils.getInstance().getAdConfig(getNativeAdPlace())?.let { ad ->
                    AdUtils.showNativeAd(activity, it, ad, getNativeAdWidth(), false, null)
                }
            }
        }
    }

}
