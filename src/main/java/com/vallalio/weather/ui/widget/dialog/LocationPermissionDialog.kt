/*
 * Shows a full-window permission tip with the given text and, while it is up, swaps the
 * application-wide homePress value for HomePress.first_permission_click. show cancels any dialog
 * left from a previous call, logs the show event, and half a second later saves the current
 * homePress before overwriting it. The dismiss listener puts that saved value back.
 */
package com.vallalio.weather.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.utils.HomePress
import com.vallalio.weather.utils.ReportUtils
import com.zenvora.qqtq.R

class LocationPermissionDialog {

    private var dialog: Dialog? = null
    /**
     * Never reassigned, so it stays true: back, outside touches and taps on the root layout all
     * close the dialog.
     */
    private var cancelable: Boolean = true
    /**
     * homePress value seen before this dialog overwrote it; it stays null until the delayed step
     * first runs, and while null the dismiss listener restores nothing.
     */
    private var homePress: HomePress? = null

    fun dismiss() {
    dialog?.dismiss()
    }

    fun show(context: Context, content: String) {
        dialog?.cancel()
        dialog = Dialog(context, R.style.dialog_activity_style)
        dialog?.let {
            it.setCancelable(cancelable)
            it.setCanceledOnTouchOutside(cancelable)
            it.window?.setBackgroundDrawableResource(R.color.color_permission_tips)
            it.window?.attributes?.windowAnimations = 0
            it.setContentView(R.layout.dialog_permission_tip)
            val permission_text = it.findViewById<TextView>(R.id.tv_permission_text)
            permission_text.text = content
            it.findViewById<View>(R.id.cl_root)?.setOnClickListener { view ->
                if (cancelable) {
                    dialog?.dismiss()
                }
            }
            ReportUtils.reportEvent("start_firstpermission_show")
      // Runs 500 ms after show on the root view's handler: saves the current global homePress,
      // then marks it as first_permission_click.
      it.findViewById<View>(R.id.cl_root)?.postDelayed({
        homePress = YoYoApplication.getInstance().homePress
        YoYoApplication.getInstance().homePress = HomePress.first_permission_click
      },500)
            // Runs on every way of closing: a tap, back, an outside touch, dismiss(), or the
            // cancel at the start of a later show.
            it.setOnDismissListener( DialogInterface.OnDismissListener {  di ->
                homePress?.let {
                    YoYoApplication.getInstance().homePress = it
                }
            })
            it.show()
        }
    }

}
