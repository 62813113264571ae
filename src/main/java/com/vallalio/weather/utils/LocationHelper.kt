/*
 * Gets a single device location for a caller's LocationListener. requestLocation first checks that
 * location is on and that GPS or network is enabled; otherwise it opens the system settings
 * screen. startLocation registers for updates and also schedules a 2-second fallback to the last
 * known location. A shared flag makes sure that only one of these two paths delivers a result. One
 * shared instance, and with it the cached LocationManager, is served by getInstance.
 */
package com.vallalio.weather.utils

import android.content.Context
import android.content.Intent
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils

class LocationHelper {
    private var locationManager: LocationManager? = null

    /**
     * 判断定位是否开启
     * @param context
     * @return true 表示开启
     */
    private fun isLocationEnabled(context: Context): Boolean {
        var locationMode = 0
        val locationProviders: String

        // From KitKat on, location is judged by the global LOCATION_MODE setting. Older releases
        // count it as on when the allowed-providers string is non-empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            locationMode = try {
                Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                // If the setting is missing, location is treated as off.
                return false
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF
        } else {
            locationProviders = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED
            )
            return !TextUtils.isEmpty(locationProviders)
        }
    }

    /**
     * 请求位置
     */
    fun requestLocation(context: Context, locationListener: LocationListener) {
        // When this check fails the listener is never called; the user is sent to the location
        // settings screen instead.
        if (isLocationServiceAvailable(context, 1.toFloat().toInt())) {
            startLocation(context, locationListener)
        } else {
            LogUtils.e("LocationUtils", "定位服务未开启")
            //提示用户
            val intent = Intent()
            // NEW_TASK lets the settings screen start from a non-Activity context, such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            context.startActivity(intent)
        }
    }

    /**
     * 判断定位服务是否可用
     * @param l
     * @return true 表示开启
     */
    fun isLocationServiceAvailable(context: Context, l: Int): Boolean {
        // 首先判断定位是否开启
        if (!isLocationEnabled(context)) {
            return false
        }
        // gps或网络定位任一可用即可
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Only enabled state is checked here, not whether a fix is actually available; either
        // provider on is enough.
        return gps || network
    }

    /**
     * 开始请求定位
     * 依赖 onLocationChanged 回调返回位置并移除监听，2秒后如仍未返回则使用 getLastKnownLocation
     *
     * @param context 上下文
     * @param locationListener 位置回调监听
     */
    fun startLocation(context: Context, locationListener: LocationListener) {
        //获取地理位置管理器
        try {
            // The manager is fetched once and reused by later calls on the same instance.
            if (locationManager == null) {
                locationManager =
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            }
            //创建位置查找的标准
            val criteria = Criteria()
            // 低精度
            criteria.accuracy = Criteria.ACCURACY_COARSE
            //是否需要高度信息
            criteria.isAltitudeRequired = false
            //是否需要方位信息
            criteria.isBearingRequired = false
            //电量要求
            criteria.powerRequirement = Criteria.POWER_LOW
            //返回最合适的符合条件的provider，第2个参数为true说明只返回当前可用的provider
            //"passive" - 利用其他应用获取GPS信息
            //"gps" - GPS定位
            //"network" - 基站定位
            var provider = locationManager!!.getBestProvider(criteria, true)
            LogUtils.i("LocationUtils", "定位的provider:$provider")
            // getBestProvider returns null when no enabled provider fits the criteria, and network
            // is then used anyway.
            if (provider == null) { // 防止崩溃，设置值
                provider = LocationManager.NETWORK_PROVIDER
            }
            // This one-element array is a mutable flag shared by the update callback and the
            // delayed fallback. Whichever runs first delivers the location, and the other delivers
            // nothing.
            val isFinish = BooleanArray(1)
            // Updates are requested at most every 3000 ms or 10 m of movement, but the wrapper
            // removes itself after its first fix.
            if (locationManager != null) {
                // 注册位置变化监听
                locationManager!!.requestLocationUpdates(
                    provider,
                    3000,
                    10.toFloat(),
                    object : LocationListener {
                        override fun onLocationChanged(location: Location) {
                            LogUtils.i(
                                "LocationUtils",
                                "onLocationChanged: $location, isFinish = ${isFinish[0]}"
                            )
                            // The first fix is forwarded and updates are removed. A fix arriving
                            // after the fallback already set the flag only removes the updates.
                            if (!isFinish[0]) {
                                isFinish[0] = true
                                locationListener.onLocationChanged(location)
                                locationManager?.removeUpdates(this)
                            } else {
                                locationManager?.removeUpdates(this)
                            }
                        }

                        override fun onProviderDisabled(provider: String) {
                            LogUtils.i("LocationUtils", "onProviderDisabled provider: $provider")
                        }

                        override fun onProviderEnabled(provider: String) {
                            LogUtils.i("LocationUtils", "onProviderEnabled provider: $provider")
                        }
                    }
                )
            }
            val finalProvider: String = provider
            val finalIsFinish = isFinish
            // After 2000 ms with no fix, the last known location from the same provider is
            // delivered. If that is null, nothing is delivered now, and later fixes are dropped
            // because the flag is already set.
            ThreadUtils.runOnUiThreadDelayed({
                // 2秒后获取上一次定位信息
                if (!finalIsFinish[0]) {
                    finalIsFinish[0] = true
                    // 上一次位置
                    val location = locationManager?.getLastKnownLocation(finalProvider)
                    LogUtils.i(
                        "LocationUtils",
                        "getLastKnownLocation: $location, isFinish = ${finalIsFinish[0]}"
                    )
                    if (location != null) {
                        locationListener?.onLocationChanged(location)
                    }
                }
            }, 2000)
        } catch (e: SecurityException) {
            // A missing location permission shows up as SecurityException and is only logged, so
            // the listener receives nothing.
            LogUtils.e("LocationUtils", "startLocation Exception: $e")
        }
    }

    /**
     * 单例模式
     */
    private object SingletonHolder {
        /**
         * Created on first access to SingletonHolder, which means on the first getInstance call.
         */
        val sInstance = LocationHelper()
    }

    companion object {
        fun getInstance(): LocationHelper {
            return SingletonHolder.sInstance
        }
    }
}
