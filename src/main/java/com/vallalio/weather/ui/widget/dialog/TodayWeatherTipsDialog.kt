/*
 * Displays a full-screen summary of one day's forecast and can read it aloud through SpeechUtils.
 * onCreate fills in the weather text, icon, place name and air quality from the constructor
 * values, skipping each block whose value is null. The listen button builds a sentence from the
 * same FifteenDayWeatherItem fields and passes it to speak. The dismiss listener stops speech, so
 * closing the dialog cuts off playback. Tapping the root layout is the only way to dismiss, since
 * back and outside taps are disabled.
 */
package com.vallalio.weather.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.vallalio.weather.R
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.utils.SpeechUtils
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * fifteenDay and localName are read again when listen is clicked, so reassigning them after
 * onCreate changes what is spoken but not what is shown. airQuality is read only in onCreate.
 */
class TodayWeatherTipsDialog(
    context: Context,
    var fifteenDay: FifteenDayWeatherItem?,
    var localName: String?,
    var airQuality: String?
) :
    BaseDialog(context, com.zenvora.qqtq.R.style.BaseDialog) {
    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = this.window!!
        window.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // These resolve to the dialog, so the back key and outside taps cannot dismiss it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        // The changed attributes are assigned back so the window applies the full-screen size.
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = params
        // 版本号大于 5.0 的，让布局铺满整个屏幕
        if (Build.VERSION.SDK_INT > 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    private fun initViewAndData() {
        val llListen = findViewById<ShapeLinearLayout>(R.id.ll_listen)
        // Nothing happens when fifteenDay is null. Each field adds a phrase only when it is
        // non-null. For example, with only maxTemperature 30 and minTemperature 20 set, the text
        // is the place name followed by " 最高温度 30°  最低温度 20° ".
        setOnclickNoRepeat(llListen) {
            fifteenDay?.let {
                val sb = StringBuilder(localName.toString())
                it.maxTemperature?.let { maxTemperature ->
                    sb.append(" 最高温度 ${maxTemperature.toInt()}° ")
                }
                it.minTemperature?.let { minTemperature ->
                    sb.append(" 最低温度 ${minTemperature.toInt()}° ")
                }
                // If converting or looking up the daytime index throws, the exception is caught
                // and the phrase falls back to the 晴 text, so the sentence is still spoken.
                it.weatherIndexAm?.let { weatherIndexAm ->
                    try {
                        sb.append(
                            " 白天 天气 ${
                                WeatherHelper.getInstance()
                                    .getDetailedWeatherText(weatherIndexAm.toInt())
                            } "
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        sb.append(" 白天 天气 晴")
                    }
                }

                // The evening index follows the same pattern, with its own fallback phrase when
                // the lookup fails.
                it.weatherIndexPm?.let { weatherIndexPm ->
                    try {
                        sb.append(
                            " 晚上 天气 ${
                                WeatherHelper.getInstance()
                                    .getDetailedWeatherText(weatherIndexPm.toInt())
                            } "
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        sb.append(" 晚上 天气 晴")
                    }
                }
                SpeechUtils.getInstance().speak(
                    sb.toString(),
                    "TodayWeatherTipsDialog"
                )
            }
        }
        val rlBg = findViewById<RelativeLayout>(R.id.rl_root)
        setOnclickNoRepeat(rlBg) {
            dismiss()
        }
        // This runs on every dismissal path, so audio started by the listen button never outlives
        // the dialog.
        setOnDismissListener {
            SpeechUtils.getInstance().stop()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(com.zenvora.qqtq.R.layout.dialog_today_weather_tips)
        initAttr()
        initViewAndData()
        // Only the daytime index drives the headline text and the icon. For the icon, a null index
        // becomes 0.
        fifteenDay?.let {
            val weatherDetailsText = "${
                WeatherHelper.getInstance().getDetailedWeatherText(it.weatherIndexAm?.toInt())
            } ${it.minTemperature?.toInt()}℃~${it.maxTemperature?.toInt()}℃"
            // The safe calls leave a view untouched when its id is not found in the inflated
            // layout.
            findViewById<TextView>(R.id.tv_weather_state)?.text = weatherDetailsText
            try {
                findViewById<ImageView>(R.id.img_weather_state)?.setImageResource(
                    WeatherHelper.getInstance().getWeatherIcon(it.weatherIndexAm?.toInt() ?: 0)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                findViewById<ImageView>(R.id.img_weather_state)?.setImageResource(com.zenvora.qqtq.R.drawable.ic_sunny_weather_type)
            }
        }
        localName?.let {
            findViewById<TextView>(R.id.tv_local_name)?.text = it
        }
        airQuality?.let {
            // Prefixes 空气 to the given value, so for example 良 is shown as 空气良.
            findViewById<ShapeTextView>(R.id.tv_air_quality)?.text = "空气$it"
        }
    }
}
