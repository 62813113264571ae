/*
 * Collects user feedback: the user picks one or more problem tags from a three-column grid, rates
 * the experience from 1 to 5, writes a description and an optional contact, then submits through
 * RequestMineViewModel. Tag clicks and text edits keep selectedTags and problemDescription
 * current, and each change restyles the submit button. Submitting checks the input, joins the tag
 * names into problemType and sends a SubmitSuggestionBean. When submitResult emits, the screen
 * shows a toast and navigates up. The system back key and the close icon both report the
 * complaint-back event before leaving.
 */
package com.vallalio.weather.ui.fragment.me

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.util.MusicPlayerUtil
import com.vallalio.weather.app.weidget.recyclerview.CustomSpaceItemDecoration
import com.vallalio.weather.data.model.bean.ComplaintTagBean
import com.vallalio.weather.data.model.bean.SubmitSuggestionBean
import com.vallalio.weather.databinding.FragmentComplaintBinding
import com.vallalio.weather.ui.adapter.ComplaintAdapter
import com.vallalio.weather.utils.AnalyticsEvents
import com.vallalio.weather.utils.ReportUtils
import com.vallalio.weather.viewmodel.request.RequestMineViewModel
import com.vallalio.weather.viewmodel.state.ComplaintViewModel
import com.zenvora.qqtq.R
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

class ComplaintFragment : BaseFragment1<ComplaintViewModel, FragmentComplaintBinding>() {
    /**
     * Submissions and their result go through this view model, not through the ComplaintViewModel
     * given in the type parameter.
     */
    private val viewModel: RequestMineViewModel by viewModels()
    private val allTags: ArrayList<ComplaintTagBean> = ArrayList()
    /**
     * Kept in click order, which sets the order of names in problemType.
     */
    private val selectedTags: ArrayList<ComplaintTagBean> = ArrayList()
    /**
     * Mirrors the description field through the TextWatcher and is read only for the button style,
     * because onSubmitClick reads the field itself.
     */
    private var problemDescription = ""
    /**
     * The default of 3 stands until the rating bar reports a whole star value.
     */
    private var experienceRating = 3
    private var problemType: String = ""  // 存储选中的问题类型


    override fun createObserver() {
        super.createObserver()
        // Any emission, whatever its value, runs onSubmitSuccess.
        viewModel.submitResult.observe(this) { success  -> onSubmitSuccess(success) }
    }


    /**
     * 提交成功后的处理逻辑
     */
    private fun onSubmitSuccess(success: Boolean?) {
        ToastUtils.showShort("反馈提交成功")
        nav().navigateUp()
    }

    /**
     * 处理评分改变的逻辑
     */
    private fun onRatingChanged(rating: Float, fromUser: Int) {
        // Only whole values 1 to 5 match, so a value such as 2.5 leaves both the label and
        // experienceRating as they were.
        when (rating) {
            1f -> {
                mViewBind?.textView4?.text = "非常差"
                experienceRating = 1  // 更新评分时直接存储选中的评分
            }
            2f -> {
                mViewBind?.textView4?.text = "差"
                experienceRating = 2
            }
            3f -> {
                mViewBind?.textView4?.text = "一般"
                experienceRating = 3
            }
            4f -> {
                mViewBind?.textView4?.text = "满意"
                experienceRating = 4
            }
            5f -> {
                mViewBind?.textView4?.text = "非常满意"
                experienceRating = 5
            }
        }
    }

    /**
     * 提交按钮点击后的数据组装逻辑
     */
    private fun onSubmitClick(view: View) {
        // Checks run in order: at least one tag, then a non-empty description, then at most 160
        // characters. Each failure shows its own toast and reports the same fail event.
        if (selectedTags.size==0){
            ToastUtils.showShort("请先选择问题类型")
            ReportUtils.reportEvent(AnalyticsEvents.paymentComplaintSubmitFailEvent)
        }else{
            // problemType is rebuilt here so that it reflects the tags selected at this moment.
            setProblemType()
            val problemDescription = mViewBind?.textInputEditText?.text.toString()
            if (TextUtils.isEmpty(problemDescription)) {
                ToastUtils.showShort("请先填写问题描述")
                ReportUtils.reportEvent(AnalyticsEvents.paymentComplaintSubmitFailEvent)
                return@onSubmitClick
            } else {
                // 检查问题描述长度限制
                if (problemDescription.length > 160) {
                    ToastUtils.showShort("问题描述超出字符限制，请缩减描述")
                    ReportUtils.reportEvent(AnalyticsEvents.paymentComplaintSubmitFailEvent)
                    return@onSubmitClick
                }
                val submitSuggestionBean=SubmitSuggestionBean()
                submitSuggestionBean.experienceEvaluation=experienceRating
                submitSuggestionBean.problemType=problemType
                submitSuggestionBean.problemDescription=problemDescription
                submitSuggestionBean.contact=mViewBind?.editContent?.text.toString()
                LogUtils.d("DebugTag", "class = ComplaintFragment,method =submitData $submitSuggestionBean")
                viewModel.submitSuggestion(submitSuggestionBean)
            }
        }
    }

    /**
     * 注册返回键事件处理
     */
    fun registerBackPressHandler() {
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ReportUtils.reportEvent(AnalyticsEvents.paymentComplaintBackEvent)
                nav().navigateUp()
            }
        }
        // Passing the fragment as lifecycle owner ties the callback to it, so it stops
        // intercepting back once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this@ComplaintFragment, onBackPressedCallback)
    }


    /**
     * 更新提交按钮状态
     */
    fun updateSubmitButtonState() {
        // This only restyles the button: clicks still reach onSubmitClick in either state, and
        // that method does its own checks.
        if (selectedTags.size > 0 && problemDescription.isNotEmpty()) {
            mViewBind?.payFreePopTitle?.setBackgroundResource(R.drawable.btn_734edc_radius_10_shape)
            mViewBind?.payFreePopTitle?.setTextColor(resources.getColor(R.color.white))
        } else {
            mViewBind?.payFreePopTitle?.setBackgroundResource(R.drawable.btn_e9ecf1_radius_10_shape)
            mViewBind?.payFreePopTitle?.setTextColor(resources.getColor(R.color.secondColorGrayBD))
        }
    }

    /**
     * 解析选中的标签，组装成字符串
     */
    private fun setProblemType() {
        val problemDescriptionBuilder = StringBuilder()
        // Selecting "广告太多" and then "其他" gives "广告太多,其他", and no tags gives an empty string.
        for (selectedTag in selectedTags) {
            if (problemDescriptionBuilder.isNotEmpty()) {
                problemDescriptionBuilder.append(",")  // 使用逗号分隔不同的标签描述
            }
            problemDescriptionBuilder.append(selectedTag.name)
        }
        problemType = problemDescriptionBuilder.toString()
    }
    override fun initView(savedInstanceState: Bundle?) {
        // 初始化标签列表
        allTags.clear()
        selectedTags.clear()
        allTags.add(ComplaintTagBean("广告太多",  false))
        allTags.add(ComplaintTagBean("数据不准",  false))
        allTags.add(ComplaintTagBean("功能问题",  false))
        allTags.add(ComplaintTagBean("产品投诉",  false))
        allTags.add(ComplaintTagBean("宝贵建议",  false))
        allTags.add(ComplaintTagBean("其他",  false))
        // 设置标签的布局管理器
        val linearLayoutManager = GridLayoutManager(context, 3)
        mViewBind?.recyclerView?.layoutManager = linearLayoutManager
        // 设置适配器
        val adapter = ComplaintAdapter(allTags)
        mViewBind?.recyclerView?.adapter = adapter
        mViewBind?.recyclerView?.addItemDecoration(CustomSpaceItemDecoration(2,2))
        // 处理标签点击事件
        adapter.setListener(object : ComplaintAdapter.OnTagClickListener {
            override fun onTagClick(position: Int) {
                // The listener reads isChecked as it is when called and adds or removes that tag,
                // so selectedTags stays in step only with that flag.
                if (allTags[position].isChecked) {
                    selectedTags.add(allTags[position])
                } else {
                    selectedTags.remove(allTags[position])
                }
                updateSubmitButtonState()  // 更新按钮状态
            }
        })
        // 处理评分点击事件
        mViewBind?.ratingBar?.setOnStarChangeListener { rating, fromUser ->
            onRatingChanged(rating, fromUser)
        }

        mViewBind?.textInputEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // This fires after every edit, including deletes, so clearing the text turns the
                // button back to the inactive style.
                problemDescription=s.toString()
                updateSubmitButtonState()
            }
        })
        // 提交按钮点击事件
        mViewBind?.payFreePopTitle?.setOnClickListener { view ->
            // 提交逻辑
            onSubmitClick(view)
        }

        // 处理返回事件
        registerBackPressHandler()
    }
    override fun lazyLoadData() {
        super.lazyLoadData()
        setOnclick(
            mViewBind?.imageRemove,
        ) {
            ReportUtils.reportEvent(AnalyticsEvents.paymentComplaintBackEvent)
            // Unlike the system back handler, the close icon also plays a sound before leaving.
            MusicPlayerUtil.play(4)
            nav().navigateUp()
        }
    }

}
