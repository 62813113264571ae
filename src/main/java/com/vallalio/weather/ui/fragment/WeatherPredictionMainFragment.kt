/*
 * Runs a three-page spoken weather broadcast for the city chosen on the home screen, with a
 * scrolling strip of nearby-city weather underneath. A city event requests current and 15-day
 * weather and the nearby weather. When the 15-day result arrives, setupPages builds a today page,
 * a tomorrow page and a finish page on a pager the user cannot swipe. startBroadcast speaks the
 * text for the current pageIndex, and each finished utterance calls advancePage, which moves the
 * pager. All of this shares pageIndex, playEnabled, weatherItems and the two players.
 */
package com.vallalio.weather.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import cn.thinkingdata.analytics.i.a
import com.blankj.utilcode.util.LogUtils
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.eventViewModel
import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.FifteenDayWeatherBean
import com.vallalio.weather.data.model.bean.FifteenDayWeatherInfo
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.databinding.FragmentWeatherPredictionMainBinding
import com.vallalio.weather.helper.CityDataHelper
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.adapter.WeatherPredictionPagerAdapter
import com.vallalio.weather.utils.ReportUtils
import com.vallalio.weather.utils.RxTimerUtils
import com.vallalio.weather.utils.SoundPlayer
import com.vallalio.weather.utils.SpeechUtils
import com.vallalio.weather.utils.TimeDiffUtil
import com.vallalio.weather.viewmodel.state.LocalViewModel
import com.vallalio.weather.viewmodel.state.SurroundWeatherModel
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import java.util.Calendar

/**
 * 天气播报主Fragment
 * 包含播报页ViewPager、语音播报、背景音乐、播放控制和底部周边天气列表
 */
class WeatherPredictionMainFragment : BaseFragment1<LocalViewModel, FragmentWeatherPredictionMainBinding>() {

    /**
     * The city's adCode as text. It is empty until the first city event, so parsing it in
     * loadSurroundWeather throws before then, and that exception is caught there.
     */
    private var stationId: String = ""
    private var cityEntity: CityEntity? = null
    private var addressText: String = ""
    private var broadcastText: String = ""
    /**
     * The details list of the first weather info. Index 1 is read as today and index 2 as
     * tomorrow, so pages 0 and 1 need at least three entries.
     */
    private var weatherItems: ArrayList<FifteenDayWeatherItem>? = null
    /**
     * Current broadcast page, shared by the pager and the speech flow: 0 is today, 1 is tomorrow
     * and 2 is the finish page.
     */
    private var pageIndex: Int = 0
    /**
     * Play/pause state. It is set by the button, by city changes and onPause, and by the speech
     * callbacks (onStart sets true, onDone and onError set false). setUserVisibleHint reads it to
     * decide whether to resume.
     */
    private var playEnabled = true
    private var speechUtils: SpeechUtils? = null
    /**
     * Background music player, created once in initView. It is restarted by calling release then
     * play each time playback resumes.
     */
    private var bgMusic: SoundPlayer? = null

    /**
     * The pager's page list. setupPages clears and refills it on every 15-day result.
     */
    private val pageFragments = ArrayList<Fragment>()
    private val surroundModelDelegate by viewModels<SurroundWeatherModel>()

    override fun createObserver() {
        super.createObserver()
        // A new home-screen city reloads everything, and each 15-day result rebuilds the pager
        // pages.
        eventViewModel.currentCityEvent.observeInFragment(this, Observer {
            onCityChanged(it)
        })
        mViewModel.weather15Day.observe(viewLifecycleOwner, Observer {
            onWeatherLoaded(it)
        })
    }

    /**
     * 首页中选择城市
     */
    private fun onCityChanged(mCityEntity: CityEntity?) {
        YLog.i("AirQualityDetailFragment---", "观察到 首页 选择了新的页面城市:  - " +
                "${mCityEntity?.district}-" +
                "${mCityEntity?.city}-" +
                "${mCityEntity?.fullAddress}")
        // A null city is ignored and the previous city stays in place.
        if (mCityEntity != null) {
            cityEntity = mCityEntity
            stationId = mCityEntity.adCode.toString()
            // The !! throws if the helper returns no display address for this city.
            addressText = CityDataHelper.getInstance().getDisplayAddress(cityEntity)!!
            mViewModel.loadCurrentWeather(stationId,null,null)
            mViewModel.loadWeather15Day(stationId,null,null)
            loadSurroundWeather()
            mViewBind?.tvAddress?.text = addressText
            mViewBind?.tvUpdateTime?.text = TimeDiffUtil.formatTime(System.currentTimeMillis()) + "更新"
            // Only an isLocation value of 1 shows the location icon. Every other value hides it.
            if(cityEntity!!.isLocation == 1){
                mViewBind?.ivLocation?.visibility = View.VISIBLE
            }else{
                mViewBind?.ivLocation?.visibility = View.GONE
            }
            // A new city resets the button to the playing state without starting speech. Speech
            // starts later from setUserVisibleHint or a replay event.
            playEnabled = true
            mViewBind?.imgSpeek?.setImageResource(R.drawable.icon_weather_prediction_play_in)
        }
    }

    /**
     * Takes the details of the first info only. If the result is null or has no infos,
     * weatherItems keeps any earlier list, and the pages are still rebuilt from it when it is
     * non-null.
     */
    private fun onWeatherLoaded(result: FifteenDayWeatherBean?) {
        if (result != null) {
            val weatherInfos = result.weatherInfos
            if (weatherInfos != null && weatherInfos.size != 0) {
                weatherItems = weatherInfos[0].details
            }
        }
        if (weatherItems != null) {
            setupPages()
        }
    }

    /**
     * Restarts the whole broadcast from page 0: shows the nearby strip again, restarts the music
     * and speaks today's text. The event value itself is not read.
     */
    private fun onPlaybackReset(event: Boolean?) {
        mViewBind?.bottomScrollView?.visibility = View.VISIBLE
        pageIndex = 0
        mViewBind?.predictionViewPager?.setCurrentItem(0)
        bgMusic?.release()
        bgMusic?.play()
        startBroadcast()
    }

    /**
     * Error handler for the one-second timer in advancePage; timer errors are dropped.
     */
    private fun ignoreError(throwable: Throwable?) {}

    override fun initView(savedInstanceState: Bundle?) {
        //播放暂停
        setOnclickNoRepeat(mViewBind?.imgSpeek) {
            // Pause stops speech and music but leaves pageIndex as it is. Play restarts the music
            // and speaks the text for that same page again.
            if (playEnabled) {
                playEnabled = false
                speechUtils?.stop()
                bgMusic?.release()
                mViewBind?.imgSpeek?.setImageResource(R.drawable.icon_weather_prediction_play_pause)
            } else {
                playEnabled = true
                bgMusic?.release()
                bgMusic?.play()
                startBroadcast()
                mViewBind?.imgSpeek?.setImageResource(R.drawable.icon_weather_prediction_play_in)
            }
        }
        //周边天气
        setOnclickNoRepeat(mViewBind?.btnSurroundingWeather) {
            // Stops playback before leaving for the nearby-weather screen. The ids are passed as
            // strings, so with no city they become the text "null".
            playEnabled = false
            speechUtils?.stop()
            bgMusic?.release()
            mViewBind?.imgSpeek?.setImageResource(R.drawable.icon_weather_prediction_play_pause)
            ReportUtils.reportEvent("home_click_icon_periphery")
            a.a_4.g("home_click_icon_periphery")
            nav().navigateAction(
                R.id.action_mainfragment_to_SurroundWeatherFragment,
                Bundle().apply {
                    putString("stationId", cityEntity?.adCode.toString())
                    putString("areaId", cityEntity?.areaId.toString())
                    putString("cityId", cityEntity?.cityId.toString())
                }
            )
        }
        //重新开始播报
        eventViewModel.replayPredictionEvent.observeInFragment(this, Observer {
            onPlaybackReset(it)
        })
        // Creates the player only once per fragment instance, and only when the host activity is
        // available.
        if(bgMusic == null){
            mActivity?.let { it1 -> bgMusic = SoundPlayer(it1, R.raw.weather_bg_music) }
        }
    }

    /**
     * 启动天气语音播报
     */
    private fun startBroadcast() {
        // 尚无天气数据
        if (weatherItems == null) return
        // The singleton is fetched again on every call, because onDone and onError release it
        // after each utterance.
        speechUtils = SpeechUtils.getInstance()
        speechUtils?.setCallback(object : SpeechUtils.SpeechCallback {
            override fun onSpeak(s: String) {
                LogUtils.i("prediction", "播放文字:$s")
            }
            override fun onDone(s:String){
                YLog.i( "WeatherMinuteDialog", "voiceSpeaking onDone")
                // advancePage changes views, so it is posted to the UI thread. Finishing an
                // utterance is what moves the pager forward.
                playEnabled = false
                requireActivity().runOnUiThread {
                    advancePage()
                }
                SpeechUtils.getInstance().release()
            }
            override fun onStart(s:String){
                YLog.i( "WeatherMinuteDialog", "voiceSpeaking onStart")
                playEnabled = true
            }
            override fun onError(s: String) {
                YLog.i( "WeatherMinuteDialog", "voiceSpeaking onError")
                playEnabled = false
                SpeechUtils.getInstance().release()
            }
        })

        // Picks the greeting by hour of day: 6–11, 12–13, 14–17, 18–23 and 0–5. Only morning,
        // evening and early-morning set a closing wish. For example, at hour 13 the greeting is
        // the noon one and wishText stays empty.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        var historyTime = ""
        var wishText = ""
        if (hour in 6..11) {
            historyTime = "早上好，${getString(com.qq.e.R.string.app_name)}为您播报"
            wishText = "祝您今天有个美好的开始"
        }
        if (hour in 12..13) {
            historyTime = "中午好，${getString(com.qq.e.R.string.app_name)}为您播报"
        }
        if (hour in 14..17) {
            historyTime = "下午好，${getString(com.qq.e.R.string.app_name)}为您播报"
        }
        if (hour in 18..23) {
            historyTime = "晚上好，${getString(com.qq.e.R.string.app_name)}为您播报"
            wishText = "结束了一天的工作，好好休息吧"
        }
        if (hour in 0..5) {
            historyTime = "凌晨好，${getString(com.qq.e.R.string.app_name)}为您播报"
            wishText = "早起的您要注意身体哦"
        }
        // The greeting is spoken only on page 0 and the wish only on page 1. For any other
        // pageIndex, broadcastText keeps its last value and is spoken as it is.
        if (pageIndex == 0) {
            val todayItem = weatherItems!![1]
            // If the morning and afternoon codes match, one weather text is used. Otherwise the
            // result is "<morning text>转<afternoon text>".
            val weatherCode =
                if (WeatherHelper.getInstance().isSameWeatherCode(todayItem.weatherIndexAm?.toInt(), todayItem.weatherIndexPm?.toInt())) {
                    WeatherHelper.getInstance().getDetailedWeatherText(todayItem.weatherIndexAm!!.toInt())
                } else {
                    "${
                        WeatherHelper.getInstance().getDetailedWeatherText(todayItem.weatherIndexAm!!.toInt())
                    }转${WeatherHelper.getInstance().getDetailedWeatherText(todayItem.weatherIndexPm!!.toInt())}"
                }
            // Temperatures are cut to whole degrees by toInt, so 21.8 is spoken as 21. Wind uses
            // the morning direction and the morning speed mapped to a scale level. The !! on
            // windSpeedAm throws when it is missing.
            broadcastText = "${historyTime}今天${weatherCode} 最低温度${todayItem.minTemperature?.toInt()}度 最高温度${todayItem.maxTemperature?.toInt()}度 风况 ${
                WeatherHelper.getInstance().getWindDirection(todayItem.windDirectionAm)
            }${todayItem.windSpeedAm!!.let { WeatherHelper.getInstance().getWindScaleLevel(it) }}级"
        } else if (pageIndex == 1) {
            val tomorrowItem = weatherItems!![2]
            val weatherCode =
                if (WeatherHelper.getInstance().isSameWeatherCode(tomorrowItem.weatherIndexAm?.toInt(), tomorrowItem.weatherIndexPm?.toInt())) {
                    WeatherHelper.getInstance().getDetailedWeatherText(tomorrowItem.weatherIndexAm!!.toInt())
                } else {
                    "${
                        WeatherHelper.getInstance().getDetailedWeatherText(tomorrowItem.weatherIndexAm!!.toInt())
                    }转${WeatherHelper.getInstance().getDetailedWeatherText(tomorrowItem.weatherIndexPm!!.toInt())}"
                }
            broadcastText = "明天${weatherCode} 最低温度${tomorrowItem.minTemperature?.toInt()}度 最高温度${tomorrowItem.maxTemperature?.toInt()}度 风况 ${
                    WeatherHelper.getInstance().getWindDirection(tomorrowItem.windDirectionAm)
                }${tomorrowItem.windSpeedAm!!.let { WeatherHelper.getInstance().getWindScaleLevel(it) }}级${wishText}"
        }
        speechUtils?.speak(broadcastText,"WeatherPredictionDialog",false)
    }

    /**
     * 语音播报完成后自动切页
     */
    private fun advancePage() {
        // When page 0 finishes, the pager moves to page 1 and tomorrow's text is spoken after 1000
        // ms. When page 1 finishes, it moves to page 2, where nothing further is spoken, the music
        // stops and the nearby strip is hidden.
        pageIndex += 1
        mViewBind?.predictionViewPager?.currentItem = pageIndex
        if(pageIndex == 1){
            RxTimerUtils.timer(1000).subscribe(
                { resumeAfterDelay(it) },
                { ignoreError(it) }
            )
        }
        if (pageIndex == 2) {
            bgMusic?.release()
            mViewBind?.bottomScrollView?.visibility = View.GONE
        } else {
            mViewBind?.bottomScrollView?.visibility = View.VISIBLE
        }
    }

    private fun resumeAfterDelay(aLong: Long?) {
        // The timer can fire after the fragment has been detached, so it returns early unless the
        // fragment is still added. It then reports the page change and speaks the next page.
        if (!isAdded) return
        eventViewModel.predictionPageChangedEvent.setValue(true)
        startBroadcast()
    }

    /**
     * 页面可见时恢复播报并滚动周边天气，不可见时暂停播报
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean){
        super.setUserVisibleHint(isVisibleToUser)
        // On becoming visible, playback resumes only if it was not paused. After that the nearby
        // strip animation is started again.
        if (isVisibleToUser) {
            if (playEnabled) {
                mViewBind?.imgSpeek?.setImageResource(R.drawable.icon_weather_prediction_play_in)
                bgMusic?.release()
                bgMusic?.play()
                startBroadcast()
            }
            // These !! calls throw if the binding or the strip's child is missing.
            val scrollWidth = mViewBind?.bottomScrollView?.getChildAt(0)?.width!!
            val screenWidth = mViewBind?.bottomScrollView?.width!!
            // The strip slides left by its content width minus its visible width. For example,
            // 1500 − 1080 = 420 px, covered over 37 s and then restarted. Narrower content gives a
            // negative distance.
            val distance = scrollWidth - screenWidth
            val scrollAnimation = TranslateAnimation(0F, -distance.toFloat(), 0F, 0F).apply {
                duration = 37000
                interpolator = LinearInterpolator()
                repeatCount = Animation.INFINITE
                repeatMode = Animation.RESTART
            }
            mViewBind?.bottomScrollView?.getChildAt(0)!!.startAnimation(scrollAnimation)
        } else {
            // Hiding the page stops speech but leaves playEnabled unchanged, so the next visible
            // call resumes.
            if(speechUtils?.isSpeaking() == true){
                speechUtils?.stop()
                bgMusic?.release()
                mViewBind?.imgSpeek?.setImageResource(R.drawable.icon_weather_prediction_play_pause)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Unlike hiding the page, pausing sets playEnabled to false, so speech does not resume
        // automatically afterwards.
        if(speechUtils?.isSpeaking() == true){
            playEnabled = false
            speechUtils?.stop()
            bgMusic?.release()
            mViewBind?.imgSpeek?.setImageResource(R.drawable.icon_weather_prediction_play_pause)
        }
    }

    /**
     * 片段切换更新背景
     */
    private fun handlePageChange(position: Int) {
        // Called from the pager callback and keeps pageIndex in line with the shown page. Pages 0
        // and 1 set the background from today's or tomorrow's item, and page 2 keeps the last
        // background.
        pageIndex = position
        var todayItem: FifteenDayWeatherItem?
        when(pageIndex){
            0 ->{
                todayItem = weatherItems!![1]
                updateBackground(todayItem)
            }
            1 ->{
                todayItem = weatherItems!![2]
                updateBackground(todayItem)
            }
        }
        if (pageIndex == 2) {
            // INVISIBLE hides the play button on the finish page but keeps its space in the
            // layout.
            mViewBind?.imgSpeek?.visibility = View.INVISIBLE
        } else {
            mViewBind?.imgSpeek?.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the today, tomorrow and finish pages, all sharing the same list. The tomorrow page
     * alone gets dateType 2.
     */
    private fun setupPages() {
        pageFragments.clear()
        val predictionListFragment = WeatherPredictionFragment()
        predictionListFragment.arguments = Bundle().apply {
            putString("stationId", stationId)
            putSerializable("dataList", weatherItems)
            putSerializable("dateType", 1)
            putSerializable("address", addressText)
        }
        pageFragments.add(predictionListFragment)

        val predictionFutureFragment = WeatherPredictionFragment()
        predictionFutureFragment.arguments = Bundle().apply {
            putString("stationId", stationId)
            putSerializable("dataList", weatherItems)
            putSerializable("dateType", 2)
            putSerializable("address", addressText)
        }
        pageFragments.add(predictionFutureFragment)

        val predictionFinishFragment = WeatherPredictionFinishFragment()
        predictionFinishFragment.arguments = Bundle().apply {
            putString("stationId", stationId)
            putSerializable("dataList", weatherItems)
            putSerializable("dateType", 1)
            putSerializable("address", addressText)
        }
        pageFragments.add(predictionFinishFragment)
        mViewBind?.predictionViewPager?.adapter = WeatherPredictionPagerAdapter(pageFragments, requireActivity())
        // A limit of 3 keeps all three pages created. With user input off, only code moves the
        // pager.
        mViewBind?.predictionViewPager?.offscreenPageLimit = 3
        mViewBind?.predictionViewPager?.isUserInputEnabled = false

        mViewBind?.predictionViewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                requireActivity().runOnUiThread { handlePageChange(position) }
            }
        })

        // Nearby weather is requested here as well as on a city change, so it is loaded again
        // after every 15-day result.
        loadSurroundWeather()
    }

    /**
     * 设置底部周边天气信息
     */
    fun populateSurroundList(mData: ArrayList<FifteenDayWeatherInfo>) {
        mViewBind?.rlBottom?.removeAllViews()
        for (i in mData.indices) {
            val scrollView = LayoutInflater.from(mActivity).inflate(R.layout.item_weather_prediction_surround, null)
            val addressView = scrollView.findViewById<TextView>(R.id.tv_surround_address)
            val typeWeatherView = scrollView.findViewById<ImageView>(R.id.tv_weather_type)
            val tvTemp = scrollView.findViewById<TextView>(R.id.tv_temp)

            val regionName = WeatherHelper.getInstance().getRegionName(mData[i])
            addressView.text = if (regionName.isNullOrEmpty()) "周边" else regionName
            typeWeatherView.setImageResource(WeatherHelper.getInstance().getWeatherIcon(mData[i].details!![0].weatherIndexAm!!.toInt()))
            tvTemp.text = "${mData[i].details!![0].temperatureMinPm!!.toInt()}~${mData[i].details!![0].temperatureMaxPm!!.toInt()}°"
            mViewBind?.rlBottom?.addView(scrollView)
        }
        // 计算滚动距离
        val scrollWidth = mViewBind?.bottomScrollView?.getChildAt(0)?.width!!
        val screenWidth = mViewBind?.bottomScrollView?.width!!
        val distance = scrollWidth - screenWidth

        val scrollAnimation = TranslateAnimation(0F, -distance.toFloat(), 0F, 0F).apply {
            duration = 37000
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
            repeatMode = Animation.RESTART
        }
        mViewBind?.bottomScrollView?.getChildAt(0)!!.startAnimation(scrollAnimation)
    }

    /** 更新背景图 */
    private fun updateBackground(todayItem: FifteenDayWeatherItem) {
        // At night the night background is always used. In daytime the morning weather text picks
        // the background: clear weather gets the sun image, cloudy or any text containing "雨" gets
        // the cloudy image, and everything else gets the common one.
        val isDay = DateUtil.isDaytime()
        if (isDay) {
            val weatherCode = todayItem.weatherIndexAm!!.toInt()
            val weatherText = WeatherHelper.getInstance().getDetailedWeatherText(weatherCode)
            if(weatherText == "晴"){
                mViewBind?.predictionViewPager?.setBackgroundResource(R.drawable.bg_prediction_weather_sun)
            }else if (weatherText == "多云") {
                mViewBind?.predictionViewPager?.setBackgroundResource(R.drawable.bg_prediction_weather_cloudy)
            } else if (weatherText.contains("雨")) {
                mViewBind?.predictionViewPager?.setBackgroundResource(R.drawable.bg_prediction_weather_cloudy)
            }else{
                mViewBind?.predictionViewPager?.setBackgroundResource(R.drawable.bg_prediction_weather_common)
            }
        } else {
            mViewBind?.predictionViewPager?.setBackgroundResource(R.drawable.bg_prediction_weather_night)
        }
    }

    /**
     * Fetches the cities near the current adCode and builds a "|"-separated id list without the
     * current city. For example, current 110105 with nearby [110105, 110106, 110108] gives
     * "110106|110108". A null adCode is appended as "null". An empty nearby list sends no request.
     */
    private fun loadSurroundWeather() {
        YLog.i("SurroundWeatherAdapter---", "getSurroundWeatherData 站点id:$stationId")
        try{
            val parts = stationId.toInt()
            surroundModelDelegate.getNearbyCitys(parts.toInt(), onResult = {
                if(it!=null && it.size>0){
                    var cityIds = ""
                    it.forEach { item ->
                        val cityId = item?.adCode
                        if (cityId == null || parts != cityId) {
                            if (cityIds.isEmpty()) {
                                cityIds += cityId
                            } else {
                                cityIds += "|" + cityId
                            }
                        }
                    }
                    surroundModelDelegate.loadSurroundWeather(cityIds, onSuccess = {
                        refreshWeatherList()
                    }, onError = {})
                }
            })
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Runs when the nearby request succeeds and reads the latest model value. A non-empty list
     * shows the strip and fills it. Any exception thrown while filling it, such as from a missing
     * detail, is caught and printed.
     */
    private fun refreshWeatherList() {
        try {
            val weatherEntity: FifteenDayWeatherBean? = surroundModelDelegate.weatherLiveData.value
            val list: java.util.ArrayList<FifteenDayWeatherInfo>? = weatherEntity?.weatherInfos
            if ((list?.size ?: 0) > 0) {
                mViewBind?.bottomScrollView?.visibility = View.VISIBLE
                populateSurroundList(list!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
