/*
 * Sets up a dialog window for subclasses to build on: borderless, full screen, not cancellable,
 * with a transparent background and the dialogAnimation window animation. This setup runs in
 * onCreate before the superclass call, so it is in place before any subclass sets its content
 * view.
 */
package com.vallalio.weather.ui.widget.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import com.zenvora.qqtq.R

open class BaseDialog(context: Context, theme: Int) : Dialog(context, theme) {



    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        // The !! throws if the dialog has no window.
        val window: Window = (window)!!

        // Window features must be requested before content is added. Running this ahead of
        // super.onCreate keeps it ahead of any subclass's setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent background lets only the layout's own shapes show, with no default dialog
        // frame behind them.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val layoutParams: WindowManager.LayoutParams =
            window.getAttributes() as WindowManager.LayoutParams
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.windowAnimations = R.style.dialogAnimation
        window.attributes = layoutParams
        // The test is strictly greater than 21, so API 21 skips these flags and API 22 and up get
        // them.
        if (Build.VERSION.SDK_INT > 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //设置窗口属性
        initAttr()
        super.onCreate(savedInstanceState)
    }
}
