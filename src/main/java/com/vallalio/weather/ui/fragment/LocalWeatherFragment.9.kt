package com.vallalio.weather.ui.fragment

import android.graphics.Color
import android.os.Bundle
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.callback.CityChangeListener
import com.vallalio.weather.callback.WeatherCallback
import com.vallalio.weather.callback.WeatherDataListener
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.databinding.FragmentLocalWeatherBinding
import com.vallalio.weather.helper.AqiHelper
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.adapter.WeatherServicesAdapter
import com.vallalio.weather.ui.widget.dialog.WeatherMinuteDialog
import com.vallalio.weather.utils.SpeechUtils
import com.vallalio.weather.viewmodel.state.LocalViewModel
import com.vallaria.common.utils.YLog

const val CITYENTITY_TAG = "CITYENTITY_TAG"
const val TAG = "LocalWeatherFragment---"

class LocalWeatherFragment : BaseFragment1<LocalViewModel, FragmentLocalWeatherBinding>(),
    WeatherCallback, WeatherDataListener,
    CityChangeListener {

    companion object {
        /**
         * With a null city no arguments bundle is attached, so the fragment has nothing stored
         * under CITYENTITY_TAG.
         */
        fun newInstance(cityEntity: CityEntity?): LocalWeatherFragment {
            val fragment = LocalWeatherFragment()
            if (null != cityEntity) {
                val bundle = Bundle()
                bundle.putSerializable(CITYENTITY_TAG, cityEntity)
                fragment.arguments = bundle
            }
            return fragment

        }
    }

    private var servicesAdapter: WeatherServicesAdapter? = null

    private var cityEntity: CityEntity? = null

    //天气分钟弹窗
    private var minuteDialog: WeatherMinuteDialog? = null

    /**
     * 单精灵天气分钟 是否加载过
     */
    private var spMinuteHasLoaded = false
    private var videoHasLoaded = false
    private var spMinuteExposure = false
    override fun loadWeatherMinute(success: (() -> Unit)?, error: (() -> Unit)?) {

        YLog.i(TAG, "getWeatherMinute 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}");

        // A null adCode is sent as the text "null", because toString() on a null receiver returns
        // that string rather than throwing.
        mViewModel.loadWeatherMinute(cityEntity?.adCode.toString(), {
            YLog.i(TAG, "getWeatherMinute 天气分钟 回调 success");

            val weatherMinuteBean = mViewModel.weatherMinute.value
            // Only the first weatherInfos entry is used, and only if its detail is non-null. An
            // empty list or a missing detail passes null, so any earlier minute info is replaced.
            if ((weatherMinuteBean?.weatherInfos?.size ?: 0) > 0) {
                if (null != weatherMinuteBean?.weatherInfos?.get(0)?.detail) {
                    YLog.i(TAG, "getWeatherMinute 天气分钟 有数据");
                    setWeatherMinuteInfo(
                        mViewModel.weatherMinute.value?.weatherInfos?.get(0)
                    )


                } else {
                    YLog.i(TAG, "getWeatherMinute 天气分钟 无数据");
                    setWeatherMinuteInfo(null)
                }

            } else {
                YLog.i(TAG, "getWeatherMinute 天气分钟 无数据");
                setWeatherMinuteInfo(null)
            }


            // success runs after the view update on every successful load, including loads that
            // found no data. error only forwards the failure and leaves the current minute info as
            // it is.
            success?.invoke()

        }, { error?.invoke() });
    }

    //设置单精灵天气分钟是否加载
    fun setMinuteLoaded(hasLoad: Boolean) {
        spMinuteHasLoaded = hasLoad
    }


    /**
     * 天气预警 是否加载过
     */
    private var spWarnHasLoaded = false


    override fun loadWeatherWarn(success: (() -> Unit)?, error: (() -> Unit)?) {
        YLog.i(TAG, "getWeatherWarn 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}");

        mViewModel.loadWeatherWarn(cityEntity?.adCode.toString(), {
            YLog.i(TAG, "getWeatherWarn 天气预警 回调 success");

            // Any missing level (no value, no weatherInfos, empty list, or no details in the first
            // entry) ends in setWeatherWarnItem(null). Only the first detail of the first entry is
            // ever shown.
            if (mViewModel.weatherWarn.value?.weatherInfos?.size != 0) {
                if ((mViewModel.weatherWarn.value?.weatherInfos?.size ?: 0) > 0) {
                    if ((mViewModel.weatherWarn.value?.weatherInfos?.get(0)?.details?.size ?: 0) > 0) {
                        YLog.i(TAG, "getWeatherWarn 天气预警 有数据");
                        setWeatherWarnItem(
                            mViewModel.weatherWarn.value?.weatherInfos?.get(0)?.details?.get(
                                0
                            )
                        )
                    } else {
                        YLog.i(TAG, "getWeatherWarn 天气预警 无数据");
                        setWeatherWarnItem(null)
                    }
                } else {
                    YLog.i(TAG, "getWeatherWarn 天气预警 无数据");
                    setWeatherWarnItem(null)
                }

            } else {
                YLog.i(TAG, "getWeatherWarn 天气预警 无数据");
                setWeatherWarnItem(null)

            }
            success?.invoke()
        }, { error?.invoke() });
    }

    //设置单精灵天气预警是否加载
    fun setWarnLoaded(hasLoad: Boolean) {
        videoHasLoaded = hasLoad
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        YLog.i(TAG, "onHiddenChanged");


    }


    override fun onResume() {
        super.onResume()
        YLog.i(TAG, "onResume");

    }

    override fun onStop() {
        super.onStop()

        // Stops any weather speech still playing once the fragment is no longer visible.
        SpeechUtils.getInstance().stop()

    }

    override fun updateFifteenDayWeather(datas: ArrayList<FifteenDayWeatherItem>?) {
        try {
            // Indexes 1 and 2 are read as today and tomorrow, and index 0 is skipped, so at least
            // three items are needed. With two or fewer items, or null, both rows keep whatever
            // they showed before.
            if (datas != null && datas.size > 2) {
                run {


                    val fifteenDayWeatherItem = datas[1]

                    //今天天气现象
                    try {
                        //step：判断天气现象是否一致
                        if (WeatherHelper.getInstance()
                                .isSameWeatherCode(fifteenDayWeatherItem.weatherIndexAm?.toInt(), fifteenDayWeatherItem.weatherIndexPm?.toInt())
                        ) {
                            //天气现象一致，天气现象取一半
                            val typeSpringEastern = WeatherHelper.getInstance()
                                .getDetailedWeatherText(fifteenDayWeatherItem.weatherIndexAm?.toInt() ?: 0).toString()
                            // When the morning and afternoon codes match, one phrase is shown. A
                            // missing code falls back to 0 for the text lookup.
                            mViewBind?.tvTodayDescribe?.setText(
                                WeatherHelper.getInstance()
                                    .stripHazeLevel(typeSpringEastern).toString()
                            )
                        } else {
                            //拼接上午和下午的天气现象
                            val typeSpringEastern = (WeatherHelper.getInstance()
                                .getDetailedWeatherText(fifteenDayWeatherItem.weatherIndexAm?.toInt() ?: 0) + "转" +
                                    WeatherHelper.getInstance()
                                        .getDetailedWeatherText(fifteenDayWeatherItem.weatherIndexPm?.toInt() ?: 0)).toString()
                            mViewBind?.tvTodayDescribe?.setText(
                                WeatherHelper.getInstance()
                                    .stripHazeLevel(typeSpringEastern).toString()
                            )

                        }






                    } catch (e: Exception) {
                        // A failure while building the text falls back to "晴", so the label is
                        // never left half-built.
                        e.printStackTrace()
                        mViewBind?.tvTodayDescribe?.setText("晴")

                    }


                    // toInt() truncates, so a min of 18.6 and a max of 27.9 show as "18~27°".
                    val typeSci =
                        fifteenDayWeatherItem.minTemperature?.toInt().toString() + "~" + fifteenDayWeatherItem.maxTemperature
                            ?.toInt().toString() + "°"
                    mViewBind?.tvTodayTempe?.setText(typeSci)

                    //今天AQI
                    try {
                        // The chip is updated only when a max AQI exists. Otherwise it keeps its
                        // previous text and colour.
                        if (null != fifteenDayWeatherItem.airQuality7DayAQI
                            && null != fifteenDayWeatherItem.airQuality7DayAQI?.max
                        ) {
                            val aqiMax =
                                fifteenDayWeatherItem.airQuality7DayAQI?.max!!.toInt()
                            mViewBind?.spTodayAqi?.setText(
                                AqiHelper.getInstance().getAqiLevelShort(aqiMax).toString()
                            )


                            val color = AqiHelper.getInstance().getAqiColor(aqiMax)



                            // Color.parseColor throws on a malformed colour string. The catch
                            // below then leaves the level text set but the old colour in place.
                            mViewBind?.spTodayAqi?.shapeDrawableBuilder?.let {

                                it.setSolidColor(Color.parseColor(color.toString()))
                                it.intoBackground()
                            }


                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }

                // Tomorrow's row follows the same rules as today's, using datas[2] and the
                // tomorrow views.
                run {

                    val fifteenDayWeatherItem = datas[2]
                    //明天天气现象
                    try {
                        //step：判断天气现象是否一致
                        if (WeatherHelper.getInstance()
                                .isSameWeatherCode(fifteenDayWeatherItem.weatherIndexAm?.toInt(), fifteenDayWeatherItem.weatherIndexPm?.toInt())
                        ) {
                            //天气现象一致，天气现象取一半
                            val typeSpringEastern = WeatherHelper.getInstance()
                                .getDetailedWeatherText(fifteenDayWeatherItem.weatherIndexAm?.toInt() ?: 0).toString()
                            mViewBind?.tvTomorrowDescribe?.setText(
                                WeatherHelper.getInstance()
                                    .stripHazeLevel(typeSpringEastern).toString()
                            )
                        } else {
                            //拼接上午和下午的天气现象
                            val typeSpringEastern = (WeatherHelper.getInstance()
                                .getDetailedWeatherText(fifteenDayWeatherItem.weatherIndexAm?.toInt() ?: 0) + "转" +
                                    WeatherHelper.getInstance()
                                        .getDetailedWeatherText(fifteenDayWeatherItem.weatherIndexPm?.toInt() ?: 0)).toString()

                            mViewBind?.tvTomorrowDescribe?.setText(
                                WeatherHelper.getInstance()
                                    .stripHazeLevel(typeSpringEastern).toString()
                            )

                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Same "晴" fallback as today's row when the weather text cannot be built.
                        mViewBind?.tvTomorrowDescribe?.setText("晴")

                    }


                    val typeSci =
                        fifteenDayWeatherItem.minTemperature?.toInt().toString() + "~" + fifteenDayWeatherItem.maxTemperature
                            ?.toInt().toString() + "°"
                    mViewBind?.tvTomorrowTempe?.setText(typeSci)

                    //明天AQI
                    try {
                        if (null != fifteenDayWeatherItem.airQuality7DayAQI
                            && null != fifteenDayWeatherItem.airQuality7DayAQI?.max
                        ) {
                            // The null check above makes this !! safe only while the field is not
                            // changed between the check and this read.
                            val aqiMax =
                                fifteenDayWeatherItem.airQuality7DayAQI?.max!!.toInt()
                            mViewBind?.spTomorrowAqi?.setText(
                                AqiHelper.getInstance().getAqiLevelShort(aqiMax).toString()
                            )


                            val color = AqiHelper.getInstance().getAqiColor(aqiMax)



                            mViewBind?.spTomorrowAqi?.shapeDrawableBuilder?.let {

                                it.setSolidColor(Color.parseColor(color.toString()))
                                it.intoBackground()
                            }


                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


            }
        } catch (e: Exception) {
            // The outer catch keeps any unexpected failure from escaping a data callback. Whatever
            // was already set stays on screen.
            e.printStackTrace()
        }
    }


}
