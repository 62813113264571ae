/*
 * Hosts a native ad in the rlNative container and two buttons, replay and see-detail. Ads are
 * requested whenever the fragment becomes visible to the user and whenever nativeAdRefreshEvent
 * fires. The replay button fires that event itself, so both paths end in requestNativeAd. The
 * station id read from the arguments is forwarded to the city weather detail screen.
 */
package com.vallalio.weather.ui.fragment

import android.os.Bundle
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.getEventViewModel
import com.vallalio.weather.databinding.FragmentWeatherPredictionFinishBinding
import com.vallalio.weather.viewmodel.state.SurroundWeatherModel
import com.zenvora.qqtq.R
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 天气预测完成页面
 */
class WeatherPredictionFinishFragment : BaseFragment1<SurroundWeatherModel, FragmentWeatherPredictionFinishBinding>() {
    override fun getNativeAdPlace(): Int {
        return 27
    }

    private var stationId = ""
    
    override fun createObserver() {
        super.createObserver()
        // Observing the shared event view model lets any sender, including this fragment's own
        // replay button, trigger a fresh ad load here.
        getEventViewModel().nativeAdRefreshEvent.observeInFragment(this) {
            requestNativeAd()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.apply {
            // Bundle.getString with a default yields an empty string when the key is missing, so
            // stationId stays a non-null String.
            stationId = getString("stationId", "")
            getString("address", "")
        }
        
        // 设置按钮点击事件
        setOnclickNoRepeat(mViewBind?.btnReplay) {
            // Setting the event instead of calling requestNativeAd directly routes the reload
            // through the observer registered in createObserver.
            getEventViewModel().nativeAdRefreshEvent.value = true
        }
        setOnclickNoRepeat(mViewBind?.btnSeeDetail) {
            nav().navigateAction(R.id.action_mainfragment_to_cityWeatherDetailFragment, Bundle().apply {
                putString("stationId", stationId)
            })
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(isVisibleToUser){
            requestNativeAd()
        }
    }

    override fun getNativeAdContainer(): ViewGroup? {
        return mViewBind?.rlNative
    }

    override fun getNativeAdWidth(): Int {
        // Ad width is the value from ScreenUtils.getScreenWidth() less SizeUtils.dp2px(100f).
        return ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100f)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
