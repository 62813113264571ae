/*
 * RecyclerView that compares each move against the last down point and calls the ScrollListener
 * when horizontal travel exceeds vertical travel. With disableScroll set, it also steers the
 * parent: the parent is kept from intercepting for horizontal drags, and interception is allowed
 * again once vertical travel dominates. The normal RecyclerView dispatch still runs afterwards.
 */
package com.vallalio.weather.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class CustomRecyclerView : RecyclerView {
    private var downX = 0f
    private var downY = 0f
    /**
     * In the disableScroll path, these flags stop the same axis from being chosen twice in a row
     * within one gesture. Both flags are cleared on every down event.
     */
    private var horizontalMode = false
    private var verticalMode = false
    private var scrollListener: ScrollListener? = null

    private var disableScroll = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if(disableScroll) {
            // 由本控件决定父容器是否可以拦截：横向拖动时禁止父容器拦截，纵向拖动时交还父容器
            when( ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                    horizontalMode = false
                    verticalMode = false
                    // The parent is kept out until the first move decides the axis. Without this,
                    // it could intercept before any direction is known.
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val x = ev.x
                    val y = ev.y
                    val deltaX = abs(x - downX)
                    val deltaY = abs(y - downY)
                    // Example: a down at (100, 200) and a move to (130, 210) give deltaX 30 and
                    // deltaY 10, so the drag counts as horizontal. Equal deltas pick neither
                    // branch.
                    if(!horizontalMode && deltaX > deltaY) {
                        scrollListener?.onHorizontalDrag()
                        horizontalMode = true
                        verticalMode = false
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else if(!verticalMode && deltaY > deltaX) {
                        horizontalMode = false
                        verticalMode = true
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        } else {
            when(ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                    horizontalMode = false
                    verticalMode = false
                }

                MotionEvent.ACTION_MOVE -> {
                    val x = ev.x
                    val y = ev.y
                    val deltaX = abs(x - downX)
                    val deltaY = abs(y - downY)
                    // Here the flags stay false, so the listener is called on every move whose
                    // horizontal travel exceeds its vertical travel, not just once.
                    if(!horizontalMode && deltaX > deltaY) {
                        scrollListener?.onHorizontalDrag()
                    } else if(!verticalMode && deltaY > deltaX) {

                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setDisableScroll(disable: Boolean) {
        this.disableScroll = disable
    }

    fun setScrollListener(listener: ScrollListener?) {
        // Null is ignored, so once a listener is set it cannot be cleared through this method.
        if (listener != null) {
            this.scrollListener = listener
        }
    }

    interface ScrollListener {
        fun onHorizontalDrag()
    }
}
