/*
 * Plays short sound effects through a shared SoundPool and honors the open_music_effect
 * preference, which is on by default. init builds the pool, loads the click sound under type 4 and
 * snapshots the music-stream volume as a ratio. play runs init lazily, stops any stream still
 * running for the same type and starts a new one. release frees the pool and resets loaded, so the
 * next play rebuilds everything. soundIdMap maps an effect type to its SoundPool sound id, and
 * streamIdMap maps it to its last stream id.
 */
package com.vallalio.weather.app.util

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import com.blankj.utilcode.util.LogUtils
import com.vallalio.weather.app.YoYoApplication
import com.zenvora.qqtq.R
import me.hgj.jetpackmvvm.ext.util.getAudioManager

object MusicPlayerUtil {

    private var soundPool: SoundPool? = null
    private var audioManager: AudioManager? = null
    /**
     * Left and right volume passed to play. The value is fixed once computed, so later changes to
     * system volume are not followed until init runs again.
     */
    private var volumeRatio = 1.0f
    private var soundIdMap = HashMap<Int, Int>()
    private var streamIdMap = HashMap<Int, Int>()
    private var loaded = false

    /**
     * 初始化
     */
    fun init() {
        if (KvStoreUtil.getBoolean("open_music_effect", true)) {
            if (!loaded) {

                if (soundIdMap.isEmpty()) {
                    soundIdMap = HashMap()
                }

                if (streamIdMap.isEmpty()) {
                    streamIdMap = HashMap()
                }

                val audioAttributes = AudioAttributes.Builder()
                    //设置音频通道
                    .setUsage(AudioAttributes.USAGE_GAME)
                    //设置音效类型，比如铃声/媒体/电话等等
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()

                // At most three effects sound at once; beyond that SoundPool stops lower-priority
                // streams.
                soundPool = SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(3)
                    .build()

                // 4：通用按钮点击音效
                soundIdMap[4] = soundPool!!.load(
                    YoYoApplication.instance,
                    R.raw.common_btn_click, 1
                )

                val appContext = YoYoApplication.instance.applicationContext
                audioManager = appContext.getAudioManager()


                val curr = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)

                val max = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)


                if (max != null) {
                    // Current volume 5 of max 15 gives about 0.33, and a max of 0 gives 1.0. A
                    // null manager leaves the previous ratio in place.
                    volumeRatio = if (max > 0) {

                        curr?.div(max.toFloat()) ?: 1.0f
                    } else {
                        1.0f
                    }
                }
                loaded = true;
            }
        }
    }


    /**
     * 释放
     */
    fun release() {
        soundPool?.release()
        soundPool = null
        soundIdMap.clear()
        streamIdMap.clear()

        // Resetting loaded makes the next play call init again; audioManager is kept.
        loaded = false;
    }

    /**
     * 播放
     * @param soundType 类型
     * @param isLoop 是否循环播放
     */
    fun play(soundType: Int, isLoop: Boolean = false) {

        if (!KvStoreUtil.getBoolean("open_music_effect", true)) {
            return
        }

        try {
            if (!loaded) {
                init()
            }

            if (audioManager == null) {
                val context = YoYoApplication.instance.applicationContext
                audioManager = context.getAudioManager()

                val curr = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)
                val max = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                if (max != null) {
                    volumeRatio = if (max > 0) {
                        curr?.div(max.toFloat()) ?: 1.0f
                    } else {
                        1.0f
                    }
                }
            }

            //有可能在执行这个方法时，还没加载完成
            streamIdMap[soundType]?.let { soundPool?.stop(it) }
            // A loop value of -1 repeats until stopped, and 0 plays once. A type with no loaded
            // sound, which is any type but 4, makes the !! throw, and the catch below logs it
            // instead of playing.
            streamIdMap[soundType] =
                soundPool?.play(
                    soundIdMap[soundType]!!,
                    volumeRatio,
                    volumeRatio,
                    0,
                    if (isLoop) -1 else 0,
                    1f
                )!!
        } catch (e: Throwable) {
            LogUtils.e(
                "wl",
                "class = MusicPlayerUtil,method = startPlay ${e.message}"
            )
        }
    }

}
