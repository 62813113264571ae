/*
 * Shows groups of highlight steps one group at a time over a root view. Each call to
 * showNextHighLightView resolves the missing parts of every step in the first group, reports the
 * current index to the listener, passes the root's inner size and the group to the mask container,
 * then removes that group so the next call shows the following one.
 */
package com.quarotra.highlightpro

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quarotra.highlightpro.model.HighlightStep
import com.quarotra.highlightpro.shape.RoundRectShape
import com.quarotra.highlightpro.util.ViewUtils
import com.quarotra.highlightpro.view.MaskContainer

class HighlightProImpl(
    private val highlightSteps: MutableList<MutableList<HighlightStep>>,
    private val rootView: ViewGroup,
    private val maskContainer: MaskContainer
){


    /**
     * The listener gets this value before it is incremented, so the first group reports 0.
     */
    private var currentIndex: Int = 0   //当前的索引

    private var dismissed = false   //是否已经消失
    private var listener: ((Int) -> Unit)? = null   //监听


    private fun setupHighlightView(step: HighlightStep) {
        if (step.targetView == null) {   // Lazy load target view
            step.targetView = rootView.findViewById(step.targetId)
        }

        // A tip view is inflated only when tipLayoutId is not -1, with no parent.
        if (step.tipView == null && needsTipView(step)) {   // Lazy load tips view
            step.tipView = LayoutInflater.from(maskContainer.context).inflate(step.tipLayoutId, null)
        }

        if ( step.highlightShape == null){
            step.highlightShape = RoundRectShape(ViewUtils.dpToPx(2f),ViewUtils.dpToPx(2f),ViewUtils.dpToPx(2f))
        }


        //计算所有的Rect的位置
        ViewUtils.calculateHighLightViewRect(step,rootView)
    }

    /**
     * 检查这一步需要不需要显示提示
     */
    private fun needsTipView(step: HighlightStep) = step.tipLayoutId != -1

    private fun hasPendingViews() = highlightSteps.isNotEmpty()


    /**
     * 显示下一个 HighLight View
     */
    internal fun showNextHighLightView() {
        if (dismissed) {
            return
        }
        println("HYY-GuideProImpl showNextHighLightView")
        if (!hasPendingViews()) {
            onNoMoreViews()
        }
        var step:HighlightStep
        var mIter = highlightSteps[0].iterator()
        while(mIter.hasNext()){
            step = mIter.next()
            setupHighlightView(step)
        }
        listener?.invoke(currentIndex)
        currentIndex++
        maskContainer.setRootWidth(rootView.width - rootView.paddingLeft - rootView.paddingRight)
        maskContainer.setRootHeight(rootView.height - rootView.paddingTop - rootView.paddingBottom)
        maskContainer.setHighLightParameters(highlightSteps[0])
        // Removing the group after handing it over keeps index 0 pointing at the next group.
        highlightSteps.removeAt(0)

    }
    /**
     * 当所有的View都完成了引导之后
     */
    fun onNoMoreViews(): Nothing {
        throw NullPointerException()
    }
}
