/*
 * Shows a full-screen confirmation with two buttons that cannot be cancelled, and tells the caller
 * only when the confirming button is used. onCreate inflates dialog_save_family_tag, then initAttr
 * fills the screen, then initViewAndData looks up the buttons, which only exist after inflation.
 */
package com.vallalio.weather.ui.widget.dialog

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zenvora.qqtq.R

/**
 * 描述：是否保存家人提示
 */
class SaveFamilyTagDialog(context: FragmentActivity, callBack: SaveFamilyTagCallback) :
    BaseDialog(context, R.style.BaseDialog) {

    /**
     * Only btnOk invokes close() here, and it is the only method the callback has.
     */
    private var mCallBack: SaveFamilyTagCallback = callBack

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = this.window!!
        window.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // These resolve to the dialog, so the back key and outside taps are ignored and the
            // two buttons are the only way to close it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        // The attributes are written back after both sizes change so the window applies them and
        // stretches to the full screen.
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = params
        // 版本号大于 5.0 的，让布局铺满整个屏幕
        if (Build.VERSION.SDK_INT > 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    private fun initViewAndData() {
        val btnCancel = findViewById<TextView>(com.vallaria.ad.R.id.dialog_close)
        val btnOk = findViewById<TextView>(R.id.btn_close_all)
        // Cancel dismisses without touching the callback, so the caller only hears about the
        // confirming choice.
        btnCancel.setOnClickListener {
            dismiss()
        }
        // close() runs before dismiss, so the callback executes while the dialog is still showing.
        btnOk.setOnClickListener {
            mCallBack.close()
            dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_save_family_tag)
        initAttr()
        initViewAndData()
    }

    /**
     * 回调
     */
    interface SaveFamilyTagCallback {
        /**
         * 关闭弹窗
         */
        fun close()
    }
}
