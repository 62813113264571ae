/*
 * Shows one page of up to nine living-index items cut from a shared list, and opens a detail
 * screen when an item is tapped. newInstance packs the full list, a page number and a station id
 * into the fragment arguments. initView unpacks them and gives this page's slice to the adapter.
 * When a row is tapped, it maps that row back to its position in the full list.
 */
package com.vallalio.weather.ui.fragment

import android.os.Bundle
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.data.model.bean.LivingIndexItem
import com.vallalio.weather.databinding.FragmentLivingIndexItemBinding
import com.vallalio.weather.ui.adapter.LivingIndexAdapter
import com.vallalio.weather.ui.holder.LivingIndexHolder
import com.vallalio.weather.utils.ReportUtils
import com.vallalio.weather.viewmodel.state.LocalViewModel
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction

class LivingIndexItemFragment : BaseFragment1<LocalViewModel, FragmentLivingIndexItemBinding>() {

    private var adapter : LivingIndexAdapter ?= null
    /**
     * Holds the whole list, not only this page. initView fills it only while it is empty, so a
     * repeated initView call does not append the same items twice.
     */
    private var items: ArrayList<LivingIndexItem> = arrayListOf()
    var pageIndex = 0
        private set
    var stationId = ""
        private set

    override fun initView(savedInstanceState: Bundle?) {
        try {
            arguments?.let {
                if (items.size == 0) {
                    val serializable =
                        it.getSerializable("LIVING_INDEX_TAG") as ArrayList<LivingIndexItem>
                    if (serializable.size > 0) {
                        items.addAll(serializable)
                    }
                }
                pageIndex = it.getInt("PAGE_TAG", 0)
                // Stays empty when the key is missing, and the click listener below then ignores
                // every tap.
                stationId = it.getString("STATIONID_TAG", null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            adapter = LivingIndexAdapter(mActivity)
            adapter?.setOnIndexClickListener(object : LivingIndexAdapter.OnIndexClickListener {
                override fun onIndexClick(
                    position: Int,
                    data: LivingIndexItem,
                    holder: LivingIndexHolder
                ) {
                    if (stationId.isNotEmpty()) {
                        ReportUtils.reportEvent("home_life_click")
                        nav().navigateAction(
                            R.id.action_mainfragment_to_livingIndexDetailFragment,
                            Bundle().apply {
                                putString("stationId", stationId)
                                // Converts the row within this page to an index in the full list,
                                // e.g. row 3 on page 1 gives 3 + 1 * 9 = 12.
                                putInt("livingIndexPostion", position + pageIndex * 9)
                            })
                    }
                }
            })
            mViewBind?.rvLivingIndex?.adapter = adapter
            // Each page shows nine index items
            val startPosition = pageIndex * 9
            var endPosition = startPosition + 9
            if (items.size > 0){
                // The last page may hold fewer than nine items. For example, 20 items on page 2
                // gives start 18 and end 27, which is clamped to 20, so subList(18, 20) shows two
                // items.
                if (endPosition >= items.size){
                    endPosition = items.size
                }
                YLog.i("LivingIndexItemFragment---", "mPage:${pageIndex}, startPosition:${startPosition}, endPosition:${endPosition}")
                adapter?.setData(items.subList(startPosition, endPosition))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun newInstance(
            stationId: String?,
            pageIndex: Int?,
            list: ArrayList<LivingIndexItem>?
        ): LivingIndexItemFragment {
            val fragment = LivingIndexItemFragment()
            // Without a list no arguments are set at all, so pageIndex stays 0, stationId stays
            // empty and the page shows nothing. A null page or station id only skips its own key.
            list?.let {
                val args = Bundle()
                args.putSerializable("LIVING_INDEX_TAG", list)
                pageIndex?.let {
                    args.putInt("PAGE_TAG", pageIndex)
                }
                stationId?.let {
                    args.putString("STATIONID_TAG", stationId)
                }
                fragment.arguments = args
            }
            return fragment
        }
    }
}
