package com.vallalio.weather.ui.fragment

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.callback.CityChangeListener
import com.vallalio.weather.callback.WeatherCallback
import com.vallalio.weather.callback.WeatherDataListener
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.AdConfigBean
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.databinding.FragmentLocalWeatherBinding
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.widget.dialog.WeatherMinuteDialog
import com.vallalio.weather.viewmodel.state.LocalViewModel
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YLog

class LocalWeatherFragment : BaseFragment1<LocalViewModel, FragmentLocalWeatherBinding>(),
    WeatherCallback, WeatherDataListener, CityChangeListener {



    private var currentWeather: CurrentWeatherItem? = null
    private var minuteDialog: WeatherMinuteDialog? = null

    private var canRetry: Boolean = false
    private var dataReady: Boolean = false
    private var fifteenDaysExposed: Boolean = false

    companion object {
        /**
         * Arguments are attached only for a non-null city. With null, the fragment has no
         * arguments Bundle at all.
         */
        fun newInstance(cityEntity: CityEntity?): LocalWeatherFragment {
            val fragment = LocalWeatherFragment()
            cityEntity?.let {
                val args = Bundle()
                // Whoever reads the city back must use this exact key and expect a Serializable
                // CityEntity.
                args.putSerializable("CITYENTITY_TAG", it)
                fragment.arguments = args
            }
            return fragment
        }
    }



    fun setCurrentWeatherData(item: CurrentWeatherItem?) {

        item?.let {
            mViewBind?.tvCurrentTempe?.text = "%s".format(
                it.temperature?.toDouble()?.toInt()
            )
            try {
                // A missing weatherIndex becomes code 0. A non-numeric one throws, and the catch
                // below shows "晴" instead.
                val weatherCode = it.weatherIndex?.toInt() ?: 0
                mViewBind?.tvCurrentWeatherDescribe?.text =
                    WeatherHelper.getInstance().getDetailedWeatherText(weatherCode).toString()
            } catch (e: Exception) {
                e.printStackTrace()
                mViewBind?.tvCurrentWeatherDescribe?.text = "晴"
            }
            // If the direction lookup throws, "无" is used so the wind line still has a leading
            // text.
            val windDirection: String = try {
                WeatherHelper.getInstance().getWindDirection(it.windDirection?.toDouble())
            } catch (e: Exception) {
                e.printStackTrace()
                "无"
            }
            var windText: String = windDirection
            // If the scale lookup throws, windText keeps only the direction and the humidity part
            // is still appended after it.
            try {
                windText = windDirection + WeatherHelper.getInstance()
                    .getWindScaleLevel(it.windSpeed?.toDouble() ?: 0.0) + "级"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // Humidity is read as a fraction and shown as a whole percent: 0.65 gives "湿度65%".
                // A missing value gives 0%, and a parse failure substitutes a fixed 70%.
                windText = windText + " | 湿度" + (((it.humidity?.toDouble() ?: 0.0) * 100).toInt().toString() + "%")
            } catch (e: Exception) {
                "$windText | 湿度70%".also { windText = it }
                e.printStackTrace()
            }
            mViewBind?.tvCurrentWeatherDescribe2?.text = windText


            // HomeFragment gets the raw weather code before the local animation is chosen, so it
            // is updated even if the animation step fails.
            it.weatherIndex?.let { index -> HomeFragment.updateWeatherIndex(index.toInt()) }
            // The item is stored before the animation work, so a failure in the try below never
            // loses it.
            currentWeather = it
            try {
                // This is the raw server code. The when below switches on weatherType, the
                // category from getWeatherIconIndex, except the rain branch, which looks at the
                // raw code again.
                val weatherCode: Int? = it.weatherIndex?.toInt()
                val weatherType: Int =
                    WeatherHelper.getInstance().getWeatherIconIndex(weatherCode)
                YLog.i(
                    "LocalWeatherFragment---",
                    "setCurrentWeatherData1 服务器返回来的 天气编码：" + weatherCode + ", 本地归类为：" + weatherType
                )
                // Both animation views are hidden before a new animation is chosen. fallingView is
                // not shown again anywhere in this method.
                mViewBind?.pagWeather?.visibility = View.INVISIBLE
                mViewBind?.fallingView?.visibility = View.INVISIBLE
                // One day/night reading is taken here and used for both the background and every
                // branch below, so they always agree.
                val isJinTian: Boolean = DateUtil.isDaytime()
                if (!isJinTian) {
                    mViewBind?.imgSurroundingWeatherBg?.setImageResource(R.drawable.ic_surrounding_weather_big_bg_night)
                } else {
                    mViewBind?.imgSurroundingWeatherBg?.setImageResource(R.drawable.ic_surrounding_weather_big_bg)
                }
                // Each category picks a day or night small icon and a PAG file. Categories outside
                // 1 to 9 fall to the daytime sun assets whatever the time of day.
                when (weatherType) {
                    1 -> {
                        var weatherResId: Int
                        val pagPath: String
                        if (!isJinTian) {
                            weatherResId = R.drawable.ic_home_sun_bg_night
                            pagPath = "animation_weather_classify_sun_night.pag"
                            mViewBind?.imgAqiSmall?.setImageResource(weatherResId)
                            // The night sun animation uses a height factor of 1.46, while the
                            // daytime sun uses 1.2 like the fallback branch.
                            WeatherHelper.getInstance().playPagByHeight(
                                mActivity,
                                mViewBind?.pagWeather,
                                pagPath,
                                (ScreenUtils.getScreenWidth() * 1.46).toInt(),
                                -1
                            )
                        } else {
                            weatherResId = R.drawable.ic_home_sun_bg
                            pagPath = "animation_weather_classify_sun.pag"
                            mViewBind?.imgAqiSmall?.setImageResource(weatherResId)
                            WeatherHelper.getInstance().playPagByHeight(
                                mActivity,
                                mViewBind?.pagWeather,
                                pagPath,
                                (ScreenUtils.getScreenWidth() * 1.2).toInt(),
                                -1
                            )
                        }
                    }


                    2 -> {
                        val weatherResId: Int
                        val pagPath: String
                        if (!isJinTian) {
                            weatherResId = R.drawable.ic_home_cloudy_bg_night
                            pagPath = "animation_weather_classify_cloudy_night.pag"
                        } else {
                            weatherResId = R.drawable.ic_home_cloudy_bg
                            pagPath = "animation_weather_classify_cloudy.pag"
                        }
                        mViewBind?.imgAqiSmall?.setImageResource(weatherResId)
                        WeatherHelper.getInstance().playPagByHeight(
                            mActivity,
                            mViewBind?.pagWeather,
                            pagPath,
                            (ScreenUtils.getScreenWidth() * 1.46).toInt(),
                            -1
                        )
                    }


                    4 -> {
                        val weatherResId: Int
                        val pagPath: String
                        // Rain codes 9 to 12 pick their own animation; any other code uses the small-rain one
                        when (weatherCode) {
                            9 -> {
                                if (!isJinTian) {
                                    weatherResId = R.drawable.ic_home_rain_bg_night
                                    pagPath = "animation_weather_classify_rain_small_night.pag"
                                } else {
                                    weatherResId = R.drawable.ic_home_rain_bg
                                    pagPath = "animation_weather_classify_rain_small.pag"
                                }
                            }

                            10 -> {
                                if (!isJinTian) {
                                    weatherResId = R.drawable.ic_home_rain_bg_night
                                    pagPath = "animation_weather_classify_rain_medium_night.pag"
                                } else {
                                    weatherResId = R.drawable.ic_home_rain_bg
                                    pagPath = "animation_weather_classify_rain_medium.pag"
                                }
                            }

                            11 -> {
                                if (!isJinTian) {
                                    weatherResId = R.drawable.ic_home_rain_bg_night
                                    pagPath = "animation_weather_classify_rain_big_night.pag"
                                } else {
                                    weatherResId = R.drawable.ic_home_rain_bg
                                    pagPath = "animation_weather_classify_rain_big.pag"
                                }
                            }

                            12 -> {
                                if (!isJinTian) {
                                    weatherResId = R.drawable.ic_home_rain_bg_night
                                    pagPath = "animation_weather_classify_rain_hard_night.pag"
                                } else {
                                    weatherResId = R.drawable.ic_home_rain_bg
                                    pagPath = "animation_weather_classify_rain_hard.pag"
                                }
                            }

                            else -> {
                                if (!isJinTian) {
                                    weatherResId = R.drawable.ic_home_rain_bg_night
                                    pagPath = "animation_weather_classify_rain_small.pag"
                                } else {
                                    weatherResId = R.drawable.ic_home_rain_bg
                                    pagPath = "animation_weather_classify_rain_small.pag"
                                }
                            }
                        }
                        mViewBind?.imgAqiSmall?.setImageResource(weatherResId)
                        WeatherHelper.getInstance().playPagByHeight(
                            mActivity,
                            mViewBind?.pagWeather,
                            pagPath,
                            (ScreenUtils.getScreenWidth() * 1.46).toInt(),
                            -1
                        )
                    }


                    3 -> {
                        var weatherResId: Int
                        val pagPath: String
                        if (!isJinTian) {
                            weatherResId = R.drawable.ic_home_snow_bg_night
                            pagPath = "animation_weather_classify_snow_night.pag"
                        } else {
                            weatherResId = R.drawable.ic_home_snow_bg
                            pagPath = "animation_weather_classify_snow.pag"
                        }
                        mViewBind?.imgAqiSmall?.setImageResource(weatherResId)
                        WeatherHelper.getInstance().playPagByHeight(
                            mActivity,
                            mViewBind?.pagWeather,
                            pagPath,
                            (ScreenUtils.getScreenWidth() * 1.46).toInt(),
                            -1
                        )
                    }


                    5 -> {
                        var weatherResId: Int
                        val pagPath: String
                        if (!isJinTian) {
                            weatherResId = R.drawable.ic_home_smog_bg_night
                            pagPath = "animation_weather_classify_smog_night.pag"
                        } else {
                            weatherResId = R.drawable.ic_home_smog_bg
                            pagPath = "animation_weather_classify_smog.pag"
                        }
                        mViewBind?.imgAqiSmall?.setImageResource(weatherResId)
                        WeatherHelper.getInstance().playPagByHeight(
                            mActivity,
                            mViewBind?.pagWeather,
                            pagPath,
                            (ScreenUtils.getScreenWidth() * 1.46).toInt(),
                            -1
                        )
                    }


                    6 -> {
                        var weatherResId: Int
                        val pagPath: String
                        if (!isJinTian) {
                            weatherResId = R.drawable.ic_home_fog_night_bg
                            pagPath = "animation_weather_classify_fog_night.pag"
                        } else {
                            weatherResId = R.drawable.ic_home_fog_bg
                            pagPath = "animation_weather_classify_fog.pag"
                        }
                        mViewBind?.imgAqiSmall?.setImageResource(weatherResId)
                        WeatherHelper.getInstance().playPagByHeight(
                            mActivity,
                            mViewBind?.pagWeather,
                            pagPath,
                            (ScreenUtils.getScreenWidth() * 1.46).toInt(),
                            -1
                        )
                    }


                    7 -> {
                        var weatherResId: Int
                        val pagPath: String
                        if (!isJinTian) {
                            weatherResId = R.drawable.ic_home_dust_bg_night
                            pagPath = "animation_weather_classify_dust_night.pag"
                        } else {
                            weatherResId = R.drawable.ic_home_dust_bg
                            pagPath = "animation_weather_classify_dust.pag"
                        }
                        mViewBind?.imgAqiSmall?.setImageResource(weatherResId)
                        WeatherHelper.getInstance().playPagByHeight(
                            mActivity,
                            mViewBind?.pagWeather,
                            pagPath,
                            (ScreenUtils.getScreenWidth() * 1.46).toInt(),
                            -1
                        )
                    }


                    8 -> {
                        var weatherResId: Int
                        val pagPath: String
                        if (!isJinTian) {
                            weatherResId = R.drawable.ic_home_sand_night_bg
                            pagPath = "animation_weather_classify_sand_night.pag"
                        } else {
                            weatherResId = R.drawable.ic_home_sand_bg
                            pagPath = "animation_weather_classify_sand.pag"
                        }
                        mViewBind?.imgAqiSmall?.setImageResource(weatherResId)
                        WeatherHelper.getInstance().playPagByHeight(
                            mActivity,
                            mViewBind?.pagWeather,
                            pagPath,
                            (ScreenUtils.getScreenWidth() * 1.46).toInt(),
                            -1
                        )
                    }


                    9 -> {
                        var weatherResId: Int
                        val pagPath: String
                        if (!isJinTian) {
                            weatherResId = R.drawable.ic_home_wind_night_bg
                            pagPath = "animation_weather_classify_wind_night.pag"
                        } else {
                            weatherResId = R.drawable.ic_home_wind_bg
                            pagPath = "animation_weather_classify_wind.pag"
                        }
                        mViewBind?.imgAqiSmall?.setImageResource(weatherResId)
                        WeatherHelper.getInstance().playPagByHeight(
                            mActivity,
                            mViewBind?.pagWeather,
                            pagPath,
                            (ScreenUtils.getScreenWidth() * 1.46).toInt(),
                            -1
                        )
                    }


                    else -> {
                        mViewBind?.imgAqiSmall?.setImageResource(R.drawable.ic_home_sun_bg)
                        WeatherHelper.getInstance().playPagByHeight(
                            mActivity,
                            mViewBind?.pagWeather,
                            "animation_weather_classify_sun.pag",
                            (ScreenUtils.getScreenWidth() * 1.2).toInt(),
                            -1
                        )
                    }


                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * This reports the dataReady field, which nothing in this class sets.
     */
    fun isDataReady(): Boolean {
        return dataReady
    }

    /**
     * A null config or a null displayPlace list shows nothing.
     */
    fun showNativeAds(item: AdConfigBean?) {
        item?.let { adConfigBean ->
            adConfigBean.displayPlace?.let { displayPlace ->
                YLog.d("LocalWeatherFragment---","getNativePostion displayPlace = $displayPlace")
                // Each listed value 3 to 7 fills the matching ad layout. Other values are ignored,
                // and a repeated value loads that same layout again.
                for ((index, value) in displayPlace.withIndex()) {
                    when (value) {
                        3 -> showLocalNativeAd(adConfigBean, mViewBind?.layoutAdPlace3)
                        4 -> showLocalNativeAd(adConfigBean, mViewBind?.layoutAdPlace4)
                        5 -> showLocalNativeAd(adConfigBean, mViewBind?.layoutAdPlace5)
                        6 -> showLocalNativeAd(adConfigBean, mViewBind?.layoutAdPlace6)
                        7 -> showLocalNativeAd(adConfigBean, mViewBind?.layoutAdPlace7)
                    }
                }
            }
        }
    }

    /**
     * The loaded flag is stored into canRetry, not into dataReady.
     */
    fun setLoaded(isLoaded: Boolean) {
        this.canRetry = isLoaded
    }

}
