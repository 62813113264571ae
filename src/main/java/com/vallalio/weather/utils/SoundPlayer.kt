/*
 * Plays one raw audio resource on a loop until release stops it and frees the player.
 */
package com.vallalio.weather.utils

import android.content.Context
import android.media.MediaPlayer

class SoundPlayer(val context: Context, private val resourceId: Int) {

    private var mediaPlayer: MediaPlayer? = null


    /**
     * 循环播放语音
     */
    fun play() {

        try {

            mediaPlayer = MediaPlayer.create(context, resourceId)

            mediaPlayer?.isLooping = true
            // 播放音乐
            mediaPlayer?.start()
        } catch (e: Exception) {
            // Creation or start failures are only printed, so the sound simply does not play.
            e.printStackTrace()
        }
    }

    /**
     * 停止并释放播放器
     */
    fun release() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        // Clearing the reference makes a repeated release call do nothing.
        mediaPlayer = null
    }
}
