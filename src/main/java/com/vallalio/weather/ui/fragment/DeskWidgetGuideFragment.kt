/*
 * A guide screen with a back button that pops the navigation stack. Its title bar is made taller
 * by the status bar height once, after its first layout pass, so the title content sits below the
 * status bar. The status bar light-mode flag comes from a private field.
 */
package com.vallalio.weather.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.annotation.RequiresApi
import com.dollkey.hdownload.util.status.StatusBarUtil
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.databinding.FragmentDeskWidgetGuideBinding
import com.vallalio.weather.viewmodel.state.AirQualityDetailModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class DeskWidgetGuideFragment : BaseFragment1<AirQualityDetailModel, FragmentDeskWidgetGuideBinding>() {

    /**
     * Only isStatusBarLightMode reads this, and nothing in this class assigns it, so that method
     * returns false.
     */
    private var statusBarOffset: Boolean = false

    override fun createObserver() {
        super.createObserver()
    }

    override fun initData() {
        super.initData()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView(bundle: Bundle?) {
        setOnclickNoRepeat(mViewBind?.btnBack) {
            nav().navigateUp()
        }
        // 标题栏高度加上状态栏高度，只在首次布局后调整一次
        mViewBind?.clTitle?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed before resizing so the height is added once; otherwise
                // the layout pass triggered by the new params would fire this again and keep
                // growing the bar.
                mViewBind?.clTitle?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                mViewBind?.clTitle?.run {
                    val linear = layoutParams
                    if (linear != null) {
                        // For example, a 144px title bar with a 72px status bar becomes 216px.
                        linear.height += StatusBarUtil.getStatusBarHeight(mActivity)
                        // Reassigning layoutParams makes the view lay out again with the changed
                        // height.
                        mViewBind?.clTitle?.layoutParams = linear
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    override fun isStatusBarLightMode(): Boolean = statusBarOffset
}
