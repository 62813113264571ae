/*
 * Asks the user to turn on notifications and reports the outcome to the caller's CallBack. The
 * open button first checks NotificationPermissionUtil.areNotificationsEnabled. If that returns
 * true, the dialog dismisses without any callback. Otherwise it calls requestNoticePermission,
 * which passes a permission string and a k listener to the object from g0.l, and the dialog stays
 * open while onResult is reported. The close button calls close and dismisses. Window setup runs
 * in BaseDialog's onCreate step and again in this class's private initAttr after the layout is
 * set.
 */
package com.vallalio.weather.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import com.hjq.shape.layout.ShapeRelativeLayout
import com.vallalio.weather.commonfunction.notification.NotificationPermissionUtil
import com.zenvora.qqtq.R

import g.e.b.g0
import g.e.b.k

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class OpenNoticePowerDialog(context: Context, private val mCallBack: CallBack) :
    BaseDialog(context, R.style.BaseDialog) {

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

    private fun initViewAndData() {
        val openBtn = findViewById<ShapeRelativeLayout>(R.id.btn_open)
        val btn_close = findViewById<ShapeRelativeLayout>(R.id.btn_close)
        // close is sent before dismiss, so the callback runs while the dialog is still showing.
        setOnclickNoRepeat(btn_close) {
            mCallBack.close()
            this.dismiss()
        }
        setOnclickNoRepeat(openBtn) {
            val isSetNoticePower =
                NotificationPermissionUtil.areNotificationsEnabled(context)
            // When notifications are already enabled, no onResult is sent, so the caller hears
            // nothing on this path.
            if (isSetNoticePower) {
                //通知权限是否开启
                this.dismiss()
            } else {
                requestNoticePermission()
            }
        }
    }

    private fun requestNoticePermission() {
        val permissionRequest = g0.l(context)
        permissionRequest.f("android.permission.NOTIFICATION_SERVICE")
        permissionRequest.h(object : k {
            // This branch always reports false to the caller, whatever isAllGranted holds.
            override fun a(list: MutableList<String>, isAllGranted: Boolean) {
                mCallBack.onResult(false)
            }

            // This branch passes isAllGranted on unchanged. Neither branch dismisses the dialog.
            override fun b(list: MutableList<String>, isAllGranted: Boolean) {
                mCallBack.onResult(isAllGranted)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_open_notice_power)

        //设置窗口属性
        initAttr()
        initViewAndData()
    }

    interface CallBack {
        fun onResult(isOpen: Boolean)
        fun close()
    }
}
