/*
 * Full-screen guide dialog that loops an arrow animation from the assets and waits for an upward
 * swipe on the step-three layout. A qualifying swipe calls the listener's onSwipeUp and then
 * closes the dialog. onCreate must set the layout first, because initView and smoothScreen look up
 * views inside it. It then makes the window fill the screen, starts the animation and wires the
 * touch tracking. The four coordinate fields are shared by the touch listener across the down,
 * move and up events of one gesture.
 */
package com.vallalio.weather.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.zenvora.qqtq.R
import org.libpag.PAGFile
import org.libpag.PAGView
import kotlin.math.abs

@SuppressLint("ResourceAsColor")
class wipeUpGuideDialog constructor(context: Context, private val onBack: SwipeUpListener) : BaseDialog(context,
    R.style.BaseDialog) {

    /**
     * Where the gesture began; reset on each ACTION_DOWN.
     */
    var downX: Float = 0f
    var downY: Float = 0f
    /**
     * Last seen position; starts equal to the down point, so a tap with no move gives a zero
     * offset.
     */
    var moveX: Float = 0f
    var moveY: Float = 0f

    @SuppressLint("ResourceAsColor")
    private fun initAttr(){
        val window = window!!
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Reassigning attributes after changing width and height is what applies the full-screen
        // size.
        val attr = window.attributes
        attr.width = WindowManager.LayoutParams.MATCH_PARENT
        attr.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attr

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView(){
        val data = PAGFile.Load(context.assets, "jiantou.pag")
        val pagView = findViewById<PAGView>(R.id.pag_player)
        pagView.composition = data
        pagView.setRepeatCount(-1)
        pagView.play()

        //向上滑动事件处理
        val stepThreeLl = findViewById<LinearLayout>(R.id.ll_step_three)
        // Returning true consumes every event, so the layout keeps receiving MOVE and UP after its
        // DOWN.
        stepThreeLl.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    moveX = event.x
                    moveY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    moveX = event.x
                    moveY = event.y
                }

                MotionEvent.ACTION_UP -> {
                    val x = moveX - downX
                    val y = moveY - downY
                    // Counts as a swipe up only when vertical travel beats horizontal travel and
                    // points up, since y grows downward. Example: down at (100, 800) and last move
                    // at (130, 500) give x = 30 and y = -300, which passes; a plain tap gives 0
                    // and 0 and fails.
                    if (abs(x) < abs(y) && y < 0) {
                        onBack.onSwipeUp()
                        dismiss()
                    }
                }
                else -> {
                    // 未考虑cancel
                }
            }
            true
        }

    }

    /**
     * 内容区域下移状态栏高度，并让窗口布局延伸到状态栏
     */
    private fun smoothScreen() {
        val sdk = Build.VERSION.SDK_INT
        if (sdk > 21) {//5.0以上的
            val contentView = findViewById<View?>(android.R.id.content) as ViewGroup
            //获取手机状态栏高度
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
            contentView.setPadding(0, statusBarHeight, 0, 0)
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_swip_up_guide_view)
        initAttr()
        initView()
        smoothScreen()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Implemented by the creator; called once per qualifying swipe, just before dismiss.
     */
    interface SwipeUpListener {
        fun onSwipeUp()
    }

}
