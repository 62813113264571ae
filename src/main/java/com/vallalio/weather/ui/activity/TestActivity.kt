/*
 * Test screen with two buttons. One speaks the typed text through SpeechUtils; the other obtains a
 * location and shows a reverse-geocoded address with coordinates. Locating starts directly or
 * after the permission result, and speech stops in onStop.
 */
package com.vallalio.weather.ui.activity

import android.Manifest
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.vallalio.weather.R
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.base.BaseActivity1
import com.vallalio.weather.databinding.ActivityTestBinding
import com.vallalio.weather.utils.LocationHelper
import com.vallalio.weather.utils.SpeechUtils
import g.e.b.g0
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.NetworkUtil

class TestActivity : BaseActivity1<BaseViewModel, ActivityTestBinding>() {
    /**
     * Coarse and fine location are checked and requested together. Both must be granted for
     * locating to start after a request.
     */
    private val locationPermissions = arrayOf<String>(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Button>(R.id.bt_play)?.setOnClickListener { v ->
               onPlayClick(v)
           }
        findViewById<Button>(R.id.bt_location)?.setOnClickListener { v ->
              onLocationClick(v)
        }
    }

    private fun onPlayClick(v: View?) {
        try {
            // A missing field or empty text shows the toast. Whitespace-only text counts as input
            // and is spoken. Any exception is swallowed.
            if (findViewById<EditText>(R.id.edt_input)?.text?.isNotEmpty() == true) {
                SpeechUtils.getInstance().speak(findViewById<EditText>(R.id.edt_input).text.toString())
            } else {
                ToastUtils.showShort("请检查是否已经输入内容")
            }
        } catch (_: Exception) {

        }
    }

    private fun onLocationClick(v: View?) {
        // When g0.d(this, locationPermissions) returns true, locating starts at once. Otherwise
        // the same array goes to the g0.l builder, with a lambda forwarding to
        // onLocationPermissionResult.
        if (g0.d(this, locationPermissions)) {
            LogUtils.e("LocationUtils", "initLocation is granted")
            startLocation()
        } else {
            LogUtils.e("LocationUtils", "initLocation not granted")

            val permission = g0.l(this)
            permission.g(locationPermissions)
            permission.h { permissions, allGranted ->
                onLocationPermissionResult(permissions, allGranted)
            }
        }
    }

    private fun startLocation() {
        LocationHelper.getInstance().requestLocation(Utils.getApp(),
            object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    LogUtils.e("LocationUtils", "startLocation location: $location")
                            // The reverse lookup below needs the network, so an offline update
                            // only shows a toast.
                            if(NetworkUtil.isNetworkAvailable(YoYoApplication.instance.applicationContext)){
                                try {
                                    val gc = Geocoder(Utils.getApp())
                                    // Asks for at most one address. A failed lookup lands in the
                                    // catch and is only logged.
                                    val locationList = gc.getFromLocation(location.latitude, location.longitude, 1)
                                    if(locationList.size > 0){
                                        val address = locationList[0]
                                        LogUtils.e("LocationUtils", "address: ${GsonUtils.toJson(address)}")
                                        // Replaces the text with the address line at
                                        // maxAddressLineIndex, which is the last one.
                                        findViewById<TextView>(R.id.tv_location)?.text="位置信息:${address.getAddressLine(address.maxAddressLineIndex)}"
                                    }
                                    // Appends coordinates to whatever text the view holds. With an
                                    // address they follow the fresh address line; without one they
                                    // pile onto earlier updates, so two updates with no address
                                    // leave two coordinate lines.
                                    findViewById<TextView>(R.id.tv_location)?.text = findViewById<TextView>(R.id.tv_location).text.toString()+"\n经纬度:${location.longitude},${location.latitude}"
                                } catch (e: Exception) {
                                    LogUtils.e("LocationUtils", "$e")
                                }
                            }else{
                                ToastUtils.showShort("网络不可用，请检查网络情况")
                            }
                }
            })
    }

    private fun onLocationPermissionResult(permissions: List<String>, allGranted: Boolean){
        LogUtils.e("LocationUtils", "onGranted allGranted = $allGranted")
        // A partial grant does nothing, with no retry or message.
        if(allGranted){
            LogUtils.e("LocationUtils", "onAction: 开始定位")
            startLocation()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops any speech once the screen is no longer visible.
        SpeechUtils.getInstance().stop()
    }

}
