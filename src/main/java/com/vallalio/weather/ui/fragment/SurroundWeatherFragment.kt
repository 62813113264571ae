/*
 * Shows the weather for cities around a station and reads it aloud with text-to-speech, while an
 * ad is requested and shown at about the same time. initView reads the arguments and wires up back
 * handling, the speech callback, the list adapter and the buttons. initData then calls
 * reloadWeather, which requests the ad, shows the loading animation, fetches the nearby cities and
 * their weather, and starts a 2 s content timer and a 10 s fallback timer. Content appears either
 * when the 2 s timer finds data or, if that timer is already done, when the weather load succeeds.
 * Auto speech then walks the list through the position field, one utterance per city. The
 * mAdIsShowing and mIsAutoVoicePlaying flags, which the ad callbacks also set, decide whether it
 * goes on.
 */
package com.vallalio.weather.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.getEventViewModel
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.data.model.bean.AdConfigBean
import com.vallalio.weather.data.model.bean.FifteenDayWeatherInfo
import com.vallalio.weather.databinding.FragmentSurroundWeatherBinding
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.adapter.SurroundWeatherAdapter
import com.vallalio.weather.ui.holder.SurroundWeatherHolder
import com.vallalio.weather.utils.AdConfigUtils
import com.vallalio.weather.utils.AdUtils
import com.vallalio.weather.utils.HomePress
import com.vallalio.weather.utils.SpeechUtils
import com.vallalio.weather.viewmodel.state.SurroundWeatherModel
import com.zenvora.qqtq.R
import com.vallaria.ad.bean.SdkInfo
import com.vallaria.ad.main.YoYoAd
import com.vallaria.common.utils.YLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import org.libpag.PAGFile

/**
 * 周边天气
 */
class SurroundWeatherFragment : BaseFragment1<SurroundWeatherModel, FragmentSurroundWeatherBinding>() {
    /**
     * The ad callbacks set and clear this flag. While it is true, speakAutoWeather returns at once
     * and showContent does not schedule auto speech.
     */
    private var mAdIsShowing = false //广告是否在展示
    /**
     * Starts true so that the first content display can read aloud. A tap on an item, the voice
     * button, a shown ad, onStop or reaching the end of the list clears it. Nothing in this class
     * sets it back to true, so once it is cleared, later auto-speech calls only reset the icon.
     */
    private var mIsAutoVoicePlaying = true //是否在自动播放语音
    private var adapter: SurroundWeatherAdapter? = null
    /**
     * Index of the next city for auto speech. Reading starts at 1, the item that showContent
     * selects, so auto speech never reads item 0.
     */
    private var position = 1
    /**
     * Read from the arguments with toString, so a missing argument becomes the text "null".
     * Parsing that text in getSurroundWeatherData throws, the exception is swallowed, and no data
     * loads.
     */
    private var stationId = "" //站点id
    /**
     * Set to the text "null" when the argument is missing, which initView checks so it can fall
     * back to the default title.
     */
    private var title = ""
    /**
     * The 10 s timer from reloadWeather. If content display does not dispose it first, it shows
     * the failure hint.
     */
    private var fallbackDisposable: Disposable? = null
    /**
     * The 2 s timer. Once it has emitted it reports itself disposed, and the weather success
     * callback checks that to decide whether to show the content itself.
     */
    private var contentDisposable: Disposable? = null

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView(savedInstanceState: Bundle?) {
        KvStoreUtil.putString("home_page_type", "周边天气页")
        YoYoApplication.getInstance().homePress = HomePress.home_click
        initOnClick()

        // 处理返回键
        try {
            // The system back press and the back button both dispose the two timers and release
            // speech before navigating up. This keeps a timer callback or an utterance from
            // reaching the view after the user leaves.
            val onBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // 取消定时器
                    disposeFallbackTimer()
                    disposeContentTimer()
                    SpeechUtils.getInstance().release()

                    nav().navigateUp()
                }
            }
            // The fragment is passed as the lifecycle owner, so the callback is active only while
            // the fragment is at least started.
            requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The utterance id picks the path. A tapped item is spoken with the id
        // "SurroundWeatherFragmentByItem", and when it finishes only the icon resets. Any other id
        // counts as an auto-speech utterance and chains to the next city.
        SpeechUtils.getInstance().setCallback(object : SpeechUtils.SpeechCallback {
            override fun onStart(str: String) {
                setVoiceIcon(1)
            }

            override fun onDone(utteranceId: String) {
                if ("SurroundWeatherFragmentByItem" == utteranceId) {//单个播放
                    YLog.i("SurroundWeatherAdapter---", "单个播放结束 回调 onDone utteranceId：$utteranceId")
                    setVoiceIcon(2)
                } else {
                    YLog.i("SurroundWeatherAdapter---", "自动播放 单个 结束 回调 onDone utteranceId：$utteranceId")
                    if (mIsAutoVoicePlaying) {
                        // Posted to the view's queue, so the next speak call runs on the main
                        // thread whichever thread delivers onDone. If the binding is gone, nothing
                        // is posted and the chain ends.
                        mViewBind?.tvDay?.post {
                            speakAutoWeather()
                        }
                    }
                }
            }

            override fun onStop(str: String) {
            }

            override fun onError(utteranceId: String) {
            }
        })


        setOnclickNoRepeat(mViewBind?.btnBack) {
            disposeContentTimer()
            // 取消定时器
            disposeFallbackTimer()

            SpeechUtils.getInstance().release()

            nav().navigateUp()
        }

        // areaId and cityId are read only for the effect of reading them. An areaId that is not a
        // number throws here, and because title is read after it, title stays an empty string. The
        // header then shows an empty title rather than the default.
        arguments?.let {
            try {
                stationId = it.get("stationId").toString()
                it.get("areaId").toString().toInt()
                it.get("cityId").toString()
                title = it.get("title").toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        adapter = SurroundWeatherAdapter(mActivity)
        adapter?.setClickListener(object: SurroundWeatherAdapter.OnWeatherItemClickListener{
            // A tap ends auto mode and speaks only the tapped city. The header shows that city's
            // name, or its province when the name is empty, and its county. position does not
            // change.
            override fun onWeatherItemClick(position: Int, info: FifteenDayWeatherInfo,holder: SurroundWeatherHolder) {
                try {
                    mIsAutoVoicePlaying = false

                    val cityCn = info.cityCn
                    var cityName = if (cityCn == null || cityCn.isEmpty()) {
                        info.provCn
                    } else {
                        cityCn
                    }

                    setCityNames(cityName,info.countyCn)

                    //再播报这条数据
                    speakWeatherInfo(info)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        mViewBind?.rvLocal?.adapter = adapter
        if (title != "null") {
            mViewBind?.tvTitle?.text = title
        } else {
            mViewBind?.tvTitle?.text = "周边天气"
        }

        //重新加载
        mViewBind?.spReload?.setOnClickListener { v ->
            onReloadClick(v)
        }
    }

    /**
     * Starts the first load. reloadWeather also runs when the reload view is tapped.
     */
    override fun initData() {
        super.initData()
        reloadWeather()
    }

    override fun createObserver() {
        super.createObserver()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    /**
     * show 页面
     */
    fun showContent() {
        // Runs only when the view model holds at least one city. With an empty or missing list
        // nothing changes, so whichever placeholder is showing stays.
        try {
            val weatherDataBean = mViewModel?.weatherLiveData?.value
            val listResource = weatherDataBean?.weatherInfos

            if (listResource?.size ?: 0 > 0) {
                mViewBind?.clContent?.visibility = View.VISIBLE

                // hideErrorView hides the loading-animation container and hideLoadingView hides
                // the failure hint, so both placeholders go away before the list appears.
                hideErrorView()
                hideLoadingView()

                mViewBind?.tvDay?.visibility = View.VISIBLE
                mViewBind?.tvNight?.visibility = View.VISIBLE

                //把天气状态去除清空
                listResource?.forEach { weatherInfo ->
                    weatherInfo?.details?.get(0)?.isSelect = false
                }
                //要播的城市
                if (listResource?.getOrNull(1)?.details?.size ?: 0 >= 1) {
                    // Item 1 is marked selected, matching where auto speech starts. The header
                    // takes the city from item 0 and the county from item 1. With only one city,
                    // nothing is selected and the header keeps its earlier text.
                    listResource?.get(1)?.details?.get(0)?.isSelect = true
                    //页面展示当前城市
                    val cityCn = listResource?.get(0)?.cityCn
                    var cityName = if (cityCn == null || cityCn.isEmpty()) {
                        listResource?.get(0)?.provCn
                    } else {
                        cityCn
                    }

                    setCityNames(cityName,listResource?.get(1)?.countyCn)
                }

                // The selection flags are set before the list is passed on, so the adapter
                // receives them with item 1 marked.
                adapter?.setDataList(listResource)

                YLog.i("SurroundWeatherAdapter---", "showContent 显示内容的时候 mAdIsShowing："+mAdIsShowing)
                // Auto speech is delayed by 1 s and skipped while an ad is showing.
                // restartAutoSpeak resets position to 1, so each content display reads from index
                // 1 again.
                if (!mAdIsShowing) {
                    mViewBind?.rvLocal?.postDelayed({
                        restartAutoSpeak()
                    }, 1000)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /***
     * 展示城市的名称
     */
    fun setCityNames(cityName: String?, countyName: String?) {
        // A null or empty city name shows the fallback text. A null county leaves the previous
        // subtitle in place, while an empty one clears it.
        try {
            val finalCityName = if (cityName.isNullOrEmpty()) "周边" else cityName
            mViewBind?.tvLocalName?.text = finalCityName

            if (countyName != null) {
                mViewBind?.tvSubtitleLocalName?.text = countyName
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getSurroundWeatherData() {
        YLog.i("SurroundWeatherAdapter---", "getSurroundWeatherData 站点id:" + stationId)
        //获取周边信息
        try {
            // A station id that is not a number throws here and the exception is swallowed.
            // Neither request is made, so only the timers decide what shows, and at 10 s that is
            // the failure hint.
            val location_id = stationId.toInt()
            mViewModel?.getNearbyCitys(location_id) { result ->
                if (result != null && result.size > 0) {
                    // Builds a "|"-separated id list of the returned cities, leaving out the
                    // station's own id. For example, codes 101, 102 and 103 with station 101 give
                    // "102|103". A null code is kept and appended as the text null. If the result
                    // is empty, no weather request is made.
                    var locations = ""
                    result.forEach { surroundingCity ->
                        var cityId = surroundingCity?.adCode
                        if (cityId == null || location_id != cityId) {
                            if (locations.isEmpty()) {
                                locations += cityId
                            } else {
                                locations += "|" + cityId
                            }

                        }
                    }
                    // On success, content is shown here only if the 2 s timer has already emitted
                    // or been disposed. Otherwise onContentTimeout shows it when that timer fires.
                    // Errors are ignored, which leaves the 10 s timer to show the failure hint.
                    mViewModel?.loadSurroundWeather(locations, onSuccess = {
                        if (contentDisposable?.isDisposed == true) { //2s 定时已结束，由这里展示内容
                            disposeFallbackTimer()
                            showContent()
                        }
                    }, onError = {
                    })

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun speakAutoWeather() {
        YLog.i("SurroundWeatherAdapter---", "showContent autoVoiceSpeaking自动播报方法 mAdIsShowing："+mAdIsShowing)

        try{
            // Runs when content first appears and again after each auto utterance finishes. While
            // an ad is showing it returns without touching the icon.
            if (mAdIsShowing){
                return
            }
            val weatherDataBean = mViewModel?.weatherLiveData?.value
            val listResource = weatherDataBean?.weatherInfos

            if (listResource?.size ?: 0 >= 1) {
                // Stops once position passes the last index or auto mode has been cleared. With 3
                // cities it reads indexes 1 and 2; at position 3 it resets the icon and clears the
                // flag.
                if (position > listResource?.size?.minus(1) ?: 0 || !mIsAutoVoicePlaying) {
                    setVoiceIcon(2)
                    mIsAutoVoicePlaying = false
                } else {
                    // Highlights the item being read, scrolls to it and updates the header before
                    // position advances.
                    listResource?.get(position)?.let {
                        refreshCurrentInfo(it)
                    }

                    //准备播放下一个
                    position += 1

                    // position has just been advanced, so position - 1 is the item refreshed
                    // above.
                    val item = listResource?.get(position - 1)

                    //数据处理
                    //在做播放处理
                    val forecastData = item?.details?.get(0)


                    var stringBuilder = StringBuilder()
                    // Only the first details entry is spoken. If details is empty, get(0) throws
                    // and the outer catch ends the chain without speaking, so no onDone follows
                    // and the icon is not reset.
                    if (forecastData != null) {
                        stringBuilder.append(item?.countyCn.toString())

                        // The AM and PM temperature fields only decide whether each part is
                        // included, and they are parsed to Double; a value that is not a number
                        // throws into the outer catch. The spoken numbers come from maxTemperature
                        // and minTemperature, converted with toInt.
                        var maxTemp = forecastData?.temperatureAm
                        if (maxTemp != null) {
                            maxTemp.toDouble()
                            stringBuilder.append(" 最高温度 ")
                                    .append(forecastData?.maxTemperature?.toInt())
                                    .append("°")
                        }
                        var minTemp = forecastData?.temperaturePm
                        if (minTemp != null) {
                            minTemp.toDouble()
                            stringBuilder.append(" 最低温度 ")
                                    .append(forecastData?.minTemperature?.toInt())
                                    .append("°")
                        }

                        // The daytime text comes from the helper, looked up by the AM weather
                        // index, or index 0 when the index is missing. If the helper throws, the
                        // raw weatherAm text is spoken instead.
                        if (forecastData?.weatherAm != null) {
                            try {
                                val weatherText = WeatherHelper.getInstance()
                                    .getDetailedWeatherText(forecastData?.weatherIndexAm?.toInt() ?: 0)
                                stringBuilder.append("白天")
                                    .append(" 天气 ")
                                    .append(weatherText)
                                    .append(" ")
                            } catch (e: Exception) {
                                e.printStackTrace()
                                stringBuilder.append(" 白天")
                                    .append(" 天气 ")
                                    .append(forecastData.weatherAm)
                                    .append(" ")
                            }

                        }

                        // The night part follows the same pattern. The helper path adds no
                        // trailing space, since this is the last part of the sentence.
                        if (forecastData?.weatherPm != null){
                            try {
                                val weatherText = WeatherHelper.getInstance()
                                    .getDetailedWeatherText(forecastData?.weatherIndexPm?.toInt() ?: 0)
                                stringBuilder.append("晚上")
                                    .append(" 天气 ")
                                    .append(weatherText)
                            }catch (e: Exception){
                                e.printStackTrace()
                                stringBuilder.append(" 晚上")
                                    .append(" 天气 ")
                                    .append(forecastData.weatherPm)
                                    .append(" ")
                            }
                        }

                        // Any id other than the item id makes onDone chain to the next city.
                        SpeechUtils.getInstance().speak(stringBuilder.toString(), "SurroundWeatherFragment")
                    }
                }
            }

        }catch (e: Exception){
            e.printStackTrace()
        }




    }

    private fun restartAutoSpeak() {
        // Only position is reset here. mIsAutoVoicePlaying is left alone, so this speaks only if
        // auto mode is still on.
        position = 1
        speakAutoWeather()
    }

    private fun refreshCurrentInfo(item: FifteenDayWeatherInfo) {
        try {
            // Selection and scrolling use the position field rather than the item, so this must
            // run before position is advanced.
            adapter?.selectItem(position)
            mViewBind?.rvLocal?.let {
                //空间内置判断滚动
                scrollToPositionIfHidden(it, position)
            }

            item?.let {
                val cityCn = it.cityCn
                var cityName = if (cityCn == null || cityCn.isEmpty()) {
                    it?.provCn
                } else {
                    cityCn
                }

                setCityNames(cityName,it.countyCn)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setVoiceIcon(type: Int) {
        // 1 means playing and any other value means idle. The change is posted to the view, so it
        // runs on the main thread even when a speech callback calls it.
        if (type == 1) {//正在播放
            mViewBind?.imgPlayState?.post {
                showVoicePlayingIcon()
            }
        } else {//未播放
            mViewBind?.imgPlayState?.post {
                showVoiceIcon()
            }
        }
    }

    private fun showVoicePlayingIcon() {
        mViewBind?.imgPlayState?.setImageResource(R.drawable.ic_voice_playing)
    }

    private fun showVoiceIcon() {
        mViewBind?.imgPlayState?.setImageResource(R.drawable.ic_voice)
    }

    fun scrollToPositionIfHidden(recyclerView: RecyclerView, position: Int) {
        try {
            val layoutManager = recyclerView.getLayoutManager()
            if (layoutManager is LinearLayoutManager) {
                val firstVisibleItemPosition =
                    layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition =
                    layoutManager.findLastVisibleItemPosition()
                // Scrolls only when the target lies outside the visible range. For example, with
                // items 0 to 4 visible, target 6 scrolls and target 3 does not. Layout managers
                // other than LinearLayoutManager are ignored.
                if (position < firstVisibleItemPosition || position > lastVisibleItemPosition) {
                    recyclerView.smoothScrollToPosition(position)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The ad callbacks in this file and in AdCallback call this.
     */
    fun setAdShowing(showing: Boolean) {
        mAdIsShowing = showing
    }

    fun isAdShowing(): Boolean {
        return mAdIsShowing
    }

    fun isAutoVoicePlaying(): Boolean {
        return mIsAutoVoicePlaying
    }

    fun setAutoVoicePlaying(isPlaying: Boolean) {
        mIsAutoVoicePlaying = isPlaying
    }

    /**
     * Runs 10 s after a load unless content display disposed the timer first. It shows the failure
     * hint through showLoadingView, which also hides the content and the loading container. The
     * emitted value is unused.
     */
    private fun onFallbackTimeout(timeout: Long) {
        //超过10s 提示加载失败
        hideErrorView()
        showLoadingView()
    }

    private fun onContentTimeout(timeout: Long) {
        //2s 后如果已有数据则直接展示内容
        try {
            // At 2 s this shows content only if the first city already has a details entry.
            // Otherwise the success callback in getSurroundWeatherData sees this timer as done and
            // shows the content when the data arrives.
            val weatherDataBean = mViewModel?.weatherLiveData?.value
            val listResource = weatherDataBean?.weatherInfos

            if (listResource != null && listResource!!.size > 0) {
                if (listResource!![0].details != null && listResource!![0].details?.size ?: 0 > 0) {//说明已经有数据了
                    //去除掉10s的 加载失败定时 刷新页面
                    disposeFallbackTimer()
                    showContent()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLoadingView() {
        // Shows the failure hint in clFail and hides both the content and the loading-animation
        // container.
        mViewBind?.clFail?.visibility = View.VISIBLE //加载失败的提示

        mViewBind?.clContent?.visibility = View.GONE
        mViewBind?.clLoading?.visibility = View.GONE

    }

    fun hideLoadingView() {
        // Hides only the failure hint.
        mViewBind?.clFail?.visibility = View.GONE
    }

    fun hideErrorView() {
        // Hides only the loading-animation container.
        mViewBind?.clLoading?.visibility = View.GONE
    }

    /**
     * The ad request starts first so that its 2 s pacing overlaps the data load. Then the
     * placeholders reset and the data fetch starts. Each timer's old subscription is disposed
     * before a new one replaces it, so a repeated reload does not leave an older timer running.
     */
    fun reloadWeather() {
        //先异步请好广告
        requestAd()

        hideLoadingView()
        mViewBind?.clContent?.visibility = View.GONE
        playEmptyAnimation()

        //进入页面加载数据
        getSurroundWeatherData()
        disposeFallbackTimer()
        //Observable.timer 发送一个Long 类型的  i
        fallbackDisposable =
            Observable.timer(10L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()) //耗时任务在子线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //任务执行完成后回调到主线程
                .subscribe ()
                {
                    // Observable.timer emits 0 once and is observed on the main thread, so the
                    // handler can touch views.
                    onFallbackTimeout(it)

                }

        disposeContentTimer()
        //Observable.timer 发送一个Long 类型的  i
        contentDisposable =
            Observable.timer(2L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()) //耗时任务在子线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //任务执行完成后回调到主线程
                .subscribe ()
                {
                    onContentTimeout(it)
                }
    }

    /**
     * Does nothing when the timer was never started or has already finished.
     */
    private fun disposeContentTimer() {
        if (contentDisposable != null) {
            if (!contentDisposable!!.isDisposed) {
                contentDisposable!!.dispose()
            }
        }
    }

    private fun disposeFallbackTimer() {
        if (fallbackDisposable != null) {
            if (!fallbackDisposable!!.isDisposed) {
                fallbackDisposable!!.dispose()
            }
        }
    }

    private fun onReloadClick(v: View) {
        reloadWeather()
    }

    fun playEmptyAnimation() {
        try{
            hideErrorView()
            hideLoadingView()
            mViewBind?.clLoading?.visibility = View.VISIBLE
            mViewBind?.pagLoading?.visibility = View.VISIBLE
            // Hides both placeholders, then shows the loading container and plays the bundled
            // animation on repeat. requireContext throws if the fragment is detached, and the
            // catch absorbs that.
            val pagFile = PAGFile.Load(requireContext().getAssets(), "animation_surrounding_weather_emtpy.pag")
            mViewBind?.pagLoading?.setComposition(pagFile)
            mViewBind?.pagLoading?.setRepeatCount(-1)
            mViewBind?.pagLoading?.play()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun getContentDisposable(): Disposable?{
        return contentDisposable
    }

    override fun onStop() {
        super.onStop()
        YLog.i("SurroundWeatherAdapter---", "onStop mAdIsShowing："+mAdIsShowing)
        // Leaving the screen ends auto mode, resets the icon and stops speech. The timers are not
        // disposed here.
        mIsAutoVoicePlaying = false
        setVoiceIcon(2)
        SpeechUtils.getInstance().stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        YLog.i("SurroundWeatherAdapter---", "onDestroy")
        // Posts true to the event view model's surroundWeatherClosedEvent when the page is
        // destroyed.
        getEventViewModel().surroundWeatherClosedEvent.value = true
    }

    fun initOnClick(){
        // The voice button toggles playback. In auto mode it ends auto mode. Otherwise, if
        // anything is speaking, it stops speech. Otherwise it reads the adapter's selected item as
        // a single utterance, and a null selection speaks nothing.
        setOnclick(mViewBind?.spVioceRecord){
            if (mViewBind?.spVioceRecord == it){
                if (isAutoVoicePlaying()){//自动播放
                    YLog.i("SurroundWeatherAdapter---", "initOnClick 在自动播放中，需要停止 mIsAutoVoicePlaying："+isAutoVoicePlaying())
                    setAutoVoicePlaying(false)
                    setVoiceIcon(2)
                    SpeechUtils.getInstance().stop()
                }else{
                    YLog.i("SurroundWeatherAdapter---",  "initOnClick 没有在自动播放中")
                    //判断是否有单在播报
                    if (SpeechUtils.getInstance().isSpeaking()){
                        YLog.i("SurroundWeatherAdapter---",  "initOnClick 没有在自动播放中 单项播放中，需要停止")
                        setVoiceIcon(2)
                        SpeechUtils.getInstance().stop()
                    }else{
                        YLog.i("SurroundWeatherAdapter---",  "initOnClick 没有在自动播放中 没有单播放，需要开始")
                        //自动单个播报已选的项
                        speakWeatherInfo(adapter?.getSelectedInfo())
                    }

                }
            }
        }
    }

    fun speakWeatherInfo(speakCityInfo: FifteenDayWeatherInfo?) {
        //准备播放
        //数据处理
        //在做播放处理
        var stringBuilder = StringBuilder()
        // Unlike auto speech, this checks maxTemperature and minTemperature directly. The day and
        // night parts are added whenever a first details entry exists, without checking weatherAm
        // or weatherPm.
        if (speakCityInfo != null) {
            stringBuilder.append(speakCityInfo.countyCn.toString())

            var maxTemp = speakCityInfo?.details?.get(0)?.maxTemperature
            if (maxTemp != null) {
                stringBuilder.append(" 最高温度 ")
                    .append(maxTemp?.toInt())
                    .append("°")
            }
            var minTemp = speakCityInfo?.details?.get(0)?.minTemperature
            if (minTemp != null) {
                stringBuilder.append(" 最低温度 ")
                    .append(minTemp?.toInt())
                    .append("°")
            }

            if (speakCityInfo?.details?.get(0) != null) {
                try {
                    // A missing index asks the helper for index 0. If the helper throws, the raw
                    // weatherAm text is used.
                    val weatherText = WeatherHelper.getInstance()
                        .getDetailedWeatherText(
                            speakCityInfo?.details?.get(
                                0
                            )?.weatherIndexAm?.toInt() ?: 0
                        )
                    stringBuilder.append("白天")
                        .append(" 天气 ")
                        .append(weatherText)
                        .append(" ")
                } catch (e: Exception) {
                    e.printStackTrace()
                    stringBuilder.append(" 白天")
                        .append(" 天气 ")
                        .append(speakCityInfo?.details?.get(0)?.weatherAm)
                        .append(" ")
                }

            }

            if (speakCityInfo?.details?.get(0) != null) {
                try {
                    val weatherText = WeatherHelper.getInstance()
                        .getDetailedWeatherText(
                            speakCityInfo?.details?.get(
                                0
                            )?.weatherIndexPm?.toInt() ?: 0
                        )
                    stringBuilder.append("晚上")
                        .append(" 天气 ")
                        .append(weatherText)
                } catch (e: Exception) {
                    e.printStackTrace()
                    stringBuilder.append(" 晚上")
                        .append(" 天气 ")
                        .append(speakCityInfo?.details?.get(0)?.weatherPm)
                        .append(" ")
                }

            }

            // The item id makes onDone only reset the icon instead of chaining to the next city.
            SpeechUtils.getInstance()
                .speak(stringBuilder.toString(), "SurroundWeatherFragmentByItem")
        }

    }

    fun requestAd() {
        // Paces the ad to show about 2 s after the request. A load that takes 600 ms waits 1400 ms
        // before showing. A load that takes 1900 ms or more leaves a delay of 100 or less and
        // shows at once with AdCallback.
        val adVo = AdConfigUtils.getInstance().getAdConfig(10)
        val startTime = System.currentTimeMillis()
        AdUtils.requestAd(
            context,
            adVo,
            object : AdUtils.AdRequestCallback {
                override fun onFail(error: String?) {
                    YLog.i("SurroundWeatherAdapter---", "requestAd adFail outside "+isAdShowing()+"， err:"+error)
                }

                override fun onSuccess() {
                    YLog.i("SurroundWeatherAdapter---", "requestAd adSuccess "+isAdShowing())
                    val now = System.currentTimeMillis()

                    // 核心计算：目标 - 真实消耗
                    val delay = 2000 - (now - startTime)
                    if (delay > 100) { // 请求太快，需要剩余delay 后展示广告
                        ThreadUtils.runOnUiThreadDelayed(
                            Runnable {
                                // The delayed path uses an inline callback that sets the same
                                // flags, icon and speech state as AdCallback.
                                showAdIfVisible(adVo, object : YoYoAd.Callback {
                                    override fun adDismissed(sdkInfo: SdkInfo, position: Int, requestCode: Long) {
                                        setAdShowing(false)
                                        YLog.i("SurroundWeatherAdapter---", "广告 adDismissed1："+isAdShowing())
                                    }

                                    override fun adFail(sdkInfo: SdkInfo, position: Int, requestCode: Long, message: String) {
                                        setAdShowing(false)
                                        YLog.i("SurroundWeatherAdapter---", "广告 adFail1："+isAdShowing())
                                    }

                                    override fun adShow(sdkInfo: SdkInfo, position: Int, requestCode: Long) {
                                        setAutoVoicePlaying(false)
                                        setAdShowing(true)
                                        YLog.i("SurroundWeatherAdapter---", "广告 adShow2："+isAdShowing())
                                        setVoiceIcon(2)
                                        SpeechUtils.getInstance().stop()//停止自动播报
                                    }

                                    override fun onAdClick(sdkInfo: SdkInfo, position: Int, requestCode: Long, view: View) {
                                        YLog.i("SurroundWeatherAdapter---", "广告 onAdClick1："+isAdShowing())
                                    }

                                    override fun onRewardVerify(sdkInfo: SdkInfo, position: Int, requestCode: Long) {
                                        YLog.i("SurroundWeatherAdapter---", "广告 onRewardVerify1："+isAdShowing())
                                    }
                                })
                            },
                            delay,
                        )
                    } else {
                        showAdIfVisible(adVo, AdCallback(this@SurroundWeatherFragment))
                    }
                }
            },
        )
    }

    private fun showAdIfVisible(adVo: AdConfigBean, callback: YoYoAd.Callback) {
        // Shows nothing unless the fragment is resumed and its activity is present and not
        // finishing. An ad that finishes loading after the user has left is therefore never polled
        // from the cache.
        if (!isResumed
            || activity == null
            || requireActivity().isFinishing
        ) {
            return
        }

        val ads = AdUtils.pollCachedAd(adVo.getAdId())

        // The callback is attached before show, so it receives the show event. A null from the
        // cache means nothing is shown.
        ads?.addCallback(callback)

        if (ads != null) {
            ads.show(requireActivity())
        }
    }
}
