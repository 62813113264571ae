/*
 * Shows a full-screen prompt that cannot be cancelled and asks the user to turn on notifications,
 * then reports the outcome through OpenNoticeRemindCallback. onCreate sets the layout first, then
 * initAttr sizes the window, then initViewAndData wires the close and open buttons, which need the
 * inflated views. The open button reports true at once if notifications are already enabled.
 * Otherwise it hands off to requestNoticePermission, whose listener dismisses the dialog and
 * reports a result.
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
import com.hjq.shape.layout.ShapeRelativeLayout
import com.vallalio.weather.commonfunction.notification.NotificationPermissionUtil
import com.zenvora.qqtq.R
import g.e.b.g0
import g.e.b.k
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 申请通知权限
 */
class OpenNoticeRemindDialog(context: Context, callBack: OpenNoticeRemindCallback) :
    BaseDialog(context, R.style.BaseDialog) {

    /**
     * Each button path calls either close() or onResult(), not both. onResult is called after
     * dismiss, but close is called before it.
     */
    private val mCallBack: OpenNoticeRemindCallback = callBack

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = this.window!!
        window.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // These two calls resolve to the dialog, not the window, because Window has no such
            // methods. Together they stop the back key and outside taps from closing the dialog,
            // which leaves the buttons as the only way out.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        // The attributes are read, changed and assigned back because the window applies new layout
        // params on assignment. MATCH_PARENT in both directions makes the dialog cover the screen.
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
        val btnOpen = findViewById<ShapeRelativeLayout>(R.id.btn_open)
        // Close reports close() before dismissing and never calls onResult.
        setOnclickNoRepeat(findViewById<ImageView>(R.id.btn_close)) {
            mCallBack.close()
            dismiss()
        }
        setOnclickNoRepeat(btnOpen) {
            // If notifications are already on, the dialog dismisses and reports a positive result
            // through onResult on this path.
            if (NotificationPermissionUtil.areNotificationsEnabled(context)) {
                //如果已经开启
                dismiss()
                mCallBack.onResult(true)
            } else {
                //如果没开启
                requestNoticePermission()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, because Android rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_open_notice_remind)
        initAttr()
        initViewAndData()
    }

    /**
     * 去请求权限
     */
    private fun requestNoticePermission() {
        val permissionRequest = g0.l(context)
        permissionRequest.f("android.permission.NOTIFICATION_SERVICE")
        // Both listener methods dismiss the dialog first. b forwards its all flag as the result,
        // while a always reports false whatever its never flag holds.
        permissionRequest.h(object : k {
            override fun b(permissions: List<String>, all: Boolean) {
                dismiss()
                mCallBack.onResult(all)
            }

            override fun a(permissions: List<String>, never: Boolean) {
                dismiss()
                mCallBack.onResult(false)
            }
        })
    }


    /**
     * 回调
     */
    interface OpenNoticeRemindCallback {
        /**
         * 结果回调
         */
        fun onResult(result: Boolean)

        /**
         * 关闭弹窗
         */
        fun close()
    }
}
