/*
 * Shows a full-screen notice that cannot be cancelled. The user leaves it through either a close
 * icon or a see-detail button, and each reports its own callback method before the dialog
 * dismisses. onCreate inflates dialog_today_in_history, then initAttr expands the window and turns
 * off back-key and outside-tap cancellation, then initViewAndData finds the views and attaches the
 * two click handlers. The dialog stores nothing except the callback.
 */
package com.vallalio.weather.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.hjq.shape.layout.ShapeRelativeLayout
import com.vallalio.weather.ui.widget.MaxLineTextView
import com.zenvora.qqtq.R
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class TodayInHistoryDialog(context: Context, callBack: TodayInHistoryCallback) :
    BaseDialog(context, R.style.BaseDialog) {

    /**
     * Each click handler calls exactly one method on this callback and then dismisses.
     */
    private val mCallBack: TodayInHistoryCallback = callBack

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = this.window!!
        window.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // These resolve to the dialog, so only the close icon and the detail button can end
            // it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        // Reassigning the modified attributes makes the window take up the whole screen.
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
        val weatherTemperatureTextView = findViewById<TextView>(R.id.weather_temperature)
        val windPowerTextView = findViewById<TextView>(R.id.tv_wind_power)
        val releaseTimeTextView = findViewById<TextView>(R.id.tv_release_time)
        val typhoonTitleTextView = findViewById<TextView>(R.id.tv_typhoon_title)
        val descTextView = findViewById<MaxLineTextView>(com.vallaria.ad.R.id.tv_desc)
        val closeImageView = findViewById<ImageView>(R.id.btn_dialog_close)
        val detailShapeRelativeLayout = findViewById<ShapeRelativeLayout>(R.id.btn_see_detail)


        // close() is reported before dismiss, so the caller runs while the dialog is still
        // attached.
        setOnclickNoRepeat(closeImageView) {
            mCallBack.close()
            dismiss()
        }

        // onDetailClick is reported before dismiss, so the caller can react while the dialog is
        // still showing.
        setOnclickNoRepeat(detailShapeRelativeLayout) {
            mCallBack.onDetailClick()
            dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is requested before setContentView, because Android rejects window features once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_today_in_history)
        initAttr()
        initViewAndData()
    }

    /**
     * 回调
     */
    interface TodayInHistoryCallback {

        /**
         * 关闭弹窗
         */
        fun close()

        /**
         * 点击查看详情
         */
        fun onDetailClick()
    }
}
