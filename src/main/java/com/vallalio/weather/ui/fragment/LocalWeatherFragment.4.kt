package com.vallalio.weather.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ThreadUtils
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.callback.CityChangeListener
import com.vallalio.weather.callback.WeatherCallback
import com.vallalio.weather.callback.WeatherDataListener
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.AirQuality7DayAQI
import com.vallalio.weather.data.model.bean.CurrentAirQualityItem
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.data.model.bean.TwentyFourTHWeatherItem
import com.vallalio.weather.data.model.bean.WeatherWarnItem
import com.vallalio.weather.databinding.FragmentLocalWeatherBinding
import com.vallalio.weather.ui.adapter.FifteemWeatherAdapter
import com.vallalio.weather.ui.adapter.TwentyFourHoursWeatherAdapter
import com.vallalio.weather.ui.adapter.WeatherServicesAdapter
import com.vallalio.weather.ui.widget.dialog.WeatherMinuteDialog
import com.vallalio.weather.viewmodel.state.LocalViewModel
import com.vallaria.common.utils.YLog
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.math.max
import kotlin.math.min

class LocalWeatherFragment()
    : BaseFragment1<LocalViewModel, FragmentLocalWeatherBinding>(), WeatherCallback,
    WeatherDataListener, CityChangeListener {
    companion object {
        fun newInstance(cityEntity: CityEntity?): LocalWeatherFragment {
            val args = LocalWeatherFragment()
            if (cityEntity != null) {
                val arguments = Bundle()
                arguments.putSerializable("CITYENTITY_TAG", cityEntity)
                args.arguments = arguments
            }
            return args
        }
    }

    private var currentAirQuality: CurrentAirQualityItem? = null


    private var twentyFourHoursAdapter: TwentyFourHoursWeatherAdapter? = null
    private var fifteenDayAdapter: FifteemWeatherAdapter? = null
    private var servicesAdapter: WeatherServicesAdapter? = null
    private var cityEntity: CityEntity? = null

    private var warnItem: WeatherWarnItem? = null


    private var minuteDialog: WeatherMinuteDialog? = null
    private var canRetry = false//能否重新请求数据
    private var hasLoaded = false
    private var fragments = ArrayList<Fragment>()


    /**
     * 同时订阅各项数据请求，全部完成后处理并刷新界面
     * */
    fun observeAll(result: (success: Boolean, execFinish: Boolean) -> Unit) {

        val observableWeather = createCurrentWeatherObservable(result)
        val observable24H: Observable<Boolean> = create24HourObservable()
        val observable15Day = create15DayAqiObservable()
        val observableWarn = createWarnObservable()
        val observableLight = createMinuteObservable()
        val observableAir = createCurrentAqiObservable()

        val callback = CombinedResultCallback()
        val observable = Observable.zip(
            observableWeather, observable24H, observable15Day, observableWarn,
            observableLight, observableAir
        ) { weatherOk, hoursOk, aqi15DayOk, warnOk, minuteOk, currentAqiOk ->
            callback(weatherOk, hoursOk, aqi15DayOk, warnOk, minuteOk, currentAqiOk)
        }

        observable.subscribe(object : Observer<Unit> {
            override fun onNext(t: Unit) {
                YLog.i("LocalWeatherFragment---", "Observable.zip onNext()")
            }

            override fun onError(e: Throwable) {
                YLog.i("LocalWeatherFragment---", "Observable.zip onError()")
                if (canRetry) {
                    canRetry = false
                    //遇到错误时需要重新请求一次接口
                    observeAll(result)
                }

            }

            override fun onComplete() {
                YLog.i("LocalWeatherFragment---", "Observable.zip onComplete()")
                //zip合并之后再合并15天预报空气质量等数据

                setFifteenDayData()
                showWarning()
                notifyWarning()
                refreshDescription()
                refreshDeskWidget()
            }

            override fun onSubscribe(d: Disposable) {
                YLog.i("LocalWeatherFragment---", "Observable.zip onSubscribe()")
            }
        })


    }


    /**
     * 15 天预报与 15 天空气质量数据合并处理
     * */
    fun setFifteenDayData(){
        try {
            val mutableListOf = ArrayList<FifteenDayWeatherItem?>()
            val data15DayList = mViewModel.weatherFifteenDay.value
            val i = data15DayList?.weatherInfos?.size?:0  //.size
            if (i>0){
                mViewModel.weatherFifteenDay.value?.weatherInfos?.get(0)?.details?.let {
                    mutableListOf.addAll(it)
                }


                //15天空气质量数据
                val aqiList: MutableList<AirQuality7DayAQI?> = mutableListOf<AirQuality7DayAQI?>()
                val aqi = mViewModel.getAirQuality15Day().value?.weatherInfos?.get(0)?.aqi
                if (aqi != null) {
                    aqiList.addAll(aqi)
                    if (aqiList.size>0){
                        for (to in 0 until aqiList.size){
                            if (mutableListOf.size>to){
                                mutableListOf[to]?.airQuality7DayAQI = aqiList[to]
                            }
                        }
                    }
                }
                if (mutableListOf.size>1){
                    //设置最低和最高气温
                    updateTemperatureRange(mutableListOf)

                    //更新15天预报数据
                    updateFifteenDayWeather(mutableListOf)
                }

                showResidentNotice(mutableListOf)

            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun getCityEntity(): CityEntity? {
        return cityEntity
    }


    /**
     * 设置15日预报气时最高气温和最低气温
     * */
    fun updateTemperatureRange(mutableListOf: ArrayList<FifteenDayWeatherItem?>?){

        if (mutableListOf != null) {
            try {
                mutableListOf.removeAt(mutableListOf.size-1) //移除最后一个数据
                var minTemperature:Int = 30//存储最低温度
                var maxTemperature:Int = -30//存储最高温度
                for (data in mutableListOf) {
                    val minTemperatureTmp: Int = try {
                        data!!.minTemperature?.toInt()?:0
                    }catch (e:Exception)
                    {
                        e.printStackTrace()
                        0
                    }
                    val maxTemperatureTmp: Int = try {
                        data!!.maxTemperature?.toInt()?:0
                    }catch (e:Exception)
                    {
                        e.printStackTrace()
                        0
                    }
                    minTemperature = min(minTemperatureTmp, minTemperature)
                    maxTemperature = max(maxTemperatureTmp, maxTemperature)
                }
                YLog.i("LocalWeatherFragment---","set15DayData 获取到的 最低温度是："+minTemperature+", 最高温度是:"+maxTemperature)
                fifteenDayAdapter?.setChartSize(minTemperature, maxTemperature)
                fifteenDayAdapter?.setDataList(mutableListOf)
            }catch (e:Exception){e.printStackTrace()}
        }

    }

    /**
     * 获取实时空气质量
     * @param success 加载成功回调
     * @param fail 加载失败回调
     * */
    fun getCurrentAirQuality(success:(()->Unit)?,fail:(()->Unit)?){

        YLog.i("LocalWeatherFragment---","getCurrentAirQuality 站点adCode:${cityEntity?.adCode}")
        mViewModel.loadCurrentAirQuality(
            cityEntity?.adCode.toString(),
            {
                try {
                    if ((mViewModel.getCurrentAirQuality().value?.weatherInfos?.size?:0)>0){
                        currentAirQuality = mViewModel.getCurrentAirQuality().value?.weatherInfos?.get(0)?.detail
                        val item = currentAirQuality
                        if (item!=null){
                            ThreadUtils.runOnUiThread {
                                showAirQuality(item)//显示实时的空气质量
                            }
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
                success?.invoke()
            },
            { fail?.invoke() },{
                if (it!=null){
                    try {
                        if ((it?.weatherInfos?.size?:0)>0){
                            val detail = it!!.weatherInfos?.get(0)?.detail
                            if (detail!=null){
                                ThreadUtils.runOnUiThread {
                                    showAirQuality(detail)//显示实时的空气质量
                                }
                            }
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            })

    }

    /**
     * 24小时天气预报
     * */
    fun updateTwentyFourHoursWeather(list: ArrayList<TwentyFourTHWeatherItem?>?){
        if (list!=null){
            twentyFourHoursAdapter?.setDataList(list)
        }
    }


    override fun setCityEntity(entity: CityEntity?) {

        if (entity!=null){
            this.cityEntity = entity
        }
    }
}
