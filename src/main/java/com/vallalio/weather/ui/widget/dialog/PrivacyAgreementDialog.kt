/*
 * Shows a non-cancelable privacy-agreement dialog that sends its agree and refuse taps to caller
 * callbacks and reports show and click events. While the dialog is up, it changes the app-wide
 * homePress value. It first sets that value to permission_dialog, saves it, and then switches it
 * to home_click. A dismiss listener set after the try block puts the saved value back when the
 * dialog closes. Each call cancels the dialog left from the previous call and builds a new one.
 */
package com.vallalio.weather.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.helper.SplashHelper
import com.vallalio.weather.utils.HomePress
import com.vallalio.weather.utils.ReportUtils
import com.zenvora.qqtq.R

class PrivacyAgreementDialog : BaseAppDialog() {

    private var dialog: Dialog? = null
    /**
     * Holds homePress as it was just before the switch to home_click. Since homePress was already
     * set to permission_dialog, that is normally the value restored on dismiss.
     */
    private var savedHomePress: HomePress? = null
    /**
     * Never changed here, so the back key cannot close the dialog and the user has to tap agree or
     * refuse.
     */
    private var cancelable = false
    fun showAgreement(context: Context, onAgree: (() -> Unit)?, onDisagree: (() -> Unit)?) {
        // Closes the dialog from an earlier call so repeated calls do not stack dialogs.
        dialog?.cancel()
        dialog = Dialog(context, R.style.dialog_activity_style)
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.setContentView(R.layout.dialog_agreement)
        ReportUtils.reportEvent("start_privacy_show")
        YoYoApplication.instance.homePress = HomePress.permission_dialog
        val tvContent = dialog?.findViewById<TextView>(R.id.tv_content)
        val tvAgree = dialog?.findViewById<ShapeTextView>(R.id.sp_tv_agree)
        val tvRefuse = dialog?.findViewById<TextView>(R.id.tv_refuse)
        val title = dialog?.findViewById<TextView>(R.id.tv_title)
        try {
            val SpanText = context.getString(R.string.dialog_agreement_info)
            val userLicense = context.getString(R.string.dialog_user_license)
            val privacyPolicy = context.getString(R.string.dialog_privacy_policy)
            val agreementUrl ="http://docs.example/terms/contract.html"
            val policyUrl ="http://docs.example/terms/privacy.html"
            // Makes the license and policy phrases inside the content text into links to the two
            // URLs, shown in the given color.
            SplashHelper.getInstance().updateAgreementText(context,tvContent,SpanText,userLicense,privacyPolicy,"#1E82FF",agreementUrl,policyUrl)
            title?.let {
                var appName: String? = context.getResources()?.getString(com.qq.e.R.string.app_name)
                it.setText("欢迎使用" + appName)
            }
            // The callback runs before dismiss, so onAgree completes before the dismiss listener
            // resets homePress.
            tvAgree?.setOnClickListener {
                ReportUtils.reportEvent("start_privacy_click_agree")
                onAgree?.invoke()
                dialog?.dismiss()
            }
            tvRefuse?.setOnClickListener {
                ReportUtils.reportEvent("start_privacy_click_disagree")
                onDisagree?.invoke()
                dialog?.dismiss()
            }
            dialog?.setOnDismissListener {
                YoYoApplication.instance.homePress = HomePress.empty
            }
            // Captured after homePress was set to permission_dialog; if anything above threw, this
            // keeps its old value, which may be null.
            savedHomePress = YoYoApplication.instance.homePress
            KvStoreUtil.putString("home_page_type","权限隐私弹窗")
            YoYoApplication.instance.homePress = HomePress.home_click
            dialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Set outside the try so it is installed even if setup failed. A Dialog keeps only one
        // dismiss listener, so this replaces the listener set inside the try. It clears homePress
        // to empty, then restores the saved value when there is one.
        dialog?.setOnDismissListener {
            YoYoApplication.instance.homePress = HomePress.empty
            savedHomePress?.let {
                YoYoApplication.instance.homePress = it
            }
        }
    }

}
