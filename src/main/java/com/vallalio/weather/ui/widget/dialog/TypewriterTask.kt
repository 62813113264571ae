/*
 * Types one string into the dialog's tv_remind_content one character at a time by reposting itself
 * on the dialog's handler every 230 ms, using the shared IntRef as its cursor. At the end of the
 * string it advances the dialog's currentSpeekPostion. If another item remains, it shows and
 * speaks that item after 400 ms. After the last item it stops playback, signals closure and
 * dismisses the dialog after 1000 ms.
 */
package com.vallalio.weather.ui.widget.dialog

import com.vallalio.weather.app.getEventViewModel
import com.vallalio.weather.utils.RxTimerUtils
import com.zenvora.qqtq.R
import kotlin.jvm.internal.Ref

class TypewriterTask(private val text: String, private val index: Ref.IntRef,
                     private val dialog: WeatherRemindDialog
) : Runnable {
    override fun run() {
        val substring = text[index.element].toString()
        dialog.tv_remind_content?.append(substring)
        index.element += 1
        // Example: for "abc" the task runs at index 0, 1 and 2. After the third run the index is
        // 3, which is not below 3, so the end branch is taken.
        if (index.element < text.length) {
            dialog.handler?.postDelayed(this, 230)
        } else {
            index.element = 0
            dialog.currentSpeekPostion += 1
            // Example: with three items, positions 1 and 2 continue the chain, and position 3 ends
            // it.
            if (dialog.currentSpeekPostion <= dialog.mRemindList.size - 1){
                RxTimerUtils.timer(400).subscribe({
                    dialog.tv_remind_content?.text = ""
                    dialog.showContent(dialog.mRemindList[dialog.currentSpeekPostion])
                    if (!dialog.isCloseDialog){
                        dialog.speekContent(dialog.mRemindList[dialog.currentSpeekPostion])
                    }
                }, {
                })
            }else{
                index.element = 0
                dialog.currentSpeekPostion = 0
                dialog.mIsPlay = false
                if (dialog.handler != null){
                    dialog.handler?.removeCallbacks(dialog.runnable!!)
                }
                dialog.speechUtils?.stop()
                dialog.mMediaPlayerUtil?.release()
                dialog.img_play?.setImageResource(R.drawable.icon_weather_prediction_play_pause)
                getEventViewModel().weatherRemindClosed().value = true
                RxTimerUtils.timer(1000).subscribe({
                    dialog.dismiss()
                }, {
                })
            }
        }
    }
}
