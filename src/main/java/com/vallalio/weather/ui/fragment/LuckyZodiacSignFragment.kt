/*
 * Shows the twelve zodiac signs in a list and highlights one "lucky" sign whose index is kept in
 * KvStoreUtil and redrawn at most once per 24 hours. initView builds the adapter and the sign
 * list, hands the list to the adapter, then calls updateRandomIcon, which needs the list to exist
 * and returns early otherwise. Tapping a sign navigates to the detail screen and passes that
 * sign's type. Opening the screen also records it as the home page section.
 */
package com.vallalio.weather.ui.fragment

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenvora.qqtq.R
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.data.model.bean.LunckZodiaSignBean
import com.vallalio.weather.databinding.FragmentLuckySignBinding
import com.vallalio.weather.ui.adapter.LunckZodiaSignAdapter
import com.vallalio.weather.ui.holder.LunckZodiaSignHolder
import com.vallalio.weather.utils.HomePress
import com.vallalio.weather.viewmodel.state.LuckZodiacSignViewModel
import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * description :幸运星座
 */
class LuckyZodiacSignFragment : BaseFragment1<LuckZodiacSignViewModel, FragmentLuckySignBinding>() {
    private var adapter: LunckZodiaSignAdapter? = null
    private var beans: ArrayList<LunckZodiaSignBean>? = null
    /**
     * Index into beans of the lucky sign, mirrored in storage under "LUCK_LAST_POSITON"; -1 there
     * means nothing stored yet.
     */
    private var lastPosition: Int? = null
    override fun getInteractionAdPlace(): Int {
        return 16
    }

    // 随机选出当日幸运星座，超过一天重新随机
    private fun updateRandomIcon() {
        if (beans == null){
            return
        }
        // Reads the stored index first, so the same sign is shown again within the 24-hour window.
        lastPosition = KvStoreUtil.getInt("LUCK_LAST_POSITON",-1)

        // First run has no stored index, so one of 0..11 is drawn, matching the twelve list
        // indices.
        if (lastPosition == -1){
            lastPosition = (0..11).random()
            KvStoreUtil.putInt("LUCK_LAST_POSITON",lastPosition!!)
            YLog.i("LuckyZodiacSignFragment---","random=$lastPosition")
        }
        // When no time has been saved, 0 is the default, so the window counts as expired and a
        // redraw happens. LUCK_TIME is only written in the redraw branch below, which then starts
        // the 24-hour window.
        val lastTime = KvStoreUtil.getLong("LUCK_TIME",0L)
        // The window is 86,400,000 ms and the check is strict: if saved at 10:00, the sign stays
        // until just after 10:00 next day.
        if (System.currentTimeMillis() - lastTime >  24 * 60 * 60 * 1000){
            lastPosition = (0..11).random()
            KvStoreUtil.putInt("LUCK_LAST_POSITON",lastPosition!!)
            KvStoreUtil.putLong("LUCK_TIME",System.currentTimeMillis())
        }
       // Sets the icon straight on the view by id; requireView() throws if the fragment has no
       // view at this point.
       lastPosition?.let { position->
            beans ?.get(position)?.let { bean->
                val icon=bean.res
                requireView().findViewById<ImageView>(com.vallalio.weather.R.id.img_random_icon).setImageResource(icon)
            }
        }


    }

    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setOnclickNoRepeat(mViewBind?.imgBack) {
            nav().navigateUp()
        }
        adapter = LunckZodiaSignAdapter(mActivity)
        // Only bean.type is used, and it is sent under "LuckySign"; the type and holder arguments
        // are ignored.
        adapter?.setOnZodiaClickListener(object : LunckZodiaSignAdapter.OnZodiaClickListener {
            override fun onZodiaClick(type: Int, bean: LunckZodiaSignBean, holder: LunckZodiaSignHolder) {
                nav().navigateAction(
                    R.id.action_LuckyZodiacSignFragment_to_LuckyZodiacSignDetailFragment,
                    Bundle().apply {
                        putInt("LuckySign", bean.type)
                    })
            }

        })
        // The adapter is attached while still empty; setData fills it further down.
        view?.findViewById<RecyclerView>(com.vallalio.weather.R.id.rv)?.apply {
            adapter=this@LuckyZodiacSignFragment.adapter
        }
        // Each bean's type equals its list position (0 to 11), so the drawn index and the type
        // passed on click refer to the same sign.
        beans = arrayListOf()
        beans?.add(LunckZodiaSignBean(0,"白羊座",R.drawable.ic_lucky_sign_1))
        beans?.add(LunckZodiaSignBean(1,"金牛座",R.drawable.ic_lucky_sign_2))
        beans?.add(LunckZodiaSignBean(2,"双子座",R.drawable.ic_lucky_sign_3))
        beans?.add(LunckZodiaSignBean(3,"巨蟹座",R.drawable.ic_lucky_sign_4))
        beans?.add(LunckZodiaSignBean(4,"狮子座",R.drawable.ic_lucky_sign_5))
        beans?.add(LunckZodiaSignBean(5,"处女座",R.drawable.ic_lucky_sign_6))
        beans?.add(LunckZodiaSignBean(6,"天枰座",R.drawable.ic_lucky_sign_7))
        beans?.add(LunckZodiaSignBean(7,"天蝎座",R.drawable.ic_lucky_sign_8))
        beans?.add(LunckZodiaSignBean(8,"射手座",R.drawable.ic_lucky_sign_9))
        beans?.add(LunckZodiaSignBean(9,"摩羯座",R.drawable.ic_lucky_sign_10))
        beans?.add(LunckZodiaSignBean(10,"水瓶座",R.drawable.ic_lucky_sign_11))
        beans?.add(LunckZodiaSignBean(11,"双鱼座",R.drawable.ic_lucky_sign_12))

        adapter?.setData(beans)

        // Must come after beans is filled; with a null list it would return without showing an
        // icon.
        updateRandomIcon()


        //设置首页跳转栏目
        KvStoreUtil.putString("home_page_type","幸运星座")
        // Paired with the "home_page_type" write above; both run on every initView.
        YoYoApplication.getInstance().homePress = HomePress.home_click
    }



    override fun createObserver() {
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
