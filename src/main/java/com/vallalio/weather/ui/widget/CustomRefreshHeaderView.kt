/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a status label for the current refresh
 * state and animates a sun image. While the user drags, onMoving turns the image in step with the
 * pull percent and forwards that percent to an optional OnMovingListener. On entering Refreshing,
 * onStateChanged starts an endless rotation, which the None, pull and release states cancel. The
 * remaining RefreshHeader callbacks are left empty or return fixed values.
 */
package com.vallalio.weather.ui.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YLog

class CustomRefreshHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RefreshHeader {

    private var movingListener: OnMovingListener? = null
    private var sunImage: ImageView? = null
    private var statusText: TextView? = null
    
    // 记录旋转动画
    private var rotationAnimator: ObjectAnimator? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_refresh_header, this)
        sunImage = view.findViewById(R.id.img_sun)
        // The status text id comes from the com.vallaria.ad R class, not from the app's own resources.
        statusText = view.findViewById(com.vallaria.ad.R.id.textView)
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        YLog.i("CustomRefreshHeaderView---", "onStateChanged ---")
        when (newState) {

            // Cancelling leaves the image at whatever angle it had reached rather than resetting
            // it.
            RefreshState.None -> {
                // 初始状态：下拉刷新
                statusText?.text = "下拉刷新"
                // 停止动画
                rotationAnimator?.cancel()
            }

            RefreshState.PullDownToRefresh -> {
                // 下拉过程：显示下拉刷新
                statusText?.text = "下拉刷新"
                // 停止动画
                rotationAnimator?.cancel()
            }
            RefreshState.ReleaseToRefresh -> {
                // 释放刷新：显示释放刷新
                statusText?.text = "松开刷新"
                // 停止动画
                rotationAnimator?.cancel()
            }
            RefreshState.Refreshing -> {
                // 正在刷新：显示正在刷新并开始旋转动画
                statusText?.text = "正在刷新..."
                
                try {
                    sunImage?.let { image ->
                        val animator = ObjectAnimator.ofFloat(image, "rotation", 0f, 360f)
                        animator.duration = 1000
                        animator.interpolator = LinearInterpolator()
                        // The image makes one full turn every 1000 ms and restarts from 0
                        // indefinitely until a later state cancels it.
                        animator.repeatCount = ValueAnimator.INFINITE
                        animator.repeatMode = ValueAnimator.RESTART
                        animator.start()
                        rotationAnimator = animator
                    }
                } catch (e: Exception) {
                    // If building or starting the animator fails, the stack trace is printed and
                    // rotationAnimator keeps its previous value.
                    e.printStackTrace()
                }
            }
            else -> {
                // 其他状态不处理
            }
        }
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {
        YLog.i("CustomRefreshHeaderView---", "onMoving isDragging:$isDragging, percent:$percent")
        // The listener receives every move, whether dragging or not, while the image turns only
        // during a user drag.
        movingListener?.onMoving(percent)
        if(isDragging) {
            // Rotation is percent times 360 degrees: a percent of 0.5 gives 180, and a percent
            // above 1, such as 1.25, gives 450, which is more than a full turn.
            sunImage?.rotation = percent*360f
        }
    }

    override fun setPrimaryColors(vararg colors: Int) {
        // 不需要处理颜色
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Scale
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {
        // 不需要处理
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 0
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        // 不需要处理
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // 不需要处理
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        // false: the layout runs its own auto-refresh animation.
        return false
    }

    fun getOnMovingListener(): OnMovingListener? {
        return movingListener
    }

    fun setOnMovingListener(listener: OnMovingListener?) {
        this.movingListener = listener
    }

    interface OnMovingListener {
        fun onMoving(percent: Float)
    }
}
