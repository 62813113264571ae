package com.vallalio.weather.ui.fragment

import android.os.Bundle
import com.blankj.utilcode.util.ThreadUtils
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.callback.CityChangeListener
import com.vallalio.weather.callback.WeatherCallback
import com.vallalio.weather.callback.WeatherDataListener
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.AirQuality15DayBean
import com.vallalio.weather.data.model.bean.AirQuality7DayAQI
import com.vallalio.weather.data.model.bean.CurrentAirQualityItem
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.FifteenDayWeatherBean
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.data.model.bean.TwentyFourHoursBean
import com.vallalio.weather.data.model.bean.TwentyFourTHWeatherItem
import com.vallalio.weather.databinding.FragmentLocalWeather2Binding
import com.vallalio.weather.ui.adapter.FifteemWeatherAdapter
import com.vallalio.weather.ui.adapter.TwentyFourHoursWeatherAdapter
import com.vallalio.weather.ui.adapter.WeatherServicesAdapter
import com.vallalio.weather.ui.widget.dialog.WeatherMinuteDialog
import com.vallalio.weather.ui.widget.dialog.WeatherWarningDialog
import com.vallalio.weather.viewmodel.state.LocalViewModel2
import com.vallaria.common.utils.YLog
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class LocalWeatherFragment2 : BaseFragment1<LocalViewModel2, FragmentLocalWeather2Binding>() , WeatherCallback , WeatherDataListener, CityChangeListener {

    private var pageOffset = 0F
    private var servicesAdapter: WeatherServicesAdapter? = null
    private var twentyFourHoursAdapter: TwentyFourHoursWeatherAdapter? = null
    private var fifteenDayAdapter: FifteemWeatherAdapter? = null

    private var warningDialog: WeatherWarningDialog? = null
    private var minuteDialog: WeatherMinuteDialog? = null
    private var currentWeather: CurrentWeatherItem? = null
    private var airQualityItem: CurrentAirQualityItem? = null

    private var cityEntity: CityEntity? = null

    companion object Factory {
        /**
         * The arguments bundle is only set for a non-null city. With null, the fragment has no
         * arguments.
         */
        fun newInstance(cityEntity : CityEntity?): LocalWeatherFragment2 {
            val fragment = LocalWeatherFragment2()
            cityEntity ?.let {
                val bundle = Bundle()
                bundle.putSerializable("CITYENTITY_TAG", it)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    override fun onFirstPageSelected() {
        YLog.d("LocalWeatherFragment---", "onFirstPageSelected $this")
        // Waits 2 s on the UI thread before refreshing. The result callback is ignored here.
        ThreadUtils.runOnUiThreadDelayed( Runnable {
            refreshAllWeather { _, _ -> }
        } , 2000L )
    }

    fun subscribeWeatherZip(onResult : (suc : Boolean, first : Boolean) -> Unit) {

        val currentObservable = createCurrentWeatherObservable( onResult )
        val residentObservable = createResidentObservable()
        val aqiObservable = createAqiObservable()
        val warnObservable = createWarnObservable()
        val minuteObservable = createMinuteObservable()
        val currentAqi = createCurrentAqiObservable()

        // zip emits only once every source has produced an item. The first error from any source
        // ends the whole chain with onError, and no completion steps run.
        Observable.zip( currentObservable, residentObservable
            , aqiObservable
            , warnObservable
            , minuteObservable
            , currentAqi
            , SixBooleanFunction()
        ).subscribe( object : Observer<Unit> {
            override fun onSubscribe(d: Disposable) {
                YLog.i("LocalWeatherFragment---" , "Observable.zip onSubscribe()")
            }

            override fun onNext(t: Unit) {
                YLog.i("LocalWeatherFragment---" , "Observable.zip onNext()")
            }

            override fun onError(e: Throwable) {
                YLog.i("LocalWeatherFragment---" , "Observable.zip onError()")
                // retry once while the flag is still set
                if(isCurrentPage){
                    isCurrentPage = false
                    subscribeWeatherZip(onResult)
                }
            }

            override fun onComplete() {
                YLog.i("LocalWeatherFragment---" , "Observable.zip onComplete()")
                // Runs only after all six zipped sources complete. The 15-day merge reads
                // view-model values that those loads are expected to have filled.
                mergeFifteenDayAirQuality()
                refreshWarnings()
                sendWarnNotify()
                updateWeatherTip()
                refreshDeskWidget()

            }
        })
    }

    /**
     * Every step is inside a try, so any failure here is printed and the notify and chart steps
     * that follow it are skipped.
     */
    fun mergeFifteenDayAirQuality (){

        try {
            val fifteenDayWeatherItem = arrayListOf<FifteenDayWeatherItem>()

            if ((mViewModel.fifteenDayWeather.value?.weatherInfos?.size ?: 0) > 0) {
                mViewModel.fifteenDayWeather.value?.weatherInfos?.get(0)?.details?.let { fifteenDayWeatherItem.addAll(it) }

                val fifteenDayAirQuality7DayInfos = arrayListOf<AirQuality7DayAQI>()

                mViewModel.airQuality15Day.value?.let { a15 ->
                    if ((a15.weatherInfos?.size ?: 0) > 0) {
                        a15.weatherInfos?.get(0)?.aqi?.let {
                            fifteenDayAirQuality7DayInfos.addAll(it)
                            if (fifteenDayAirQuality7DayInfos.size > 0) {
                                val size = fifteenDayAirQuality7DayInfos.size
                                for (i in 0 until size) {
                                    if (fifteenDayWeatherItem.size > i) {
                                        // Air quality is paired with weather days by index. Extra
                                        // AQI entries beyond the day count are ignored, and days
                                        // past the AQI count keep their previous value.
                                        fifteenDayWeatherItem[i]?.airQuality7DayAQI = fifteenDayAirQuality7DayInfos[i]
                                    }
                                }
                            }
                        }
                    }
                }

                // Charts are only redrawn with at least two days. applyFifteenDayTemperatures
                // removes one item, so a single day would leave the chart empty.
                if( fifteenDayWeatherItem.size > 1) {
                    applyFifteenDayTemperatures(fifteenDayWeatherItem)
                    updateFifteenDayWeather(fifteenDayWeatherItem)
                }
                // Runs even when the chart was skipped. If the chart did run, the list has already
                // lost its last day.
                sendResidentNotify(fifteenDayWeatherItem)
            }
        }catch (e:Exception) {
            e.printStackTrace()
        }
    }

    // <editor-fold defaultstate="collapsed" desc="15 days weather">
    fun fetch15DayWeather(success : (()->Unit)?, failure : (()->Unit)?) {
        YLog.i("LocalWeatherFragment---" , "get15DayData 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        // A null city gives the literal string "null" as the code, because toString() is called on
        // a nullable value.
        mViewModel.loadWeather15Day(cityEntity?.adCode.toString(),
        {
            val fifteenDayWeatherItem = arrayListOf<FifteenDayWeatherItem>()
            if ((mViewModel.fifteenDayWeather.value?.weatherInfos?.size ?: 0) > 0) {
                mViewModel.fifteenDayWeather.value?.weatherInfos?.get(0)?.let {
                    it.details ?.let { fifteenDayWeatherItem.addAll(it) }
                }
            }
            if (fifteenDayWeatherItem.size > 1) {
                // Index 1 is the item passed to onDayItemClick. It is only used when at least two
                // days exist.
                onDayItemClick(fifteenDayWeatherItem[1])
            }
            success ?.invoke()

        }, {
            failure?.invoke()
        },
        { bean: FifteenDayWeatherBean?, bean1: AirQuality15DayBean? ->
            try {
                val fifteenDayWeatherItem = arrayListOf<FifteenDayWeatherItem>()
                bean?.let { b ->
                    if ((b.weatherInfos?.size ?: 0) > 0) {
                        b.weatherInfos?.get(0)?.let {
                            it.details ?.let { fifteenDayWeatherItem.addAll(it) }
                        }
                        val fifteenDayAirQuality7DayInfos = arrayListOf<AirQuality7DayAQI>()
                        if ((bean1?.weatherInfos?.size ?: 0) > 0) {
                            bean1?.weatherInfos?.get(0)?.let { data ->
                                data.aqi ?.let {
                                    fifteenDayAirQuality7DayInfos.addAll(it)
                                    if (fifteenDayAirQuality7DayInfos.size > 0) {
                                        val size = fifteenDayAirQuality7DayInfos.size
                                        for (i in 0 until size) {
                                            if (fifteenDayWeatherItem.size > i) {
                                                fifteenDayWeatherItem[i]?.airQuality7DayAQI = fifteenDayAirQuality7DayInfos[i]
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if( fifteenDayWeatherItem.size > 1) {
                            applyFifteenDayTemperatures(fifteenDayWeatherItem)
                            updateFifteenDayWeather(fifteenDayWeatherItem)
                        }
                        sendResidentNotify(fifteenDayWeatherItem)
                    }
                }
            }catch (e:Exception) {
                e.printStackTrace()
            }
        })
    }
    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="15 days air quality">
    fun fetch15DayAirQuality(success : ()->Unit, failure : ()->Unit) {
        YLog.i("LocalWeatherFragment---" , "get15DayAirQuality 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        mViewModel.loadAirQuality15Day( cityEntity?.adCode.toString() , { success() }, { failure() })
    }
    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="24 hours weather">
    fun fetch24HourWeather() {
        YLog.i("LocalWeatherFragment---" , "get24ThWeatherData 站点id:${cityEntity?.adCode}，name:${cityEntity?.fullAddress}")
        mViewModel.load24HoursWeather( cityEntity?.adCode.toString(),
        {
            // Only the first weatherInfos entry is used. Empty or missing data leaves the adapter
            // untouched.
            val twentyFourTHWeatherItems = if((mViewModel.twentyFourHoursWeather.value?.weatherInfos?.size ?: 0) > 0) {
                mViewModel.twentyFourHoursWeather.value?.weatherInfos?.get(0)?.details
            }else null

            if ((twentyFourTHWeatherItems?.size ?: 0) > 0) {
                applyTwentyFourHourItems( twentyFourTHWeatherItems )
            }

        }, {
        }, { bean: TwentyFourHoursBean? ->
            val twentyFourTHWeatherItems = if((bean?.weatherInfos?.size ?: 0) > 0) {
                bean?.weatherInfos?.get(0)?.details
            }else null
            if ((twentyFourTHWeatherItems?.size ?: 0) > 0) {
                applyTwentyFourHourItems( twentyFourTHWeatherItems )
            }

        })
    }
    // </editor-fold>

    fun resetPageOffset() {
        pageOffset = 0F
    }

    /**
     * The zipped loads, the 24-hour load and the living index load are all started together. Only
     * the zipped loads report back through onResult.
     */
    fun refreshAllWeather( onResult : ( suc : Boolean , first : Boolean ) -> Unit ) {

        subscribeWeatherZip(onResult)

        fetch24HourWeather()

        loadLivingIndex()

    }

    fun applyTwentyFourHourItems( items : ArrayList<TwentyFourTHWeatherItem>?) {
        items ?.let { twentyFourHoursAdapter?.setDataList( it ) }
    }


    /**刷新15天天气图表的控件绘制*/
    fun applyFifteenDayTemperatures(fifteenDayWeatherItem: ArrayList<FifteenDayWeatherItem>?) {
        try {
            // Drops the last day before anything else, so the chart bounds and the list the
            // adapter shows both cover one item fewer than was passed in. The caller's list is
            // changed in place, so later users of it also see the shorter list. An empty list
            // throws here, and the outer catch swallows it.
            fifteenDayWeatherItem?.removeAt( fifteenDayWeatherItem.size -1 )

            // The bounds start inverted (min 30, max -30), so the first day always replaces them.
            // If every day parses as, say, 5..12, the bounds become 5 and 12. A missing or
            // unparsable temperature counts as 0 and can widen the range to include zero.
            var minTemperature: Int = 30
            var maxTemperature: Int = -30

            fifteenDayWeatherItem?.run {
                for (item in this) {
                    val min =  try {
                        item.minTemperature?.toInt() ?: 0
                    } catch (e:Exception) {
                        e.printStackTrace()
                        0
                    }
                    val max =  try {
                        (item.maxTemperature)?.toInt() ?: 0
                    } catch (e:Exception) {
                        e.printStackTrace()
                        0
                    }
                    minTemperature = Math.min(min, minTemperature)
                    maxTemperature = Math.max(max, maxTemperature)
                }
                YLog.i("LocalWeatherFragment---" , "set15DayData 获取到的 最低温度是：$minTemperature"+", 最高温度是:$maxTemperature")
                fifteenDayAdapter ?.setChartSize( minTemperature, maxTemperature )
                fifteenDayAdapter ?.setDataList(this)
            }
        }catch (e:Exception) {
            e.printStackTrace()
        }
    }

}
