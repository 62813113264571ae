// Stand-in for the JetpackMvvm fork (unserved): one click action for several views, with or without ignoring quick repeats.
package me.hgj.jetpackmvvm.ext.util

import android.os.SystemClock
import android.view.View

/** Clicks on the same view closer together than this many milliseconds are ignored. */
private const val NO_REPEAT_INTERVAL = 500L

fun setOnclick(vararg views: View?, onClick: (View) -> Unit) {
    views.forEach { view -> view?.setOnClickListener { onClick(it) } }
}

fun setOnclickNoRepeat(vararg views: View?, onClick: (View) -> Unit) {
    views.forEach { view ->
        var lastClick: Long? = null
        view?.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            val last = lastClick
            if (last == null || now - last >= NO_REPEAT_INTERVAL) {
                lastClick = now
                onClick(it)
            }
        }
    }
}
