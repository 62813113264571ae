/*
 * Shows "today in history" entries. initData asks the view model for data. On success with a
 * non-empty list, it hides the error layout and fills a banner, one page per entry. An empty
 * result or a failed request shows the error layout, and its retry button repeats the same
 * request. Views are looked up through getters on each access, so updates that arrive after the
 * view is gone are skipped.
 */
package com.vallalio.weather.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hjq.shape.view.ShapeTextView
import com.vallalio.weather.R
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.data.model.bean.ToadyInHistoryContentBean
import com.vallalio.weather.databinding.FragmentHistoryTodayBinding
import com.vallalio.weather.ui.adapter.TodayInHistoryBannerAdapter
import com.vallalio.weather.utils.HomePress
import com.vallalio.weather.viewmodel.state.HistoryTodayViewModel
import com.youth.banner.Banner
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 历史上今天
 */

class HistoryTodayFragment : BaseFragment1<HistoryTodayViewModel, FragmentHistoryTodayBinding>() {

    /**
     * 初始化数据
     */
    override fun initData(){
        super.initData()
        getHistoryToday()

        // Records this page as the home page type in the key-value store each time data is
        // initialised.
        KvStoreUtil.putString("home_page_type", "历史上今天")
        YoYoApplication.checkAntiFraud().apply {
            // Sets homePress on the object returned by checkAntiFraud; apply returns that object,
            // and the result is not kept.
            homePress = HomePress.home_click

        }

    }

    override fun createObserver() {
    }

    /**
     * 初始化
     */
    override fun initView(savedInstanceState: Bundle?) {

        setOnclickNoRepeat(ivBack) {
            nav().navigateUp()
        }

        // 加载失败重试
        tvAgain?.setOnClickListener { getHistoryToday() }

    }

    override fun isStatusBarLightMode() = true

    override fun getInteractionAdPlace(): Int {
        return 15
    }

    /**
     * 请求历史上今天的数据，成功时展示列表，失败或无数据时显示错误布局
     */
    fun getHistoryToday(){
        mViewModel.getHistoryToday(success = {
            val todayInHistoryBean=mViewModel.historyTodayData.value
            if (todayInHistoryBean!=null&&todayInHistoryBean.todayInHistory?.size?:0>0){
                // INVISIBLE hides the error layout but keeps its space in the layout, unlike GONE.
                clError?.visibility= View.INVISIBLE
                setupBanner(todayInHistoryBean.todayInHistory!!)
            }else{
                clError?.visibility= View.VISIBLE
            }
            if (todayInHistoryBean != null) {
                // Date and week are filled whenever data arrived, even when the list is empty and
                // the error layout is showing.
                tvDate?.text= ("${todayInHistoryBean.currentDate}")
                tvWeek?.text= ("${todayInHistoryBean.currentWeek}")

            }
        },fail = {
            clError?.visibility= View.VISIBLE
        })
    }

    /**
     * 设置BannerView
     * @param list ArrayList<ToadyInHistoryContentBean>
     */
    private fun setupBanner(list: ArrayList<ToadyInHistoryContentBean>) {
        // The adapter is built only while the fragment is attached to a context; otherwise null is
        // passed on.
        val adapter = context?.let { TodayInHistoryBannerAdapter(it, list) }
        // The banner setters are chained. Auto-looping is turned off and the indicator is removed,
        // so pages change only by swiping. The click listener is empty, so tapping a page does
        // nothing.
        banner?.setAdapter(adapter)
            ?.isAutoLoop(false)
            ?.removeIndicator()
            ?.setOnBannerListener { _, _ -> }

    }

    /**
     * These getters look the view up on every access and return null once the fragment's view is
     * gone, so callbacks use safe calls to skip updates after the view is destroyed.
     */
    private val banner get() = view?.findViewById<Banner<ToadyInHistoryContentBean,TodayInHistoryBannerAdapter> >(R.id.banner)
    private val ivBack get() = view?.findViewById<ImageView>(R.id.app_back)
    private val tvAgain get() = view?.findViewById<ShapeTextView>(R.id.tv_again)
    private val clError get() = view?.findViewById<ConstraintLayout>(R.id.cl_error)
    private val tvDate get() = view?.findViewById<TextView>(R.id.tv_date)
    private val tvWeek get() = view?.findViewById<ShapeTextView>(R.id.tv_week)

}
