/*
 * Shows one living index for a weather station, with a toggle between today and tomorrow. initView
 * reads the station id and index position from the arguments, starts three LocalViewModel loads
 * and sets the index icon. The three observers in createObserver then render each result as it
 * arrives. The observers read dayIndex when data arrives rather than when it was requested, so
 * each tab handler updates dayIndex before it asks for new data. The ad overrides give the base
 * class slot numbers, a container and a width.
 */
package com.vallalio.weather.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.databinding.FragmentLivingIndexDetailBinding
import com.vallalio.weather.helper.AqiHelper
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.viewmodel.state.LocalViewModel
import com.vallalio.weather.viewmodel.state.MainViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class LivingIndexDetailFragment: BaseFragment1<MainViewModel, FragmentLivingIndexDetailBinding>() {
    private val viewModel by viewModels<LocalViewModel>()
    /**
     * Read from the arguments in initView and passed unchanged to every load call.
     */
    private var stationId: String = ""
    /**
     * A zero-based position into the living-index details list; plus one it also picks the icon,
     * so position 0 uses icon_living_index_detail_1.
     */
    private var indexPosition: Int = 0
    // Index into the 15-day forecast details: 1 = today, 2 = tomorrow
    private var dayIndex: Int = 1
    private var dayMode: Boolean = false
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let { bundle ->
            stationId = bundle.get("stationId").toString()
            // The argument must hold an Int, because the cast throws otherwise.
            indexPosition = bundle.get("livingIndexPostion") as Int
            // These first loads match the default state (dayIndex 1 and today's compact date), so
            // the screen opens on today.
            viewModel.loadWeather15Day(stationId, null, null)
            viewModel.loadAirQuality15Day(stationId, null, null)
            viewModel.loadLivingIndex(stationId, DateUtil.getTodayDateCompact(), null, null)

            // The drawable is resolved by name at runtime; getIdentifier returns 0 when no
            // resource has that name.
            val resId = YoYoApplication.getInstance().applicationContext.resources.getIdentifier("icon_living_index_detail_${indexPosition + 1}", "drawable", YoYoApplication.getInstance().applicationContext.packageName)
            mViewBind?.imgIndexType?.setImageResource(resId)
        }
        setOnclickNoRepeat(mViewBind?.btnBack) {
            nav().navigateUp()
        }
        // The today tab highlights its own label and underline, then sets dayIndex to 1 before
        // reloading. All three sources are reloaded because the observers redraw only on a new
        // emission.
        setOnclickNoRepeat(mViewBind?.btnSelectToday) {
            mViewBind?.todaySelectLine?.visibility = View.VISIBLE
            mViewBind?.tomorrowSelectLine?.visibility = View.INVISIBLE
            mViewBind?.tvTodayTime?.setTextColor(Color.parseColor("#ffffff"))
            mViewBind?.tvTomorrowTime?.setTextColor(Color.parseColor("#90ffffff"))
            dayMode = true
            dayIndex = 1
            viewModel.loadWeather15Day(stationId, null, null)
            viewModel.loadAirQuality15Day(stationId, null, null)
            viewModel.loadLivingIndex(stationId, DateUtil.getTodayDateCompact(), null, null)
        }
        // Mirrors the today handler with dayIndex 2, and passes tomorrow's date to the
        // living-index load.
        setOnclickNoRepeat(mViewBind?.btnSelectTomorrow) {
            mViewBind?.todaySelectLine?.visibility = View.INVISIBLE
            mViewBind?.tomorrowSelectLine?.visibility = View.VISIBLE
            mViewBind?.tvTodayTime?.setTextColor(Color.parseColor("#90ffffff"))
            mViewBind?.tvTomorrowTime?.setTextColor(Color.parseColor("#ffffff"))
            dayMode = false
            dayIndex = 2
            viewModel.loadWeather15Day(stationId, null, null)
            viewModel.loadAirQuality15Day(stationId, null, null)
            viewModel.loadLivingIndex(stationId, DateUtil.getTomorrowDate(), null, null)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Weather text, temperatures and wind come from details[dayIndex] of the first
        // weatherInfos entry. Temperatures are truncated by toInt, so 12.7 and 20.3 show as
        // "12~20°". The two tab labels are always built from details[1] and details[2], whichever
        // tab is selected.
        viewModel.weather15Day.observe(viewLifecycleOwner) {
            if (it?.weatherInfos?.size != 0) {
                mViewBind?.tvWeatherType?.text = it?.weatherInfos?.get(0)!!.details?.get(dayIndex)?.weatherAm
                mViewBind?.tvTemp?.text = "${it?.weatherInfos?.get(0)!!.details?.get(dayIndex)?.minTemperature?.toInt()}~${it?.weatherInfos?.get(0)!!.details?.get(dayIndex)?.maxTemperature?.toInt()}°"

                it?.weatherInfos?.get(0)!!.details?.get(dayIndex)?.let { wind ->
                    val windDirectAm = WeatherHelper.getInstance().getWindDirection(wind.windDirectionAm!!)
                    val windSpeedAm = WeatherHelper.getInstance().getWindScaleLevel(wind.windSpeedAm!!)
                    mViewBind?.tvSpeedType?.text = "${windDirectAm}  ${windSpeedAm}级"
                }
                mViewBind?.tvTodayTime?.text = "今天\n" + DateUtil.getMonthDay(it?.weatherInfos?.get(0)!!.details?.get(1)?.forecastTime, "yyyyMMddHHmm")
                mViewBind?.tvTomorrowTime?.text = "明天\n" + DateUtil.getMonthDay(it?.weatherInfos?.get(0)!!.details?.get(2)?.forecastTime, "yyyyMMddHHmm")
            }
        }
        viewModel.airQuality15Day.observe(viewLifecycleOwner) {
            // The AQI entry shown is the one for the selected day.
            it?.weatherInfos?.get(0)?.aqi?.get(dayIndex)?.let { aqi ->
                mViewBind?.tvAirType?.text = AqiHelper.getInstance().getAqiLevel(aqi.max)
            }
        }
        // Renders only when the details list has an entry at indexPosition; with 5 details,
        // positions 0 to 4 qualify. Levels below 4 (for example 3) get the first gradient, and 4
        // and above get the second.
        viewModel.livingIndex.observe(viewLifecycleOwner) {
            if (it?.weatherInfos?.get(0)?.details?.size!! - 1 >= indexPosition) {
                val livingIndex = it?.weatherInfos?.get(0)?.details?.get(indexPosition)
                mViewBind?.indexDesc?.text = livingIndex?.indexContent
                mViewBind?.indexType?.text = livingIndex?.indexTypeCh
                livingIndex?.indexLevel?.let {
                    if (it.toInt() < 4) {
                        mViewBind?.imgTopBg?.shapeDrawableBuilder
                                ?.setSolidGradientColors(Color.parseColor("#FF5005"), Color.parseColor("#FAA23A"))
                                ?.intoBackground()
                    }else {
                        mViewBind?.imgTopBg?.shapeDrawableBuilder
                                ?.setSolidGradientColors(Color.parseColor("#2491FE"), Color.parseColor("#33D0F6"))
                                ?.intoBackground()
                    }
                }

            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun getInteractionAdPlace(): Int = 11

    override fun getNativeAdPlace(): Int = 8

    /**
     * Returns null when the view binding is absent.
     */
    override fun getNativeAdContainer(): ViewGroup? {
        return mViewBind?.adContainer
    }

    override fun getNativeAdWidth(): Int {
        // Ad width is the value from ScreenUtils.getScreenWidth() minus 20dp converted by SizeUtils.dp2px.
        return ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20f)
    }
}
