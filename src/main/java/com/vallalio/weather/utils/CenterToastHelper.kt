/*
 * Shows a centered custom toast whose layout is chosen by a numeric style code. Styles 1 and 2
 * show the plain text, and styles 3 to 8 show the styled text.
 */
package com.vallalio.weather.utils

import android.text.SpannableString
import android.view.Gravity
import com.zenvora.qqtq.R
import toast.core.widget.ToastKit

object CenterToastHelper {

    /**
     * 显示居中的自定义toast
     *
     * @param awardStr       奖励文字
     * @param awardStrSpann  奖励文字（带样式的）
     * @param centerToastStyle  自定义toast样式
     */
    fun showCenterToast(awardStr: String?, awardStrSpann: SpannableString?, centerToastStyle: Int) {
        // Gravity is set before the style check, so it is applied even when the code matches no
        // branch and nothing is shown.
        ToastKit.setGravity(Gravity.CENTER)

        when (centerToastStyle) {
            1 -> {
                // 任务奖励样式
                ToastKit.setView(R.layout.custom_center_toast_task_award)
                ToastKit.show(awardStr)
            }
            2 -> {
                // 视频双倍领取
                ToastKit.setView(R.layout.custom_center_toast_video_double)
                ToastKit.show(awardStr)
            }

            // 视频提现样式
            3,
                5,
                6 -> {
                // Styles 3, 5 and 6 share the withdraw layout and show only the spannable text, so
                // awardStr is ignored on this path.
                ToastKit.setView(R.layout.custom_center_toast_video_withdraw)
                ToastKit.show(awardStrSpann)
            }

            // 更多提现样式
            4,
                7,
                8 -> {
                // Styles 4, 7 and 8 share the more-withdraw layout; any other code, such as 0 or
                // 9, falls through to the empty else.
                ToastKit.setView(R.layout.custom_center_toast_more_withdraw)
                ToastKit.show(awardStrSpann)
            }
            else -> {}
        }
    }

}
