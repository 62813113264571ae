/*
 * Lets the user give each saved city a family tag and a portrait image, editing the
 * FamilyWeatherEditBean list passed in through the arguments. initView reads that list and the
 * selected city index, builds the image and tag lists from the entry at that index, and sets up
 * three grids whose click listeners write the chosen positions and names back into editList. The
 * city row fills in later: lazyLoadData asks AddCityViewModel for cities, and createObserver turns
 * them into address beans. The complete button and the system back key both store editList as
 * JSON, post familyWeatherChangedEvent and navigate up, while the on-screen back button only opens
 * SaveFamilyTagDialog.
 */
package com.vallalio.weather.ui.fragment

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.thinkingdata.analytics.i.a
import com.blankj.utilcode.util.ToastUtils
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.getEventViewModel
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.data.model.bean.FamilyWeatherAddressBean
import com.vallalio.weather.data.model.bean.FamilyWeatherEditBean
import com.vallalio.weather.data.model.bean.FamilyWeatherImageBean
import com.vallalio.weather.data.model.bean.FamilyWeatherTagBean
import com.vallalio.weather.databinding.FragmentFamilyWeatherTagBinding
import com.vallalio.weather.helper.CityDataHelper
import com.vallalio.weather.ui.adapter.FamilyWeatherCityAdapter
import com.vallalio.weather.ui.adapter.FamilyWeatherImageAdapter
import com.vallalio.weather.ui.adapter.FamilyWeatherTagAdapter
import com.vallalio.weather.ui.widget.dialog.EditFamilyTagDialog
import com.vallalio.weather.ui.widget.dialog.FamilyWeatherShowImageDialog
import com.vallalio.weather.ui.widget.dialog.SaveFamilyTagDialog
import com.vallalio.weather.viewmodel.state.AddCityViewModel
import com.vallalio.weather.viewmodel.state.FamilyWeatherTagViewModel
import com.vallaria.yoyoplat.util.GsonUtils
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import org.json.JSONObject

/**
 * 家人天气标签页面
 */
class FamilyWeatherTagFragment : BaseFragment1<FamilyWeatherTagViewModel, FragmentFamilyWeatherTagBinding>() {

    /**
     * Supplies the city list observed in createObserver, separate from the view model given to the
     * base class.
     */
    private val mViewModels by viewModels<AddCityViewModel>()
    /**
     * Index in tagList of the last confirmed tag; onCancel moves the highlight back here after the
     * custom-tag dialog is dismissed.
     */
    private var selectTagPostion: Int = 0
    private var addressAdapter: FamilyWeatherCityAdapter? = null
    private var familyWeatherTagAdapter: FamilyWeatherTagAdapter? = null
    private var familyWeatherImageAdapter: FamilyWeatherImageAdapter? = null
    private val addressList = ArrayList<FamilyWeatherAddressBean>()
    private val tagList = ArrayList<FamilyWeatherTagBean>()
    private val imageList = ArrayList<FamilyWeatherImageBean>()
    /**
     * One entry per city, read by selectAddressPosition; replaced by the argument in initView, and
     * the selection handlers write to it only when it is non-empty.
     */
    private var editList: ArrayList<FamilyWeatherEditBean> = ArrayList()
    /**
     * Index of the city being edited; it starts from the argument, changes on city clicks, and
     * picks the editList entry that the tag and image lists are built from.
     */
    private var selectAddressPosition: Int = 0
    private var showFamilyWeatherShowImageDialog: FamilyWeatherShowImageDialog? = null

    /**
     * Builds one address bean per emitted city, then moves the located city to the end and marks
     * the selected one.
     */
    override fun createObserver() {
        super.createObserver()
        // Each emission appends to addressList in the order the cities arrive.
        mViewModels.cityListLiveData.observe(this) {
           it?.apply {
               for (index in this.indices) {
                   val bean = FamilyWeatherAddressBean()
                   val cityEntity = this[index]
                   val addressInfo = CityDataHelper.getInstance().getDisplayAddress(cityEntity)
                   bean.addressName = addressInfo!!
                   if (cityEntity?.isLocation == 1) {
                       bean.isLocation = true
                   } else {
                       bean.isLocation = false
                   }
                   // Saved tag and image positions are copied only when editList has exactly one
                   // entry per city, so entry i goes with city i; otherwise the beans keep their
                   // default positions.
                   if (editList.size == this.size) {
                       val selectEditBean = editList[index]
                       bean.tagPostion = selectEditBean.selectTagPostion
                       bean.imagePostion = selectEditBean.selectImagePostion
                   }
                   addressList.add(bean)
               }
           }
            it?.apply {
                if (this.size != 0) {
                    // If the first city is the located one, its bean moves from the front to the
                    // end, e.g. [located, A, B] becomes [A, B, located].
                    if (this[0]!!.isLocation == 1) {
                        val removeAt = addressList.removeAt(0)
                        addressList.add(removeAt)
                    }
                }

                // Marks the city named by the argument before the adapter redraws.
                addressList[selectAddressPosition].isSelect = true
                addressAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Reads the arguments first, because initImageList and initTagList both depend on editList and
     * selectAddressPosition, then wires the three grids and their listeners.
     */
    override fun initView(savedInstanceState: Bundle?) {

        // Registered first so the system back key saves edits as soon as the view exists.
        registerBackCallback()
        
        arguments?.let {
            it.getSerializable("edit_family_weather_tag").also {
                editList = it as ArrayList<FamilyWeatherEditBean>
            }
            selectAddressPosition =
                it.getInt("family_weather_select_address_postion", 0)
        }
        // This path writes nothing to KvStoreUtil; navigating up happens only in the dialog's
        // close callback.
        setOnclickNoRepeat(mViewBind?.backButton) {
            SaveFamilyTagDialog(requireActivity(),object :SaveFamilyTagDialog.SaveFamilyTagCallback{
                override fun close() {
                    nav().navigateUp()
                }
            }).show()
        }

        // editList is stored before the change event is posted and before navigating up.
        setOnclickNoRepeat(mViewBind?.editCompleteButton) {
            if (editList != null) {
                KvStoreUtil.putString(
                    "edit_family_weather_tag", GsonUtils.toJson(editList)
                )
            }
            getEventViewModel().familyWeatherChangedEvent.value = true
            JSONObject().apply {
                put("click_type", "返回")
            }.also { a.a_4.h("family_label_click", it) }
            nav().navigateUp()
        }
        // Builds the 21 images, marking the one saved for the city at selectAddressPosition.
        initImageList()
        addressAdapter = FamilyWeatherCityAdapter(addressList,object : FamilyWeatherCityAdapter.OnCityClickListener{
            override fun onItemSelected(position: Int, data: FamilyWeatherAddressBean) {
                // On a city click the tag grid is rebuilt from that city's entry, and image
                // selection is reset so that only the entry's selectImagePostion is marked.
                selectAddressPosition = position
                if (editList != null) {
                    if (editList.size != 0) {
                        initTagList()
                        familyWeatherTagAdapter?.notifyDataSetChanged()
                        for (imagePosition in imageList.indices) {
                            if (editList[position].selectImagePostion == imagePosition) {
                                imageList[imagePosition].isSelect = true
                            } else {
                                imageList[imagePosition].isSelect = false
                            }
                        }
                        familyWeatherImageAdapter?.notifyDataSetChanged()
                    }
                }
                JSONObject().apply {
                    put("click_type", "切换城市")
                }.also { a.a_4.h("family_label_click", it) }
            }
        })
        mViewBind?.addressRecyclerView?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mViewBind?.addressRecyclerView?.adapter = addressAdapter
        mViewBind?.addressRecyclerView?.isNestedScrollingEnabled = false

        initTagList()
        familyWeatherTagAdapter = FamilyWeatherTagAdapter(tagList,object :FamilyWeatherTagAdapter.OnTagSelectListener{
            override fun onTagSelected(
                position: Int,
                data: FamilyWeatherTagBean,
                isCustom: Boolean
            ) {
                // For a custom tag nothing is recorded until the dialog's onSave fires; onCancel
                // only restores the highlight.
                if (isCustom) {
                    EditFamilyTagDialog(requireContext(),object :EditFamilyTagDialog.EditFamilyTagDialogInterface{
                        override fun onSave(tagName: String) {
                            // The typed name replaces the text of the tapped slot, so the grid
                            // shows it at once.
                            tagList[position].tag = tagName
                            familyWeatherTagAdapter?.notifyDataSetChanged()

                            JSONObject().apply {
                                put("click_type", "保存")
                            }.also { a.a_4.h("family_label_edit_click", it) }

                            if (editList != null) {
                                if (editList.size != 0) {
                                    // The tapped position and the typed name are stored on the
                                    // current city's entry.
                                    editList[selectAddressPosition].selectTagPostion =
                                        position
                                    editList[selectAddressPosition].selectTagName = tagName
                                }
                            }
                            selectTagPostion = position

                            JSONObject().apply {
                                put("click_type", "切换标签")
                                put("label_type", "自定义标签")
                                put("label_name",tagName)
                            }.also { a.a_4.h("family_label_click", it) }

                            ToastUtils.showShort("自定义标签修改成功")

                        }

                        override fun onCancel() {
                            // Puts the highlight back on selectTagPostion, replacing whatever
                            // selection the tapped slot now shows.
                            for (index in tagList.indices) {
                                if (index == selectTagPostion) {
                                    tagList[index].isSelect = true
                                } else {
                                    tagList[index].isSelect = false
                                }
                            }
                            familyWeatherTagAdapter?.notifyDataSetChanged()
                        }

                    }).show()
                    JSONObject().apply {
                    }.also { a.a_4.h("family_label_edit_show", it) }
                } else {

                    if (editList != null) {
                        if (editList.size != 0) {
                            editList[selectAddressPosition].selectTagPostion = position
                            // Choosing 无标签 stores an empty name, so that city's selectTagName is
                            // "" rather than the label text.
                            if ("无标签" == data.tag) {
                                editList[selectAddressPosition].selectTagName = ""
                            } else {
                                editList[selectAddressPosition].selectTagName = data.tag
                            }

                            JSONObject().apply {
                                put("click_type", "切换标签")
                                put("label_type", "预设标签")
                                put("label_name",editList[selectAddressPosition].selectTagName)
                            }.also { a.a_4.h("family_label_click", it) }

                        }
                    }
                    // Choosing a preset resets the last slot's label to 自定义, dropping any custom
                    // name shown there.
                    tagList[tagList.size - 1].tag = "自定义"
                    familyWeatherTagAdapter?.notifyDataSetChanged()
                    selectTagPostion = position


                }
            }
        })
        // Four columns: the 18 tags lay out as four full rows and a row of two.
        mViewBind?.tagRecyclerView?.layoutManager = GridLayoutManager(requireContext(), 4)
        mViewBind?.tagRecyclerView?.adapter = familyWeatherTagAdapter
        mViewBind?.tagRecyclerView?.isNestedScrollingEnabled = false

        familyWeatherImageAdapter = FamilyWeatherImageAdapter(imageList,object :FamilyWeatherImageAdapter.OnImageActionListener{
            override fun onImageSelected(
                position: Int,
                data: FamilyWeatherImageBean
            ) {
                if (editList != null) {
                    if (editList.size != 0) {
                        // Stores both the grid position, used to restore the selection, and the
                        // drawable id.
                        editList[selectAddressPosition].selectImagePostion = position
                        editList[selectAddressPosition].selectImageId = data.imageId
                    }
                }
                JSONObject().apply {
                    put("click_type", "切换图片")
                    put("picture_number", position.toString())
                }.also { a.a_4.h("family_label_click", it) }

            }

            override fun onShowBigImage(
                position: Int,
                data: FamilyWeatherImageBean
            ) {
                // Opens the preview without changing which image is selected.
                showImagePreview(data.imageId)

                JSONObject().apply {
                    put("click_type", "查看大图")
                    put("picture_number", position.toString())
                }.also { a.a_4.h("family_label_click", it) }
            }
        })
        // Three columns: the 21 images make seven full rows.
        mViewBind?.familyImageRecyclerView?.layoutManager = GridLayoutManager(requireContext(), 3)
        mViewBind?.familyImageRecyclerView?.adapter = familyWeatherImageAdapter
        mViewBind?.familyImageRecyclerView?.isNestedScrollingEnabled = false

        JSONObject().apply {
        }.also { a.a_4.h("family_label_show", it) }

    }

    /**
     * Looks up drawables icon_family_weather_people_1 through _21 by name at runtime.
     * getIdentifier returns 0 for a name it cannot find, and that 0 becomes the imageId.
     */
    private fun initImageList () {

        for (index in 1..21) {
            val iconIdStr = "icon_family_weather_people_${index}"
            val iconId = YoYoApplication.instance.applicationContext.resources.getIdentifier(
                iconIdStr, "drawable",
                YoYoApplication.instance.applicationContext.packageName
            )

            val bean = FamilyWeatherImageBean()
            bean.imageId = iconId
            if (editList.size != 0) {
                // index is 1-based while selectImagePostion is 0-based, so a saved position of 0
                // selects icon 1; the size check keeps the editList read in range.
                if ((editList.size > selectAddressPosition) && editList[selectAddressPosition].selectImagePostion == index - 1) {
                    bean.isSelect = true
                }
            }
            imageList.add(bean)
        }
    }

    /**
     * Clears and refills the list so it can be rerun for each city. The 17 preset labels take
     * indices 0 to 16, which leaves the custom slot at index 17.
     */
    private fun initTagList () {
        tagList.clear()
        tagList.add(FamilyWeatherTagBean("父母"))
        tagList.add(FamilyWeatherTagBean("子女"))
        tagList.add(FamilyWeatherTagBean("岳父母"))
        tagList.add(FamilyWeatherTagBean("亲人"))
        tagList.add(FamilyWeatherTagBean("父亲"))
        tagList.add(FamilyWeatherTagBean("母亲"))
        tagList.add(FamilyWeatherTagBean("儿子"))
        tagList.add(FamilyWeatherTagBean("女儿"))
        tagList.add(FamilyWeatherTagBean("岳父"))
        tagList.add(FamilyWeatherTagBean("岳母"))
        tagList.add(FamilyWeatherTagBean("孙子"))
        tagList.add(FamilyWeatherTagBean("孙女"))
        tagList.add(FamilyWeatherTagBean("外孙"))
        tagList.add(FamilyWeatherTagBean("外孙女"))
        tagList.add(FamilyWeatherTagBean("朋友"))
        tagList.add(FamilyWeatherTagBean("自己"))
        tagList.add(FamilyWeatherTagBean("无标签"))
        if (editList.size > selectAddressPosition) {
            // When the city's saved tag is the custom slot, that slot shows the saved name instead
            // of 自定义.
            if (editList[selectAddressPosition].selectTagPostion == 17) {
                tagList.add(FamilyWeatherTagBean(editList[selectAddressPosition].selectTagName))
            } else {
                tagList.add(FamilyWeatherTagBean("自定义"))
            }
        } else {
            tagList.add(FamilyWeatherTagBean("自定义"))
        }

        // Only the entry at the saved position is selected, and selectTagPostion follows it; if
        // editList has no entry for this city, nothing is selected and selectTagPostion keeps its
        // old value.
        for (index in tagList.indices) {
            if (editList.size > selectAddressPosition) {
                if (editList[selectAddressPosition].selectTagPostion == index) {
                    tagList[index].isSelect = true
                    selectTagPostion = index
                }
            }
        }
    }

    /**
     * Creates the preview dialog on first use and reuses it for later previews.
     */
    private fun showImagePreview(imageResId: Int) {
        if (showFamilyWeatherShowImageDialog == null) {
            showFamilyWeatherShowImageDialog = FamilyWeatherShowImageDialog(requireContext())
        }
        showFamilyWeatherShowImageDialog?.showDialog(imageResId)
    }

    fun registerBackCallback() {
        // Tied to the fragment's lifecycle, so the dispatcher drops it when the fragment is
        // destroyed; unlike the on-screen back button, it saves and navigates without a dialog.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                if (editList != null) {
                    KvStoreUtil.putString(
                        "edit_family_weather_tag", GsonUtils.toJson(editList)
                    )
                }
                JSONObject().apply {
                    put("click_type", "返回")
                }.also { a.a_4.h("family_label_click", it) }

                getEventViewModel().familyWeatherChangedEvent.value = true

                nav().navigateUp()
            }
        })
    }

    /**
     * Cities load lazily; the result arrives through cityListLiveData in createObserver, so the
     * city row stays empty until then.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mViewModels.getAddCitys()
    }

    override fun isStatusBarLightMode(): Boolean {
        return true
    }
    
}
