/*
 * Shows the details of one zodiac sign picked by an index passed in the arguments. initView reads
 * that index and wires the back button. initData parses the full sign list from a bundled JSON
 * asset and calls showZodiacDetail, which fills the labelled text views and the icon for the entry
 * at that index. Errors from reading, parsing or a bad index are printed, and the filling stops at
 * the failing step.
 */
package com.vallalio.weather.ui.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.hjq.shape.view.ShapeTextView
import com.vallalio.weather.R
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.data.model.bean.LunckZodiaSignDetailBean
import com.vallalio.weather.databinding.FragmentLuckySignDetailBinding
import com.vallalio.weather.utils.AssetUtils
import com.vallalio.weather.viewmodel.state.LuckZodiacSignDetailViewModel
import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 十二星座
 */
class LuckyZodiacSignDetailFragment :
    BaseFragment1<LuckZodiacSignDetailViewModel, FragmentLuckySignDetailBinding>() {

    /**
     * Null until initData parses the asset, and showZodiacDetail does nothing while it is null.
     */
    private var zodiacList: ArrayList<LunckZodiaSignDetailBean>? = null
    /**
     * Index into both zodiacList and iconResIds. It stays 0 when the "LuckySign" argument is
     * absent.
     */
    private var zodiacIndex: Int = 0

    /**
     * Indexed the same way as zodiacList, so the icon shown for index n is the n-th entry here.
     * This holds for indices 0 to 11.
     */
    private val iconResIds = listOf(
        com.zenvora.qqtq.R.drawable.ic_lucky_sign_1,
        com.zenvora.qqtq.R.drawable.ic_lucky_sign_2,
        com.zenvora.qqtq.R.drawable.ic_lucky_sign_3,
        com.zenvora.qqtq.R.drawable.ic_lucky_sign_4,
        com.zenvora.qqtq.R.drawable.ic_lucky_sign_5,
        com.zenvora.qqtq.R.drawable.ic_lucky_sign_6,
        com.zenvora.qqtq.R.drawable.ic_lucky_sign_7,
        com.zenvora.qqtq.R.drawable.ic_lucky_sign_8,
        com.zenvora.qqtq.R.drawable.ic_lucky_sign_9,
        com.zenvora.qqtq.R.drawable.ic_lucky_sign_10,
        com.zenvora.qqtq.R.drawable.ic_lucky_sign_11,
        com.zenvora.qqtq.R.drawable.ic_lucky_sign_12,
    )

    private fun showZodiacDetail(index: Int) {
        try {
            // Views are looked up through view?, so a call made before the view exists sets no
            // text. An index outside the list throws, and the catch prints it, leaving the later
            // fields unset.
            zodiacList?.let {
                YLog.i("LuckySignFragment", "initText 特征:${it[index].trait}")

                view?.findViewById<ShapeTextView>(R.id.tv_name)?.text = it[index].name
                view?.findViewById<ShapeTextView>(R.id.tv_date)?.text = it[index].date

                view?.findViewById<TextView>(R.id.tv_trait)?.text = "特征：" + it[index].trait
                view?.findViewById<TextView>(R.id.tv_star)?.text = "主管星：" + it[index].star
                view?.findViewById<TextView>(R.id.tv_stats)?.text = "四项属性：" + it[index].stats
                view?.findViewById<TextView>(R.id.tv_jewel)?.text = "珠宝：" + it[index].jewel

                view?.findViewById<TextView>(R.id.tv_yin_yang)?.text = "阴阳性：" + it[index].yin_yang
                view?.findViewById<TextView>(R.id.tv_house)?.text = "掌管宫位：" + it[index].house
                view?.findViewById<TextView>(R.id.tv_color)?.text = "主颜色：" + it[index].color
                view?.findViewById<TextView>(R.id.tv_luck_number)?.text =
                    "幸运号码：" + it[index].luck_number

                view?.findViewById<TextView>(R.id.tv_guardian_angel)?.text =
                    "守护神：" + it[index].guardian_angel

                view?.findViewById<TextView>(R.id.tv_introduce)?.text = "特征：" + it[index].introduce
                view?.findViewById<TextView>(R.id.tv_character)?.text = "特征：" + it[index].character

                // Uses !! where the text lines use ?., so a missing img_icon view throws here and
                // is caught below.
                view?.findViewById<ImageView>(R.id.img_icon)!!.setImageResource(iconResIds[index])
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initData() {
        super.initData()
        try {
            val json =
                AssetUtils.readAssetText(mActivity, "luck_sign.json")
            YLog.i("LuckySignFragment", "json=$json")
            // Gson needs this TypeToken to know the element type of the generic list. The JSON is
            // therefore read as a top-level array of sign objects.
            val collectionType = object : TypeToken<List<LunckZodiaSignDetailBean?>?>() {}.type
            zodiacList = GsonUtils.fromJson<ArrayList<LunckZodiaSignDetailBean>>(json, collectionType)
            // Reads zodiacIndex, which initView sets from the arguments, so the requested sign
            // appears only if initView has already run.
            showZodiacDetail(zodiacIndex)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setOnclickNoRepeat(mViewBind?.imgBack) {
            // Leaves this screen by popping it off the navigation back stack.
            nav().navigateUp()
        }
        arguments?.let {
            zodiacIndex = it.getInt("LuckySign", 0)
        }
    }

    override fun createObserver() {
    }
}
