/*
 * A full-screen dialog reads a two-day forecast aloud and pages through it in step. A ViewPager2
 * holds a today page, a tomorrow page and a closing page, and all three receive the same station,
 * address and forecast list. speekContent builds a sentence from list entry 1 or 2, chosen by
 * currentPostion, and each onDone callback moves the pager forward. Page selection changes the
 * background from the same entries and hides the speak button on the last page.
 * replayPredictionEvent restarts from page 0, and the back button stops speech and removes that
 * observer before dismissing. mWeatherInfos must hold at least three entries.
 */
package com.vallalio.weather.ui.widget.dialog

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.vallalio.weather.app.eventViewModel
import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.adapter.WeatherPredictionPagerAdapter
import com.vallalio.weather.ui.fragment.WeatherPredictionFinishFragment
import com.vallalio.weather.ui.fragment.WeatherPredictionFragment
import com.vallalio.weather.utils.RxTimerUtils
import com.vallalio.weather.utils.SpeechUtils
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import java.util.ArrayList

/**
 * Description: 未来预报
 */
class WeatherPredictionDialog(
    context: FragmentActivity,
    stationId: String,
    address: String,
    weatherInfos: ArrayList<FifteenDayWeatherItem>
) :
    BaseDialog(context, R.style.BaseDialog) {
    private val mFragmentActivity: FragmentActivity = context
    private val mFragmentList = ArrayList<Fragment>()
    private val mWeatherInfos: ArrayList<FifteenDayWeatherItem> = weatherInfos
    private val mStationId = stationId
    private val mAddress = address
    private var predictionViewPager: ViewPager2? = null
    /**
     * Index of the page being shown and spoken. onPageSelected sets it, onDone increments it, and
     * replay resets it to 0.
     */
    private var currentPostion = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_weather_prediction)
        initAttr()
        initViewAndData()
    }
    /**
     * Fetched again from SpeechUtils.getInstance() on every speekContent call, because onDone and
     * onError release the shared instance.
     */
    private var speechUtils: SpeechUtils?=null
    /**
     * Set by the speech callbacks and by the play button. The button reads it to choose between
     * stopping and speaking.
     */
    private var mIsPlay:Boolean=false
    private var speekText:String = ""

    /**
     * Window settings are applied after setContentView in onCreate, because requestWindowFeature
     * must come before the content is set.
     */
    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = window!!
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Neither the back key nor an outside tap closes the dialog, so the back image's click
        // handler is what dismisses it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
        // The extra layout flags are added only on API 22 and above.
        if (Build.VERSION.SDK_INT > 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }


    private fun initViewAndData() {
        val img_back: ImageView = findViewById(com.vallaria.ad.R.id.back)
        predictionViewPager = findViewById(R.id.predictionViewPager)
        val imgSpeek: ImageView = findViewById(R.id.img_speek)
        // dateType is 1 for the today page and 2 for the tomorrow page, then goes back to 1 for
        // the closing page. putSerializable stores it in each Bundle as a boxed Int.
        var dateType: Int = 1
        setOnclickNoRepeat(img_back) {
            // Speech is stopped and the replay observer removed before dismissing, so the shared
            // speaker does not keep talking, or start again on a replay, after the dialog is gone.
            speechUtils?.stop()
            eventViewModel.replayPredictionEvent.removeObservers(mFragmentActivity)
            dismiss()
        }
        setOnclickNoRepeat(imgSpeek) {
            if(mIsPlay){
                mIsPlay = false
                speechUtils?.stop()
                imgSpeek.setImageResource(R.drawable.icon_weather_prediction_play_pause)
            } else {
                mIsPlay = true
                speekContent()
                imgSpeek.setImageResource(R.drawable.icon_weather_prediction_play_in)
            }
        }
        //今天的预报数据
        val todayFragment = WeatherPredictionFragment()
        val todayBundle = Bundle()
        todayBundle.putString("stationId", mStationId)
        // The same list object is handed to every page, and each page picks its day from it using
        // dateType.
        todayBundle.putSerializable("dataList", mWeatherInfos)
        todayBundle.putSerializable("dateType", dateType)
        todayBundle.putSerializable("address", mAddress)
        todayFragment.arguments = todayBundle
        mFragmentList.add(todayFragment)
        //明天的预报数据
        val tomorrowFragment = WeatherPredictionFragment()
        val tomorrowBundle = Bundle()
        dateType = 2
        tomorrowBundle.putString("stationId", mStationId)
        tomorrowBundle.putSerializable("dataList", mWeatherInfos)
        tomorrowBundle.putSerializable("dateType", dateType)
        tomorrowBundle.putSerializable("address", mAddress)
        tomorrowFragment.arguments = tomorrowBundle
        mFragmentList.add(tomorrowFragment)
        //结束页
        val lastFragment = WeatherPredictionFinishFragment()
        val lastBundle = Bundle()
        dateType = 1
        lastBundle.putString("stationId", mStationId)
        lastBundle.putSerializable("dataList", mWeatherInfos)
        lastBundle.putSerializable("dateType", dateType)
        lastBundle.putSerializable("address", mAddress)
        lastFragment.arguments = lastBundle
        mFragmentList.add(lastFragment)
        predictionViewPager?.adapter = WeatherPredictionPagerAdapter(mFragmentList, mFragmentActivity)
        // A limit of 3 keeps all three pages created, so swiping or automatic paging never
        // rebuilds a page.
        predictionViewPager?.offscreenPageLimit = 3
        predictionViewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPostion = position
                // Page 0 takes its background from mWeatherInfos[1] and page 1 from
                // mWeatherInfos[2]. For example, when the pager moves to position 1,
                // changeWeatherBg is called with entry 2. Position 2 keeps whatever background was
                // set before.
                if(currentPostion == 0){
                    mWeatherInfos[1].run {
                        changeWeatherBg(this)
                    }
                } else if (currentPostion == 1){
                    mWeatherInfos[2].run {
                        changeWeatherBg(this)
                    }
                }
                // The closing page has nothing to read, so the speak button is hidden there and
                // shown again on the other pages.
                if(currentPostion == 2){
                    imgSpeek.visibility = View.INVISIBLE
                }else{
                    imgSpeek.visibility = View.VISIBLE

                }
            }
        })
        // The observer is bound to the activity's lifecycle. The cast throws if the hosting
        // activity is not an AppCompatActivity.
        eventViewModel.replayPredictionEvent
            .observeInActivity(mFragmentActivity as AppCompatActivity) { _ ->
                //循环播放
                predictionViewPager?.currentItem = 0
                currentPostion = 0
                speekContent()
            }
        // Reading begins as soon as the dialog is created, with currentPostion at 0.
        speekContent()


    }

    /**
     * A new callback is installed on each call, so the handlers always act on this dialog's pager
     * and position.
     */
    private fun speekContent() {
        speechUtils = SpeechUtils.getInstance()
        speechUtils.run {
            speechUtils?.setCallback(object : SpeechUtils.SpeechCallback {
                override fun onSpeak(text: String) {
                    LogUtils.i("prediction", "播放文字:" +text)
                }

                override fun onDone(utteranceId: String) {
                    YLog.i("WeatherMinuteDialog", "voiceSpeaking onDone")
                    mIsPlay = false
                    // The shared speech instance is released after each utterance. The next
                    // speekContent call fetches it again through SpeechUtils.getInstance().
                    SpeechUtils.getInstance().release()
                    // When page 0 finishes, the position becomes 1, the pager moves to tomorrow,
                    // and after 1000 ms refreshPredictionEvent is posted and tomorrow is spoken.
                    // When page 1 finishes, the position becomes 2 and the closing page is shown
                    // with no further speech.
                    currentPostion++
                    predictionViewPager?.currentItem = currentPostion
                    if(currentPostion == 1){
                        RxTimerUtils.timer(1000).subscribe({
                            eventViewModel.refreshPredictionEvent.value = true
                            speekContent()
                        }, {

                        })
                    }
                }

                override fun onStart(utteranceId: String) {
                    YLog.i("WeatherMinuteDialog", "voiceSpeaking onStart")
                    mIsPlay = true
                }

                override fun onError(utteranceId: String) {
                    YLog.i("WeatherMinuteDialog", "voiceSpeaking onError")
                    // An error releases the speaker without advancing the page, so the automatic
                    // sequence stops where it was.
                    mIsPlay = false
                    SpeechUtils.getInstance().release()
                }
            })
        }

        // Position 0 reads entry 1 under the today label, and position 1 reads entry 2 under the
        // tomorrow label. This matches the entries the background logic uses. windSpeedAm!! throws
        // if the entry has no morning wind speed.
        if (currentPostion == 0) {
            val info = mWeatherInfos[1]
            val weatherAm = info.weatherAm
            val weatherPm = info.weatherPm
            // Appending "" turns the numeric temperature into text for concatenation.
            val minTemperature = info.minTemperature.toString() + ""
            val maxTemperature = info.maxTemperature.toString() + ""
            val windDirectionAm = WeatherHelper.getInstance().getWindDirection(info.windDirectionAm)
            val windSpeedAm = WeatherHelper.getInstance().getWindScaleLevel(info.windSpeedAm!!)
            speekText = "今天"+weatherAm + "转"+weatherPm +"最低温度"+minTemperature +"度最高温度" + maxTemperature +"度风况 " +windDirectionAm +windSpeedAm +"级"
        } else if(currentPostion == 1){
            val info = mWeatherInfos[2]
            val weatherAm = info.weatherAm
            val weatherPm = info.weatherPm
            val minTemperature = info.minTemperature.toString() + ""
            val maxTemperature = info.maxTemperature.toString() + ""
            val windDirectionAm = WeatherHelper.getInstance().getWindDirection(info.windDirectionAm)
            val windSpeedAm = WeatherHelper.getInstance().getWindScaleLevel(info.windSpeedAm!!)
            speekText = "明天"+weatherAm + "转"+weatherPm +"最低温度"+minTemperature +"度最高温度" + maxTemperature +"度风况为" +windDirectionAm +windSpeedAm +"级"
        }
        speechUtils?.speak(
            speekText,
            "WeatherPredictionDialog", true
        )
    }

    /**
     * 根据天气改变背景
     */
    private fun changeWeatherBg(info: FifteenDayWeatherItem) {
        // In daytime the drawable depends on the morning weather text. Rain reuses the cloudy
        // drawable, and any text other than sunny, cloudy or containing rain falls back to the
        // common drawable. At night the night drawable is used whatever the weather.
        val isDayTime = DateUtil.isDaytime()
        //判断早晚返回对应window背景图
        if (isDayTime) {
                val detailedWeatherText =
                    WeatherHelper.getInstance().getDetailedWeatherText(info.weatherIndexAm!!.toInt())
                if ("晴" == detailedWeatherText) {
                    predictionViewPager?.setBackgroundResource(R.drawable.bg_prediction_weather_sun)
                } else if ("多云" == detailedWeatherText) {
                    predictionViewPager?.setBackgroundResource(R.drawable.bg_prediction_weather_cloudy)
                } else if(detailedWeatherText.contains("雨")){
                    predictionViewPager?.setBackgroundResource(R.drawable.bg_prediction_weather_cloudy)

                } else{
                    predictionViewPager?.setBackgroundResource(R.drawable.bg_prediction_weather_common)
                }
        } else {
            predictionViewPager?.setBackgroundResource(R.drawable.bg_prediction_weather_night)
        }

    }
}
