/*
 * Shows a full-screen, non-cancelable dialog with the current temperature, the weather, a weather
 * icon and one warning's title, text and publish time. The warning text can be read aloud.
 * onCreate loads the layout and runs initAttr and then initViewAndData, while show additionally
 * loads a native ad into its container. mIsPlay records whether speech is running. It is set by
 * the SpeechUtils callbacks and by the stop tap, and a looping PAG animation is shown only while
 * playback is wanted. Dismissing stops speech and the animation, and clears the shared warning and
 * weather held on WeatherHelper.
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
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.hjq.shape.layout.ShapeRelativeLayout
import com.zenvora.qqtq.R
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.WeatherWarnItem
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.widget.MaxLineTextView
import com.vallalio.weather.utils.AdConfigUtils
import com.vallalio.weather.utils.AdUtils
import com.vallalio.weather.utils.SpeechUtils
import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import org.libpag.PAGFile
import org.libpag.PAGView
import java.text.SimpleDateFormat
import java.util.Date

/**
 * When isAutoPlay is true, speech starts as soon as the views are set up in onCreate.
 */
class WeatherWarningDialog(
    context: Activity,
    private val mCurrentWeatherItem: CurrentWeatherItem?,
    private val mWeatherWarnItem: WeatherWarnItem?,
    var isAutoPlay:Boolean? = false,
) : BaseDialog(context, R.style.BaseDialog) {


    private val mActivity = context
    private var natvie_ad_container: FrameLayout? = null
    private var fl_listen: FrameLayout? = null
    private var img_listen_weather: ImageView? = null
    private var pag_listen_weather: PAGView? = null
    /**
     * Becomes true only when the speech engine reports onStart, not when listen is called. A tap
     * before onStart therefore calls listen again instead of stopping.
     */
    private var mIsPlay = false
    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        // Runs after setContentView, so the window is attached here.
        val window = window!!
        //固定布局,设置不能点击外部不消失
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
        // These layout flags are added only on API levels above LOLLIPOP (22 and up).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    private fun initViewAndData() {
        val tv_temp: TextView = findViewById(R.id.weather_temperature)
        val tv_wind_power: TextView = findViewById(R.id.tv_wind_power)
        val tv_release_time: TextView = findViewById(R.id.tv_release_time)
        val tv_typhoon_title: TextView = findViewById(R.id.tv_typhoon_title)
        val tv_desc: MaxLineTextView? = findViewById(R.id.tv_desc)
        val btn_close: ImageView = findViewById(R.id.btn_dialog_close)
        val btnClose : ShapeRelativeLayout = findViewById(R.id.btn_close)
        natvie_ad_container = findViewById(R.id.natvie_ad_container)
        fl_listen = findViewById(R.id.fl_listen)
        img_listen_weather = findViewById(R.id.img_listen_weather)
        pag_listen_weather = findViewById(R.id.pag_listen_weather)

        // Any exception in this block is caught, so fields already filled stay set and the icon is
        // skipped.
        mCurrentWeatherItem?.let {
            try {
                tv_temp.text = it.temperature + "°"
                tv_wind_power.text = it.weather
                val index = it.weatherIndex?.toInt()
                if (index != null) {
                    findViewById<ImageView>(R.id.img_wether_warning).setImageResource(
                        WeatherHelper.getInstance().getWeatherIcon(index)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 8 is View.GONE, so the listening animation starts hidden.
        controlPag(8)
        // Works as a toggle: if speech is playing, stop it and hide the animation; otherwise start
        // reading the warning.
        fl_listen?.setOnClickListener {
            if (mIsPlay) {
                SpeechUtils.getInstance().stop()
                mIsPlay = false
                controlPag(8)
            } else {
                listen()
            }
        }
        mWeatherWarnItem?.let {
            // Type and level are joined with no separator between them.
            tv_typhoon_title.text = (it.type + it.level)
            tv_desc?.text = (it.content).toString()
            it.publishTime?.let { it1 ->
                val data = Date(it1.toLong() * 1000L)
                // Uses the device's default locale and time zone, so the shown time follows the
                // phone's zone.
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm")
                tv_release_time.text = formatter.format(data)
            }
        }
        setOnclickNoRepeat(btn_close) {
            dismiss()
        }

        // 点击事件，关闭弹框
        setOnclickNoRepeat(btnClose) {
            dismiss()
        }
        if(isAutoPlay == true){
            listen()
        }

    }
    /**
     * Runs in post so the container has been laid out and its measured width can size the ad. If
     * the container is missing, the width falls back to the screen width minus 98dp. For example,
     * on a 1080px screen at density 3 that is 1080 − 294 = 786px.
     */
    private fun showNativeAd(){
        mActivity?.let { ctx ->
            val container = natvie_ad_container
            container?.post {
                val adConfig = AdConfigUtils.getInstance().getAdConfig(9)
                // With no config for ad slot 9, no ad is shown and the container stays empty.
                if (adConfig != null) {
                    AdUtils.showNativeAd(
                        ctx,
                        natvie_ad_container,
                        adConfig,
                        natvie_ad_container?.width ?: (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(98f)),
                        false,
                        null
                    )
                }
            }
        }
    }

    //0显示  8 隐藏
    fun controlPag(visibility:Int){
        // Only 0 shows and restarts the animation; any other value hides and stops it.
        if(visibility == 0){
            try {
                pag_listen_weather?.visibility = View.VISIBLE
                pag_listen_weather?.stop()
                // The PAG file is reloaded from assets each time the animation is shown.
                val pagFile = PAGFile.Load(mActivity.assets, "animation_listen_weather2.pag")
                pag_listen_weather?.setComposition(pagFile)
                //  循环播放
                pag_listen_weather?.setRepeatCount(-1)
                pag_listen_weather?.play()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else{
            pag_listen_weather?.visibility = View.GONE
            pag_listen_weather?.stop()
        }
    }
    /**
     * Clearing WeatherHelper.warnItem and currentWeather drops the shared data this dialog was
     * built from. The controlPag(8) call repeats the hide and stop just above.
     */
    override fun dismiss() {
        super.dismiss()
        SpeechUtils.getInstance().stop()
        WeatherHelper.warnItem = null
        WeatherHelper.currentWeather = null
        pag_listen_weather?.visibility = View.GONE
        pag_listen_weather?.stop()
        mIsPlay = false
        controlPag(8)
    }
    /**
     * Does nothing without a warning item. Otherwise the animation starts at once, while mIsPlay
     * waits for the engine's onStart.
     */
    fun listen() {
        mWeatherWarnItem?.let {
            controlPag(0)
            val instance = SpeechUtils.getInstance()
            instance.setCallback(object : SpeechUtils.SpeechCallback {
                override fun onStart(requestId: String) {
                    YLog.i("WeatherWarningDialog", "voiceSpeaking onStart")
                    mIsPlay = true
                }

                // Left empty; a stop made by tapping already clears mIsPlay and hides the
                // animation itself.
                override fun onStop(requestId: String) {
                }

                // On done or error, the engine is released and the animation hidden, so the next
                // listen sets a fresh callback.
                override fun onDone(requestId: String) {
                    YLog.i("WeatherWarningDialog", "voiceSpeaking onDone")
                    mIsPlay = false
                    SpeechUtils.getInstance().release()
                    controlPag(8)
                }

                override fun onError(requestId: String) {
                    YLog.i("WeatherWarningDialog", "voiceSpeaking onError")
                    mIsPlay = false
                    SpeechUtils.getInstance().release()
                    controlPag(8)
                }
            })
            // Speech is requested only for non-null content, but the animation has already started
            // above either way.
            it.content?.let {
                instance.speak(it, "WeatherWarningDialog")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_weather_warning)
        initAttr()
        initViewAndData()
    }
    /**
     * The ad loads after super.show, so onCreate has run and the container has been looked up.
     */
    override fun show() {
        super.show()
        //展示信息流广告
        showNativeAd()
    }
}
