/*
 * Shows one day's forecast summary: a date label, a weather icon, the temperature range, the
 * weather text and the wind text. newInstance puts the forecast item and position into the
 * argument bundle, and initView reads them back under the same keys before filling each view from
 * the item. Each view is filled inside its own try block, so a failing helper call leaves the
 * other views set, and several blocks show a fixed fallback instead.
 */
package com.vallalio.weather.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.databinding.FragmentWeatherVideoInfoBinding
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.viewmodel.state.WeatherVideoInfoModel
import com.zenvora.qqtq.R
import com.vallaria.common.utils.YLog

class WeatherVideoInfoFragment :
    BaseFragment1<WeatherVideoInfoModel, FragmentWeatherVideoInfoBinding>() {

    companion object {
        /**
         * A null argument is left out of the bundle instead of being stored, so initView finds no
         * entry for it. The keys used here must match the ones initView reads.
         */
        fun newInstance(
            item: FifteenDayWeatherItem?,
            position: Int?
        ): WeatherVideoInfoFragment {
            val params = Bundle()
            val instance = WeatherVideoInfoFragment()
            item?.run {
                params.putSerializable(
                    "FIFTEENDAY_ENTITY_TAG",
                    this
                )
            }
            position?.run {
                params.putInt(
                    "POSITION_TAG",
                    this
                )
            }
            instance.arguments = params

            return instance
        }
    }

    private var position: Int? = null
    private var item: FifteenDayWeatherItem? = null

    override fun createObserver() {
        super.createObserver()
    }

    override fun initData() {
        super.initData()
        val initOnClick: (View) -> Unit = { }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView(savedInstanceState: Bundle?) {
        // Each field is read from the arguments only while it is still null, so a later initView
        // on the same instance keeps the values it already holds.
        arguments?.run {
            if (item == null) {
                item =
                    getSerializable("FIFTEENDAY_ENTITY_TAG") as FifteenDayWeatherItem?
            }
            if (position == null) {
                // Bundle.getInt returns 0 when the key is absent, so a missing position becomes 0.
                // Like every value other than 1, it then shows 明天; only 1 shows 今天.
                position = getInt("POSITION_TAG")
            }
        }

        position?.run {
            if (this != 1) mViewBind?.tvDate?.text = "明天" else mViewBind?.tvDate?.text = "今天"
        }

        item?.run {
            try {
                mViewBind?.imgWeather?.setImageResource(
                    WeatherHelper.getInstance().getWeatherIconV2(weatherIndexAm?.toInt() ?: 0)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                mViewBind?.imgWeather?.setImageResource(R.drawable.ic_sunny_weather_type)
            }
            try {
                mViewBind?.tvTempeValue?.text = "${minTemperature?.toInt()}~${maxTemperature?.toInt()}°"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // When the morning and afternoon codes match, one text is shown; otherwise the two
                // texts are joined as morning 转 afternoon. Either form then goes through
                // stripHazeLevel, and any exception shows 晴.
                val detailedWeather = WeatherHelper.getInstance()
                    .isSameWeatherCode(weatherIndexAm?.toInt(), weatherIndexPm?.toInt())
                    .let {
                        if (it) {
                            val rawText = "${
                                WeatherHelper.getInstance().getDetailedWeatherText(
                                    weatherIndexAm?.toInt() ?: 0
                                )
                            }"
                            WeatherHelper.getInstance().stripHazeLevel(rawText)
                        } else {
                            val rawText =
                                "${
                                    WeatherHelper.getInstance().getDetailedWeatherText(
                                        weatherIndexAm?.toInt() ?: 0
                                    )
                                }转${
                                    WeatherHelper.getInstance().getDetailedWeatherText(
                                        weatherIndexPm?.toInt() ?: 0
                                    )
                                }"
                            WeatherHelper.getInstance().stripHazeLevel(rawText)
                        }
                    }

                mViewBind?.tvWeatherValue?.text = "${detailedWeather}"
            } catch (e: Exception) {
                e.printStackTrace()
                mViewBind?.tvWeatherValue?.text = "晴"
            }
            // The wind text is built in two steps. First comes the morning direction, or 无 if that
            // lookup throws. Then the scale level for the morning speed is added (0.0 when the
            // speed is null) followed by 级. If the second step throws, only the direction is
            // shown.
            var windScaleStr: String?
            try {
                windScaleStr = WeatherHelper.getInstance().getWindDirection(windDirectionAm)
            } catch (e: Exception) {
                e.printStackTrace()
                windScaleStr = "无"
            }
            try {
                windScaleStr = "${windScaleStr}${
                    WeatherHelper.getInstance().getWindScaleLevel(
                        windSpeedAm ?: 0.0
                    )
                }级"
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            mViewBind?.tvWindValue?.text = "${windScaleStr}"
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    /**
     * Only logs the new visibility after the base class has handled it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        YLog.i("WeatherFragment---", "setUserVisibleHint isVisibleToUser:${isVisibleToUser}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
