/*
 * Holds one highlighted area: the target found by id, an optional tip layout, the shape to draw
 * and the rectangle that ViewUtils fills in.
 */
package com.quarotra.highlightpro.model

import android.graphics.RectF
import android.view.View
import android.view.animation.Animation
import com.quarotra.highlightpro.shape.HighlightShape

/**
 * 这个类主要设计 Highlight 的一个区域
 */
class HighlightStep(){
    //这里的目标是所有需要绘制高亮的地方
    val tipPositions:List<TipPosition> = listOf(TipPosition.Left,TipPosition.Right)
    var targetId = -1
    var targetView: View? = null

    //对应所有的提示弹窗
    var tipLayoutId = -1
    /**
     * Inflated lazily, and only when tipLayoutId is not -1.
     */
    var tipView:View? = null

    //绘制的样式
    var highlightShape: HighlightShape? = null
    //大小的偏移
    val paddingX = 0f
    val paddingY = 0f
    //外边框
    val margin = Margin(0,0,0,0)
    /**
     * Replaced by ViewUtils with a new rectangle on every setup.
     */
    var rect = RectF(0f,0f,0f,0f )
    val animation: Animation? = null
}
