/*
 * Shows and hides one loading dialog for the whole app, kept in a single file-level slot that the
 * activity and fragment helpers share. A show call builds a new MaterialDialog only when the slot
 * is empty or holds a dialog made for a different activity; otherwise it shows the existing one
 * again. The dismiss helpers close whatever dialog is current, whichever screen made it, and empty
 * the slot.
 */
package com.vallalio.weather.app.ext

import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.vallalio.weather.app.util.ThemeUtil
import com.zenvora.qqtq.R

private var currentDialog: MaterialDialog? = null

/**
 * 显示加载框
 */
fun AppCompatActivity.showActivityLoading(message: String) {
    // A finishing activity gets no dialog at all, and the slot is left unchanged.
    if (!this.isFinishing) {
        // An existing dialog of this activity is reused as is, so a second call keeps the first
        // message and lifecycle owner.
        if (currentDialog == null || currentDialog?.windowContext !== this) {
            currentDialog = MaterialDialog(this)
                .cancelable(true)
                .cancelOnTouchOutside(false)
                .cornerRadius(12f)
                .customView(R.layout.layout_custom_progress_dialog_view)
                .lifecycleOwner(this)
            currentDialog?.getCustomView()?.run {
                findViewById<TextView>(R.id.loading_tips)?.text = message
                findViewById<ProgressBar>(com.vallaria.ad.R.id.progressBar)?.indeterminateTintList =
                    ThemeUtil.getColorStateList(this@showActivityLoading)
            }
        }
        currentDialog?.show()
    }

}

/**
 * 显示加载框
 */
fun Fragment.showFragmentLoading(message: String) {
    activity?.run hostActivity@{
        if (!this.isFinishing) {
            // The comparison is against the host activity, so a dialog that activity opened is
            // reused here with its activity lifecycle owner. For example, activity A shows it,
            // then a fragment in A calls this, and the first message stays.
            if (currentDialog == null || currentDialog?.windowContext !== this) {
                currentDialog = MaterialDialog(this)
                    .cancelable(true)
                    .cancelOnTouchOutside(false)
                    .cornerRadius(12f)
                    .customView(R.layout.layout_custom_progress_dialog_view)
                    .lifecycleOwner(this@showFragmentLoading)
                currentDialog?.getCustomView()?.run {
                    findViewById<TextView>(R.id.loading_tips)?.text = message
                    findViewById<ProgressBar>(com.vallaria.ad.R.id.progressBar)?.indeterminateTintList =
                        ThemeUtil.getColorStateList(this@hostActivity)
                }
            }
            currentDialog?.show()
        }
    }
}

/**
 * 隐藏加载框
 */
fun Activity.dismissActivityLoading() {
    // Clearing the slot makes the next show call build a fresh dialog carrying the new message.
    currentDialog?.dismiss()
    currentDialog = null
}

/**
 * 隐藏加载框
 */
fun Fragment.dismissFragmentLoading() {
    currentDialog?.dismiss()
    currentDialog = null
}
