/*
 * Shows a city's current conditions on one scrolling screen: temperature and sky, air quality with
 * its pollutant breakdown, a six-tile index grid, a 24-hour strip, the next day's range and a
 * minute-level rain forecast. initView reads the city from the arguments and builds the adapters
 * and listeners, then initData starts the banner ad and four independent loads through two
 * fragment-scoped view models. Current weather and air quality are joined with Observable.zip;
 * only after both have answered does updateCurrentIndex build the index tiles from the two cached
 * items. Results are cached in fields and shared: the index grid and the minute dialog need the
 * current weather, the current air quality and, for the dialog, the minute forecast. A single
 * tryOnce flag allows one reload, used by either the zip error path or a missing cached item.
 */
package com.vallalio.weather.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.getEventViewModel
import com.vallalio.weather.config.ForecastCallback
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.AqiItemBean
import com.vallalio.weather.data.model.bean.CurrentAirQualityItem
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.CurrentWtIndexBean
import com.vallalio.weather.data.model.bean.EcpmBean
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.data.model.bean.RainIntensity
import com.vallalio.weather.data.model.bean.TwentyFourTHWeatherItem
import com.vallalio.weather.data.model.bean.WeatherMinuteInfo
import com.vallalio.weather.databinding.FragmentCurrentWeatherBinding
import com.vallalio.weather.helper.AqiHelper
import com.vallalio.weather.helper.CityDataHelper
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.adapter.CurrentWeatherAqiAdapter
import com.vallalio.weather.ui.adapter.CurrentWeatherIndexAdapter
import com.vallalio.weather.ui.adapter.RainPredictionAdapter
import com.vallalio.weather.ui.adapter.TwentyFourHoursWeatherAdapter
import com.vallalio.weather.ui.holder.AqiHolder
import com.vallalio.weather.ui.holder.RainPredictionHolder
import com.vallalio.weather.ui.widget.dialog.WeatherMinuteDialog
import com.vallalio.weather.utils.AdConfigUtils
import com.vallalio.weather.utils.AdUtils
import com.vallalio.weather.viewmodel.state.AirQualityDetailModel
import com.vallalio.weather.viewmodel.state.CurrentWeatherModel
import com.vallalio.weather.viewmodel.state.LocalViewModel
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YLog
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * Fragment for one city's current weather, also serving as the ForecastCallback through
 * load15DayData, and giving the base class its ad containers, ad places and status bar mode.
 */
class CurrentWeatherFragment : BaseFragment1<CurrentWeatherModel, FragmentCurrentWeatherBinding>(), ForecastCallback {

    /**
     * City read from the "CITY_ENTITY" argument in initView; its adCode keys every request made
     * here.
     */
    private var cityEntity: CityEntity? = null
    /**
     * True once the scroll has faded in the top background past half opacity; while true the title
     * and icons are black and this value is handed to BarUtils.setStatusBarLightMode.
     */
    private var isDarkMode = false
    private var aqiAdapter: CurrentWeatherAqiAdapter? = null
    private var indexAdapter: CurrentWeatherIndexAdapter? = null
    private var rainPredictionAdapter: RainPredictionAdapter? = null
    private var twentyFourHoursAdapter: TwentyFourHoursWeatherAdapter? = null
    /**
     * Cached first current-weather detail, set by loadCurrentWeather and read by
     * updateCurrentIndex and ShowWeatherMinuteDialog.
     */
    private var currentWeather: CurrentWeatherItem? = null
    /**
     * Cached first air-quality detail, set by loadCurrentAirQuality; the index grid and the minute
     * dialog both require it.
     */
    private var currentAirQuality: CurrentAirQualityItem? = null
    /**
     * Whole first weatherInfos entry of the minute forecast, set only by loadWeatherMinute; the
     * dialog cannot open until it is present.
     */
    private var weatherMinute: WeatherMinuteInfo? = null

    private val localViewModel by viewModels<LocalViewModel>()
    private val airQualityViewModel by viewModels<AirQualityDetailModel>()

    /**
     * Allows a single reload of loadAllData; cleared by whichever retry path fires first, so at
     * most one retry happens through either path.
     */
    private var tryOnce: Boolean = true
    private var weatherMinuteDialog: WeatherMinuteDialog? = null

    /**
     * Gives access to the fragment-scoped AirQualityDetailModel whose currentAirQuality value the
     * air-quality loader reads.
     */
    fun getAirQualityModel():AirQualityDetailModel{
        return airQualityViewModel
    }

    private  fun getLocalModel():LocalViewModel{
        return localViewModel
    }

    /**
     * Opens the minute-forecast dialog only when all three cached items are present; otherwise it
     * just logs, so taps before the loads finish do nothing. A new dialog is built on each
     * successful call.
     */
    fun ShowWeatherMinuteDialog(){
        if(weatherMinute!=null && currentWeather!=null && currentAirQuality!=null){
            YLog.i("CurrentWeatherFragment---","ShowWeatherMinuteDialog 有数据")
            weatherMinuteDialog =WeatherMinuteDialog(getMActivity()!!,currentWeather!!,weatherMinute!!,currentAirQuality!!)
            weatherMinuteDialog?.show()
        }else{
            YLog.i("CurrentWeatherFragment---","ShowWeatherMinuteDialog 无数据")
        }
    }



    /**
     * Wraps loadCurrentAirQuality in a single-shot Observable subscribed on the io scheduler. It
     * emits true and completes from the loader's callback, which runs on both success and failure,
     * so a failed request still lets the zip proceed.
     */
    fun createCurrentAqlObservable(): Observable<Boolean> {
        YLog.i("CurrentWeatherFragment---","createCurrentAqlObservable 站点id:${cityEntity?.cityId}，name:${cityEntity?.fullAddress}")
       return Observable.create<Boolean> { emitter ->
           YLog.i("LocalWeatherFragment---","createCurrentAqlObservable 站点id:${cityEntity?.cityId}")
           loadCurrentAirQuality{
               YLog.i("CurrentWeatherFragment---","createCurrentAqlObservable createCurrentAqlObservable success")
               emitter.onNext(true)
               emitter.onComplete()
           }
       }.subscribeOn(Schedulers.io())
    }

    /**
     * Single-shot Observable around loadCurrentWeather; the callback's failure and locate flags
     * are ignored, so it emits true whether the request succeeded or failed.
     */
    fun createCurrentWeatherDataObservable(): Observable<Boolean> {
        YLog.i("CurrentWeatherFragment---","createCurrentWeatherDataObservable 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        return Observable.create<Boolean> { emitter ->

            loadCurrentWeather { code,isLocate->
                YLog.i("CurrentWeatherFragment---","createCurrentWeatherDataObservable success")
                emitter.onNext(true)
                emitter.onComplete()
            }
        }.subscribeOn(Schedulers.io())
    }


    /**
     * Requests the 24-hour forecast and passes the first weatherInfos entry's details to the strip
     * adapter, and only when that list has at least one item; the failure and third callbacks do
     * nothing.
     */
    fun load24ThWeatherData() {
        YLog.i("CurrentWeatherFragment---", "get24ThWeatherData 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        getLocalModel().load24HoursWeather(cityEntity?.adCode.toString(),{
            YLog.i("CurrentWeatherFragment---", "get24ThWeatherData success")
            var list:ArrayList<TwentyFourTHWeatherItem>?=null
            val size = getLocalModel().twentyFourHours.value?.weatherInfos?.size?:0
            if(size>0){
                val data = getLocalModel().twentyFourHours.value?.weatherInfos?.get(0)?.details
                list = data
            }
            if((list?.size?:0)>0){
                setTwentyFourHoursData(list)
            }

        },{},{})
    }

    /**
     * Joins the current-weather and air-quality observables: zip pairs the single emission from
     * each, passes both to WeatherRequestsDoneCallback, and completes once both have emitted. The
     * index grid is built in onComplete, so it waits for both responses.
     */
    fun loadAllData() {
        val allRequestsDoneCallback: WeatherRequestsDoneCallback
        val observable1 = createCurrentWeatherDataObservable()
        val observable2 = createCurrentAqlObservable()
        allRequestsDoneCallback = WeatherRequestsDoneCallback()

        Observable.zip(observable1, observable2) { data1, data2 ->
            allRequestsDoneCallback(
                data1,
                data2
            )
        }.subscribe(object : Observer<Unit> {
            override fun onNext(value: Unit) {
                YLog.i("CurrentWeatherFragment---", "Observable.zip onNext()")

            }

            // An error retries the whole join once; after tryOnce is cleared, later errors are
            // only logged.
            override fun onError(e: Throwable) {
                YLog.i(
                    "CurrentWeatherFragment---",
                    "Observable.zip onError() fail mTryOnce:${tryOnce}"
                )

                if(tryOnce){
                    YLog.i("CurrentWeatherFragment---", "Observable.zip onError(), 需要再执行一次")
                    tryOnce =false
                    loadAllData()
                }


            }

            override fun onComplete() {
                YLog.i("CurrentWeatherFragment---", "Observable.zip onComplete()")
                // Runs after both cached items have had a chance to be set, which is the
                // precondition updateCurrentIndex checks.
                updateCurrentIndex()




            }

            override fun onSubscribe(d: Disposable) {
                YLog.i("CurrentWeatherFragment---", "Observable.zip onSubscribe()")

            }
        })


    }

    /**
     * Loads the current air quality for the city's adCode; when cityEntity is null nothing is
     * requested and the callback is not run. The callback runs after success and after failure.
     */
    fun loadCurrentAirQuality(callback: () -> Unit){
        YLog.i("CurrentWeatherFragment---", "getCurrentAirQuality 站点id:${cityEntity?.adCode}")
        cityEntity?.let{
            getAirQualityModel().loadCurrentAirQuality(
                it.adCode.toString(),
                {
                    YLog.i("CurrentWeatherFragment---", "getCurrentAirQuality success")
                    val size =  getAirQualityModel().currentAirQuality.value?.weatherInfos?.size?:0

                    // Replaces the cached item only when weatherInfos is non-empty; an empty
                    // response keeps the previous value, and that value is shown again below.
                    if(size>0){
                        val data = getAirQualityModel().currentAirQuality.value?.weatherInfos
                        val firstAirQuality = data?.get(0)?.detail
                        currentAirQuality = firstAirQuality
                    }
                    currentAirQuality?.let {
                        showCurrentAirQuality(it)
                    }
                    callback()
                },
                {
                    callback()
                }
            )
        }



    }

    /**
     * Loads current weather and reports (isFail, isLocate) to the callback: (false, isLocate from
     * the model) on success, (true, false) on failure.
     */
    fun loadCurrentWeather(callback: ((isFail: Boolean, isLocate: Boolean) -> Unit)?){
        YLog.i("CurrentWeatherFragment---", "getCurrentWeatherData 站点adCode:${cityEntity?.adCode}")
        getLocalModel().loadCurrentWeather(cityEntity?.adCode.toString(),{ isLocate: Boolean ->
            YLog.i("CurrentWeatherFragment---", "getCurrentWeatherData success")
            var list:ArrayList<CurrentWeatherItem>?=null
            val size = getLocalModel().currentWeather.value?.weatherInfos?.size?:0
            if(size>0){
                val data = getLocalModel().currentWeather.value?.weatherInfos?.get(0)?.details
                list = data
            }
            // An empty details list keeps the previously cached currentWeather and leaves the
            // header unchanged, but the callback still reports success.
            if((list?.size?:0)>0){
                YLog.i("CurrentWeatherFragment---", "getCurrentWeatherData success 有数据")
                currentWeather=list?.get(0)
                showCurrentWeather(currentWeather)
            }else{
                YLog.i("CurrentWeatherFragment---", "getCurrentWeatherData success 没有有数据")
            }
            callback?.invoke(false,isLocate)

        },{
            callback?.invoke(true,false)
        },{})
    }

    /**
     * Loads the minute-level rain forecast, writes its description into the prediction text and
     * feeds the intensity list to the rain adapter; the failure callback does nothing.
     */
    fun loadWeatherMinute() {
        YLog.i("CurrentWeatherFragment---", "getWeatherMinute 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        getLocalModel().loadWeatherMinute(cityEntity?.adCode.toString(),
            {
                YLog.i("CurrentWeatherFragment---", "getWeatherMinute 天气分钟 回调 success")
                val value = getLocalModel().weatherMinute.value
                val size =  value?.weatherInfos?.size?:0
                if(size>0){
                    val data = value?.weatherInfos
                    val firstWeatherMinute = data?.get(0)?.detail

                    if(firstWeatherMinute!=null){
                        YLog.i("CurrentWeatherFragment---", "getWeatherMinute 天气分钟 有数据")
                        // Keeps the whole first entry rather than only its detail, because the
                        // dialog is built from the entry.
                        weatherMinute = getLocalModel().weatherMinute.value?.weatherInfos?.get(0)
                        weatherMinute?.detail?.let {
                            getMViewBind()?.tvPredictionContent?.text = it.description.toString()
                        }
                        var intensityList: ArrayList<RainIntensity>? = null
                        val size = weatherMinute?.detail?.intensity?.size?:0
                        if(size>0){
                            intensityList = weatherMinute?.detail?.intensity
                            if(intensityList!=null && intensityList.size>0){
                                // Rewrites every intensity level equal to 4 as 3 in place,
                                // changing the objects held in the view model's value; for example
                                // levels [1, 4, 2] reach the adapter as [1, 3, 2], and levels
                                // other than 4 pass through unchanged.
                                for(i in 0 until intensityList.size){
                                    val level = intensityList[i].intensityLevel
                                    if(level!=null && level ==4){
                                        intensityList[i].intensityLevel = 3
                                    }
                                }
                            }
                            rainPredictionAdapter?.setData(intensityList)
                        }
                    }else{
                        YLog.i("CurrentWeatherFragment---", "getWeatherMinute 天气分钟 无数据")
                    }


                }else{
                    YLog.i("CurrentWeatherFragment---", "getWeatherMinute 天气分钟 无数据")
                }
            },{})
    }


    /**
     * Builds the six index tiles (wind, feels-like, air quality, UV, humidity, visibility) in that
     * order from the two cached items. If either item is missing it schedules one reload instead,
     * and any exception is logged and swallowed.
     */
    fun updateCurrentIndex() {

        try {
            val aqiData = currentAirQuality
            val weatherData = currentWeather

           // aqi:空气质量指数
            // realFeel：体感温度
            //窗向：windDirection:风向
            //风力：windSpeed：风速
            //紫外线强度，值越大，紫外辐射越强：uvi
            //shiDu:湿度
            //visibility:能见度km
            if(aqiData!=null && weatherData!=null){
                val list = ArrayList<CurrentWtIndexBean>()
                var windDir = WeatherHelper.getInstance().getWindDirection( weatherData.windDirection?.toDouble()).toString()
                // A missing wind speed is treated as 0.0 before the scale lookup, and the level is
                // shown with the 级 suffix.
                val windLevel = WeatherHelper.getInstance().getWindScaleLevel(weatherData.windSpeed?.toDouble()?:0.0)
                list.add(CurrentWtIndexBean(R.drawable.ic_current_wt_wind,windDir,"${windLevel}级"))

                // The feels-like value is truncated toward zero, so "23.8" is shown as 23°.
                var tiganWenDu = weatherData.realFeel?.toDouble()?.toInt()
                list.add(CurrentWtIndexBean(R.drawable.ic_current_wt_temp,"体感温度", "${tiganWenDu}°"))

                val aqiLevel = AqiHelper.getInstance().getAqiLevel(aqiData.aqi?.toFloat()?.toInt())
                list.add(CurrentWtIndexBean(R.drawable.ic_current_wt_aqi,"空气质量", aqiLevel.toString()))

                var zhongWaiXian = WeatherHelper.getInstance().getWindStrengthText(weatherData.uvi?.toFloat()?.toInt()).toString()
                list.add(CurrentWtIndexBean(R.drawable.ic_current_wt_ray,"紫外线",zhongWaiXian))

                // Humidity arrives as a fraction and is scaled to a truncated percentage: 0.637
                // becomes 63.7, then 63, shown as "63%"; a missing value gives "0%".
                var kongQiShiDu = ((weatherData.humidity?.toDouble()?:0.0)*100).toInt().toString() + '%'
                list.add(CurrentWtIndexBean(R.drawable.ic_current_wt_humidity,"空气湿度",kongQiShiDu))

                var nengJianDu = weatherData.visibility.toString()+"km"
                list.add(CurrentWtIndexBean(R.drawable.ic_current_wt_visibility,"能见度",nengJianDu))



                indexAdapter?.setData(list)
            }else{
                if(tryOnce){
                    YLog.i("CurrentWeatherFragment---", "handleCurrentIndex,当前天气 或者 当前空气质量为空，就需要再执行一次接口")
                    // Posting through btnBack delays the reload by 1000 ms on the view's thread;
                    // tryOnce is cleared inside the posted block, just before loadAllData runs.
                    getMViewBind()?.btnBack?.postDelayed({
                        tryOnce =false
                        loadAllData()
                    }, 1000);
                }

            }
        } catch (e: Exception) {
            YLog.i("CurrentWeatherFragment---", "发生异常了，e:${e.message}")
            e.printStackTrace()
        }

    }





    override fun createObserver() {
        super.createObserver()
    }

    /**
     * Loads the 15-day forecast and shows the entry at index 1 in the day-range text; fewer than
     * two details show nothing, and success is still invoked in that case.
     */
    override fun load15DayData(success: (() -> Unit)?, fail: (() -> Unit)?) {


        YLog.i("CurrentWeatherFragment---", "get15DayData 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        getLocalModel().loadWeather15Day(cityEntity?.adCode.toString(),{ ->
            YLog.i("CurrentWeatherFragment---", "get15DayData success")

            val list = mutableListOf<FifteenDayWeatherItem>()
            // An empty weatherInfos list yields no details, like the size-checked reads in the
            // other loaders.
            val datas = getLocalModel().weather15Day.value?.weatherInfos?.getOrNull(0)?.details
            datas?.let{
                list.addAll(it)
            }
            if(list.size>1){
                showFifteenDayItem(list[1])
            }
            success?.invoke()
        },{
            fail?.invoke()
        },{ _, _ -> })
    }

    /**
     * Starts the banner ad and the four loads; only current weather and air quality are joined,
     * while the 24-hour, 15-day and minute loads finish independently.
     */
    override fun initData() {
        super.initData()
        setupTopAd()
        load24ThWeatherData()
        loadAllData()
        load15DayData()
        loadWeatherMinute()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView(savedInstanceState: Bundle?) {
        YLog.i("CurrentWeatherFragment---", "------------------------initView------------------------")

        arguments?.let { bundle ->
            try {
                // The argument is cast to a nullable CityEntity; a failed cast is caught below,
                // leaving cityEntity null and the header unset.
                cityEntity = bundle.get("CITY_ENTITY") as CityEntity?

                updateCityHeader()


            } catch (e: Exception) {
                YLog.i("CurrentWeatherFragment---", "发生异常了，e:${e.message}")
                e.printStackTrace()
            }


        }

        getMViewBind()?.tvTitle?.viewTreeObserver?.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // The listener removes itself so the width cap is applied once after the first
                // layout; the title is limited to 66% of the value from ScreenUtils.getScreenWidth().
                getMViewBind()?.tvTitle?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                getMViewBind()?.tvTitle?.maxWidth = (ScreenUtils.getScreenWidth() * 0.66).toInt()
            }

        })
        // Back button navigates up; setOnclickNoRepeat is the helper used to attach the handler.
        setOnclickNoRepeat(
            getMViewBind()?.btnBack,
        ) {
            nav().navigateUp()
        }
        // View.setOnScrollChangeListener needs API 23, so the header fade is attached only from
        // Android M.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                getMViewBind()?.nestedScrollView?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                    val offset = scrollY.toFloat()
                    // Fade reaches full opacity after a third of the scroll view's height: with a
                    // height of 1500 px, scrollY 300 gives 300 / 1500 * 3 = 0.6, and scrollY 600
                    // gives 1.2, clamped to 1.
                    val alpha = offset / getMViewBind()?.nestedScrollView?.height!! *3 // Adjust the divisor based on your scroll range

                    val clampedAlpha = alpha.coerceIn(0.0f, 1.0f)

                    YLog.i(
                        "AirQualityDetailFragment---",
                        "setOnScrollChangeListener clampedAlpha:${clampedAlpha}, alpha:${alpha}"
                    )

                    getMViewBind()?.viewTopBg?.alpha = clampedAlpha

                    // The isDarkMode checks make the colour and status bar changes run only when
                    // crossing 0.5, not on every scroll event; at exactly 0.5 the header stays in
                    // the light style.
                    if (clampedAlpha > 0.5) {
                        if (!isDarkMode) {
                            isDarkMode = true
                            getMViewBind()?.tvTitle?.setTextColor(requireContext().resources.getColor(R.color.black,null))
                            activity?.let {
                                BarUtils.setStatusBarLightMode(
                                    it,
                                    isDarkMode
                                )
                            }
                            getMViewBind()?.imgLocal?.setImageResource(R.drawable.ic_local_mark_black)
                            val d = getMViewBind()?.btnBack?.drawable
                            // The back icon's existing drawable is tinted and set back, so the
                            // same drawable switches between black and white.
                            d?.setTint(ContextCompat.getColor(getMActivity()!!, R.color.black));
                            getMViewBind()?.btnBack?.setImageDrawable(d)
                        }
                    } else {
                        if (isDarkMode) {
                            isDarkMode = false
                            getMViewBind()?.tvTitle?.setTextColor(requireContext().resources.getColor(R.color.white,null))
                            activity?.let {
                                BarUtils.setStatusBarLightMode(
                                    it,
                                    isDarkMode
                                )
                            }
                            getMViewBind()?.imgLocal?.setImageResource(R.drawable.ic_local_mark_white)
                            val d = getMViewBind()?.btnBack?.drawable
                            d?.setTint(ContextCompat.getColor( getMActivity()!!, R.color.white));
                            getMViewBind()?.btnBack?.setImageDrawable(d)
                        }
                    }
                }
            } catch (e: Exception) {
                YLog.i("CurrentWeatherFragment---", "发生异常了，e:${e.message}")
                e.printStackTrace()
            }
        }

        // Adapters are created here, before initData starts the loads whose callbacks call setData
        // on them.
        aqiAdapter = CurrentWeatherAqiAdapter(getMActivity()!!)
        getMViewBind()?.rvAqi?.adapter = aqiAdapter


       indexAdapter = CurrentWeatherIndexAdapter(getMActivity()!!)
        getMViewBind()?.rvWeather?.adapter = indexAdapter

        rainPredictionAdapter = RainPredictionAdapter(getMActivity()!!)
        getMViewBind()?.rvPrediction?.adapter = rainPredictionAdapter

        twentyFourHoursAdapter = TwentyFourHoursWeatherAdapter(getMActivity()!!)
        getMViewBind()?.rv24Weather?.adapter = twentyFourHoursAdapter

        // Tapping the air-quality card, like tapping an AQI item below, posts 3 to the shared
        // selectPageEvent and then navigates up.
        getMViewBind()?.spClContent?.setOnClickListener {

            getEventViewModel().selectPageEvent.value = 3
            nav().navigateUp()
        }
        aqiAdapter?.setListener(object : CurrentWeatherAqiAdapter.OnAqiClickListener {
            override fun onAqiClick(
                position: Int,
                data: AqiItemBean,
                holder: AqiHolder
            ) {
                getEventViewModel().selectPageEvent.value = 3
                nav().navigateUp()
            }

        })

        // The rain card and each rain item open the same minute dialog, which only appears once
        // its three cached items exist.
        getMViewBind()?.spClRain?.setOnClickListener {

            ShowWeatherMinuteDialog()
        }
        rainPredictionAdapter?.setClickListener(object:RainPredictionAdapter.OnItemClickListener{
            override fun onItemClick(
                position: Int,
                data: RainIntensity,
                holder: RainPredictionHolder?
            ) {
                ShowWeatherMinuteDialog()
            }

        })

    }

    /**
     * Empties and collapses the banner container; the ad callbacks and a tap on the container call
     * it.
     */
    fun hideTopAd() {
        getMViewBind()?.apply {
            topAdContainer?.let{
                it.removeAllViews()
                it.visibility = View.GONE
            }

        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }
    fun setTwentyFourHoursData(bean: ArrayList<TwentyFourTHWeatherItem>?) {
        bean?.let {
            twentyFourHoursAdapter?.setDataList(it)
        }
    }

    /**
     * Shows the AQI number, level text, advice and icon, then fills the pollutant list. A value
     * such as "100.7" truncates to 100; the parse failure handler only covers errors that escape
     * the inner try.
     */
    fun showCurrentAirQuality(data: CurrentAirQualityItem?) {
        data?.let {
            try {
                val currentAqi = it.aqi
                currentAqi?.let {
                    try {
                        val number =  currentAqi.toDouble().toInt()

                        getMViewBind()?.tvAirQualityValue?.text = number.toString()
                        getMViewBind()?.tvAirQualityTips?.text = "空气质量：" + AqiHelper.getInstance().getAqiLevel(number)
                        getMViewBind()?.tvSuggest?.text = AqiHelper.getInstance().getAqiDescription(number).toString()
                        // Icon bands: 100 or below is normal, 101 to 149 medium, and 150 or more
                        // the maximum icon; for example 120 picks medium and 150 picks max.
                        if (number <= 100) {
                            getMViewBind()?.imgAirQuality?.setBackgroundResource(R.drawable.icon_city_air_quality)
                        } else if (101 <= number && number < 150) {
                            getMViewBind()?.imgAirQuality?.setBackgroundResource(R.drawable.icon_city_air_quality_medium)
                        } else {
                            getMViewBind()?.imgAirQuality?.setBackgroundResource(R.drawable.icon_city_air_quality_max)
                        }

                    } catch (e: Exception) {
                        YLog.i("CurrentWeatherFragment---", "发生异常了，e:${e.message}")
                        e.printStackTrace()
                    }

                }

            } catch (e: Exception) {
                YLog.i("CurrentWeatherFragment---", "发生异常了，e:${e.message}")
                e.printStackTrace()
                getMViewBind()?.tvAirQualityValue?.text = "0"
                getMViewBind()?.tvAirQualityTips?.text = "无"
            }
            // The six pollutant rows are numbered 1 to 6 and built even when aqi is null or fails
            // to parse.
            val list = ArrayList<AqiItemBean>()

            list.add(AqiItemBean(1, "PM2.5", it.pm25))
            list.add(AqiItemBean(2, "PM10", it.pm10))
            list.add(AqiItemBean(3, "二氧化硫", it.so2))
            list.add(AqiItemBean(4, "二氧化氮", it.no2))
            list.add(AqiItemBean(5, "一氧化碳", it.co))
            list.add(AqiItemBean(6, "臭氧", it.o3))

            aqiAdapter?.setData(list)

        }
    }

    /**
     * Fills temperature, weather text and icon from one current-weather item; each part has its
     * own try, so one failure does not block the others. The text falls back to 晴 and the icon to
     * the cloudy image on error.
     */
    fun showCurrentWeather(data: CurrentWeatherItem?) {
        YLog.i("CurrentWeatherFragment---", "setCurrentWeatherData1 data ${data?.toString()}")
        data?.let { weatherData ->
            try{
                getMViewBind()?.tvTemp?.let {
                    it.text = "${weatherData.temperature?.toDouble()?.toInt()}°"
                }


            }catch (e:Exception){
                YLog.i("CurrentWeatherFragment---", "发生异常了，e:${e.message}")
                e.printStackTrace()
            }
            try{
                getMViewBind()?.tvWeather?.let {
                    // A missing weatherIndex is looked up as code 0 for both the text and the
                    // icon.
                    it.text = WeatherHelper.getInstance().getDetailedWeatherText(weatherData.weatherIndex?.toInt()?:0).toString()
                }

            }catch (e:Exception){
                YLog.i("CurrentWeatherFragment---", "发生异常了，e:${e.message}")
                e.printStackTrace()
                getMViewBind()?.tvWeather?.text = "晴"
            }
            try{
                getMViewBind()?.imgWeather?.let {
                    it.setImageResource(WeatherHelper.getInstance().getWeatherIconV2(weatherData.weatherIndex?.toInt()?:0))
                }


            }catch (e:Exception){
                YLog.i("CurrentWeatherFragment---", "发生异常了，e:${e.message}")
                e.printStackTrace()
                getMViewBind()?.imgWeather?.setImageResource(R.drawable.ic_cloudy_weather_type)
            }

        }

    }

    /**
     * Writes the day's range as min°~max° followed by the weather text; when isSameWeatherCode
     * says morning and afternoon differ, both texts are joined with 转. For example min 18, max 26
     * and two different codes give "当天：18°~26° <am>转<pm>".
     */
    fun showFifteenDayItem(data: FifteenDayWeatherItem?) {
        data?.let { weatherData ->
            try{

                val isSameWeather =
                    WeatherHelper.getInstance().isSameWeatherCode(weatherData.weatherIndexAm?.toInt(),weatherData.weatherIndexPm?.toInt())
                if(isSameWeather){
                    getMViewBind()?.tvRangeTempe?.let {
                        it.text = "当天：${weatherData.minTemperature?.toInt()}°~${weatherData.maxTemperature?.toInt()}° ${WeatherHelper.getInstance().getDetailedWeatherText(
                            weatherData.weatherIndexAm?.toInt()?:0)}"
                    }
                }else{
                    getMViewBind()?.tvRangeTempe?.let {
                        it.text = "当天：${weatherData.minTemperature?.toInt()}°~${weatherData.maxTemperature?.toInt()}° ${WeatherHelper.getInstance().getDetailedWeatherText(
                            weatherData.weatherIndexAm?.toInt()?:0)}转${WeatherHelper.getInstance().getDetailedWeatherText(
                            weatherData.weatherIndexPm?.toInt()?:0)}"
                    }
                }







            }catch (e:Exception){
                YLog.i("CurrentWeatherFragment---", "发生异常了，e:${e.message}")
                e.printStackTrace()
            }

        }

    }

    /**
     * Shows the location mark only when isLocation equals 1, and sets the title from
     * CityDataHelper's display address.
     */
    fun updateCityHeader() {
        cityEntity?.let {
            getMViewBind()?.imgLocal?.visibility =
                if (it.isLocation == 1) View.VISIBLE else View.GONE
            getMViewBind()?.tvTitle?.text =
                CityDataHelper.getInstance().getDisplayAddress(it).toString()
        }

    }

    /**
     * Requests the top banner sized to the screen width minus 28 dp. A missing config leaves the
     * container as laid out, and a tap on the container hides it.
     */
    fun setupTopAd() {


        getMViewBind()?.apply {
            topAdContainer?.let { container ->



                container.setOnClickListener {
                    hideTopAd()
                }
                // ad place id of the top banner
                val config = AdConfigUtils.getInstance().getAdConfig(21)
                config?.let {
                    AdUtils.requestBannerAd(
                        activity,
                        container,
                        it,
                        ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28f),
                        false,
                        EmptyAdRequestCallback(),
                        object : AdUtils.AdCallback {
                            override fun onReward(bean: EcpmBean?) {}
                            override fun onFail(msg: String?) {
                                hideTopAd()
                            }

                            override fun onClick() {
                                hideTopAd()
                            }

                            override fun onClose(ecpmBean: EcpmBean?, isSuccess: Boolean) {
                                hideTopAd()
                            }

                            // After the ad shows, it is hidden again 4000 ms later on the UI
                            // thread.
                            override fun onShow2() {
                                ThreadUtils.runOnUiThreadDelayed({
                                    hideTopAd()

                                }, 4 * 1000)

                            }
                        })



                }

            }

        }
    }

    /**
     * Container the base class uses for the native ad at the bottom.
     */
    override fun getNativeAdContainer(): ViewGroup? {
        return getMViewBind()?.adContainer
    }

    // native ad place id
    override fun getNativeAdPlace(): Int {
        return 24
    }

    // interaction ad place id
    override fun getInteractionAdPlace(): Int {
        return 19
    }

    /**
     * Returns the same flag the scroll listener flips, so the base class sees the status bar mode
     * that BarUtils.setStatusBarLightMode was last given.
     */
    override fun isStatusBarLightMode(): Boolean {
        return isDarkMode
    }

    /**
     * Same width rule as the top banner: screen width minus 28 dp.
     */
    override fun getNativeAdWidth(): Int {
        return ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28f)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
