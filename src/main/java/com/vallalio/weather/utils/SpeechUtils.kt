/*
 * Process-wide text-to-speech helper that speaks Chinese text over optional background music and
 * forwards engine progress to one registered callback. init creates the engine; its later onInit
 * decides whether the language is usable and installs the progress listener. speak stops any
 * current speech, records the utterance id and text, and resets the music player under playerLock.
 * It then queues the text with QUEUE_FLUSH. Engine progress events may arrive on another thread,
 * so the player is touched only inside playerLock and the active id and text are volatile.
 */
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

class SpeechUtils {

    private var tts: TextToSpeech? = null
    private var context: Context? = null
    private var callback: SpeechCallback? = null
    /**
     * Starts true and turns false after a failed init or an unsupported language; from then on
     * speak shows a toast and returns.
     */
    private var languageSupported = true

    interface SpeechCallback {
        fun onSpeak(text: String) {}
        fun onDone(utteranceId: String)
        fun onStart(utteranceId: String)
        fun onError(utteranceId: String) {}
        fun onStop(utteranceId: String) {}
    }

    companion object {
        /**
         * SYNCHRONIZED lazy builds one instance even if it is first requested from several
         * threads.
         */
        private val instance: Lazy<SpeechUtils> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SpeechUtils() }

        fun getInstance() = instance.value
    }

    private var player: SoundPlayer? = null
    private val playerLock = Any()
    @Volatile
    private var activeUtteranceId: String? = null
    @Volatile
    private var activeText: String? = null

    fun init(context: Context?) {
        this.context = context
        // onInit fires later, once the engine is ready; nothing here waits for it.
        tts = TextToSpeech(context) { onInit(it) }
    }

    fun clearCallback() {
        callback = null
    }

    fun setCallback(callback: SpeechCallback?) {
        // A null argument leaves the current callback in place; only clearCallback or release
        // removes it.
        if (callback != null) {
            this.callback = callback
        }
    }

    private fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val languageAvailableType = tts?.isLanguageAvailable(Locale.CHINA)
            LogUtils.d("SpeechUtils", "languageAvailableType = $languageAvailableType")
            // Any of the three available results counts as support; any other result disables
            // speaking.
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
                    callback?.onStart(utteranceId)
                }

                override fun onDone(utteranceId: String) {
                    YLog.i("SpeechUtils---", "语音 onDone utteranceId:$utteranceId")
                    // The music ends with the speech it accompanied.
                    synchronized(playerLock) { player?.release() }
                    callback?.onDone(utteranceId)
                }

                override fun onError(utteranceId: String) {
                    YLog.i("SpeechUtils---", "语音 onError utteranceId:$utteranceId")
                    synchronized(playerLock) { player?.release() }
                    callback?.onError(utteranceId)
                }

                override fun onStop(utteranceId: String, interrupted: Boolean) {
                    YLog.i("SpeechUtils---", "语音 onStop utteranceId:$utteranceId")
                    synchronized(playerLock) {
                        // A stop for an older utterance, such as one flushed by a new speak, must
                        // not release the music that the new utterance just started.
                        if (utteranceId == activeUtteranceId) {
                            player?.release()
                        }
                    }
                    callback?.onStop(utteranceId)
                }

                override fun onRangeStart(
                    utteranceId: String?,
                    start: Int,
                    end: Int,
                    frame: Int
                ) {
                    if (utteranceId != activeUtteranceId) return
                    val text = activeText ?: return
                    // Guards substring against engine offsets outside the recorded text. Example:
                    // for text of length 3, start 1 and end 3 yield the last two characters, while
                    // end 4 is dropped.
                    if (start < 0 || start > end || end > text.length) return
                    val substring = text.substring(start, end)
                    YLog.i("SpeechUtils---", "语音 onRangeStart:$substring")
                    callback?.onSpeak(substring)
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
        stop()

        synchronized(playerLock) {
            activeUtteranceId = utteranceId
            activeText = speakText
            // An existing player is released and reused; a new one is made only when none exists
            // yet and init has supplied a context.
            player?.release()
            if (player == null) {
                context?.run { player = SoundPlayer(this, R.raw.weather_bg_music) }
            }
            // A null or false playBgm leaves the music stopped.
            if (playBgm == true) {
                player?.play()
            }
        }

        val params = HashMap<String, String>()
        // Only the pre-21 overload reads this map; from level 21 the id is passed to speak
        // directly.
        utteranceId?.run { params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = this }
        if (Build.VERSION.SDK_INT >= 21) {
            tts?.speak(speakText, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
        } else {
            tts?.speak(speakText, TextToSpeech.QUEUE_FLUSH, params)
        }
    }

    /**
     * Ends the current utterance: stops speech and music and drops the callback, so the next
     * speaker sets its own.
     */
    fun release() {
        stop()
        callback = null
    }

    fun stop() {
        // The engine is stopped only while it is speaking, but the player is released either way.
        if (tts?.isSpeaking == true) {
            tts?.stop()
        }
        synchronized(playerLock) { player?.release() }
    }

}
