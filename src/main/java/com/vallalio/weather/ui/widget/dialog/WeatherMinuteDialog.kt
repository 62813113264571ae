/*
 * Shows a full-screen dialog that cannot be cancelled by the back key or outside taps. It
 * summarizes the current weather from three optional beans: current weather, minute info and air
 * quality. It can read that summary aloud through SpeechUtils while a looping PAG animation plays.
 * onCreate sets the layout and window attributes, then binds views and builds the text. show()
 * then loads a native ad into its container. mIsPlay is shared by the listen button and the speech
 * callbacks, and every stop path hides the animation with controlPag(8), which is View.GONE.
 */
package com.vallalio.weather.ui.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.hjq.shape.layout.ShapeRelativeLayout
import com.vallalio.weather.data.model.bean.CurrentAirQualityItem
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.WeatherMinuteInfo
import com.vallalio.weather.helper.AqiHelper
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.widget.MaxLineTextView
import com.vallalio.weather.utils.SpeechUtils
import com.vallalio.weather.utils.AdConfigUtils
import com.vallalio.weather.utils.AdUtils
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YLog

import java.text.SimpleDateFormat
import java.util.Date

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

import org.libpag.PAGFile
import org.libpag.PAGView

// 分钟级天气
class WeatherMinuteDialog(
    context: Activity,
    private var mCurrentWeatherItem: CurrentWeatherItem?,
    private var mWeatherMinuteInfo: WeatherMinuteInfo?,
    private var mCurrentAirQualityItem: CurrentAirQualityItem?,
    var isAutoPlay: Boolean? = false
) :
    BaseDialog(context,R.style.BaseDialog) {
    /**
     * Holds the composed summary, and listen() speaks this view's current text, so it must be
     * bound by initViewAndData before listen runs.
     */
    var tv_desc: MaxLineTextView? = null
    private var pag_listen_weather: PAGView? = null
    // 正在播放
    private var mIsPlay: Boolean = false
    private var fl_listen: FrameLayout? = null
    private var natvie_ad_container: FrameLayout? = null
    /**
     * Kept as the Activity so it can load the PAG asset and host the native ad.
     */
    private val mActivity = context
    private var img_wether_warning:ImageView?= null
    private var img_listen_weather: ImageView? = null

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        // window is non-null here because initAttr is only called from onCreate after
        // setContentView.
        val window = window!!
        // 软键盘弹出时平移布局
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // 全屏 去掉信息栏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // With both flags off, only the two close views bound below can dismiss the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Stretches the dialog window to the full screen in both directions.
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        // On API 22 and above, these flags let the window lay out over the whole screen, including
        // behind system bars.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    private fun initViewAndData() {
        // 温度
        val weatherTemperatureView: TextView = findViewById(R.id.weather_temperature)
        // 天气
        val weatherDescView: TextView = findViewById(R.id.tv_wind_power)
        // 发布时间
        val tvtimeView: TextView = findViewById(R.id.tv_release_time)
        // 标题
        val tvtitleView: TextView = findViewById(R.id.tv_typhoon_title)
        // 天气描述
        tv_desc = findViewById(R.id.tv_desc)
        val btnCloseView: ImageView = findViewById(R.id.btn_dialog_close)
        val btnCloseView2: ShapeRelativeLayout = findViewById(R.id.btn_close)
        natvie_ad_container = findViewById(R.id.natvie_ad_container)
        fl_listen = findViewById(R.id.fl_listen)
         img_listen_weather = findViewById(R.id.img_listen_weather)
         img_wether_warning = findViewById(R.id.img_wether_warning)
        pag_listen_weather = findViewById(R.id.pag_listen_weather)
        mCurrentWeatherItem?.let {
            try {
                // The value goes through Float before Int so decimal strings truncate, e.g. "23.7"
                // shows 23°. A null temperature shows "null°", and a non-numeric string throws and
                // leaves the layout's default text.
                weatherTemperatureView.text = "" + it.temperature?.toFloat()?.toInt() + "°"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            weatherDescView.text = it.weather
            // 更新天气图标
            try {
                // A non-integer index throws and is caught, so the icon stays as laid out in XML.
                var weatherIndex = it.weatherIndex?.toInt();
                weatherIndex?.let {
                    img_wether_warning?.setImageResource(
                        WeatherHelper.getInstance().getWeatherIcon(it)
                    )
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        // Starts with the animation hidden; it only appears once listen() begins.
        controlPag(8)
        fl_listen?.setOnClickListener {
            // mIsPlay becomes true only in the speech onStart callback, so a tap before speech
            // actually starts calls listen() again instead of stopping.
            if (mIsPlay) {
                // 正在播放 暂停
                SpeechUtils.getInstance().stop()
                mIsPlay = false
                controlPag(8)
            } else {
                listen()
            }
        }
        try {
            // Title, description and release time are filled only when the minute info has a
            // detail; otherwise they keep their layout defaults.
            mWeatherMinuteInfo?.detail?.let {
                tvtitleView.text = "天气状况"
                // 描述 温度 体感温度 湿度 风力 风向 空气质量
                var description:String = "【"+it.description+"】"
                if (mCurrentWeatherItem != null) {
                    try {
                        description += "\n当前温度"+mCurrentWeatherItem?.temperature?.toFloat()?.toInt()+ "°C"

                    }catch (e:java.lang.Exception) {
                        e.printStackTrace()
                    }
                    try {
                        description += "，体感温度"+mCurrentWeatherItem?.realFeel?.toDouble()?.toInt()+ "°C"
                    }catch (e:java.lang.Exception) {
                        e.printStackTrace()
                    }
                    try {
                        // Humidity is a fraction scaled to percent, e.g. 0.65 gives 65%; a null
                        // humidity gives 0%.
                        description += "，相对湿度为"+ ((mCurrentWeatherItem?.humidity?.toDouble() ?: 0.00) * 100).toInt()+ "%"
                    }catch (e:java.lang.Exception) {
                        e.printStackTrace()
                    }
                    try {
                        // A null speed counts as 0.0 and reports no wind. A parse or lookup
                        // failure also reports no wind, so the sentence never lacks a wind part.
                        val weatherInfo = mCurrentWeatherItem?.windSpeed?.toDouble() ?: 0.0
                        //无风
                        if (weatherInfo <= 0) {
                            description += "，无风"
                        } else {
                            description += "，有" + WeatherHelper.getInstance()
                                .getWindScaleLevel(weatherInfo) + "级" +
                                    WeatherHelper.getInstance().getWindDirection(
                                        mCurrentWeatherItem?.windDirection?.toDouble()
                                    )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        description += "，无风"
                    }
                }
                if (mCurrentAirQualityItem != null) {
                    try {
                        // The AQI string is parsed as Float and truncated before the level lookup,
                        // e.g. "57.9" is looked up as 57.
                        description += "，空气质量为"+					AqiHelper.getInstance().getAqiLevel(mCurrentAirQualityItem?.aqi?.toFloat()?.toInt())

                    }catch (e:java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                tv_desc?.text = description
                //回调的时间戳，Unix时间，格式：秒
                mWeatherMinuteInfo?.let {
                    // updateTime is in seconds, so it is multiplied by 1000 for Date's
                    // milliseconds. The result is formatted in the device's default time zone and
                    // locale.
                    val showTime = it.updateTime
                    if (showTime != null) {
                        val date = Date(showTime.toLong() * 1000L)
                        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
                        tvtimeView.text = format.format(date)
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        setOnclickNoRepeat(btnCloseView) { dismiss() }
        setOnclickNoRepeat(btnCloseView2) { dismiss() }
        // Auto play runs last so tv_desc already holds the text that listen() will speak.
        if (isAutoPlay == true) {
            listen()
        }
    }

    //播放动画
    fun controlPag(tag: Int) {
        // Only View.VISIBLE (0) shows the animation; any other tag hides and stops it.
        if (tag == View.VISIBLE) {
            try {
                pag_listen_weather?.setVisibility(tag)
                pag_listen_weather?.stop()
                // The asset is loaded again on every show, and a load failure is caught and leaves
                // the view blank but visible.
                val pagFile: PAGFile = PAGFile.Load(
                    mActivity.assets,
                    "animation_listen_weather2.pag"
                )
                pag_listen_weather?.setComposition(pagFile)
                // A negative repeat count keeps the animation looping until stop() is called from
                // a hide path.
                pag_listen_weather?.setRepeatCount(-1)
                pag_listen_weather?.play()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            pag_listen_weather?.setVisibility(View.GONE)
            pag_listen_weather?.stop()
        }
    }

    /**
     * Stops speech so audio does not continue after the dialog closes, and resets mIsPlay so a
     * later show starts in the idle state.
     */
    override fun dismiss() {
        super.dismiss()
        SpeechUtils.getInstance().stop()
        pag_listen_weather?.setVisibility(View.GONE)
        pag_listen_weather?.stop()
        mIsPlay = false
        controlPag(8)
    }

    //播放语音
    fun listen() {
        // Speaks only when the minute detail exists, which is the same condition under which
        // tv_desc was filled.
        if (mWeatherMinuteInfo != null && mWeatherMinuteInfo?.detail != null) {
            controlPag(View.VISIBLE)
            // onDone and onError both reset the play state, release the speech engine and hide the
            // animation. onStop does nothing because the stop paths reset state themselves.
            val callback = object : SpeechUtils.SpeechCallback {
                override fun onStart(utteranceId: String) {
                    YLog.i("WeatherMinuteDialog", "voiceSpeaking onStart")
                    mIsPlay = true
                }
                override fun onDone(utteranceId: String) {
                    YLog.i("WeatherMinuteDialog", "voiceSpeaking onDone")
                    mIsPlay = false
                    SpeechUtils.getInstance().release()
                    controlPag(8)
                }
                override fun onError(utteranceId: String) {
                    YLog.i("WeatherMinuteDialog", "voiceSpeaking onError")
                    mIsPlay = false
                    SpeechUtils.getInstance().release()
                    controlPag(8)
                }
                override fun onStop(utteranceId: String) {}
            }
            // The callback is set before speak so that onStart is not missed.
            SpeechUtils.getInstance().setCallback(callback);
            if(tv_desc != null && tv_desc?.text.toString().length>0) {
                SpeechUtils.getInstance().speak(tv_desc?.text.toString(), "WeatherMinuteDialog");
            }
        }
    }

    /**
     * requestWindowFeature must run before setContentView, and initAttr needs the window
     * configured by then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_weather_minute)
        initAttr()
        initViewAndData()
    }


    /**
     * The first show() runs onCreate, so natvie_ad_container is already bound when showNativeAd
     * checks it.
     */
    override fun show() {
        super.show()
        showNativeAd()
    }

    //显示模板广告
    private fun showNativeAd() {
        if(mActivity != null && natvie_ad_container != null) {
            // Posting defers the ad load until after layout, so the container has a measured
            // width.
            natvie_ad_container?.post {
                // Uses ad config slot 9; if it returns null, no ad is shown.
                var adConfig = AdConfigUtils.getInstance().getAdConfig(9);
                adConfig?.let {
                    AdUtils.showNativeAd(
                        mActivity,
                        natvie_ad_container,
                        it,
                        if (natvie_ad_container != null) natvie_ad_container!!.width else ScreenUtils.getScreenWidth() - SizeUtils.dp2px(98F),
                        false,
                        null
                    )
                }
            }
        }
    }
}
