/*
 * Shows an agreement retention dialog whose agree and refuse buttons each run their callback and
 * then dismiss. While it is up, it changes the application-wide homePress: first to
 * permission_dialog, then to home_click just before showing, after saving the current value in
 * previousHomePress. SplashHelper fills the body text from the retention text plus the user
 * license and privacy policy labels. On dismiss, homePress is set to empty and then back to the
 * saved value when there is one.
 */
package com.vallalio.weather.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.helper.SplashHelper
import com.vallalio.weather.utils.HomePress
import com.vallalio.weather.utils.ReportUtils
import com.zenvora.qqtq.R

class DisagreeDialog : BaseAppDialog() {

    private var dialog: Dialog? = null

    private val cancelable: Boolean = false

    /**
     * 防止Home键前沿被覆盖
     */
    private var previousHomePress: HomePress? = null

    fun show(context: Context, listener: (() -> Unit)?, refurseListener: (() -> Unit)?) {
        // Cancels a dialog left from an earlier call before replacing it.
        dialog?.cancel()
        dialog = Dialog(context, R.style.dialog_activity_style)
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawableResource(com.vallaria.ad.R.color.transparent)
        dialog?.setContentView(R.layout.dialog_agreement_retention)

        ReportUtils.reportEvent("start_privacy_show")
        // 防止点击直接跳走
        YoYoApplication.getInstance().homePress = HomePress.permission_dialog

        val tvContent = dialog?.findViewById<TextView>(com.vallaria.ad.R.id.tv_content)
        val tvAgree = dialog?.findViewById<ShapeTextView>(R.id.sp_tv_agree)
        val tvRefuse = dialog?.findViewById<TextView>(R.id.tv_refuse)
        val tvTitle = dialog?.findViewById<TextView>(com.vallaria.ad.R.id.tv_title)

        try {
            tvRefuse?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            val retention_info = context.getString(R.string.dialog_agreement_retention_info)
            val user_license = context.getString(R.string.dialog_user_license)
            val privacy_policy = context.getString(R.string.dialog_privacy_policy)
            SplashHelper.getInstance().updateAgreementText(
                context, tvContent, retention_info, user_license, privacy_policy,
                "#1E82FF",
                "http://docs.example/weather/contract.html",
                "http://docs.example/weather/privacy.html"
            )


            tvAgree?.setOnClickListener {
                listener?.invoke()
                dialog?.dismiss()
            }

            tvRefuse?.setOnClickListener {
                refurseListener?.invoke()
                dialog?.dismiss()
            }

            dialog?.setOnDismissListener {
                YoYoApplication.getInstance().homePress = HomePress.empty
            }

            // Read after homePress was set to permission_dialog above, so permission_dialog is the
            // value restored on dismiss.
            previousHomePress = YoYoApplication.getInstance().homePress
            // Records the privacy dialog as the current home page type in key-value storage.
            KvStoreUtil.putString("home_page_type", "权限隐私弹窗")
            YoYoApplication.getInstance().homePress = HomePress.home_click
            dialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Replaces the listener set inside the try block, since a Dialog keeps a single dismiss
        // listener; this one also restores previousHomePress.
        dialog?.setOnDismissListener {
            YoYoApplication.getInstance().homePress = HomePress.empty
            previousHomePress?.let { pre -> YoYoApplication.getInstance().homePress = pre }
        }
    }

}
