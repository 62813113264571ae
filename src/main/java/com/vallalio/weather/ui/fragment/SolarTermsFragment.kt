/*
 * Shows the 24 solar terms as four seasonal lists of six, each list bound to its own RecyclerView
 * through a separate SolarTermsAdapter. Each term holds an icon, a name and a month.day string
 * such as "2.4" for 4 February. The lists are lazy and are first built when initData reads them
 * through the public get…Terms functions. initView wires the back button and calls initOnClick.
 * initData binds the lists and records this page as the home page section.
 */
package com.vallalio.weather.ui.fragment

import com.hjq.shape.layout.ShapeRecyclerView
import com.zenvora.qqtq.R
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.data.model.bean.SolarTermsBean
import com.vallalio.weather.databinding.FragmentSolarTermsBinding
import com.vallalio.weather.ui.adapter.SolarTermsAdapter
import com.vallalio.weather.utils.HomePress
import com.vallalio.weather.viewmodel.state.SolarTermsModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import android.os.Bundle

/**
 * @Description ：24节气页面
 */
class SolarTermsFragment : BaseFragment1<SolarTermsModel, FragmentSolarTermsBinding>() {

    /**
     * A delegated property gets a generated getter named getSpringTerms, which would clash on the
     * JVM with the public function of that name; the rename avoids it. The same applies to the
     * other three lists.
     */
    @get:JvmName("springTermsList")
    private val springTerms by lazy {
        // Built once on first access; later calls return the same list instance.
        listOf(
                SolarTermsBean(R.drawable.ic_solar_terms2_1, "立春", "2.4"),
                SolarTermsBean(R.drawable.ic_solar_terms2_2, "雨水", "2.19"),
                SolarTermsBean(R.drawable.ic_solar_terms2_3, "惊蛰", "3.5"),
                SolarTermsBean(R.drawable.ic_solar_terms2_4, "春分", "3.20"),
                SolarTermsBean(R.drawable.ic_solar_terms2_5, "清明", "4.5"),
                SolarTermsBean(R.drawable.ic_solar_terms2_6, "谷雨", "4.20")
        )
    }
    @get:JvmName("summerTermsList")
    private val summerTerms by lazy {
        listOf(
                SolarTermsBean(R.drawable.ic_solar_terms2_7, "立夏", "5.5"),
                SolarTermsBean(R.drawable.ic_solar_terms2_8, "小满", "5.21"),
                SolarTermsBean(R.drawable.ic_solar_terms2_9, "芒种", "6.6"),
                SolarTermsBean(R.drawable.ic_solar_terms2_10, "夏至", "6.21"),
                SolarTermsBean(R.drawable.ic_solar_terms2_11, "小暑", "7.7"),
                SolarTermsBean(R.drawable.ic_solar_terms2_12, "大暑", "7.23")
        )
    }
    @get:JvmName("autumnTermsList")
    private val autumnTerms by lazy {
        listOf(
                SolarTermsBean(R.drawable.ic_solar_terms2_13, "立秋", "8.7"),
                SolarTermsBean(R.drawable.ic_solar_terms2_14, "处暑", "8.23"),
                SolarTermsBean(R.drawable.ic_solar_terms2_15, "白露", "9.7"),
                SolarTermsBean(R.drawable.ic_solar_terms2_16, "秋分", "9.23"),
                SolarTermsBean(R.drawable.ic_solar_terms2_17, "寒露", "10.8"),
                SolarTermsBean(R.drawable.ic_solar_terms2_18, "霜降", "10.23")
        )
    }
    @get:JvmName("winterTermsList")
    private val winterTerms by lazy {
        // Kept in season order rather than calendar order, so "1.5" and "1.20" come after "12.22".
        listOf(
                SolarTermsBean(R.drawable.ic_solar_terms2_19, "立冬", "11.7"),
                SolarTermsBean(R.drawable.ic_solar_terms2_20, "小雪", "11.22"),
                SolarTermsBean(R.drawable.ic_solar_terms2_21, "大雪", "12.7"),
                SolarTermsBean(R.drawable.ic_solar_terms2_22, "冬至", "12.22"),
                SolarTermsBean(R.drawable.ic_solar_terms2_23, "小寒", "1.5"),
                SolarTermsBean(R.drawable.ic_solar_terms2_24, "大寒", "1.20")
        )
    }


    override fun getInteractionAdPlace(): Int {
        return 14
    }


    // 获取春季节气列表
    fun getSpringTerms(): List<SolarTermsBean> = springTerms

    // 获取夏季节气列表
    fun getSummerTerms(): List<SolarTermsBean> = summerTerms

    // 获取秋季节气列表
    fun getAutumnTerms(): List<SolarTermsBean> = autumnTerms

    // 获取冬季节气列表
    fun getWinterTerms(): List<SolarTermsBean> = winterTerms


    fun initOnClick() {
        setOnclick() {
        }
    }

    /**
     * Uses view?.findViewById, so if the fragment has no view yet, none of the four lists is bound
     * and no error is raised.
     */
    override fun initData() {
        super.initData()
        val recyclerView1: ShapeRecyclerView? = view?.findViewById(com.vallalio.weather.R.id.recycler_view1)
        recyclerView1?.apply {
            // Each recycler gets a new adapter over one season; the list itself is shared, not
            // copied here.
            adapter = SolarTermsAdapter(context, getSpringTerms())
        }

        val recyclerView2: ShapeRecyclerView? = view?.findViewById(com.vallalio.weather.R.id.recycler_view2)
        recyclerView2?.apply {
            adapter = SolarTermsAdapter(context, getSummerTerms())
        }

        val recyclerView3: ShapeRecyclerView? = view?.findViewById(com.vallalio.weather.R.id.recycler_view3)
        recyclerView3?.apply {
            adapter = SolarTermsAdapter(context, getAutumnTerms())
        }

        val recyclerView4: ShapeRecyclerView? = view?.findViewById(com.vallalio.weather.R.id.recycler_view4)
        recyclerView4?.apply {
            adapter = SolarTermsAdapter(context, getWinterTerms())
        }


        //设置首页跳转栏目
        KvStoreUtil.putString("home_page_type","24节气")
        YoYoApplication.getInstance().homePress = HomePress.home_click
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Back goes up one step in the navigation graph; setOnclickNoRepeat is used so quick
        // repeated taps count once.
        setOnclickNoRepeat(mViewBind?.btnBack) {
            nav().navigateUp()
        }
        //点击事件
        initOnClick()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun createObserver() {

    }

    /**
     * Only calls the base implementation; the adapters set in initData are not cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
