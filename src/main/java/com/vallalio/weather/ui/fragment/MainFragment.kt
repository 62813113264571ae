/*
 * Runs the app's main screen: a ViewPager of tab pages with a MagicIndicator bottom bar, both
 * built from one list of tab configs. Tab definitions arrive through RequestConfigViewModel's
 * tabConfigResult and are stored in tabBeans. buildTabConfigs filters and orders them into
 * tabConfigs, then initTab connects the pager adapter and the navigator to that list. tabConfigs
 * is the shared state that the adapter, the navigator and the selection listeners all read by
 * index, so it must be filled before initTab runs. When ChannelInfo.isEnabled(), a centre tab of
 * type 0 sits at position 2, so later pages are one index higher than in tabBeans.
 */
package com.vallalio.weather.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import cn.thinkingdata.analytics.i.a
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.getEventViewModel
import com.vallalio.weather.app.base.BaseFragment
import com.vallalio.weather.app.util.DeviceUtil
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.config.IWeatherPage
import com.vallalio.weather.data.model.bean.TabConfigBean
import com.vallalio.weather.data.model.bean.TabSBean
import com.vallalio.weather.databinding.FragmentMainBinding
import com.vallalio.weather.ui.adapter.FragmentListPageAdapter
import com.vallalio.weather.ui.fragment.me.MyFragment
import com.vallalio.weather.ui.widget.dialog.OpenNoticePowerDialog
import com.vallalio.weather.utils.AdConfigUtils
import com.vallalio.weather.utils.AdUtils
import com.vallalio.weather.utils.ChannelInfo
import com.vallalio.weather.utils.HomePress
import com.vallalio.weather.utils.ReportUtils
import com.vallalio.weather.viewmodel.request.RequestConfigViewModel
import com.vallalio.weather.viewmodel.state.MainViewModel
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YLog
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.json.JSONObject
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * 主界面
 */
class MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>() {

    /**
     * Replaced on every initTab call; onPageSelected asks it for the fragment at the newly
     * selected position.
     */
    private var pagerAdapter: FragmentListPageAdapter? = null
    /**
     * Tab list as received in the config result; it never holds the centre tab, so when the
     * channel is enabled, pager positions from 2 onward are one higher than indexes here.
     */
    private var tabBeans: ArrayList<TabSBean>? = null
    /**
     * Tabs actually shown; their order sets both the page positions and the title views, and the
     * centre tab is only ever inserted here.
     */
    private var tabConfigs: ArrayList<TabConfigBean>? = ArrayList()
    /**
     * Created directly rather than through a provider; its tab result is observed in initView.
     */
    private val configViewModel = RequestConfigViewModel()

    override fun createObserver() {

        // Only a true value runs the permission check; false is ignored.
        getEventViewModel().noticePermissionEvent().observeInFragment(this@MainFragment) {
            if (it) {
                checkNoticePermission()
            }
        }

        getEventViewModel().jumpTabEvent().observeInFragment(this@MainFragment) {
            // Maps the event code to a tab type: 1 to 2, 2 to 3, 3 to 5; any other code does
            // nothing.
            val targetTabType = when (it) {
                1 -> 2
                2 -> 3
                3 -> 5
                else -> null
            }
            if (targetTabType != null) {
                // Example: tabBeans types [1,2,3,4], channel enabled, code 2 gives type 3 at index
                // 2, so the pager goes to 3 because the centre tab holds 2. Each matching tab
                // calls setCurrentItem, so with duplicate types the last match wins.
                tabBeans?.forEachIndexed { index, tabBean ->
                    if (tabBean.type == targetTabType) {
                        //开启中间tab时下标2起的页面后移一位
                        mViewBind?.viewPager?.setCurrentItem(if (ChannelInfo.isEnabled() && index >= 2) index + 1 else index)
                    }
                }
            }
        }

        getEventViewModel().selectPageEvent().observeInFragment(this@MainFragment) {
            // Zero when the binding or adapter is missing, so the event is then ignored.
            val FragmentNumber = mViewBind?.viewPager?.adapter?.count ?: 0
            if (it < FragmentNumber) {
                // Of the values in range, only 3 has an effect: it selects the tab whose type is
                // 3, with the same centre-tab shift.
                tabBeans?.forEachIndexed { index, tabBean ->
                    if (it == 3 && tabBean.type == 3) {
                        // Same index shift as in jumpTabEvent, because the centre tab (at 2) is
                        // missing from tabBeans.
                        mViewBind?.viewPager?.setCurrentItem(if (ChannelInfo.isEnabled() && index >= 2) index + 1 else index)
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner so results stop arriving once the view is destroyed; each
        // emission rebuilds the whole tab bar.
        configViewModel.tabConfigResult().observe(this@MainFragment.viewLifecycleOwner) {
            // A null result or missing tabs leave tabBeans as it was, so the rebuild uses the
            // previous list or the fallback.
            it?.tab?.tabs?.run {
                tabBeans = this
            }

            buildTabConfigs()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 构造底部tab栏
     */
    private fun buildTabConfigs() {
        // Cleared first so repeated results replace the list instead of appending to it.
        tabConfigs?.clear()
        tabBeans?.takeIf { it.isNotEmpty() }?.run {
            forEach {
                // Types outside 1..6 are dropped, so a type 0 from the server never reaches the
                // bar this way.
                if (it.type in 1..6) {
                    tabConfigs?.add(TabConfigBean(it.displayName, it.type))
                }
            }
            // Example: kept types [1,5,3,4] with the channel enabled become [1,5,0,3,4]; with
            // fewer than two kept tabs no centre is added.
            if (ChannelInfo.isEnabled() && (tabConfigs?.size ?: 0) >= 2) {
                // The centre tab has type 0 and goes to position 2 when at least two tabs are kept.
                // getTitleView depends on that position to show the animation in place of the
                // icon and name.
                tabConfigs?.add(2, TabConfigBean("中间", 0))
            }
        }

        // Fallback when nothing valid was kept: enabled gives types [1,5,0,3,4] with the centre at
        // 2 as getTitleView expects; disabled gives [1,2,3,4].
        if (tabConfigs?.isEmpty() == true) {
            tabConfigs?.clear()
            tabConfigs?.add(TabConfigBean("主页", 1))

            if (ChannelInfo.isEnabled()) {
                tabConfigs?.add(TabConfigBean("亲情天气", 5))
                tabConfigs?.add(TabConfigBean("中间", 0))
            } else {
                tabConfigs?.add(TabConfigBean("15日天气", 2))
            }

            tabConfigs?.add(TabConfigBean("空气质量", 3))
            tabConfigs?.add(TabConfigBean("我的", 4))
        }

        // Runs after tabConfigs is final, because the adapter and navigator read it by index.
        initTab()
    }

    /**
     * 检查有没有通知权限
     */
    private fun checkNoticePermission() {
        // The dialog opens only when DeviceUtil reports neither permission held; both callbacks
        // are empty, so this fragment does nothing on the result or on close.
        if (!DeviceUtil.hasAnyPermission(
                requireContext(),
                arrayOf(
                    "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE",
                    "android.permission.NOTIFICATION_SERVICE"
                )
            )
        ) {
            val openNoticePowerDialog =
                OpenNoticePowerDialog(requireContext(), object : OpenNoticePowerDialog.CallBack {
                    override fun onResult(result: Boolean) {
                    }

                    override fun close() {
                    }
                })
            openNoticePowerDialog.show()

        }
    }


    /**
     * 设置tab
     */
    fun initTab() {

        // The new adapter reads tabConfigs live, so its page count and pages follow whatever
        // buildTabConfigs left there.
        pagerAdapter = MainFragmentAdapter(childFragmentManager)

        // The limit equals the tab count, so every page stays loaded, e.g. 5 tabs give a limit of
        // 5; 4 is used only when tabConfigs is null.
        mViewBind?.viewPager?.offscreenPageLimit =
            tabConfigs?.size ?: 4//设置ViewPager一次加载的页面数量
        // Bottom padding of the tab bar height is added only when the channel is disabled; when
        // enabled the pager is not padded and the bar uses a drawable background instead of white.
        if (!ChannelInfo.isEnabled()) {
            mViewBind?.viewPager?.setPadding(
                0, 0, 0, resources.getDimensionPixelSize(R.dimen.tab_indicator_height)
            )
        }
        //设置适配器
        mViewBind?.viewPager?.adapter = pagerAdapter
        //设置平面页面更改侦听器
        mViewBind?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

                YLog.i(
                    "MainFragment---", "view_pager onPageScrollStateChanged state:$state"
                )
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {

                YLog.i(
                    "MainFragment---", "view_pager onPageScrolled position:$position"
                )

            }

            override fun onPageSelected(position: Int) {
                YLog.i(
                    "MainFragment---", "view_pager onPageSelected position:$position"
                )
                // Pages that implement IWeatherPage refresh all their data each time they are
                // selected.
                val exitFragment = pagerAdapter?.getExitFragment(position)
                if (exitFragment is IWeatherPage) {
                    exitFragment.refreshAllData()
                }

                //tab切换广告
                var infos = AdConfigUtils.getInstance().getAdConfig(18)
                // Ad config 18 is looked up on every page change; unlimited configs are shown at
                // once, others are requested first and shown on success.
                infos?.run {
                    if (isDisplayUnlimited) {
                        AdUtils.showAd(activity, this, null)
                    } else {
                        AdUtils.requestAd(
                            activity, this, object : AdUtils.AdRequestCallback {
                                override fun onSuccess() {
                                    // The request is asynchronous, so the cached ad is shown only
                                    // if this fragment is still resumed and the activity is not
                                    // finishing; failures are ignored.
                                    if (isResumed && activity?.isFinishing == false) {
                                        val mTabSwitchAdView = AdUtils.pollCachedAd(adId)
                                        mTabSwitchAdView?.show(activity)
                                    }
                                }

                                override fun onFail(msg: String?) {}
                            })
                    }
                }


                // Each known page type reports its own event, stores its page name under
                // home_page_type and sets homePress to home_click; the family, centre and
                // home-family pages get none of this.
                if (exitFragment is HomeFragment) {
                    ReportUtils.reportEvent("tab_click_home")
                    KvStoreUtil.putString("home_page_type", "主页")
                    YoYoApplication.getInstance().homePress =
                        HomePress.home_click
                }
                if (exitFragment is WeatherFragment) {
                    ReportUtils.reportEvent("tab_click_15days")
                    KvStoreUtil.putString("home_page_type", "15日天气页")
                    YoYoApplication.getInstance().homePress =
                        HomePress.home_click
                }
                if (exitFragment is AirQualityDetailFragment) {
                    // The air quality page goes through a.a_4.g instead of
                    // ReportUtils.reportEvent.
                    a.a_4.g("air_show")
                    KvStoreUtil.putString("home_page_type", "空气质量页")
                    YoYoApplication.getInstance().homePress =
                        HomePress.home_click
                }
                if (exitFragment is MyFragment) {
                    ReportUtils.reportEvent("tab_click_mine")
                    KvStoreUtil.putString("home_page_type", "我的界面")
                    YoYoApplication.getInstance().homePress =
                        HomePress.home_click
                }

            }
        })
        // The bar background follows the same channel switch as the pager padding above.
        val magicIndicator = mViewBind?.tabIndicator as MagicIndicator
        if (ChannelInfo.isEnabled()) {
            magicIndicator.setBackgroundResource(R.drawable.ic_tab_indicator_bg)
        } else {
            magicIndicator.setBackgroundColor(Color.WHITE)
        }
        val commonNavigator = CommonNavigator(requireContext())
        // Adjust mode makes the tabs share the bar width evenly instead of scrolling.
        commonNavigator.isAdjustMode = true
        //设置tab adapter
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Same source as the adapter's getCount, so title index and page index stay
                // aligned.
                return tabConfigs?.size ?: 0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val layout = LayoutInflater.from(context)
                    .inflate(R.layout.tab_pager_title_layout, null)
                val iconImg = layout.findViewById<ImageView>(com.vallaria.ad.R.id.iv_icon)
                val nameTxt = layout.findViewById<TextView>(com.vallaria.ad.R.id.tv_title)
                val pagView: PAGView? = layout.findViewById(R.id.pag_view)
                // Relies on buildTabConfigs having put type 0 at index 2; that tab hides its icon
                // and name and shows the PAG animation instead.
                if (ChannelInfo.isEnabled() && index == 2) {
                    iconImg?.visibility = GONE
                    nameTxt?.visibility = GONE
                    playTabCenterPag(pagView, "pag_tab_center.pag")
                } else {
                    iconImg?.visibility = VISIBLE
                    nameTxt?.visibility = VISIBLE
                    pagView?.visibility = GONE
                }

                nameTxt?.text = tabConfigs?.get(index)?.tabName.toString()
                //设置自定义布局
                commonPagerTitleView.contentView = layout

                //设置tab出现，消失样式改变
                commonPagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        // Sets the selected colour, swaps in the icon for the tab type and reports
                        // a tab_click event.
                        override fun onSelected(index: Int, totalCount: Int) {
                            nameTxt?.setTextColor(resources.getColor(R.color.color_tab_select))
                            // An index past the list end gives -1, which falls to the else
                            // branches: launcher icon and label "未知".
                            val tabTypeId =
                                if (tabConfigs != null && (tabConfigs?.size ?: 0) > index) tabConfigs?.get(
                                    index
                                )?.tabType else -1

                            // Type 0 yields -1 so the centre tab's image is left alone; type 5
                            // reuses the weather icon and also posts remindShowEvent true when
                            // REMIND_SHOW_ONE is stored as true.
                            var iconResId = when (tabTypeId) {
                                1 -> {
                                    R.drawable.ic_tab_home_select
                                }

                                2 -> {
                                    R.drawable.ic_tab_weather_select
                                }

                                5 -> {
                                    if (KvStoreUtil.getBoolean("REMIND_SHOW_ONE", false)) {
                                        getEventViewModel().remindShowEvent().value = true
                                    }
                                    R.drawable.ic_tab_weather_select
                                }

                                3 -> {
                                    R.drawable.ic_tab_aqi_select
                                }

                                4 -> {
                                    R.drawable.ic_tab_my_select
                                }

                                0 -> {
                                    -1
                                }

                                6 -> {
                                    R.drawable.ic_tab_home_select
                                }

                                else -> {
                                    R.mipmap.ic_launcher
                                }
                            }

                            // Label sent as click_type; type 2 also calls a.a_4.g with
                            // "days15_show" while the label is built.
                            var logMsg = when (tabTypeId) {
                                1 -> {
                                    "主页"
                                }

                                2 -> {
                                    a.a_4.g("days15_show")
                                    "15日天气"
                                }

                                5 -> {
                                    "亲情天气"
                                }

                                3 -> {
                                    "空气质量"
                                }

                                0 -> {
                                    ""
                                }

                                4 -> {
                                    "我的"
                                }

                                6 -> {
                                    "主页"
                                }

                                else -> {
                                    "未知"
                                }
                            }

                            if (iconResId != -1) {
                                iconImg?.setImageResource(iconResId)
                            }
                            // Sent on every selection, including the centre tab with an empty
                            // label.
                            JSONObject().run {
                                put("click_type", logMsg)
                                a.a_4.h("tab_click", this)
                            }


                        }

                        // Mirrors onSelected with the unselected colour and icons, but posts no
                        // event and reports nothing.
                        override fun onDeselected(index: Int, totalCount: Int) {
                            nameTxt?.setTextColor(resources.getColor(R.color.color_tab_unselect))
                            val tabTypeId =
                                if (tabConfigs != null && (tabConfigs?.size ?: 0) > index) tabConfigs?.get(
                                    index
                                )?.tabType else -1
                            var iconResId = when (tabTypeId) {
                                1 -> {
                                    R.drawable.ic_tab_home_unselect
                                }

                                2 -> {
                                    R.drawable.ic_tab_weather_unselect
                                }

                                5 -> {
                                    R.drawable.ic_tab_weather_unselect
                                }

                                3 -> {
                                    R.drawable.ic_tab_aqi_unselect
                                }

                                4 -> {
                                    R.drawable.ic_tab_my_unselect
                                }

                                0 -> {
                                    -1
                                }

                                6 -> {
                                    R.drawable.ic_tab_home_unselect
                                }

                                else -> {
                                    R.mipmap.ic_launcher
                                }
                            }

                            if (iconResId != -1) {
                                iconImg?.setImageResource(iconResId)
                            }
                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean,
                        ) {
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean,
                        ) {
                        }
                    }
                //设置tab点击监听
                commonPagerTitleView.setOnClickListener {
                    // Clicking only moves the pager; ViewPagerHelper then passes the change back
                    // to the navigator, which calls onSelected and onDeselected.
                    mViewBind?.viewPager?.currentItem = index
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // No indicator line is drawn, so selection shows only through text colour and
                // icon.
                return null
            }
        }
        //设置适配器
        magicIndicator.navigator = commonNavigator
        //设置导航和平面联动
        ViewPagerHelper.bind(magicIndicator, mViewBind?.viewPager)
    }

    /**
     * Does nothing for a null view. The static ic_tab_center background fills the slot until the
     * animation starts and is then removed so it doesn't show behind the frames; the file is
     * loaded from mActivity's assets.
     */
    fun playTabCenterPag(pagView: PAGView?, pagPath: String) {
        if (pagView != null) {
            pagView.setBackgroundResource(R.drawable.ic_tab_center)
            pagView.visibility = VISIBLE
            pagView.composition =
                PAGFile.Load(mActivity.assets, pagPath)
            pagView.repeatCount = -1
            pagView.addListener(object : PAGView.PAGViewListener {
                override fun onAnimationStart(p0: PAGView?) {
                    pagView.setBackground(null)
                }

                override fun onAnimationEnd(p0: PAGView?) {
                }

                override fun onAnimationUpdate(p0: PAGView?) {
                }

                override fun onAnimationCancel(p0: PAGView?) {
                }

                override fun onAnimationRepeat(p0: PAGView?) {
                }
            })
            pagView.play()
        }
    }

    /**
     * Builds each page from the tab type at the same position in tabConfigs.
     */
    inner class MainFragmentAdapter(mamager: FragmentManager) :
        FragmentListPageAdapter(mamager) {
        override fun getItem(position: Int): Fragment {
            return try {
                // Type 0 (the centre tab) becomes WeatherPredictionMainFragment and unknown types
                // become EmptyFragment; any Exception, such as an index past the list end, also
                // returns EmptyFragment rather than crashing the pager.
                when (tabConfigs?.get(position)?.tabType) {
                    1 -> {
                        HomeFragment()
                    }
                    2 -> {
                        WeatherFragment()
                    }

                    5 -> {
                        FamilyWeatherFragment()
                    }

                    3 -> {
                        AirQualityDetailFragment()
                    }

                    4 -> {
                        MyFragment()
                    }

                    0 -> {
                        WeatherPredictionMainFragment()
                    }

                    6 -> {
                        HomeFamilyFragment()
                    }

                    else -> {
                        EmptyFragment()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                EmptyFragment()
            }

        }

        /**
         * Zero when tabConfigs is null, which leaves the pager empty.
         */
        override fun getCount(): Int = tabConfigs?.size ?: 0
    }
}
