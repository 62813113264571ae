/*
 * Shows a full-screen, non-cancelable forecast for one day and city while it plays background
 * music and works through a list of reminder strings. Each string is read aloud by SpeechUtils and
 * typed out by TypewriterTask. onCreate sets the layout, then calls initAttr and initViewAndData.
 * initViewAndData binds the views, inserts an intro line and starts the first item. The public
 * fields are state shared with TypewriterTask, which reads and writes them to chain the items one
 * after another. The play button pauses or restarts the current item, and back closes the dialog.
 */
package com.vallalio.weather.ui.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.vallalio.weather.app.getEventViewModel
import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.helper.CityDataHelper
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.utils.SoundPlayer
import com.vallalio.weather.utils.SpeechUtils
import com.vallalio.weather.utils.TimeDiffUtil
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YLog
import kotlin.jvm.internal.Ref
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class WeatherRemindDialog constructor(
    activity: Activity,
    cityEntity:CityEntity?,
    fifteenDayWeatherItem:FifteenDayWeatherItem,
    remindList:ArrayList<String>
):BaseDialog(activity, R.style.BaseDialog) {
    private var mActivity: Activity? = activity
    /**
     * Set only when a city entity is present, and embedded in the intro line, so it must be filled
     * before the intro is inserted.
     */
    private var maddress: String = ""
    private var mCityEntity: CityEntity? = cityEntity
    private val mFifteenDayWeatherItem = fifteenDayWeatherItem
    var speechUtils: SpeechUtils? = null
    var mMediaPlayerUtil: SoundPlayer? = null
    var img_play: ImageView? = null
    private var rl_root: RelativeLayout? = null
    var tv_remind_content: TextView? = null
    /**
     * This is the caller's list itself, so inserting the intro at index 0 also changes the list
     * the caller holds.
     */
    var mRemindList:ArrayList<String> = remindList
    var handler: Handler? = null
    /**
     * Holds the latest TypewriterTask, so pausing or finishing can remove its pending post from
     * handler.
     */
    var runnable: Runnable? = null
    /**
     * Index into mRemindList of the item being typed and spoken. TypewriterTask advances it and
     * resets it to 0 after the last item.
     */
    var currentSpeekPostion = 0
    /**
     * Set true when speech starts and false on done, error or pause. The play button reads it to
     * choose between pausing and restarting.
     */
    var mIsPlay = false
    /**
     * Set by the back button so that a pending 400 ms step in TypewriterTask still shows the next
     * item but does not speak it.
     */
    var isCloseDialog = false
    /**
     * In daytime the background is chosen from the morning weather text: an exact match to the
     * first string, an exact match to the second, any text containing the rain character (which
     * reuses the cloudy image), or else the common image. At night the night image is used
     * whatever the weather. The daytime path requires weatherIndexAm to be non-null.
     */
    private fun changeWeatherBg(item: FifteenDayWeatherItem) {
        if (DateUtil.isDaytime()) {
            if (WeatherHelper.getInstance().getDetailedWeatherText(item.weatherIndexAm!!.toInt()) == "晴") {
                //晴天
                rl_root?.setBackgroundResource(R.drawable.bg_prediction_weather_sun)
            } else if (WeatherHelper.getInstance().getDetailedWeatherText(item.weatherIndexAm!!.toInt()) == "多云") {
                rl_root?.setBackgroundResource(R.drawable.bg_prediction_weather_cloudy)
            } else if (WeatherHelper.getInstance().getDetailedWeatherText(item.weatherIndexAm!!.toInt())
                    .contains("雨")) {
                rl_root?.setBackgroundResource(R.drawable.bg_prediction_weather_cloudy)
            } else {
                rl_root?.setBackgroundResource(R.drawable.bg_prediction_weather_common)
            }
        } else {
            rl_root?.setBackgroundResource(R.drawable.bg_prediction_weather_night)
        }
    }
    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window: Window = window!!
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // With both off, the back key and outside taps cannot close the dialog. It closes only
        // through the back button or the end of the list.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val wl = window.attributes
        //设置屏幕宽
        wl.width = WindowManager.LayoutParams.MATCH_PARENT
        //设置屏幕高
        wl.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = wl
        // On these versions the two flags let the full-screen content extend beyond the usual
        // window bounds.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            )
            window.addFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
    }
    private fun initViewAndData() {
        val back = findViewById<ImageView>(com.vallaria.ad.R.id.back)
        val currentWeatherCondition = findViewById<TextView>(com.vallaria.ad.R.id.tv_update_time)
        val iv_location = findViewById<ImageView>(com.vallaria.ad.R.id.iv_location)
        val tv_address = findViewById<TextView>(com.vallaria.ad.R.id.tv_address)
        val img_weather_type = findViewById<ImageView>(R.id.img_weather_type)
        val tv_temp = findViewById<TextView>(R.id.tv_temp)
        val tv_current_weather_type = findViewById<TextView>(R.id.tv_current_weather_type)
        val tv_temp_interval = findViewById<TextView>(R.id.tv_temp_interval)
        val tv_weather_type = findViewById<TextView>(R.id.tv_weather_type)
        img_play = findViewById(R.id.img_play)
        rl_root = findViewById(com.vallaria.ad.R.id.rl_root)
        tv_remind_content = findViewById(R.id.tv_remind_content)

        currentWeatherCondition.text = TimeDiffUtil.formatTime(System.currentTimeMillis()) +"更新"
        if (mCityEntity != null) {
            if (mCityEntity!!.isLocation == 1){
                iv_location.visibility = View.VISIBLE
            }else{
                iv_location.visibility = View.GONE
            }
            // Kept for the intro sentence, which is built later in this method.
            maddress = CityDataHelper.getInstance().getDisplayAddress(mCityEntity!!)!!
            tv_address.text = CityDataHelper.getInstance().getDisplayAddress(mCityEntity!!)

        }
        img_weather_type.setImageResource(WeatherHelper.getInstance().getWeatherIcon(mFifteenDayWeatherItem.weatherIndexAm?.toInt() ?: 0))
        tv_current_weather_type.text = WeatherHelper.getInstance().getDetailedWeatherText(mFifteenDayWeatherItem.weatherIndexAm?.toInt())
        tv_temp.text = "${mFifteenDayWeatherItem.temperatureAm?.toInt()}°"
        tv_temp_interval.text = "${mFifteenDayWeatherItem.minTemperature?.toInt()}~${mFifteenDayWeatherItem.maxTemperature?.toInt()}°C"
        if (WeatherHelper.getInstance().isSameWeatherCode(mFifteenDayWeatherItem.weatherIndexAm?.toInt(),mFifteenDayWeatherItem.weatherIndexPm?.toInt())){
            tv_weather_type.text =    WeatherHelper.getInstance().getDetailedWeatherText(mFifteenDayWeatherItem.weatherIndexAm?.toInt()).toString()
        }else{
            tv_weather_type.text = "${WeatherHelper.getInstance().getDetailedWeatherText(mFifteenDayWeatherItem.weatherIndexAm?.toInt())}转${WeatherHelper.getInstance().getDetailedWeatherText(mFifteenDayWeatherItem.weatherIndexPm?.toInt())}"
        }
        setOnclickNoRepeat(back) {
            getEventViewModel().weatherRemindClosed().value = true
            isCloseDialog = true
            mMediaPlayerUtil?.release()
            speechUtils?.stop()
            dismiss()
        }
        setOnclickNoRepeat(img_play) {
            // Pausing removes the pending typing step, so the text stops where it is, and it stops
            // speech and music.
            if (mIsPlay){
                mIsPlay = false
                 if (handler != null){
                     handler?.removeCallbacks(runnable!!)
                 }
                speechUtils?.stop()
                img_play?.setImageResource(R.drawable.icon_weather_prediction_play_pause)
                mMediaPlayerUtil?.release()
            }else{
                mMediaPlayerUtil?.play()
                img_play?.setImageResource(R.drawable.icon_weather_prediction_play_in)
                if (mRemindList.isNotEmpty()) {
                    speekContent(mRemindList[currentSpeekPostion])
                    showContent(mRemindList[currentSpeekPostion])
                }
            }

        }

        //先加“亲情天气为您播报+当前城市+需要留意的天气信息”
        if (mRemindList.size != 0){
            // The intro is added only when the first item lacks the phrase, so it cannot be
            // inserted twice. An empty list gets no intro and plays nothing. Example: ["A","B"]
            // becomes [intro,"A","B"].
            if (mRemindList[0].contains("亲情天气为您播报")){

            }else{
                mRemindList.add(0,"亲情天气为您播报${maddress}需要留意的天气信息")
            }
        }
        // Created before the first showContent call, which posts to it. The no-argument Handler
        // binds to the current thread's Looper.
        handler = android.os.Handler()
        speechUtils = SpeechUtils.getInstance()
        if (mRemindList.size != 0){
            speekContent(mRemindList[currentSpeekPostion])
            showContent(mRemindList[currentSpeekPostion])
        }
        changeWeatherBg(mFifteenDayWeatherItem)


        // Music is created only once, and only when an activity is available.
        if (mMediaPlayerUtil == null) {
            mActivity?.let {
                mMediaPlayerUtil = SoundPlayer(
                    it, R.raw.weather_bg_music
                )
            }
            mMediaPlayerUtil?.play()
        }
    }

    /**
     * A fresh IntRef starts at 0, the first character appears after 500 ms and each later one
     * after 230 ms. Example: 10 characters finish at 500 + 9 × 230 = 2570 ms.
     */
    fun showContent(str: String) {
        val index = Ref.IntRef()
        tv_remind_content?.text = ""
        // 每230毫秒显示一个字符，逐字显示
        runnable = TypewriterTask(str,index,this)
        handler?.postDelayed(runnable!!, 500)
    }
    /**
     * The callback is replaced on every call. Done and error release the SpeechUtils singleton and
     * clear mIsPlay. Speech and typing run independently, so moving to the next item depends on
     * typing ending, not on speech ending.
     */
    fun speekContent(str: String) {
        speechUtils?.setCallback(object : SpeechUtils.SpeechCallback {
            override fun onSpeak(utteranceId: String) {
                LogUtils.i("prediction","播放文字:$utteranceId")

            }

            override fun onDone(utteranceId: String) {
                YLog.i("WeatherMinuteDialog", "voiceSpeaking onDone")
                mIsPlay = false
                SpeechUtils.getInstance().release()
            }

            override fun onStart(utteranceId: String) {
                YLog.i("WeatherMinuteDialog", "voiceSpeaking onStart")
                mIsPlay = true
            }

            override fun onError(utteranceId: String) {
                YLog.i("WeatherMinuteDialog", "voiceSpeaking onError")
                mIsPlay = false
                SpeechUtils.getInstance().release()
            }
        })
        speechUtils?.speak(str, "WeatherRemindDialog", false)
    }


    /**
     * Android requires requestWindowFeature before setContentView. initAttr needs the window and
     * initViewAndData needs the views inflated by the layout, so the order here matters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //隐藏Title
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_weather_remind)

        initAttr()
        initViewAndData()
    }
}
