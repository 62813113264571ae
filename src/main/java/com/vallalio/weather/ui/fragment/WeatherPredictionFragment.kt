/*
 * Shows one day's forecast for a station and a horizontal list of weather for nearby cities.
 * initView reads the station id, a serialized list of forecast items and a date index from the
 * arguments. It then wires the adapter to weatherInfos, starts the nearby-city lookup and fills
 * the header views. The lookup runs in two steps on the view model: nearby cities are fetched and
 * their codes joined, then surround weather is loaded for those codes. On success the result is
 * copied from weatherLiveData into the adapter's list.
 */
package com.vallalio.weather.ui.fragment

import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.data.database.WeatherCityEntity
import com.vallalio.weather.data.model.bean.FifteenDayWeatherInfo
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.databinding.FragmentWeatherPredictionBinding
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.adapter.WeatherPredictionSurroundAdapter
import com.vallalio.weather.viewmodel.state.SurroundWeatherModel
import com.vallaria.common.utils.YLog

/**
 * 预测详情
 */

class WeatherPredictionFragment : BaseFragment1<SurroundWeatherModel, FragmentWeatherPredictionBinding>() {


    private var adapter: WeatherPredictionSurroundAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager
    private var stationId = ""
    /**
     * Nullable because the cast of the serialized argument may yield null; updateWeatherViews
     * returns early when it is null or empty.
     */
    private var weatherItems: ArrayList<FifteenDayWeatherItem>? = ArrayList()
    /**
     * The adapter holds this exact list instance, so it is changed in place rather than
     * reassigned.
     */
    private val weatherInfos = ArrayList<FifteenDayWeatherInfo>()

    // 天气日期，1-今天
    private var dateType = 1
    private lateinit var handler: Handler

    override fun createObserver() {
        super.createObserver()
    }

    override fun initView(savedInstanceState: Bundle?) {

        arguments?.apply {
            stationId = getString("stationId", "")
            weatherItems = getSerializable("dataList") as ArrayList<FifteenDayWeatherItem>?
            dateType = getInt("dateType")
            getString("address", "")
        }
        adapter = WeatherPredictionSurroundAdapter(weatherInfos)
        layoutManager = LinearLayoutManager(this@WeatherPredictionFragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mViewBind?.surroundingWeatherRecycler?.layoutManager = layoutManager
        mViewBind?.surroundingWeatherRecycler?.adapter = adapter
        loadSurroundWeather()
        handler = Handler()
        updateWeatherViews()
    }

    /**
     * 加载周边城市天气
     */
    private fun loadSurroundWeather() {
        YLog.i("SurroundWeatherAdapter---", "getSurroundWeatherData 站点id:$stationId")
        try {
            // A non-numeric id, such as an empty string, throws NumberFormatException here; it is
            // caught below and no nearby weather is loaded.
            val adcode = stationId.toInt()
            mViewModel.getNearbyCitys(adcode) { items: List<WeatherCityEntity?>? ->
                if (items != null && items.size > 0) {
                    var adCodeList: StringBuilder? = StringBuilder()
                    for (bean in items) {
                        val tempAdcode: Int? = bean?.adCode
                        // Leaves out the station's own city: for station 101 with nearby codes
                        // 101, 102 and 103, the joined string becomes 102|103.
                        if (tempAdcode == null || adcode != tempAdcode) {
                            if (adCodeList.isNullOrEmpty()){
                                adCodeList!!.append(tempAdcode)
                            }else{
                                adCodeList!!.append("|").append(tempAdcode)
                            }
                        }
                    }
                    // Only success refreshes the list; errors are ignored and whatever was shown
                    // stays.
                    mViewModel.loadSurroundWeather(
                        adCode = adCodeList.toString(),
                        onSuccess = {
                            applyWeatherInfos()
                        },
                        onError = {}
                    )
                }

            }
        }catch (e: Exception){
            e.printStackTrace()
        }

    }


    private fun updateWeatherViews() {
        // Any dateType other than 1, including the 0 that getInt returns when the key is absent,
        // labels the card as 明天.
        if (dateType == 1) {
            mViewBind?.tvDate?.text = "今天"
        } else {
            mViewBind?.tvDate?.text = "明天"
        }

        if (weatherItems.isNullOrEmpty()){
            return
        }

        // dateType also indexes weatherItems, so dateType 1 reads the second item; the list must
        // hold more than dateType entries.
        mViewBind?.weatherTypeImg?.setImageResource(
            WeatherHelper.getInstance().getWeatherIcon(weatherItems!![dateType].weatherIndexAm!!.toInt())
        )
        mViewBind?.tvTemp?.text =
            "${weatherItems!![dateType].minTemperature!!.toInt()}~${weatherItems!![dateType].maxTemperature!!.toInt()}°"
        // When the morning and afternoon codes match, one text is shown; otherwise both texts are
        // joined with 转 in between.
        if (WeatherHelper.getInstance().isSameWeatherCode(
                weatherItems!![dateType].weatherIndexAm?.toInt(),
                weatherItems!![dateType].weatherIndexPm?.toInt()
            )
        ) {
            //白天和夜间天气一样
            mViewBind?.tvWeatherType?.text = WeatherHelper.getInstance()
                .getDetailedWeatherText(weatherItems!![dateType].weatherIndexAm!!.toInt()).toString()
        } else {

            mViewBind?.tvWeatherType?.text =
                WeatherHelper.getInstance().getDetailedWeatherText(weatherItems!![dateType].weatherIndexAm!!.toInt()) + "转" + WeatherHelper.getInstance()
                    .getDetailedWeatherText(weatherItems!![dateType].weatherIndexPm!!.toInt())
        }

        // Wind uses only the morning direction and speed; the speed is mapped to a scale level and
        // suffixed with 级.
        mViewBind?.tvWind?.text =
            WeatherHelper.getInstance()
                .getWindDirection(weatherItems!![dateType].windDirectionAm) +
                    WeatherHelper.getInstance()
                        .getWindScaleLevel(weatherItems!![dateType].windSpeedAm!!.toDouble()) + "级"

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every pending callback and message on this handler, so none runs after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 把周边天气数据加入列表并刷新适配器
     */
    private fun applyWeatherInfos() {
        try {
            // Reads the current weatherLiveData value when the success callback runs. A null bean
            // or an empty weatherInfos leaves the shown list untouched.
            val bean = mViewModel.weatherLiveData.value
            val weatherInfos = bean?.weatherInfos
            // Results replace the previously shown entries.
            if (weatherInfos?.size ?: 0 > 0) {
                weatherInfos?.let {
                    this.weatherInfos.clear()
                    this.weatherInfos.addAll(it)
                }
                adapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
