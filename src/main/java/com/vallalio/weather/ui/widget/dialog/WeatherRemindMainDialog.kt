/*
 * Shows a full-screen dialog with one day's forecast for a city: location marker, address,
 * temperature range, weather text and a list of remind strings. The init block stores the
 * constructor arguments. onCreate then inflates the layout, applies window settings in initAttr
 * and binds views in initViewAndData. Back and outside touches are disabled, so the dialog closes
 * only through its back view or its play button. The play button hands the same data to a new
 * WeatherRemindDialog and dismisses this one.
 */
package com.vallalio.weather.ui.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.layout.ShapeLinearLayout
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.helper.CityDataHelper
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.ui.adapter.WeatherRemindContentAdapter
import com.zenvora.qqtq.R
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class WeatherRemindMainDialog(
    context: Activity,
    cityEntity: CityEntity,
    fifteenDayWeatherItem: FifteenDayWeatherItem,
    remindList: ArrayList<String>
) : BaseDialog(context, R.style.BaseDialog) {

    private var mContext: Activity
    private var mCityEntity: CityEntity?
    private var mFifteenDayWeatherItem: FifteenDayWeatherItem
    private var mRemindList: ArrayList<String>
    private var weatherRemindDialog: WeatherRemindDialog? = null

    /**
     * Holds the same Activity as mContext; this reference is the one passed to
     * WeatherRemindDialog.
     */
    private var mActivity: Activity

    init {
        mActivity = context
        mContext = context
        mCityEntity = cityEntity
        mFifteenDayWeatherItem = fifteenDayWeatherItem
        mRemindList = remindList
    }


    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        // initAttr runs from onCreate after setContentView, so the window has already been created
        // when it is dereferenced here.
        window!!.apply {

            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // Window has no setCancelable, so these two calls go to the dialog itself: the system
            // back key and taps outside the window do not close it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // The layout params are reassigned rather than only edited, so the window applies the
            // MATCH_PARENT size to both dimensions.
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            // The check is strictly greater than LOLLIPOP, so these flags are added only on API 22
            // and up; they let the content extend beyond the normal screen bounds.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to come before setContentView, because the framework rejects it
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_weather_remind_main)
        initAttr()
        initViewAndData()

    }

    private fun initViewAndData() {
        val back: ImageView = findViewById(R.id.back)
        val ivLocation: ImageView = findViewById(R.id.iv_location) as ImageView
        val tvAddress: TextView = findViewById(R.id.tv_address) as TextView
        val tvTempe: TextView = findViewById(R.id.tv_tempe) as TextView
        val tvWeatherType: TextView = findViewById(R.id.tv_weather_type) as TextView
        val remindRecyclerView: RecyclerView = findViewById(R.id.remindRecyclerView) as RecyclerView
        val btPlayRemind: ShapeLinearLayout = findViewById(R.id.bt_play_remind) as ShapeLinearLayout


        // When there is no city, the location icon and address keep whatever the layout defines.
        if (null != mCityEntity) {
            // Only the value 1 shows the location icon; any other value hides it and removes its
            // space.
            if (mCityEntity!!.isLocation == 1) {
                ivLocation.visibility = View.VISIBLE
            } else {
                ivLocation.visibility = View.GONE
            }
            tvAddress.text = CityDataHelper.getInstance().getDisplayAddress(mCityEntity!!)
        }

        // Each bound is converted with toInt before it is joined. For example, bounds that convert
        // to 18 and 27 give "18~27°C". A null bound is appended as the text "null".
        val temp = StringBuilder()
        temp.append(mFifteenDayWeatherItem.minTemperature?.toInt())
            .append('~')
            .append(mFifteenDayWeatherItem.maxTemperature?.toInt())
            .append("°C")
        tvTempe.text = temp.toString()
        // Same weather in the morning and afternoon shows one text, otherwise "morning转afternoon"
        if (WeatherHelper.getInstance().isSameWeatherCode(mFifteenDayWeatherItem.weatherIndexAm?.toInt(),
                mFifteenDayWeatherItem.weatherIndexPm?.toInt())) {
            // A null morning index is passed on as null, which getDetailedWeatherText handles.
            tvWeatherType.text = WeatherHelper.getInstance().getDetailedWeatherText(mFifteenDayWeatherItem.weatherIndexAm?.toInt())
        } else {
            // A null morning or afternoon index is passed on as null, which getDetailedWeatherText
            // handles.
            tvWeatherType.text = WeatherHelper.getInstance().getDetailedWeatherText(mFifteenDayWeatherItem.weatherIndexAm?.toInt()) + "转" + WeatherHelper.getInstance().getDetailedWeatherText(mFifteenDayWeatherItem.weatherIndexPm?.toInt())
        }

        // The adapter receives mRemindList directly rather than a copy.
        val remindAdapter = WeatherRemindContentAdapter(mRemindList, object : WeatherRemindContentAdapter.ContentClickListener{
            override fun onContentClick(content: String) {
                // clicks on remind items are ignored here
            }

        })
        // A default LinearLayoutManager lays the remind strings out in one vertical list.
        remindRecyclerView.layoutManager = LinearLayoutManager(mContext)
        remindRecyclerView.adapter = remindAdapter

        setOnclickNoRepeat(back) {
            dismiss()
        }
        // The follow-up dialog is shown before this one is dismissed, and it gets the same city,
        // forecast item and remind list.
        setOnclickNoRepeat(btPlayRemind) {
            WeatherRemindDialog(mActivity, mCityEntity, mFifteenDayWeatherItem, mRemindList).show()
            dismiss()
        }
    }

}
