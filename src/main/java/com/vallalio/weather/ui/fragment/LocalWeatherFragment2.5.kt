package com.vallalio.weather.ui.fragment

import android.os.Bundle
import android.view.View
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.callback.CityChangeListener
import com.vallalio.weather.callback.WeatherCallback
import com.vallalio.weather.callback.WeatherDataListener
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.databinding.FragmentLocalWeather2Binding
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.widget.dialog.WeatherWarningDialog
import com.vallalio.weather.utils.AdConfigUtils
import com.vallalio.weather.viewmodel.state.LocalViewModel2
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YLog

class LocalWeatherFragment2 : BaseFragment1<LocalViewModel2, FragmentLocalWeather2Binding>(),
    WeatherCallback,
    WeatherDataListener,
    CityChangeListener {

    /**
     * Holds the last non-null item passed to setCurrentWeatherData. It is assigned only after the
     * text fields and the index update.
     */
    private var currentWeather: CurrentWeatherItem? = null

    private var warningDialog: WeatherWarningDialog? = null


    companion object {

        /**
         * A null entity leaves arguments unset, rather than an empty Bundle. The entity is stored
         * under the "CITYENTITY_TAG" key.
         */
        fun newInstance(entity: CityEntity?): LocalWeatherFragment2 {
            val fragment = LocalWeatherFragment2()
            if (entity != null) {
                val bundle = Bundle()
                bundle.putSerializable("CITYENTITY_TAG", entity)
                fragment.arguments = bundle
            }
            return fragment
        }
    }


    override fun initData() {
        super.initData()
        // Everything is loaded with a null argument, right after the base class has initialised
        // its data.
        loadAllData(null)
    }

    /**
     * 加载原生广告
     */
    fun loadNativeAds() {
        // Orientations 1 and 2 are passed to findAdConfig along with the value 3.
        val orientations: MutableList<Int> = ArrayList()
        orientations.add(1)
        orientations.add(2)
        val adConfigBean = AdConfigUtils.getInstance().findAdConfig(3, orientations)
        YLog.d(
            "LocalWeatherFragment---",
            "getFristNativeAd adConfigBean = $adConfigBean"
        )
        // With no matching config, no native ad is shown.
        if (adConfigBean != null) {
            adConfigBean.displayPlace?.let {
                YLog.d(
                    "LocalWeatherFragment---",
                    "getFristNativeAd displayPlace = $it"
                )
                // Only placements 1 and 2 map to containers, and other values are ignored. A
                // repeated value calls showNativeAd again for the same container.
                it.forEachIndexed { index, value ->

                    when (value) {
                        1 -> {
                            showNativeAd(adConfigBean, mViewBind?.adContainer1)
                        }

                        2 -> {
                            showNativeAd(adConfigBean, mViewBind?.adContainer2)
                        }
                    }

                }
            }

        }
    }

    /**
     * 展示实时天气信息
     */
    override fun setCurrentWeatherData(it: CurrentWeatherItem?) {
        // A null item returns early. Whatever was displayed before, and currentWeather, stay as
        // they were.
        if (it == null) {
            return
        }

        // The temperature is parsed as a Double and then truncated toward zero, so "23.7" shows 23
        // and "-0.5" shows 0. A null temperature is rendered as the text "null".
        mViewBind?.currentTempeText?.text = "${it.temperature?.toDouble()?.toInt()}"
        //设置天气描述
        try {
            // A missing weatherIndex is looked up as 0. If the lookup throws, the description
            // falls back to "晴".
            mViewBind?.currentWeatherDescribeText?.text =  WeatherHelper.getInstance()
                .getDetailedWeatherText(it.weatherIndex?.toInt() ?: 0).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            mViewBind?.currentWeatherDescribeText?.text = "晴"
        }

        //设置风向风级等信息
        var textDescribe2 = try {
            WeatherHelper.getInstance().getWindDirection(it.windDirection?.toDouble())
        } catch (e: Exception) {
            e.printStackTrace()
            "无"
        }
        // If this throws, no wind level is appended, and the text goes straight from the direction
        // to the humidity part.
        try {
            textDescribe2 += "${WeatherHelper.getInstance()
                .getWindScaleLevel(it.windSpeed?.toDouble() ?: 0.0)}级"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Humidity is treated as a fraction and scaled to a percentage, so 0.65 becomes "65%".
            // A null value shows "0%". If parsing throws, the catch below appends a fixed 70%
            // instead.
            textDescribe2 +=
                """ | 湿度${((it.humidity?.toDouble() ?: 0.0) * 100).toInt()}%"""
        } catch (e: Exception) {
            textDescribe2 +=
                " | 湿度70%"
            e.printStackTrace()
        }

        mViewBind?.currentWeatherDescribe2Text?.text = textDescribe2
        // Other screens are updated with the weather index before this fragment stores
        // currentWeather. A null or non-numeric index skips the update.
        it.weatherIndex?.toInt()?.let {
            HomeFragment2.updateWeatherIndex(it)
        }
        this.currentWeather = it
        // A single try covers the whole background and animation choice. If anything inside
        // throws, the views stay hidden and the background keeps its previous image.
        try {
            val uiWeatherCode = it.weatherIndex?.toInt()
            // classify decides the background and animation. uiWeatherCode is checked again only
            // to pick the rain intensity.
            val classify = WeatherHelper.getInstance().getWeatherIconIndex(uiWeatherCode)
            YLog.i(
                "LocalWeatherFragment---",
                "setCurrentWeatherData1 服务器返回来的 天气编码：$uiWeatherCode, 本地归类为：$classify"
            )
            // Both animation views are hidden before any branch runs. Only pagWeather is handed to
            // playPagByHeight below, and fallingView is left invisible by this method.
            mViewBind?.pagWeather?.visibility = View.INVISIBLE
            mViewBind?.fallingView?.visibility = View.INVISIBLE
            //判断是否是白天
            val isDaytime = DateUtil.isDaytime()
            // These defaults are the daytime sunny values. Only the sunny branch keeps pagWidth
            // 1.2 for daytime; night sun and every other class use 1.46.
            var bgRes = R.drawable.ic_home_sun_bg
            var animStr = "animation_weather_classify_sun.pag"
            var pagWidth = 1.2
            when (classify) {

                //晴天
                1 -> {
                    /**
                     * 显示晴天动画
                     */
                    if (!isDaytime) {
                        pagWidth = 1.46
                        bgRes = R.drawable.ic_home_sun_bg_night
                        animStr = "animation_weather_classify_sun_night.pag"

                    }
                    mViewBind?.topBigBgImage?.setImageResource(bgRes)
                    // The width is a multiple of the value returned by c(), and the -1 is passed
                    // unchanged to playPagByHeight.
                    val width =
                        (pagWidth * com.blankj.utilcode.util.ScreenUtils.getScreenWidth()).toInt()
                    WeatherHelper.getInstance().playPagByHeight(
                        mActivity, mViewBind?.pagWeather,
                        animStr, width, -1
                    )
                }

                //多云阴天展示
                2 -> {
                    animStr = "animation_weather_classify_cloudy.pag"
                    bgRes = R.drawable.ic_home_cloudy_bg
                    if (!isDaytime) {
                        bgRes = R.drawable.ic_home_cloudy_bg_night
                        animStr = "animation_weather_classify_cloudy_night.pag"
                    }
                    mViewBind?.topBigBgImage?.setImageResource(bgRes)
                    val widthMultiple = 1.46
                    val width =
                        (widthMultiple * com.blankj.utilcode.util.ScreenUtils.getScreenWidth()).toInt()
                    WeatherHelper.getInstance().playPagByHeight(
                        mActivity, mViewBind?.pagWeather,
                        animStr, width, -1
                    )
                }

                //雪天
                3 -> {
                    animStr = "animation_weather_classify_snow.pag"
                    bgRes = R.drawable.ic_home_snow_bg
                    if (!isDaytime) {
                        bgRes = R.drawable.ic_home_snow_bg_night
                        animStr = "animation_weather_classify_snow_night.pag"
                    }
                    mViewBind?.topBigBgImage?.setImageResource(bgRes)
                    val widthMultiple = 1.46
                    val width =
                        (widthMultiple * com.blankj.utilcode.util.ScreenUtils.getScreenWidth()).toInt()
                    WeatherHelper.getInstance().playPagByHeight(
                        mActivity, mViewBind?.pagWeather,
                        animStr, width, -1
                    )
                }

                //雨天展示
                4 -> {
                    // Small rain is the default for this class. It stays in place for any code
                    // other than 9 to 12 that still classifies as rain.
                    animStr = "animation_weather_classify_rain_small.pag"
                    if (isDaytime) {
                        bgRes = R.drawable.ic_home_rain_bg
                        if (uiWeatherCode == 9) {
                            animStr = "animation_weather_classify_rain_small.pag"
                        }
                        //雨天逻辑
                        if (uiWeatherCode == 10) {
                            animStr = "animation_weather_classify_rain_medium.pag"
                        }
                        //中到大雨
                        if (uiWeatherCode == 11) {
                            animStr = "animation_weather_classify_rain_big.pag"
                        }
                        //暴雨天气
                        if (uiWeatherCode == 12) {
                            animStr = "animation_weather_classify_rain_hard.pag"
                        }

                    } else {
                        // The night background is set before the code checks run, so unmatched
                        // rain codes still get it. The background assignments repeated inside each
                        // check do not change it.
                        bgRes = R.drawable.ic_home_rain_bg_night
                        //夜间效果
                        if (uiWeatherCode == 9) {
                            bgRes = R.drawable.ic_home_rain_bg_night
                            animStr = "animation_weather_classify_rain_small_night.pag"
                        }
                        //雨天逻辑
                        if (uiWeatherCode == 10) {
                            bgRes = R.drawable.ic_home_rain_bg_night
                            animStr = "animation_weather_classify_rain_medium_night.pag"
                        }
                        //中到大雨
                        if (uiWeatherCode == 11) {
                            bgRes = R.drawable.ic_home_rain_bg_night
                            animStr = "animation_weather_classify_rain_big_night.pag"
                        }
                        //暴雨天气
                        if (uiWeatherCode == 12) {
                            bgRes = R.drawable.ic_home_rain_bg_night
                            animStr = "animation_weather_classify_rain_hard_night.pag"
                        }
                    }
                    mViewBind?.topBigBgImage?.setImageResource(bgRes)
                    val widthMultiple = 1.46
                    val width =
                        (widthMultiple * com.blankj.utilcode.util.ScreenUtils.getScreenWidth()).toInt()
                    WeatherHelper.getInstance().playPagByHeight(
                        mActivity, mViewBind?.pagWeather,
                        animStr, width, -1
                    )
                }

                //雾霾展示
                5 -> {
                    animStr = "animation_weather_classify_smog.pag"
                    bgRes = R.drawable.ic_home_smog_bg
                    //夜间效果
                    if (!isDaytime) {
                        bgRes = R.drawable.ic_home_smog_bg_night
                        animStr =
                            "animation_weather_classify_smog_night.pag"
                    }
                    mViewBind?.topBigBgImage?.setImageResource(bgRes)
                    val widthMultiple = 1.46
                    val width =
                        (widthMultiple * com.blankj.utilcode.util.ScreenUtils.getScreenWidth()).toInt()
                    WeatherHelper.getInstance().playPagByHeight(
                        mActivity, mViewBind?.pagWeather,
                        animStr, width, -1
                    )


                }

                //雾气展示
                6 -> {
                    animStr = "animation_weather_classify_fog.pag"
                    bgRes = R.drawable.ic_home_fog_bg
                    //夜间效果
                    if (!isDaytime) {
                        bgRes = R.drawable.ic_home_fog_night_bg
                        animStr = "animation_weather_classify_fog_night.pag"
                    }
                    mViewBind?.topBigBgImage?.setImageResource(bgRes)
                    val widthMultiple = 1.46
                    val width =
                        (widthMultiple * com.blankj.utilcode.util.ScreenUtils.getScreenWidth()).toInt()
                    WeatherHelper.getInstance().playPagByHeight(
                        mActivity, mViewBind?.pagWeather,
                        animStr, width, -1
                    )
                }

                //扬尘展示
                7 -> {
                    animStr = "animation_weather_classify_dust.pag"
                    bgRes = R.drawable.ic_home_dust_bg
                    //夜间效果
                    if (!isDaytime) {
                        bgRes = R.drawable.ic_home_dust_bg_night
                        animStr = "animation_weather_classify_dust_night.pag"
                    }
                    mViewBind?.topBigBgImage?.setImageResource(bgRes)
                    val widthMultiple = 1.46
                    val width =
                        (widthMultiple * com.blankj.utilcode.util.ScreenUtils.getScreenWidth()).toInt()
                    WeatherHelper.getInstance().playPagByHeight(
                        mActivity, mViewBind?.pagWeather,
                        animStr, width, -1
                    )
                }
                /**
                 * 沙尘
                 */
                8 -> {
                    animStr = "animation_weather_classify_sand.pag"
                    bgRes = R.drawable.ic_home_sand_bg

                    //夜间效果
                    if (!isDaytime) {
                        bgRes = R.drawable.ic_home_sand_night_bg
                        animStr = "animation_weather_classify_sand_night.pag"
                    }

                    mViewBind?.topBigBgImage?.setImageResource(bgRes)
                    val widthMultiple = 1.46
                    val width =
                        (widthMultiple * com.blankj.utilcode.util.ScreenUtils.getScreenWidth()).toInt()

                    WeatherHelper.getInstance().playPagByHeight(
                        mActivity, mViewBind?.pagWeather,
                        animStr, width, -1
                    )
                }
                //大风效果
                9 -> {

                    animStr = "animation_weather_classify_wind.pag"
                    bgRes = R.drawable.ic_home_wind_bg

                    //夜间效果
                    if (!isDaytime) {
                        bgRes = R.drawable.ic_home_wind_night_bg
                        animStr = "animation_weather_classify_wind_night.pag"
                    }

                    mViewBind?.topBigBgImage?.setImageResource(bgRes)
                    val widthMultiple = 1.46
                    val width =
                        (widthMultiple * com.blankj.utilcode.util.ScreenUtils.getScreenWidth()).toInt()
                    WeatherHelper.getInstance().playPagByHeight(
                        mActivity, mViewBind?.pagWeather,
                        animStr, width, -1
                    )
                }
                //其他天气状态 显示为晴天状态
                else -> {
                    // Any unmapped class shows the daytime sunny background and animation, even at
                    // night. That is because the night check is skipped here.
                    mViewBind?.topBigBgImage?.setImageResource(R.drawable.ic_home_sun_bg)
                    val width =
                        (1.2 * com.blankj.utilcode.util.ScreenUtils.getScreenWidth()).toInt()
                    WeatherHelper.getInstance().playPagByHeight(
                        mActivity,
                        mViewBind?.pagWeather,
                        "animation_weather_classify_sun.pag",
                        width,
                        -1
                    )
                }


            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }


}
