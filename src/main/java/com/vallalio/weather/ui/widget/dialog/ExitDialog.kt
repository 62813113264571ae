/*
 * Shows an exit prompt with three actions: one button runs openAndExitListener, another runs
 * listener, and the close icon only dismisses. Before acting, each click calls a.a_4.h with
 * home_exit_click and a click_type naming the choice. Showing is preceded by a call to a.a_4.g
 * with home_exit_show. The dialog also reports start_privacy_show and sets the application
 * homePress to permission_dialog. Back presses and outside touches do not close it.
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

class ExitDialog : BaseAppDialog() {

    private var dialog: Dialog? = null

    private val cancelable: Boolean = false

    fun show(
        context: Context,
        openAndExitListener: (() -> Unit)?,
        listener: (() -> Unit)?
    ) {
        // Cancels the dialog from a previous call so repeated calls on this instance do not stack
        // dialogs.
        dialog?.cancel()
        dialog = Dialog(context, R.style.dialog_activity_style)
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawableResource(com.vallaria.ad.R.color.transparent)
        dialog?.setContentView(R.layout.dialog_notify_tips_style1)

        ReportUtils.reportEvent("start_privacy_show")
        // 防止点击直接跳走
        YoYoApplication.getInstance().homePress = HomePress.permission_dialog

        try {
            a.a_4.g("home_exit_show")
            val tvAgree = dialog?.findViewById<TextView>(R.id.sp_tv_agree)
            val tvRefuse = dialog?.findViewById<TextView>(R.id.tv_refuse)
            val imgClose = dialog?.findViewById<ImageView>(R.id.img_close)

            tvAgree?.setOnClickListener {
                a.a_4.h("home_exit_click", JSONObject().apply {
                    put("click_type", "开启并退出应用")
                })
                // The callback runs before dismissal, so the dialog is still showing while it
                // executes.
                openAndExitListener?.invoke()
                dialog?.dismiss()
            }
            tvRefuse?.setOnClickListener {
                a.a_4.h("home_exit_click", JSONObject().apply {
                    put("click_type", "直接退出")
                })
                listener?.invoke()
                dialog?.dismiss()
            }
            // Close runs neither callback.
            imgClose?.setOnClickListener {
                a.a_4.h("home_exit_click", JSONObject().apply {
                    put("click_type", "关闭")
                })
                dialog?.dismiss()
            }
            dialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
