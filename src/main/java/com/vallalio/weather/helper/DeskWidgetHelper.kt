/*
 * Refreshes the home-screen weather widget and tracks whether it is placed and how long ago it was
 * installed. A singleton holds lazily made view models: updateCurrentWeather loads the saved
 * cities, then updateWeatherWidgets starts the current and fifteen-day loads on IO threads and
 * zips their completion signals. On completion, updateDeskWidget reads the loaded values back from
 * the shared LocalViewModel to build the widget config. Separate helpers query AppWidgetManager
 * for placed widgets, store and age an install timestamp per widget class, and detect certain
 * device brands.
 */
package com.vallalio.weather.helper

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Build
import androidx.annotation.RequiresApi
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.commonfunction.desktopWidget.DeskWidgetUpdateUtil
import com.vallalio.weather.commonfunction.desktopWidget.DeskWidgetWeather1Provider
import com.vallalio.weather.commonfunction.desktopWidget.bean.DeskWidgetConfigBean
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.viewmodel.state.HomeViewModel
import com.vallalio.weather.viewmodel.state.LocalViewModel
import com.vallaria.common.utils.YLog
import com.vallaria.yoyoplat.util.TimeUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Used through getInstance, so the view models and class-name list below are shared by every
 * caller in the process.
 */
class DeskWidgetHelper {

    /**
     * Created on first use by getAddCitys; its cityList holds the result handed to the success
     * callback.
     */
    private var homeViewModel: HomeViewModel? = null
    /**
     * Created by whichever load runs first and then reused, so both weather loads write into the
     * instance updateDeskWidget later reads.
     */
    private var localViewModel: LocalViewModel? = null

    /**
     * Simple class names whose install age may be reported; filled once by initWidgetClassNames.
     */
    private var widgetClassNames: ArrayList<String>? = null

    /**
     * Fetched once from the application context when the helper is built; hasWidgetIds queries it.
     */
    private val appWidgetManager: AppWidgetManager? =
        AppWidgetManager.getInstance(YoYoApplication.getContext())

    /**
     * 更新桌面小组件
     * */
    @RequiresApi(Build.VERSION_CODES.O)
    fun updateDeskWidget(cityInfoItem: CityEntity?, appWidgetId: Int, isForceUpdate: Boolean) {
        // Reads whatever the last loads stored; if localViewModel was never created these are null
        // and the method returns below without touching the widget.
        val weather = localViewModel?.currentWeather?.value
        val wea15 = localViewModel?.weather15Day?.value
        // Needs a city, a current-weather result and a fifteen-day result with at least one
        // weatherInfos entry; an empty details list inside that entry still passes.
        if (cityInfoItem == null || weather == null || wea15 == null || (wea15.weatherInfos
                ?.size ?: 0) <= 0
        ) {
            YLog.i(TAG, "combinationDataAnUpdate 没有数据")
            return
        }
        YLog.i(TAG, "combinationDataAnUpdate 有数据")

        var weatherData: CurrentWeatherItem? = null
        // Only the first detail of the first weatherInfos entry is shown; with either list empty,
        // weatherData stays null and the widget is built without a current reading.
        if ((weather.weatherInfos?.size ?: 0) > 0 && (weather.weatherInfos?.get(0)?.details?.size
                ?: 0) > 0
        ) {
            weatherData = weather.weatherInfos?.get(0)?.details?.get(0)
        }


        val itemWea15List: ArrayList<FifteenDayWeatherItem> = ArrayList()

        // Copies every detail of the first fifteen-day entry, so itemWea15List may still be empty
        // here.
        if ((wea15.weatherInfos?.get(0)?.details?.size ?: 0) > 0) {
            wea15.weatherInfos?.get(0)?.details?.let { itemWea15List.addAll(it) }
        }


        val deskWidgetConfigBean = DeskWidgetConfigBean(
            appWidgetId,
            itemWea15List,
            weatherData,
            CityDataHelper.getInstance().getDisplayAddress(cityInfoItem)
        )
        DeskWidgetUpdateUtil.getInstance().createWidgetLayout(deskWidgetConfigBean, appWidgetId, isForceUpdate)
    }

    /**
     * 未来15天接口
     * */
    fun get15DayData(cityEntity: CityEntity?, callback: ((Boolean) -> Unit)?) {
        YLog.i(TAG, "get15DayData 站点id:" + cityEntity?.adCode + "，name:" + cityEntity?.fullAddress)
        if (localViewModel == null) {
            localViewModel = LocalViewModel()
        }
        // The callbacks carry only success or failure; the data stays in
        // localViewModel.weather15Day for updateDeskWidget.
        localViewModel?.loadWeather15Day(cityEntity?.adCode.toString(), success = {
            callback?.invoke(true)
        }, error = {
            callback?.invoke(false)
        })
    }

    /**
     * 获取已添加的城市信息
     * */
    fun getAddCitys(success: (ArrayList<CityEntity>?) -> Unit, fail: () -> Unit) {
        if (homeViewModel == null) {
            homeViewModel = HomeViewModel()
        }
        // The success branch re-reads cityList from the view model, so it may pass null even on
        // success; callers check the size.
        homeViewModel?.loadAddCitys(success = {
            YLog.i(TAG, "getAddCitys 获取城市信息成功")
            var dataList = homeViewModel?.cityList?.value
            success(dataList)
        }, fail = {
            YLog.i(TAG, "getAddCitys 获取城市信息失败")
            fail()
        })
    }

    /**
     * 更新窗口Widget
     * */
    fun updateWeatherWidgets(cityInfo: CityEntity?, appWidgetId: Int, isForceUpdate: Boolean) {
        cityInfo?.let {
            val name = cityInfo.adCode
            // both loads run on IO threads and must fill the one view model updateDeskWidget reads
            if (localViewModel == null) {
                localViewModel = LocalViewModel()
            }

            // Both observables are cold: nothing loads until zip subscribes below, and each
            // subscribes on its own IO thread so the two requests run concurrently.
            val currentWeatherCall = getCurrentWeatherObservable(cityInfo)
            val weather15Call = get15DayObservable(cityInfo)
            //开始请求15天数据、当前天气集合
            val completionCallback: (Boolean, Boolean) -> Unit = ZipCompletionCallback()
            // 使用 zip 操作符合并两个 Observable
            Observable.zip(
                currentWeatherCall,
                weather15Call,
                completionCallback
            ).subscribe(object : Observer<Unit> {
                // The Disposable is not stored, so these loads cannot be cancelled from here.
                override fun onSubscribe(d: Disposable) {
                    YLog.i(TAG, "Observable.zip onSubscribe()")
                }

                override fun onNext(t: Unit) {
                    YLog.i(TAG, "Observable.zip onNext()")
                }

                // An error only logs; the widget keeps its previous content.
                override fun onError(e: Throwable) {
                    YLog.i(TAG, "Observable.zip onError()")
                }

                // Each source emits once and completes, so this runs once after both loads finish,
                // on an IO thread since no observeOn is applied; updateDeskWidget then decides
                // whether data arrived.
                @RequiresApi(Build.VERSION_CODES.O)
                override fun onComplete() {
                    YLog.i(TAG, "Observable.zip onComplete()")
                    updateDeskWidget(cityInfo, appWidgetId, isForceUpdate)
                }
            })
        }
    }

    /**
     * Zip function for the two completion flags; it ignores both values and returns Unit, so the
     * zipped stream carries no result.
     */
    class ZipCompletionCallback : (Boolean, Boolean) -> Unit {
        override fun invoke(result1: Boolean, result2: Boolean) {
            YLog.i(TAG, "Observable.zip invoke() 所有接口请求均已完成")
        }
    }

    /**
     * 获取当前天气接口动作
     * */
    fun getCurrentWeatherObservable(cityEntity: CityEntity?): Observable<Boolean> {
        YLog.i(TAG, "get15DayData 站点id:" + cityEntity?.adCode + "，name:" + cityEntity?.fullAddress)
        // Emits true and completes whether the load succeeded or failed, so zip gets a value from
        // this source once the callback fires; if it never fires, zip never completes.
        val observable = Observable.create<Boolean> { emitter ->
            getCurrentWeatherData(cityEntity, {isSuccess, isUpIcon ->
                YLog.i(TAG, "getCombinationRequest create15DayObservable $isSuccess")
                emitter.onNext(true)
                emitter.onComplete()
            })
        }
        return observable.subscribeOn(Schedulers.io())
    }

    /**
     * 获取1-15天天气接口动作
     * */
    fun get15DayObservable(cityEntity: CityEntity?): Observable<Boolean> {
        YLog.i(TAG, "get15DayData 站点id:" + cityEntity?.adCode + "，name:" + cityEntity?.fullAddress)
        // Same pattern as the current-weather observable: success and failure both emit true, and
        // the real data is read later from localViewModel.
        val observable = Observable.create<Boolean> { emitter ->
            get15DayData(cityEntity, { isSuccess ->
                YLog.i(TAG, "getCombinationRequest create15DayObservable $isSuccess")
                emitter.onNext(true)
                emitter.onComplete()
            })
        }
        return observable.subscribeOn(Schedulers.io())
    }

    /**
     * Only fills the list while it is null, so repeated calls leave it unchanged.
     */
    fun initWidgetClassNames() {
        if (widgetClassNames == null) {
            widgetClassNames = ArrayList()
            widgetClassNames?.add("DeskWidgetWeather1Provider")
        }
    }
    /**
     * 判断是否不存在指定小组件
     * */
    fun isDeskWidgetAbsent(): Boolean {
        try {
            // Only one provider is checked; the widget counts as absent unless AppWidgetManager
            // reports at least one placed id for it.
            val deskWidgetList = arrayListOf(
                ComponentName(
                    YoYoApplication.getContext(),
                    DeskWidgetWeather1Provider::class.java
                )
            )
            if (deskWidgetList.size > 0) {
                deskWidgetList.forEach {
                    if (hasWidgetIds(it)) {
                        return false
                    }
                }
                return true
            }
        } catch (e: Exception) {
            // Failures fall through to true, so an error reads as no widget placed.
            e.printStackTrace()
        }
        return true
    }

    /**
     * 组件是否存在
     * */
    fun hasWidgetIds(cls : ComponentName?): Boolean {
        try {
            if (cls != null) {
                // A null manager, no ids or an exception all give false.
                val appWidgetIds: IntArray? = appWidgetManager?.getAppWidgetIds(cls);
                if ((appWidgetIds?.size ?: 0) > 0) {
                    return true
                }
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 获取桌面小组件安装天数
     * */
    fun getDeskWidgetInstallDay(cls: Class<*>): Int {
        val className = cls.simpleName
        YLog.i(TAG, "getDeskWidgetInstallDay 组件名字:$className")
        var installDay = 0
        try {
            if (widgetClassNames == null) {
                initWidgetClassNames()
            }
            // Only classes listed in widgetClassNames are counted; any other class returns 0.
            if (widgetClassNames!= null && widgetClassNames!!.size > 0) {
                widgetClassNames?.forEach {
                    if (it == className) {
                        // Key is the simple class name plus "_install_time", e.g.
                        // DeskWidgetWeather1Provider_install_time, as written by
                        // saveDeskWidgetInstallTime; 0 means never stored.
                        val installTimeMillis = KvStoreUtil.getLong(className + "_install_time", 0L)
                        if (installTimeMillis <= 0L) {
                            YLog.i(TAG, "getDeskWidgetInstallDay 没有安装过")
                            return 0
                        }
                        // Calendar days from the install day to today, also across a year boundary.
                        installDay = TimeUtils.daysBefore(installTimeMillis).toInt()
                        YLog.i(TAG, "getDeskWidgetInstallDay 组件安装天数:$installDay")
                        return installDay
                    }
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
        return installDay
    }

    /**
     * 存储桌面小组件安装时间
     * */
    fun saveDeskWidgetInstallTime(cls: Class<*>) {
        try {
            val className = cls.simpleName
            YLog.i(TAG, "saveDeskWidgetInstallTime 组件名字:$className")
            // Overwrites any earlier time, so the install age restarts from each call.
            KvStoreUtil.putLong(className + "_install_time", System.currentTimeMillis())
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 是否是特有的rom
     * */
    fun isSpecialRom(): Boolean {
        try {
            val romManufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
            val romBrand = Build.BRAND.lowercase(Locale.getDefault())
            val androidSystemVersion = Build.VERSION.SDK_INT
            // Values are lower-cased first, so HUAWEI matches. Example: brand oppo on SDK 29
            // returns false and on SDK 30 true; other brands and exceptions fall through to false.
            if (romManufacturer == "huawei" || romBrand == "huawei" ||
                romBrand == "honor" || romBrand == "oppo") {
                if (romManufacturer == "huawei" || romBrand == "huawei" || romBrand == "honor") {
                    return true
                } else if (romBrand == "oppo" && androidSystemVersion >= 30) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 用第一个已添加的城市更新桌面小组件
     * */
    fun updateCurrentWeather(type: Int, isShoeDesk: Boolean) {
        // 立即添加 / 添加 (isShoeDesk): the launcher is asked to place the widget, which it then refreshes
        if (isShoeDesk && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val context = YoYoApplication.getContext()
            AppWidgetManager.getInstance(context).requestPinAppWidget(ComponentName(context, DeskWidgetWeather1Provider::class.java), null, null)
        }
        // Only the first saved city is refreshed; an empty or null list or a failed load leaves
        // the widget untouched.
        getAddCitys(success = { dataList ->
            YLog.i(TAG, "getCurrentWeather 获取城市信息成功 dataList?.size :" + dataList?.size)
            if ((dataList?.size ?: 0) > 0) {
                YLog.i(TAG, "getCurrentWeather 获取城市信息成功 有数据")
                val cityInfo = dataList?.get(0)
                updateWeatherWidgets(cityInfo, type, isShoeDesk)
            }
        }, fail = {
            YLog.i(TAG, "getCurrentWeather 获取城市信息失败")
        })
    }

    /**
     * 获取当前天气接口
     * */
    fun getCurrentWeatherData(cityEntity: CityEntity?, currentWeatherCallback: ((Boolean, Boolean) -> Unit)?) {
        YLog.i(TAG, "getCurrentWeatherData 站点adCode:${cityEntity?.adCode}")
        if (localViewModel == null) {
            localViewModel = LocalViewModel()
        }
        // isUpIcon from the load is forwarded as the second flag; on error both flags are false.
        localViewModel?.loadCurrentWeather(cityEntity?.adCode.toString(), success = {isUpIcon ->
            currentWeatherCallback?.invoke(true, isUpIcon)
        }, error = {
            currentWeatherCallback?.invoke(false, false)
        })
    }

    companion object {
        private const val TAG = "DeskWidgetHelper---"

        /**
         * The SYNCHRONIZED lazy builds one helper the first time getInstance is called, from any
         * thread.
         */
        private val instanceLazy: Lazy<DeskWidgetHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeskWidgetHelper() }

        fun getInstance(): DeskWidgetHelper {
            return instanceLazy.value
        }
    }

}
