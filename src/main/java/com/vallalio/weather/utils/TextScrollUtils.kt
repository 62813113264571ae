/*
 * Scrolls a TextView's text horizontally, from its right edge to past its left edge, in an endless
 * loop, or sets the view up for the platform marquee instead. The shared instance holds one
 * animating flag and one saved x, so only one scroll runs through it at a time. startScroll is
 * ignored while a scroll is running. stopScroll clears the flag, cancels the animation and
 * restores the saved position.
 */
package com.vallalio.weather.utils

import android.text.TextUtils
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView
import kotlin.LazyThreadSafetyMode

class TextScrollUtils {
    /** 是否处于滚动中 **/
    private var animating = false

    /** 原始横坐标，停止滚动时恢复原位用的 **/
    private var originalX = 0f

    fun startScroll(textView: TextView?, duraion: Long) {
        if (animating) {
            return
        }

        if (null != textView) {
            // Width in pixels of the whole text in the view's paint, used both as the new layout
            // width and as the travel distance.
            val measureText = textView.paint.measureText(textView.text.toString())

            //设置当前滚动的 View 布局的宽支持滚动内容最大宽度
            val layoutParams = textView.layoutParams
            // The start offset below still reads the old textView.width, because the new layout
            // has not been applied yet. Example: a 300 px view holding 900 px of text moves from
            // +300 to -900 over duraion ms.
            layoutParams.width = measureText.toInt()
            textView.layoutParams = layoutParams

            originalX = textView.x
            val animation = TranslateAnimation(
                textView.width.toFloat(),
                -measureText,
                0f,//fromYDelta: Float
                0f//toYDelta: Float
            )
            animation.duration = duraion
            animation.repeatCount = Animation.INFINITE // 一直滚动
            animation.repeatMode = Animation.RESTART
            animation.interpolator = LinearInterpolator() // 平滑滚动

            animation.startOffset = 0 // 开始动画的延迟

            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                // stopScroll clears the flag before calling clearAnimation, so an end event raised
                // then does not restart the scroll.
                override fun onAnimationEnd(anim: Animation?) {
                    // 动画结束后重新开始
                    if (animating) {
                        textView.startAnimation(animation)
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                    //每重复一次走一次这里
                }
            })
            textView.startAnimation(animation)
            // Set only after starting; a null view leaves the flag false, so a later call can try
            // again.
            animating = true
        }
    }

    /**
     * Lets a single-line TextView scroll text that does not fit (marquee), starting at once.
     */
    fun initScroll(textView: TextView?) {
        textView ?: return
        textView.isSingleLine = true
        textView.ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee without limit.
        textView.marqueeRepeatLimit = -1
        textView.isFocusable = true
        textView.isFocusableInTouchMode = true
        // The marquee moves only while the view is selected or focused.
        textView.isSelected = true
    }

    fun stopScroll(textView: TextView?) {
        if (animating && null != textView) {
            animating = false
            textView.clearAnimation()
            // Returns the view to the x recorded by the last startScroll.
            textView.x = originalX
        }
    }

    companion object {
        private val instance: Lazy<TextScrollUtils> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                TextScrollUtils()
            }

        fun getInstance() = instance.value
    }
}
