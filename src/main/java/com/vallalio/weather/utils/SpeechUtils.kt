package com.vallalio.weather.utils

import android.content.Context
import android.os.Build
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YLog
import java.util.Locale
import kotlin.LazyThreadSafetyMode

/**
 * Process-wide instance. Call init with a Context before speak, or there is no engine and no
 * background player.
 */
class SpeechUtils {

    private var tts: TextToSpeech? = null
    private var context: Context? = null
    private var callback: SpeechCallback? = null
    /**
     * Starts as true so that speak is not refused before onInit runs. It is set to false when the
     * engine fails to start or Chinese is unavailable.
     */
    private var languageSupported = true

    interface SpeechCallback {
        fun onRangeStart2(text: String)
        fun onDone2(utteranceId: String)
        fun onStart2(utteranceId: String)
        fun onError(utteranceId: String)
    }

    companion object {
        val instance: SpeechUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SpeechUtils() }
    }

    private var player: SoundPlayer? = null

    fun init(context: Context?) {
        this.context = context
        // Engine start-up is asynchronous, and onInit runs later. Calling init again replaces the
        // engine.
        tts = TextToSpeech(context) { onInit(it) }
    }

    fun clearCallback() {
        callback = null
    }

    /**
     * A null callback is ignored, so use clearCallback to remove one.
     */
    fun setCallback(callback: SpeechCallback?) {
        if (callback != null) {
            this.callback = callback
        }
    }

    private fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val languageAvailableType = tts?.isLanguageAvailable(Locale.CHINA)
            LogUtils.d("SpeechUtils", "languageAvailableType = $languageAvailableType")
            // Any of these three results means Chinese can be spoken. Other results leave the
            // engine's default language in place.
            if (languageAvailableType == TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE ||
                languageAvailableType == TextToSpeech.LANG_COUNTRY_AVAILABLE ||
                languageAvailableType == TextToSpeech.LANG_AVAILABLE
            ) {
                languageSupported = true
                tts?.language = Locale.CHINA
            } else {
                languageSupported = false
            }
            tts?.setPitch(1.0f)
            tts?.setSpeechRate(1.0f)
            tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {
                    YLog.i("SpeechUtils---", "语音 onStart utteranceId:$utteranceId")
                    callback?.onStart2(utteranceId)
                }

                override fun onDone(utteranceId: String) {
                    YLog.i("SpeechUtils---", "语音 onDone utteranceId:$utteranceId")
                    // The background music ends together with the utterance, whether it finishes
                    // or fails.
                    player?.release()
                    callback?.onDone2(utteranceId)
                }

                override fun onError(utteranceId: String) {
                    YLog.i("SpeechUtils---", "语音 onError utteranceId:$utteranceId")
                    player?.release()
                    callback?.onError(utteranceId)
                }

                override fun onRangeStart(
                    utteranceId: String?,
                    start: Int,
                    end: Int,
                    frame: Int
                ) {
                    val substring = utteranceId!!.substring(start, end)
                    YLog.i("SpeechUtils---", "语音 onRangeStart:$substring")
                    callback?.onRangeStart2(substring)
                }
            })
        } else {
            languageSupported = false
            YLog.i("SpeechUtils---", "语音 初始化失败的处理")
        }
    }

    fun isSpeaking() = tts?.isSpeaking == true

    fun speak(speakText: String, utteranceId: String? = null, playBgm: Boolean? = true) {
        if (!languageSupported) {
            ToastUtils.showShort("升级系统后使用该功能")
            return
        }
        // Stops current speech and music before starting new speech.
        stop()

        player?.release()
        if (player == null) {
            // The player is created only once, and only after init has supplied a Context.
            context?.run { player = SoundPlayer(this, R.raw.weather_bg_music) }
        }
        // A null or false playBgm speaks without music.
        if (playBgm == true) {
            player?.play()
        }

        val params = HashMap<String, String>()
        // The params map is used only by the old pre-21 speak overload. API 21 and later take
        // utteranceId directly.
        utteranceId?.run { params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = this }
        if (Build.VERSION.SDK_INT >= 21) {
            // QUEUE_FLUSH discards anything still queued.
            tts?.speak(speakText, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
        } else {
            tts?.speak(speakText, TextToSpeech.QUEUE_FLUSH, params)
        }
    }

    fun stop() {
        if (tts?.isSpeaking == true) {
            tts?.stop()
        }
        player?.release()
    }

}
