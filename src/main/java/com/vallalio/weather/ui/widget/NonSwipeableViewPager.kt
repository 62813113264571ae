/*
 * ViewPager that ignores all touch input, so pages change only through code such as setting the
 * current item.
 */
package com.vallalio.weather.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager : ViewPager {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // 禁用滑动手势，不拦截触摸事件
        return false
    }

    /**
     * Returning false also declines the down event, so the gesture is passed on to other views.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 禁用滑动手势，不处理触摸事件
        return false
    }
}
