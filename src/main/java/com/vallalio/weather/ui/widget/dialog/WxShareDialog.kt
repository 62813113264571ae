/*
 * Shows a full-screen, non-cancelable preview of a bitmap with share and back buttons that forward
 * to a ShareCallback. The bitmap can be given before or after the dialog is created. setData
 * stores it, and initViewAndData applies the stored bitmap once the ImageView exists.
 */
package com.vallalio.weather.ui.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.zenvora.qqtq.R
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class WxShareDialog(context: Activity,callBack:ShareCallback) : BaseDialog(context, R.style.BaseDialog) {

    private var share_img: ImageView? = null
    /**
     * Receives every share and back tap; this dialog only dismisses itself after calling it.
     */
    private var mCallBack = callBack
    private var mBitmap: Bitmap? = null
    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = window!!
        //固定布局,设置不能点击外部不消失
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
        // These layout flags are added only on API levels above LOLLIPOP.
        if (Build.VERSION. SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags (WindowManager.LayoutParams. FLAG_LAYOUT_IN_SCREEN )
            window.addFlags (WindowManager.LayoutParams. FLAG_LAYOUT_NO_LIMITS )
        }
    }

    private fun initViewAndData() {
        share_img = findViewById(R.id.share_img)
        mBitmap?.let { share_img?.setImageBitmap(it) }
        val btn_share: ImageView = findViewById(R.id.btn_share)
        val btn_back: ImageView = findViewById(R.id.btn_back)
        // Until setData has supplied a bitmap, tapping share does nothing and the dialog stays
        // open.
        setOnclickNoRepeat(btn_share) {
            mBitmap?.let {
                mCallBack.onShare(it)
                dismiss()
            }
        }
        // Back always calls close before dismissing, even when no bitmap was set.
        setOnclickNoRepeat(btn_back) {
            mCallBack.close()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_wx_share)
        initAttr()
        initViewAndData()
    }
    /**
     * Before onCreate, share_img is still null, so the bitmap is stored and displayed once the
     * dialog is created.
     */
    fun setData(bitmap: Bitmap){
        mBitmap = bitmap
        share_img?.setImageBitmap(bitmap)
    }

    /**
     * onShare gets the stored bitmap when share is tapped; close is called when back is tapped.
     */
    interface ShareCallback {
        fun onShare(bitmap: Bitmap)
        fun close()
    }
}
