/*
 * Shows a full-screen image for a location result, picked by the Int passed to showDialog, in a
 * dialog that the back key and outside taps cannot close. It extends Dialog directly with the
 * BaseDialogTwo theme, so the window setup in initAttr runs once, after setContentView. Tapping
 * the image is the only close path wired here.
 */
package com.vallalio.weather.ui.widget.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import com.zenvora.qqtq.R

class LocationProgressDialog(context: Context) : Dialog(context, R.style.BaseDialogTwo) {

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window: Window = (window)!!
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
        window.attributes = layoutParams
        if (Build.VERSION.SDK_INT > 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    /**
     * Bound in onCreate, which the first show() runs; showDialog sets the image after show().
     */
    private var img_location_progress: ImageView? = null
    private fun initViewAndData() {
        img_location_progress = findViewById<ImageView>(R.id.img_location_progress)
        // setCancelable(false) blocks the back key and outside taps, so this listener is how the
        // dialog gets dismissed.
        img_location_progress?.setOnClickListener { this.dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_location_progress)

        //设置窗口属性
        initAttr()
        initViewAndData()

    }

    fun showDialog(isSuccess: Int) {
        show()
        // Only exactly 1 picks the success image; 0, -1, 2 or any other value shows the failure
        // image.
        if (isSuccess == 1) {
            img_location_progress?.setImageResource(R.drawable.img_location_progress)
        } else {
            img_location_progress?.setImageResource(R.drawable.img_location_progress_fail)
        }
    }
}
