// Stand-in for the JetpackMvvm fork (unserved): logging of a string and the audio service of a context.
package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import android.media.AudioManager
import android.util.Log

fun String.logd(tag: String) {
    Log.d(tag, this)
}

fun String.logi(tag: String) {
    Log.i(tag, this)
}

fun Context.getAudioManager(): AudioManager? = getSystemService(Context.AUDIO_SERVICE) as? AudioManager
