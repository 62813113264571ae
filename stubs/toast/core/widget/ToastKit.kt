// Stand-in for an in-house toast helper (toast.core.widget; no package serves it): a toast of a chosen layout, its first TextView showing the text, at a chosen gravity.
package toast.core.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.Utils

object ToastKit {

    private var gravity: Int? = null
    private var layoutId: Int = 0

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setView(layoutId: Int) {
        this.layoutId = layoutId
    }

    fun show(text: CharSequence?) {
        val context = Utils.getApp()
        val toast = Toast(context)
        if (layoutId != 0) {
            val view = LayoutInflater.from(context).inflate(layoutId, null)
            findTextView(view)?.text = text
            @Suppress("DEPRECATION")
            toast.view = view
        } else {
            toast.setText(text)
        }
        gravity?.let { toast.setGravity(it, 0, 0) }
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }

    private fun findTextView(view: View): TextView? {
        if (view is TextView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findTextView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
