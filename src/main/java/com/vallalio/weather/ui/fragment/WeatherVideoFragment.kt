/*
 * Shows a weather page that reads the next two forecast days aloud, then makes way for a
 * short-video feed from the DPSdk. A city from the shared event view model triggers a 15-day
 * forecast request, and the result builds two info pages in a ViewPager with a dot indicator.
 * broadcastWeather walks a three-step state machine through SpeechUtils, with each finished
 * utterance starting the next step. The SDK is started with a bounded retry, and its widget
 * fragment is then placed in a child container. videoState (0, 1 or 2) decides what visibility
 * changes do: speak, do nothing, or show the video.
 */
package com.vallalio.weather.ui.fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.dp.DPPageState
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.vallalio.weather.config.IWeatherPage
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.getEventViewModel
import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.databinding.FragmentWeatherVideoBinding
import com.vallalio.weather.helper.CityDataHelper
import com.vallalio.weather.helper.DrawWidgetHelper
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.widget.RectangleNavigator
import com.vallalio.weather.utils.SpeechUtils
import com.vallalio.weather.viewmodel.state.LocalViewModel2
import com.vallalio.weather.viewmodel.state.WeatherVideoModel
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YDisplayUtils
import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.libpag.PAGFile

/**
 * Implements IWeatherPage, so refreshAllData and the native-ad hooks below are called from
 * outside; the page starts in videoState 0 and in the shown code only moves to 1 or 2.
 */
class WeatherVideoFragment :
    BaseFragment1<WeatherVideoModel, FragmentWeatherVideoBinding>(), IWeatherPage {
    /**
     * Backing list for MyPagerAdapter; the adapter reads and changes this outer list directly, so
     * replacing its contents changes what the pager shows after the next notify.
     */
    private var infoFragments = ArrayList<Fragment>()
    /**
     * Reused across requests: cleared and refilled in place rather than replaced, so callers
     * holding the reference see the new contents.
     */
    var weatherItems: ArrayList<FifteenDayWeatherItem>? = null
    private var pagerAdapter: MyPagerAdapter? = null

    private var city: CityEntity? = null

    // 播报的时候，用于标识播报的位置
    var broadcastPosition: Int = 0 //一共3次，0,1,2
        private set

    // 是否第一次加载数据
    private var isFirstLoad = true

    /**
     * Created once the SDK reports success; stays null if all three start attempts fail, and every
     * use below is null-safe.
     */
    private var videoWidget: IDPWidget? = null

    // 是否需要在可见状态下，刷新数据
    private var needRefreshData = false

    // 0:首页 title，1:详情页, 2:小视频
    private var videoState = 0

    /**
     * Counts DPSdk.start attempts for this fragment instance; it is never reset, so the limit of
     * three applies to the fragment's whole life.
     */
    private var sdkInitCount = 0

    private val viewModel: LocalViewModel2 by viewModels<LocalViewModel2>()

    /**
     * 选中指定页面
     */
    private fun selectPage(position: Int) {
        // Does nothing before setupInfoPages has built any pages.
        if (infoFragments.size != 0) {
            mViewBind?.viewPager?.setCurrentItem(position)
        }
    }

    override fun createObserver() {
        super.createObserver()
    }


    /**
     * Switches to the finished layout: the title row shows while the pager, play button and
     * indicator are hidden; it runs once the third broadcast step is reached.
     */
    private fun resetPlaybackViews() {
        mViewBind?.imgVideoButton?.setImageResource(R.drawable.ic_weather_video_stop)
        // 显示原生广告
        requestNativeAd()

        mViewBind?.llFinishTitle?.visibility = View.VISIBLE
        mViewBind?.viewPager?.visibility = View.INVISIBLE
        mViewBind?.imgVideoButton?.visibility = View.INVISIBLE
        mViewBind?.pointIndicator?.visibility = View.INVISIBLE
    }

    /**
     * 信息页的 ViewPager 适配器
     */
    inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {

        /**
         * POSITION_NONE makes the pager drop and rebuild every page on each notifyDataSetChanged,
         * so changes to infoFragments always show up.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        fun addFragment(fragment: Fragment) {
            infoFragments.add(fragment)
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return infoFragments.size
        }

        override fun getItem(position: Int): Fragment {
            return infoFragments[position]
        }

        fun removeFragment(position: Int) {
            infoFragments.removeAt(position)
            notifyDataSetChanged()
        }
    }

    override fun getNativeAdContainer(): ViewGroup? {
        return mViewBind?.adContainer20
    }

    override fun getNativeAdWidth(): Int {
        // Ad width is the value from ScreenUtils.getScreenWidth() less 80 dp from SizeUtils.dp2px.
        return ScreenUtils.getScreenWidth() - (SizeUtils.dp2px(80f))
    }

    override fun getNativeAdPlace(): Int {
        return 25 // 原生广告位编号
    }

    override fun isNativeAdEnabled(): Boolean {
        return false
    }

    /**
     * Only loads in videoState 0; once the user has reached the detail or video state, city data
     * is not fetched here.
     */
    fun loadDataIfVisible() {
        if (videoState == 0) {
            load15DayData()
        }
    }

    /**
     * Loads only when a later city change is pending and the page is still in state 0; the flag is
     * cleared before loading so a second call does not load twice.
     */
    override fun refreshAllData() {
        YLog.i(
            "WeatherVideoFragment---",
            "refreshAllData 刷新所有数据 mIsNeedRefreshData:$needRefreshData"
        )
        if (videoState == 0) {
            if (needRefreshData) {
                needRefreshData = false
                load15DayData()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView(savedInstanceState: Bundle?) {
        // The SDK is started first, so the widget can arrive while the observers below are still
        // being set up.
        initVideoSdk()
        initOnClick()

        // The first non-null city loads at once (if in state 0); later cities mark needRefreshData
        // and wait for refreshAllData, though the name and location icon update every time.
        getEventViewModel().currentCityEvent.observeInFragment(this){ city ->
            YLog.i(
                "WeatherVideoFragment---",
                "观察到 首页 选择了新的页面城市:  - ${city?.district}-${city?.city}-${city?.fullAddress}"
            )

            // A null city is ignored and leaves the previous city and flags as they were.
            city?:return@observeInFragment
            this.city = city

            if (city.isLocation == 1) {
                mViewBind?.imgLocal?.visibility = View.VISIBLE
            } else {
                mViewBind?.imgLocal?.visibility = View.GONE
            }

            if (isFirstLoad) {
                isFirstLoad = false
                loadDataIfVisible()
            }else{
                needRefreshData = true
            }
            updateCityText()
        }

        getEventViewModel().pauseSpeechEvent.observeInFragment(this){
            // Stops the speech only; broadcastPosition and the button icon are left as they are.
            if (it) {
                SpeechUtils.getInstance().stop()
            }
        }

        //首次加载 pag动画布局
        if (mViewBind?.pagAnimView != null) {
            // The PAG animation is loaded from assets; a missing or bad file is only printed and
            // the view stays empty.
            try {
                val file = PAGFile.Load(requireContext().assets,"animation_weather_video_glide.pag")
                mViewBind?.pagAnimView?.composition = file
                mViewBind?.pagAnimView?.setRepeatCount(-1)
                mViewBind?.pagAnimView?.play()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }



    private fun onSdkInitResult(isSuccess: Boolean, message: String?) {
        YLog.i(
            "WeatherVideoFragment---",
            "initVideoSdk 小视频sdk初始化情况 isSuccess:${isSuccess}, message:${message}, initVideoSdkNum:${sdkInitCount}"
        )
        // A failed start retries through initVideoSdk, which gives up after the third attempt; on
        // success the widget is built once.
        if (!isSuccess) {
            initVideoSdk()
            return
        }

        loadVideoWidget()  // 初始化 DPWidget 片段
    }



    /**
     * 初始化 DPWidget 片段
     */
    fun loadVideoWidget() {
        // Built with an ad offset of 49, a title top margin of 32 and the close button hidden;
        // DrawListener only logs, so SDK events do not change this page's state.
        videoWidget =
            DrawWidgetHelper.getInstance().createDrawWidget(
                DPWidgetDrawParams.obtain().adOffset(49).titleTopMargin(32) //小视频距离顶部的margin
                    .hideClose(true, null)
                    .listener(DrawListener())
            )

        // Starts hidden so the video does not play behind the weather page; clicking clWeather or
        // a visibility change in state 2 turns it on.
        videoWidget?.fragment?.setUserVisibleHint(false)
        videoWidget?.let {
            // 替换片段为新的 DPWidget 片段
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.fl_video_container, it.fragment)

            // 提交事务并立即刷新
            transaction.commitNow()
        }

    }


    /**
     * 更新城市名称
     */
    fun updateCityText() {
        // No-op until a city has been observed.
        city?.let {
            mViewBind?.tvLocalName?.text = CityDataHelper.getInstance().getDisplayAddress(it).toString()
        }
    }

    /**
     *  小视频回调
     */
    private class DrawListener : IDPDrawListener() {
        override fun onDPClose() {
            YLog.i("WeatherVideoFragment---", "onDPClose")
        }

        override fun onDPVideoOver(map: Map<String, Any>) {
            YLog.i("WeatherVideoFragment---", "onDPVideoOver")
        }

        override fun onDPVideoPlay(map: Map<String, Any>) {
            YLog.i("WeatherVideoFragment---", "onDPVideoPlay")
        }

        override fun onDPVideoPause(map: Map<String, Any>) {
            YLog.i("WeatherVideoFragment---", "onDPVideoPause")
        }

        override fun onDPVideoContinue(map: Map<String, Any>) {
            YLog.i("WeatherVideoFragment---", "onDPVideoContinue")
        }

        override fun onDPPageChange(position: Int) {
            YLog.i("WeatherVideoFragment---", "onDPPageChange: $position")
        }

        override fun onDPRequestStart(map: Map<String, Any>?) {
            YLog.i("WeatherVideoFragment---", "onDPRequestStart")
        }

        override fun onDPRequestSuccess(list: List<Map<String, Any>>) {
            YLog.i("WeatherVideoFragment---", "onDPRequestSuccess")
        }

        override fun onDPRequestFail(code: Int, msg: String, map: Map<String, Any>?) {
            YLog.i("WeatherVideoFragment---", "onDPRequestFail")
        }

        override fun onDPClickAuthorName(map: Map<String, Any>) {
            YLog.i("WeatherVideoFragment---", "onDPClickAuthorName")
        }

        override fun onDPClickAvatar(map: Map<String, Any>) {
            YLog.i("WeatherVideoFragment---", "onDPClickAvatar")
        }

        override fun onDPClickLike(like: Boolean, map: Map<String, Any>) {
            YLog.i("WeatherVideoFragment---", "onDPClickLike")
        }

        override fun onDPClickComment(map: Map<String, Any>) {
            YLog.i("WeatherVideoFragment---", "onDPClickComment")
        }

        override fun onDPClickShare(map: Map<String, Any>) {
            YLog.i("WeatherVideoFragment---", "onDPClickShare $map")
        }

        override fun onDPVideoCompletion(map: Map<String, Any>) {
            YLog.i("WeatherVideoFragment---", "onDPVideoCompletion: ")
        }

        override fun onDPRefreshFinish() {
            YLog.i("WeatherVideoFragment---", "onDPRefreshFinish")
        }

        override fun onDPPageStateChanged(pageState: DPPageState) {
            YLog.i("WeatherVideoFragment---", "onDPPageStateChanged pageState = $pageState")
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    /**
     * Pins clWeather's end to the parent's end, then slides it up by its own height over 500 ms
     * and sets it GONE when the animation ends, uncovering the video container.
     */
    fun slideOutVideo() {
        try {
            if (mViewBind?.clWeather != null) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(mViewBind?.rootContainer)
                // 设置约束为 parent
                constraintSet.connect(mViewBind?.clWeather?.id!!, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                constraintSet.applyTo(mViewBind?.rootContainer)

                // 创建一个滑出动画
                val slideOutAnimation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f
                )

                slideOutAnimation.duration = 500
                // 设置动画监听器以处理动画结束事件
                slideOutAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        // 动画开始
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // 动画结束后设置 clWeather 的visibility属性为Gone
                        mViewBind?.clWeather?.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                        // 动画重复
                    }
                })
                // 应用动画到 clWeather
                mViewBind?.clWeather?.startAnimation(slideOutAnimation)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 1/1、初始化sdk
     */
    fun initVideoSdk() {
        sdkInitCount++
        if (sdkInitCount > 3) {
            YLog.i(
                "WeatherVideoFragment---",
                "initVideoSdk 初始化 小视频 sdk已经达到3次，不能再初始化了"
            )
            return
        }
        // The result arrives in the callback, which may call back into initVideoSdk on failure.
        DPSdk.start { isSuccess, message -> onSdkInitResult(isSuccess, message) }
    }

    /**
     * 2/1、初始化语音播报指示器
     */
    fun initIndicator() {
        try {
            val magicIndicator = mViewBind?.pointIndicator as MagicIndicator
            val rectangleNavigator = RectangleNavigator(mActivity)
            rectangleNavigator.isFollowTouch = false
            rectangleNavigator.radius = YDisplayUtils.dp2px(context, 2f)
            // One dot per info page; with no pages the count is not set, and refresh runs with
            // whatever default the navigator has.
            if (infoFragments.size > 0) {
                rectangleNavigator.setCircleCount(infoFragments.size)
            }
            rectangleNavigator.refresh()
            rectangleNavigator.setColors(
                Color.parseColor("#80000000"),
                Color.parseColor("#1A000000")
            )
            // Tapping a dot moves the pager; ViewPagerHelper.bind below makes pager swipes move
            // the dot.
            rectangleNavigator.setCircleClickListener { index -> selectPage(index) }
            magicIndicator.navigator = rectangleNavigator
            mViewBind?.viewPager?.let { ViewPagerHelper.bind(magicIndicator, it) }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 3/1、初始化点击事件
     */
    fun initOnClick() {
        setOnclickNoRepeat(mViewBind?.imgVideoButton, mViewBind?.clWeather) {
            if (it == mViewBind?.imgVideoButton) { // 播报按钮
                // The same button starts or stops: it checks the live speech state instead of
                // broadcastPosition.
                if (SpeechUtils.getInstance().isSpeaking()) {
                    stopBroadcast()
                } else {
                    broadcastWeather()
                }
            } else if (it == mViewBind?.clWeather) { // 小视频
                // Moving to state 2 makes later visibility changes show the video instead of
                // speaking.
                videoState = 2
                stopBroadcast()
                //隐藏切换动画
                slideOutVideo()
                // 点开小视屏，刷新
                videoWidget?.fragment?.setUserVisibleHint(true)
            }
        }
    }

    /**
     * 4、请求15天类型数据
     */
    fun load15DayData() {
        YLog.i(
            "WeatherVideoFragment---",
            "get15DayData 站点id:${city?.adCode}" + "，name:${city?.fullAddress}"
        )
        // Three callbacks: fresh success, failure and disk cache; only the success path changes
        // the list and pages, the other two only log.
        viewModel.loadWeather15Day(
            city?.adCode.toString(),
            {
                YLog.i(
                    "WeatherVideoFragment---",
                    "get15DayData 站点id:${city?.adCode}" + "， 请求成功"
                )
                if (weatherItems == null) {
                    weatherItems = ArrayList()
                } else {
                    weatherItems?.clear()
                }
                // Only the details of the first weatherInfos entry are used; an empty response
                // leaves weatherItems empty.
                if ((viewModel.fifteenDayWeather.value?.weatherInfos?.size ?: 0) > 0) {
                    viewModel.fifteenDayWeather.value?.weatherInfos?.get(0)?.details?.let {
                        weatherItems?.addAll(
                            it
                        )
                    }
                }

                // Indexes 1 and 2 are read by the pages and the broadcast, so at least three items
                // are needed; with fewer, the earlier pages and time stay on screen.
                if ((weatherItems?.size ?: 0) > 2) {
                    setupInfoPages(weatherItems)
                    updateForecastTime(weatherItems)
                }
            },
            {
                // 请求失败
                YLog.i(
                    "WeatherVideoFragment---",
                    "get15DayData 站点id:${city?.adCode}" + "， 请求失败"
                )
            },
            { weatherResponse, airResponse ->
                // 从磁盘缓存中来
                YLog.i(
                    "WeatherVideoFragment---",
                    "get15DayData 站点id:${city?.adCode}" + "， 磁盘缓存"
                )
            })
    }

    override fun initData() {
        super.initData()
    }


    fun broadcastWeather() {
        try {
            // Needs at least three items since steps read indexes 1 and 2; otherwise the call does
            // nothing, including when onDone re-enters it.
            if (weatherItems != null && (weatherItems?.size ?: 0) > 2) {
                var broadcastContent = ""
                // Step 0: pager to page 0, speak item 1 as today; step 1: pager to page 1, speak
                // item 2 as tomorrow; any other value ends the sequence.
                if (broadcastPosition== 0) {
                    if ((mViewBind?.viewPager?.childCount ?: 0) > 0) {
                        mViewBind?.viewPager?.currentItem = 0
                    }
                    // Incremented before speaking, so the log below shows the next step, and
                    // onDone re-entering this method runs the following step.
                    broadcastPosition++
                    broadcastContent =
                        buildBroadcastText("", "今天", weatherItems?.get(1))
                } else if (broadcastPosition== 1) {
                    if ((mViewBind?.viewPager?.childCount ?: 0) >= 1) {
                        mViewBind?.viewPager?.currentItem = 1
                    }
                    broadcastPosition++
                    broadcastContent =
                        buildBroadcastText("", "明天", weatherItems?.get(2))
                } else {
                    // Final step: reset to 0 and move to state 1, so setUserVisibleHint no longer
                    // starts speaking; the view changes are posted to the view's queue.
                    broadcastPosition = 0
                    videoState = 1
                    mViewBind?.clWeather?.post {
                        resetPlaybackViews()
                    }
                    return
                }
                YLog.i(
                    "WeatherVideoFragment---",
                    "broadcastWeather ，mbroadcastPosition:$broadcastPosition, 播报内容：$broadcastContent, "
                )

                val speechUtils = SpeechUtils.getInstance()
                // The callback is set again on each step; onDone chains to the next step, so one
                // button press plays today, then tomorrow, then the finished layout.
                speechUtils.setCallback(object : SpeechUtils.SpeechCallback {
                    override fun onStart(utteranceId: String) {
                        YLog.i("WeatherVideoFragment---", "voiceSpeaking onStart")
                    }

                    override fun onDone(utteranceId: String) {
                        YLog.i("WeatherVideoFragment---", "voiceSpeaking onDone")
                        SpeechUtils.getInstance().stop()
                        broadcastWeather() // 继续播放下一条
                    }

                    override fun onError(utteranceId: String) {
                        YLog.i("WeatherVideoFragment---", "voiceSpeaking onError")
                        SpeechUtils.getInstance().stop()
                        // After an error the chain stops; the icon is reset only once the tomorrow
                        // step has started.
                        if (broadcastPosition > 1) {
                            mViewBind?.imgVideoButton?.setImageResource(R.drawable.ic_weather_video_stop)
                        }
                    }

                    override fun onStop(utteranceId: String) {
                    }
                })

                // The start icon shows while speaking; stopBroadcast, the error path and
                // resetPlaybackViews switch it back.
                mViewBind?.imgVideoButton?.setImageResource(R.drawable.ic_weather_video_start)
                speechUtils.speak(broadcastContent, "LocalWeatherFragment---")
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 构建广播文本
     */
    fun buildBroadcastText(
        content: String,
        msg: String,
        weatherItem: FifteenDayWeatherItem?
    ): String {
        // Builds "<content>,<msg>，温度，min~max°， 气象，...， 风况，<direction><level>级". Example: empty
        // content, "今天", min 12 and max 20 give ",今天，温度，12~20°" before the weather part.
        var broadcastContent: String = content
        if (weatherItem != null) {
            broadcastContent += "," + msg
            // Each part sits in its own try, so one failing conversion drops or replaces only that
            // part and the rest is still added.
            try {
                broadcastContent += "，温度，" + weatherItem.minTemperature?.toInt() + '~' +
                        weatherItem.maxTemperature?.toInt() + '°'
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // Same morning and afternoon codes give one description; different ones join as
                // morning 转 afternoon, and a null code is read as 0.
                if (WeatherHelper.getInstance().isSameWeatherCode(
                        weatherItem.weatherIndexAm?.toInt(),
                        weatherItem.weatherIndexPm?.toInt()
                    )
                ) {
                    broadcastContent += "， 气象，${
                        WeatherHelper.getInstance().getDetailedWeatherText(
                            weatherItem.weatherIndexAm?.toInt() ?: 0
                        )
                    }"
                } else {
                    broadcastContent += "， 气象，${
                        WeatherHelper.getInstance().getDetailedWeatherText(
                            weatherItem.weatherIndexAm?.toInt() ?: 0
                        )
                    }转${
                        WeatherHelper.getInstance().getDetailedWeatherText(
                            weatherItem.weatherIndexPm?.toInt() ?: 0
                        )
                    }"
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // If the weather text cannot be built, the sentence still has a weather part, with
                // 晴 as the fallback.
                broadcastContent += "， 气象，晴"
            }
            // Stays 无 only if the direction lookup throws; the level is appended in its own step
            // either way, with a null speed read as 0.0.
            var windScale = "无"
            try {
                windScale = "${
                    WeatherHelper.getInstance()
                        .getWindDirection(weatherItem.windDirectionAm?.toDouble())
                }"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                windScale += "${WeatherHelper.getInstance().getWindScaleLevel(
                    weatherItem.windSpeedAm ?: 0.0)
                }级"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            broadcastContent += "， 风况，${windScale}"
        }
        return broadcastContent
    }



    override fun onPause() {
        super.onPause()
        YLog.i("WeatherVideoFragment---", "onPause")
        // The widget is a plain child fragment, so pause, resume and hidden changes are passed on
        // by hand here.
        videoWidget?.fragment?.onPause()
    }

    override fun onResume() {
        super.onResume()
        YLog.i("WeatherVideoFragment---", "onResume")
        videoWidget?.fragment?.onResume()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        YLog.i("WeatherVideoFragment---", "onHiddenChanged hidden:$hidden")
        videoWidget?.fragment?.onHiddenChanged(hidden)
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen stops speech and resets the broadcast to its first step.
        stopBroadcast()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        YLog.i("WeatherVideoFragment---", "setUserVisibleHint isVisibleToUser:$isVisibleToUser")
        if (isVisibleToUser) {
            // State 0 starts the spoken broadcast and keeps the video hidden; state 1 (broadcast
            // done) changes nothing; state 2 shows the video.
            when (videoState) {
                0 -> {
                    broadcastWeather()
                    videoWidget?.fragment?.setUserVisibleHint(false)
                }

                1 -> {}
                2 -> {
                    videoWidget?.fragment?.setUserVisibleHint(true)
                }
            }
        } else {
            // Hiding the page always stops speech and hides the video, whatever the state.
            stopBroadcast()
            videoWidget?.fragment?.setUserVisibleHint(false)
        }
    }

    /**
     * 停止播报
     */
    fun stopBroadcast() {
        mViewBind?.imgVideoButton?.setImageResource(R.drawable.ic_weather_video_stop)
        // Reset to 0, so the next broadcast starts again from today.
        broadcastPosition = 0
        SpeechUtils.getInstance().stop()
        SpeechUtils.getInstance().stop()
    }

    /**
     * 更新数据发布时间
     */
    fun updateForecastTime(weatherItems: ArrayList<FifteenDayWeatherItem>?) {
        try {
            // Uses item 1's forecastTime, read with the yyyyMMddHHmm pattern; a parse failure is
            // only printed and the old text stays.
            if (weatherItems != null && weatherItems.size > 1) {
                val time = weatherItems[1].forecastTime
                YLog.i("WeatherVideoFragment---", "setUpdateTime, time:$time")
                mViewBind?.tvUpdateTime?.text =
                    "${DateUtil.getHourMinute(time, "yyyyMMddHHmm")}更新"
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * 设置数据详述
     */
    fun setupInfoPages(weatherItems: ArrayList<FifteenDayWeatherItem>?) {
        try {
            // Needs three items because pages use indexes 1 and 2; otherwise the current pages
            // stay untouched.
            if (weatherItems == null || weatherItems.size <= 2) return
            if (infoFragments.size > 0) {
                infoFragments.clear()
            }
            // Pre-increment trace: pageNo 0 gives i = 1 and page for item 1; pageNo 1 gives i = 2
            // and page for item 2; pageNo 2 ends the loop, so exactly two pages are built.
            var i = 0
            var pageNo = 0
            if (infoFragments.size == 0) {
                while (pageNo++ < 2) {
                    val fragment = WeatherVideoInfoFragment.newInstance(weatherItems[++i + 0], i)
                    infoFragments.add(fragment)
                }
            }

            // A new adapter on each load, with the offscreen limit equal to the page count so both
            // pages stay alive, and the indicator rebuilt to match.
            pagerAdapter = MyPagerAdapter(childFragmentManager)
            mViewBind?.viewPager?.offscreenPageLimit = infoFragments.size // 设置离屏页的数量
            mViewBind?.viewPager?.adapter = pagerAdapter
            initIndicator()
            YLog.i(
                "WeatherVideoFragment---",
                "setLivingIndexData offscreenPageLimit:${mViewBind?.viewPager?.offscreenPageLimit}"
            )
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
