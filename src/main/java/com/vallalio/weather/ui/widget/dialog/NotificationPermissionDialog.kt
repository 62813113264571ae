/*
 * Shows a notification permission prompt with start, refuse and close actions. Start runs
 * tyAllowListener, refuse runs listener, and close only dismisses. On show, and on the start and
 * close clicks, it calls a.a_4.h with a JSON object whose notification_source is the same fixed
 * value; the refuse click makes no such call. Like the exit prompt, it reports start_privacy_show
 * and sets homePress to permission_dialog, and back presses or outside touches do not close it.
 */
package com.vallalio.weather.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import cn.thinkingdata.analytics.i.a
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.utils.HomePress
import com.vallalio.weather.utils.ReportUtils
import com.zenvora.qqtq.R
import org.json.JSONObject

class NotificationPermissionDialog : BaseAppDialog() {

    private var dialog: Dialog? = null

    private val cancelable: Boolean = false

    fun show(context: Context, tyAllowListener: (() -> Unit)?, listener: (() -> Unit)?) {
        // Cancels the previous dialog of this instance before building a new one.
        dialog?.cancel()
        dialog = Dialog(context, R.style.dialog_activity_style)
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawableResource(com.vallaria.ad.R.color.transparent)
        dialog?.setContentView(R.layout.dialog_notify_tips_style2)


        ReportUtils.reportEvent("start_privacy_show")
        // 防止点击直接跳走
        YoYoApplication.getInstance().homePress = HomePress.permission_dialog

        try {
            a.a_4.h("notice_authority_show", JSONObject().apply {
                put("notification_source","预警弹窗关闭")
            })
            val tvStart = dialog?.findViewById<TextView>(R.id.sp_tv_agree)
            val tvRefuse = dialog?.findViewById<TextView>(R.id.tv_refuse)
            val imgClose = dialog?.findViewById<ImageView>(R.id.img_close)

            tvStart?.setOnClickListener {
                a.a_4.h("notice_authority_click", JSONObject().apply {
                    put("click_type","马上开启")
                    put("notification_source","预警弹窗关闭")
                })
                // The allow callback runs before the dialog is dismissed.
                tyAllowListener?.invoke()
                dialog?.dismiss()
            }
            tvRefuse?.setOnClickListener {
                listener?.invoke()
                dialog?.dismiss()
            }
            // Close dismisses without running either callback.
            imgClose?.setOnClickListener {
                a.a_4.h("notice_authority_click", JSONObject().apply {
                    put("click_type","关闭")
                    put("notification_source","预警弹窗关闭")
                })
                dialog?.dismiss()
            }
            dialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
