/*
 * Shows a switch for personal recommendations, saved in KvStoreUtil under show_personal_recommend,
 * restored in initView and rewritten on each accepted toggle.
 */
package com.vallalio.weather.ui.fragment.me

import android.os.Bundle
import android.widget.CompoundButton
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.databinding.FragmentPersonalRecommendBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 * Description: <您专属的推荐>
 */
class PersonalRecommendFragment : BaseFragment1<BaseViewModel, FragmentPersonalRecommendBinding>() {

    //处理开关状态变化的核心方法，isChecked表示用户期望的新状态
    private fun handleRecommendToggle(buttonView: CompoundButton, isChecked: Boolean) {
        // 防抖处理：100ms内多次触发仅执行一次
        if (DateUtil.isThrottled(100)) {
            // A toggle arriving within the throttle window is undone by flipping the switch back,
            // and nothing is saved.
            buttonView.isChecked = !isChecked  // 恢复原状
            return
        }
        // The listener runs after the switch has changed, so buttonView.isChecked equals isChecked
        // here.
        KvStoreUtil.putBoolean("show_personal_recommend",buttonView.isChecked)
        //隐藏个性化推荐
        if (!isChecked) {
            mViewBind?.checkboxBtn?.isChecked = false
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Defaults to true when nothing is stored, and is set before the listener is attached, so
        // restoring the state saves nothing.
        mViewBind?.checkboxBtn?.isChecked = KvStoreUtil.getBoolean("show_personal_recommend",true)
        mViewBind?.checkboxBtn?.setOnCheckedChangeListener { buttonView, isChecked ->
            handleRecommendToggle(buttonView, isChecked)
        }

        setOnclick(mViewBind?.imgBack) {
            nav().navigateUp()
        }
    }

    //是否与状态栏颜色一致
    override fun isStatusBarLightMode(): Boolean =true
}
