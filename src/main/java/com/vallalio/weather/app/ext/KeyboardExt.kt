package com.vallalio.weather.app.ext

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard of the activity's focused view, if any.
 */
fun hideSoftKeyboard(activity: Activity?) {
    val view = activity?.currentFocus ?: return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}
