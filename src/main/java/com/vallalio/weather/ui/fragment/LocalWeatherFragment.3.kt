package com.vallalio.weather.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ThreadUtils
import com.vallalio.weather.callback.AppConfigHolder
import com.vallalio.weather.callback.CityChangeListener
import com.vallalio.weather.callback.WeatherCallback
import com.vallalio.weather.callback.WeatherDataListener
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.AirQuality15DayBean
import com.vallalio.weather.data.model.bean.AirQuality7DayAQI
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.FifteenDayWeatherBean
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.data.model.bean.TwentyFourHoursBean
import com.vallalio.weather.data.model.bean.TwentyFourTHWeatherItem
import com.vallalio.weather.data.model.bean.WeatherWarnItem
import com.vallalio.weather.databinding.FragmentLocalWeatherBinding
import com.vallalio.weather.helper.CityDataHelper
import com.vallalio.weather.ui.adapter.WeatherServicesAdapter
import com.vallalio.weather.ui.widget.dialog.WeatherMinuteDialog
import com.vallalio.weather.ui.widget.dialog.WeatherWarningDialog
import com.vallalio.weather.viewmodel.state.LocalViewModel
import com.vallaria.common.utils.YLog
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class LocalWeatherFragment : BaseFragment1<LocalViewModel, FragmentLocalWeatherBinding>(), WeatherCallback,
    WeatherDataListener, CityChangeListener {
    private var mCityEntity: CityEntity? = null
    private var mCanRetry = false
    private var scrollY: Float = 0f
    private var mWarnItem: WeatherWarnItem? = null
    private var warningDialog: WeatherWarningDialog? = null
    private var minuteDialog: WeatherMinuteDialog? = null
    private val mFragments = ArrayList<Fragment>()
    private var mCurrentWeatherItem: CurrentWeatherItem? = null
    private lateinit var servicesAdapter: WeatherServicesAdapter

    companion object Factory{
        fun newInstance(cityEntity: CityEntity?): LocalWeatherFragment {
            val weatherFragment = LocalWeatherFragment()
            // With a null entity no arguments Bundle is set at all, so readers of "CITYENTITY_TAG"
            // must handle absent arguments.
            if (null != cityEntity) {
                val bundle = Bundle()
                bundle.putSerializable("CITYENTITY_TAG", cityEntity)
                weatherFragment.arguments = bundle
            }
            return weatherFragment
        }
    }
    /**
     * This returns a lambda rather than running anything. The trailing Unit fixes the lambda's
     * return type to match the callback parameter of loadAirQuality15Day.
     */
    private fun get15DayAirQuality1(onSuccess: (() -> Unit)?) = { it: AirQuality15DayBean?, _: FifteenDayWeatherBean? ->
        YLog.i( "LocalWeatherFragment---", "loadAirQuality15Day--success--it:" +
            "${" " + it}")
        onSuccess?.invoke()
        Unit
    }
    /**
     * This returns a failure callback that logs and then forwards to onFailure when one is given.
     */
    private fun get15DayAirQuality2(onFailure: (() -> Unit)?) = {
        YLog.w( "LocalWeatherFragment---", "get15DayAirQuality--FAIL")
        onFailure?.invoke()
        Unit
    }
    private fun get15DayData2(onFailure: (() -> Unit)?) = {
        YLog.w( "LocalWeatherFragment---", "loadWeather15Day--FAIL")
        onFailure?.invoke()
        Unit
    }

    /**
     * The bean passed to this failure callback is ignored; it is only logged, and no outer
     * callback is notified.
     */
    private fun get24ThWeatherData2() =  { it: TwentyFourHoursBean? ->
        YLog.w( "LocalWeatherFragment---", "loadWeather24TH-fail-")
        Unit
    }

    /**
     * observeAll is registered before the loads start so that results arriving early are still
     * seen by onResult.
     */
    fun loadAllData(onResult: ((success: Boolean, changeSite: Boolean) -> Unit)) {
        observeAll(onResult = onResult)
        get24ThWeatherData()
        loadLivingIndex()
        refreshData2()
    }

    // Attaches the AQI entries to the 15-day forecast items at the same index.
    fun combine15DayAqi() {
        // The warning is refreshed first and unconditionally, even when there is no 15-day data to
        // combine.
        notifyWarning()
        val details = ArrayList<FifteenDayWeatherItem>()
        // A missing bean or a missing list counts as zero entries, so get(0) is only reached on a
        // non-empty list.
        val weatherInfoItems = mViewModel.weather15Day.value?.weatherInfos?.size?: 0
        if (weatherInfoItems > 0) {
            mViewModel.weather15Day.value?.weatherInfos?.get(0)?.details?.let {
                details.addAll(it)
                val aqi7DayAQI = ArrayList<AirQuality7DayAQI>()
                mViewModel.airQuality15Day.value?.weatherInfos?.get(0)?.aqi?.let { aqi ->
                    aqi7DayAQI.addAll(aqi)
                }
                if (aqi7DayAQI.size > 0) {
                    for (i in 0 until aqi7DayAQI.size) {
                        // AQI entries are paired with forecast days by index. When the AQI list is
                        // longer than the forecast, the extra entries are dropped; when it is
                        // shorter, the later days keep whatever AQI value they already had.
                        if (details.size > i) details[i]?.airQuality7DayAQI = aqi7DayAQI[i]
                    }
                }
                showResidentNotice(details)
            }
        }
    }

    fun create15DayObservable(): Observable<Boolean> {
        YLog.i("LocalWeatherFragment---", "get15DayData 站点id:" +
                "${mCityEntity?.adCode}，name:${mCityEntity?.fullAddress}")
        val observableOnSubscribe = ObservableOnSubscribe<Boolean> {
            get15DayObservable(this, it)
        }
        // subscribeOn moves the subscribe body to the IO scheduler. Observable.create is cold, so
        // every new subscriber starts its own request instead of sharing one result.
        return Observable.create(observableOnSubscribe).subscribeOn(Schedulers.io())
    }

    fun create15DayAqiObservable(): Observable<Boolean> {
        YLog.i("LocalWeatherFragment---", "create15DayAqiObservable 站点id:" +
                "${mCityEntity?.adCode}，name:${mCityEntity?.fullAddress}")
        val observableOnSubscribe = ObservableOnSubscribe<Boolean> {
            get15DayAqiObservable(this, it)
        }
        return Observable.create(observableOnSubscribe).subscribeOn(Schedulers.io())
    }

    fun createCurrentAqiObservable(): Observable<Boolean> {
        YLog.i("LocalWeatherFragment---", "createCurrentAqlObservable 站点id:" +
                "${mCityEntity?.cityId}，name:${mCityEntity?.fullAddress}")
        val observableOnSubscribe = ObservableOnSubscribe<Boolean> {
            getCurrentAqlObservable(this, it)
        }
        return Observable.create(observableOnSubscribe).subscribeOn(Schedulers.io())
    }
    fun createCurrentWeatherObservable(onResult: ((success: Boolean, changeSite: Boolean) -> Unit)): Observable<Boolean> {
        YLog.i("LocalWeatherFragment---", "createCurrentWeatherObservable 站点id:" +
                "${mCityEntity?.cityId}，name:${mCityEntity?.fullAddress}")
        val observableOnSubscribe = ObservableOnSubscribe<Boolean> {
            getCurrentWeatherObservable(this, onResult, it)
        }
        return Observable.create(observableOnSubscribe).subscribeOn(Schedulers.io())
    }

    fun createWarnObservable(): Observable<Boolean> {
        YLog.i("LocalWeatherFragment---", "createWarnObservable 站点id:" +
                "${mCityEntity?.adCode}，name:${mCityEntity?.fullAddress}")
        val observableOnSubscribe = ObservableOnSubscribe<Boolean> {
            getWarnObservable(this, it)
        }
        return Observable.create(observableOnSubscribe).subscribeOn(Schedulers.io())
    }

    fun createMinuteObservable(): Observable<Boolean> {
        YLog.i("LocalWeatherFragment---", "createMinuteObservable 站点id:" +
                "${mCityEntity?.adCode}，name:${mCityEntity?.fullAddress}")
        val observableOnSubscribe = ObservableOnSubscribe<Boolean> {
            getMinuteObservable(this, it)
        }
        return Observable.create(observableOnSubscribe).subscribeOn(Schedulers.io())
    }

    fun get15DayData(onSuccess: (() -> Unit)?, onFailure: (() -> Unit)?) {
        YLog.i("LocalWeatherFragment---", "get15DayData 站点id:" +
                "${mCityEntity?.adCode}，name:${mCityEntity?.fullAddress}")
        mViewModel.loadWeather15Day(
            mCityEntity?.adCode.toString(),
            {
                val details = ArrayList<FifteenDayWeatherItem>()
                val weatherInfoItems = mViewModel.weather15Day.value?.weatherInfos?.size?: 0
                if (weatherInfoItems > 0) {
                    mViewModel.weather15Day.value?.weatherInfos?.get(0)?.details?.let { details.addAll(it) }
                }
                // Index 1, the second entry, is what gets shown, so a list with only one day shows
                // nothing here. onSuccess still runs either way.
                if (details.size > 1) {
                    showFifteenDayItem(details[1])
                }
                onSuccess?.invoke()
            }, get15DayData2(onFailure)
        ) { it1, szql ->
            try {
                //利用数据list更新UI
                val details = ArrayList<FifteenDayWeatherItem>()
                val weatherInfoItems = it1?.weatherInfos?.size?: 0
                if (weatherInfoItems > 0) {
                    it1?.weatherInfos?.get(0)?.details?.let { details.addAll(it) }
                    val aqi7DayAQI = ArrayList<AirQuality7DayAQI>()
                    // AQI merging is optional here: without AQI data the forecast is still drawn,
                    // using the AQI values the items already carry.
                    val szqlWeatherInfoItems = szql?.weatherInfos?.size?: 0
                    if (szqlWeatherInfoItems > 0) {
                        szql?.weatherInfos?.get(0)?.aqi?.let {
                            aqi7DayAQI.addAll(it)
                        }
                        if (aqi7DayAQI.size > 0) {
                            for (i in 0 until aqi7DayAQI.size) {
                                // Same index pairing as in combine15DayAqi: surplus AQI entries
                                // are ignored and unmatched days keep their old value.
                                if (details.size > i) details[i]?.airQuality7DayAQI = aqi7DayAQI[i]
                            }
                        }
                    }
                    // The temperature range and the 15-day list are only updated when there are at
                    // least two days. showResidentNotice below still runs for shorter lists, as
                    // long as weatherInfos is not empty.
                    if (details.size > 1) {
                        updateTemperatureRange(details)
                        updateFifteenDayWeather(details)
                    }
                    showResidentNotice(details)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun get15DayAirQuality(onSuccess: (() -> Unit), onFailure: (() -> Unit)){
        YLog.i("LocalWeatherFragment---", "get15DayAirQuality 站点id:" +
                "${mCityEntity?.adCode}，name:${mCityEntity?.fullAddress}")
        mViewModel.loadAirQuality15Day(mCityEntity?.adCode.toString(),
            get15DayAirQuality1(onSuccess), get15DayAirQuality2(onFailure)
        )
    }

    fun get24ThWeatherData() {
        YLog.i("LocalWeatherFragment---", "get24ThWeatherData 站点id:" +
                "${mCityEntity?.adCode}，name:${mCityEntity?.fullAddress}")
        mViewModel.load24HoursWeather(
            mCityEntity?.adCode.toString(),
            {
                val weatherInfoItems = mViewModel.twentyFourHours.value?.weatherInfos?.size?: 0
                // details stays null when there are no weatherInfos. Both a null list and an empty
                // list skip setTwentyFourHoursData.
                var details: ArrayList<TwentyFourTHWeatherItem>? = null
                if (weatherInfoItems > 0) {
                    details = mViewModel.twentyFourHours.value?.weatherInfos?.get(0)?.details
                }
                if (null != details && details.size > 0) {
                    setTwentyFourHoursData(details)
                }
            }, get24ThWeatherData2()
        ) { it: TwentyFourHoursBean? ->
            val weatherInfoItems = it?.weatherInfos?.size?: 0
            var details: ArrayList<TwentyFourTHWeatherItem>? = null
            if (weatherInfoItems > 0) {
                details = it?.weatherInfos?.get(0)?.details
            }
            if (null != details && details.size > 0) {
                setTwentyFourHoursData(details)
            }
        }
    }

    override fun getCurrentLocalName(): String {
        YLog.i("LocalWeatherFragment---", "getCurrentLocalName mCityEntity?.fullAddress:" +
                "${mCityEntity?.fullAddress}mCityEntity?.city:${mCityEntity?.city}, mCityEntity?.district:${mCityEntity?.district}")
        return CityDataHelper.getInstance().getDisplayAddress(mCityEntity)
    }
    fun notifyParentLocation() {
        try {
            // requireParentFragment throws when this fragment has no parent fragment. The catch
            // turns that case into a printed stack trace and no notification.
            val parentFragment1 = requireParentFragment()
            if (parentFragment1 is AppConfigHolder){
                // Only a parent implementing AppConfigHolder is told about the page change; other
                // parents are skipped silently.
                parentFragment1.onCityPageChanged(scrollY, mCityEntity, "LocalWeatherFragment---")
            }
        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }
    fun resetScrollY() {
        // This resets the offset that notifyParentLocation reports, so the next notification sends
        // 0 until it is updated again.
        scrollY = 0f
    }
    override fun onFirstPageSelected() {
        YLog.d( "LocalWeatherFragment---", "onFirstPageSelected ${this}")
        // The refresh is posted to the UI thread 2000 ms later, so it runs after the page
        // selection has settled, not immediately.
        ThreadUtils.runOnUiThreadDelayed({
            refreshLocalData(this)
        }, 2000)
    }
}
