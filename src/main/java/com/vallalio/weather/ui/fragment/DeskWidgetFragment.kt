/*
 * Shows a list of widget styles under a top banner ad that hides itself. initView wires the back
 * and help buttons and fills a DeskWidgetAdapter with a single type-2001 item. initData calls
 * loadAd, which requests a banner into topAdContainer. A tap on the container, an ad click, close
 * or failure, or 4 seconds after display all end in hideAd. Tapping a list item goes to
 * ItemClickListener, which for type 2001 asks DeskWidgetHelper to update the current-weather
 * widget.
 */
package com.vallalio.weather.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import cn.thinkingdata.analytics.i.a
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.data.model.bean.DeskWidgetBean
import com.vallalio.weather.data.model.bean.EcpmBean
import com.vallalio.weather.databinding.FragmentDeskWidgetBinding
import com.vallalio.weather.helper.DeskWidgetHelper
import com.vallalio.weather.ui.activity.DeskWidgetGuideActivity
import com.vallalio.weather.ui.adapter.DeskWidgetAdapter
import com.vallalio.weather.ui.holder.DestWidgetHolder
import com.vallalio.weather.utils.AdConfigUtils
import com.vallalio.weather.utils.AdUtils
import com.vallalio.weather.viewmodel.state.AirQualityDetailModel
import com.zenvora.qqtq.R
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import org.json.JSONObject

class DeskWidgetFragment : BaseFragment1<AirQualityDetailModel, FragmentDeskWidgetBinding>() {

    /**
     * Returned by isStatusBarLightMode; no code in this class reassigns it, so it stays true.
     */
    private var adEnabled = true
    private var widgetAdapter: DeskWidgetAdapter? = null

    @RequiresApi(23)
    override fun initView(savedInstanceState: Bundle?) {
        a.a_4.g("widgets_page_show")

        setOnclickNoRepeat(mViewBind?.btnBack) {
            a.a_4.h("widgets_page_click",
                JSONObject().apply { put("click_type", "返回") })
            nav().navigateUp()
        }
        mViewBind?.tvQuestion?.setOnClickListener {
            a.a_4.h("widgets_page_click",
                JSONObject().apply { put("click_type", "如何添加") })
            DeskWidgetGuideActivity.start(mActivity)
        }

        widgetAdapter = DeskWidgetAdapter(mActivity)
        widgetAdapter?.setClickListener(ItemClickListener())
        mViewBind?.recyclerView?.adapter = widgetAdapter

        // Only one style is listed, type 2001, the one type ItemClickListener acts on.
        val data = arrayListOf<DeskWidgetBean>()
        data.add(DeskWidgetBean(2001, R.drawable.ic_desk_widget_bg1, "时钟天气，明天天气早知道"))
        widgetAdapter?.setDataList(data)
    }

    override fun createObserver() {
        super.createObserver()
    }

    override fun initData() {
        super.initData()
        loadAd()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row on each resume, including the first.
        widgetAdapter?.notifyDataSetChanged()
    }

    override fun isStatusBarLightMode(): Boolean {
        return adEnabled
    }

    private fun loadAd() {
        // Returns early if the binding or container is absent. The tap-to-hide listener is set
        // before the config check, so it is in place even when no ad is requested.
        val adFrame = mViewBind?.topAdContainer ?: return
        adFrame.setOnClickListener {
            hideAd()
        }

        val adConfigBean = AdConfigUtils.getInstance().getAdConfig(23)
        // Without a config for id 23 no banner is requested at all.
        if (adConfigBean == null) {
            return
        }
        // Width is screen width minus 28dp; a 1080px screen at density 3 gives 1080 - 84 = 996px.
        val adLoadWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28f)

        AdUtils.requestBannerAd(
            activity,
            adFrame,
            adConfigBean,
            adLoadWidth,
            false,
            AdRequestListener(),
            object : AdUtils.AdCallback {
                override fun onShow2() {
                    // Hide the ad automatically a few seconds after it is shown
                    ThreadUtils.runOnUiThreadDelayed({
                        hideAd()
                    }, 4000L)
                }

                // Failure, click and close all collapse the container the same way.
                override fun onFail(message: String) {
                    hideAd()
                }

                override fun onReward(ecpmBean: EcpmBean) {

                }

                override fun onClick() {
                    hideAd()
                }

                override fun onClose(ecpmBean: EcpmBean, flag: Boolean) {
                    hideAd()
                }
            })
    }

    /**
     * Removes the banner views and sets GONE so the container takes no layout space; does nothing
     * when the binding or container is null.
     */
    private fun hideAd() {
        mViewBind?.topAdContainer?.let {
            it.removeAllViews()
            it.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private class ItemClickListener : DeskWidgetAdapter.DeskWidgetClickListener {
        override fun onItemClick(position: Int, data: DeskWidgetBean, holder: DestWidgetHolder) {
            // Only type 2001 triggers a widget update and gets a style label; any other type sends
            // an empty widgets_type.
            val widgetType = when (data.type) {
                2001 -> {
                    DeskWidgetHelper.getInstance().updateCurrentWeather(2001, true)
                    "2X4样式1"
                }
                else -> ""
            }
            a.a_4.h("widgets_page_click",
                JSONObject().apply {
                    put("widgets_type", widgetType)
                    put("click_type", "立即添加")
                })
        }
    }

    /**
     * Both request outcomes are ignored; showing and hiding depend only on the AdCallback.
     */
    private class AdRequestListener : AdUtils.AdRequestCallback {
        override fun onSuccess() {
        }

        override fun onFail(message: String) {

        }
    }
}
