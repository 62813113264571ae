/*
 * Shows a full-screen, non-cancelable dialog with a weather description and four controls. Close
 * and "know" report close to the VoicePlayCallback, and see-detail reports onSeeDetail; each of
 * these then dismisses the dialog. The play control reads the description aloud through
 * SpeechUtils without closing anything. Every dismissal stops speech, so audio never outlives the
 * dialog.
 */
package com.vallalio.weather.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.hjq.shape.layout.ShapeRelativeLayout
import com.vallalio.weather.ui.widget.MaxLineTextView
import com.vallalio.weather.utils.SpeechUtils
import com.zenvora.qqtq.R
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class WeatherVoicePlayDialog(context: Context, weatherDesc: String, callBack: VoicePlayCallback) : BaseDialog(context, R.style.BaseDialog) {
    /**
     * The caller's listener. It is notified before dismiss() runs, so it acts while speech may
     * still be playing.
     */
    private val mCallBack: VoicePlayCallback
    private var mWeatherDesc: String?

    @SuppressLint("ResourceAsColor")

    private fun initAttr() {
        // The window exists by the time onCreate calls initAttr. The calls below set full-screen,
        // MATCH_PARENT sizing and, on API 22 and up, layout beyond the screen bounds.
        window!!.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )

            // These go to the dialog, not the Window, so the back key and outside taps cannot
            // close it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        }
    }

    private fun initViewAndData() {
        val tv_desc : MaxLineTextView = findViewById(R.id.tv_desc)
        val btnClose: ImageView = findViewById(R.id.btn_dialog_close)
        val btnSeeDetail: ShapeRelativeLayout = findViewById(R.id.btn_see_detail)
        val btnKnow: ShapeRelativeLayout = findViewById(R.id.btn_know)
        val btnPlayVoice: ImageView = findViewById(R.id.btn_play_voice)
        if (null != mWeatherDesc) {
            tv_desc.text = mWeatherDesc
        }

        // Close and "know" share one handler, so both report close rather than onSeeDetail.
        setOnclickNoRepeat(btnClose, btnKnow) {
            mCallBack.close()
            dismiss()
        }
        setOnclickNoRepeat(btnSeeDetail) {
            mCallBack.onSeeDetail()
            dismiss()
        }
        // Tapping play leaves the dialog open. Each tap passes the description to speak with this
        // dialog's name as the tag.
        setOnclickNoRepeat(btnPlayVoice) {
            if (null != mWeatherDesc) {
                SpeechUtils.getInstance().speak(mWeatherDesc!!, "WeatherVoicePlayDialog")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede setContentView, which is why initAttr and initViewAndData come after it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_weather_voice_play)
        initAttr()
        initViewAndData()
    }

    /**
     * These two events are the only ones reported back; playing the voice is handled entirely
     * inside the dialog.
     */
    interface VoicePlayCallback {
        fun close()
        fun onSeeDetail()
    }

    /**
     * This runs at construction, before onCreate, so both fields are set before any view is bound.
     */
    init {
        mCallBack = callBack
        mWeatherDesc = weatherDesc
    }

    /**
     * Every closing button ends up here, so speech is stopped after the dialog is dismissed in
     * each case.
     */
    override fun dismiss() {
        super.dismiss()
        // stop any speech still playing
        SpeechUtils.getInstance().stop()
    }
}
