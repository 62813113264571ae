/*
 * Binds one family-weather card for each WeatherInfosBean, taking the city and the tag for a card
 * from cityList and tagList at the holder's position, so the three lists are read in step by
 * index. convert fills in the address, current temperature and weather, the day's range, air
 * quality, the warning line, the tag and the update time. It then wires each clickable view to
 * OnItemActionListener with the position and the bound item. The adapter changes no data itself;
 * it only starts a spin of the refresh icon before calling the listener.
 */
package com.vallalio.weather.ui.adapter

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.FamilyWeatherEditBean
import com.vallalio.weather.data.model.bean.WeatherInfosBean
import com.vallalio.weather.helper.AqiHelper
import com.vallalio.weather.helper.CityDataHelper
import com.vallalio.weather.helper.WeatherHelper
import com.vallalio.weather.utils.TextScrollUtils
import com.vallalio.weather.utils.TimeDiffUtil
import com.zenvora.qqtq.R
import org.libpag.PAGView

/**
 * mData is the card list, and tagList and cityList are read at the same position as each card, so
 * reordering one list without the others mismatches cards.
 */
class FamilyWeatherHomeListAdapter(
    mData: ArrayList<WeatherInfosBean>,
    private val tagList: ArrayList<FamilyWeatherEditBean>,
    private val cityList: ArrayList<CityEntity>,
    private val callBack: OnItemActionListener
) : BaseQuickAdapter<WeatherInfosBean, BaseViewHolder>(R.layout.fragment_family_weather_item, mData) {

    /**
     * 列表项交互事件回调
     */
    interface OnItemActionListener {
        // 数据项点击
        fun onItemClick(position: Int)
        // 编辑点击
        fun onEditClick(position: Int, data: WeatherInfosBean?)
        // 预警点击
        fun onWarnAction(position: Int, data: WeatherInfosBean?)
        // 语音播报点击
        fun onSpeakAction(position: Int, data: WeatherInfosBean?, ivSpeak: ImageView?, speakAnim: PAGView?)
        // 刷新天气点击
        fun onRefreshAction(position: Int, data: WeatherInfosBean?)
        // 分享点击
        fun onShareAction(position: Int, data: WeatherInfosBean?, last: Boolean)
    }

    /**
     * Every click lambda reads helper.position when it fires, not when the row is bound, so
     * callbacks report the row's position at click time.
     */
    override fun convert(helper: BaseViewHolder, item: WeatherInfosBean) {
        val tvFamilyAddress = helper.getView<TextView>(R.id.tv_family_address)
        val tvFamilyAddressTwo = helper.getView<TextView>(R.id.tv_family_address_two)
        val shareImg = helper.getView<ImageView>(R.id.btn_wx_share)

        // Both address views get the same text, and the check only guards against cityList being
        // shorter than the card list. Which of the two views is shown is decided by the next
        // block.
        if (cityList != null && cityList.size > helper.position) {
            helper.setText(R.id.tv_family_address, CityDataHelper.getInstance().getDisplayAddress(cityList[helper.position]))
            helper.setText(R.id.tv_family_address_two, CityDataHelper.getInstance().getDisplayAddress(cityList[helper.position]))
        }else{
            helper.setText(R.id.tv_family_address_two,"")
            helper.setText(R.id.tv_family_address_two,"")
        }

        val iconLocalMark = helper.getView<ImageView>(R.id.ic_local_mark)

        // Only the last card, when its city has isLocation == 1, shows the location mark and the
        // first address view with TextScrollUtils scrolling started on it. Every other card shows
        // the second view.
        if (helper.position == data.size - 1 && cityList[helper.adapterPosition].isLocation == 1) {
            tvFamilyAddress.visibility = View.VISIBLE
            tvFamilyAddressTwo.visibility = View.GONE
            iconLocalMark.visibility = View.VISIBLE

            TextScrollUtils.getInstance().startScroll(tvFamilyAddress, 5000)

        }else{
            tvFamilyAddress.visibility = View.GONE
            tvFamilyAddressTwo.visibility = View.VISIBLE
            iconLocalMark.visibility = View.GONE
        }

        // If realTimeWeather is present but temperature is null, the temperature view is left
        // untouched.
        if (item.realTimeWeather != null && item.realTimeWeather != null) {
            if (item.realTimeWeather!!.temperature != null) {
                helper.setText(R.id.weather_temperature, item.realTimeWeather!!.temperature!!.toDouble().toInt().toString() + "°")
            }
        }else{
            helper.setText(R.id.weather_temperature,"")
        }

        if (item.realTimeWeather != null && item.realTimeWeather != null) {
            if (item.realTimeWeather!!.weatherIndex != null) {
                helper.setText(R.id.current_weather_type, WeatherHelper.getInstance().getDetailedWeatherText(item.realTimeWeather!!.weatherIndex!!.toInt()))
            }
        }else{
            helper.setText(R.id.current_weather_type,"")
        }

        val weatherTypeInterval = helper.getView<TextView>(R.id.weather_type_interval)

        // The day text uses only the first entry of weather15dDetails, and only when at least two
        // days are present. The same AM and PM code gives one text; otherwise the AM and PM texts
        // are joined by "转".
        if (item.weather15dDetails != null) {
            if (item.weather15dDetails != null && item.weather15dDetails!!.size > 1) {

                if (WeatherHelper.getInstance().isSameWeatherCode(item.weather15dDetails!![0].weatherIndexAm?.toInt(), item.weather15dDetails!![0].weatherIndexPm?.toInt())) {
                    weatherTypeInterval.text =
                        (WeatherHelper.getInstance().getDetailedWeatherText(item.weather15dDetails!![0].weatherIndexAm!!.toInt())
                            .toString())
                }else {
                    weatherTypeInterval.text = WeatherHelper.getInstance()
                        .getDetailedWeatherText(item.weather15dDetails!![0].weatherIndexAm!!.toInt()) + "转" + WeatherHelper.getInstance()
                        .getDetailedWeatherText(
                            (item.weather15dDetails!![0].weatherIndexPm!!.toInt())
                        )
                }
            }
        }else{
            weatherTypeInterval.text = ""
        }

        if (item.weather15dDetails != null) {
            if (item.weather15dDetails != null && item.weather15dDetails!!.size > 1) {
                // The range truncates both ends, so min 12.8 and max 25.1 show "12~25°". Like the
                // line above, it needs two or more days in the list.
                helper.setText(
                    R.id.weather_temperature_interval,
                    item.weather15dDetails!![0].minTemperature!!.toInt()
                        .toString() + "~" + item.weather15dDetails!![0].maxTemperature!!.toInt().toString() + "°"
                )
            }
        }else{
            helper.setText(R.id.weather_temperature_interval,"")
        }

        val imgAqiSmall = helper.getView<View>(R.id.img_aqi_small) // 小标签图标（依赖xml中的id）
        val weatherAqiName = helper.getView<View>(R.id.weather_aqi_name) // 主标签文字（依赖xml中的id）

        // One integer AQI drives both the level text and the small icon. For example, aqi 57.9
        // becomes 57, and the label reads the level text, a space, then "57".
        if (item.realTimeAirQuality != null && item.realTimeAirQuality != null) {

            // 处理主标签文字
            (weatherAqiName as TextView?)?.let {
                it.text =
                    (AqiHelper.getInstance().getAqiLevel(item.realTimeAirQuality!!.aqi!!.toDouble().toInt())
                            + " " + item.realTimeAirQuality!!.aqi!!.toDouble().toInt())
            }

            // 适配小标签图片
            (imgAqiSmall as ImageView?)?.let {
                it.setBackgroundResource(AqiHelper.getInstance().getAqiSmallIconRes(item.realTimeAirQuality!!.aqi!!.toDouble().toInt()))
            }
        }else{
            (weatherAqiName as TextView?)?.let {
                it.text = ""
            }
        }

        val slWarn = helper.getView<ShapeLinearLayout>(R.id.sl_warn)
        // With no alerts, the line shows the minute-level description if there is one. Otherwise
        // it shows the first alert's content and an icon chosen from that alert's type and level
        // numbers. Alerts after the first are never shown.
        if ((item.alerts == null || item.alerts!!.size == 0)) {
            if (item.minuteDetail != null) {
                helper.setText(R.id.warning_desc, item.minuteDetail!!.description)
            }
        }else if (item.alerts!!.size != 0) {
            item.alerts?.let {
                helper.setText(R.id.warning_desc, it[0].content)
                helper.setImageResource(
                    R.id.img_wether_warning,
                    WeatherHelper.getInstance().getWarningIconRes(it[0].typeNumber.toInt(), it[0].levelNumber!!.toInt())
                )
            }
        }

        // The tag name, avatar and update time are set only when tagList has an entry at this
        // position.
        if (tagList != null && tagList.size != 0 && tagList.size > helper.position) {
            if (tagList[helper.position].selectTagName != null) {
                helper.setText(R.id.tag_name, tagList[helper.position].selectTagName)
            }

            val peopleImage = helper.getView<ImageView>(R.id.people_image)
            peopleImage.setImageResource(tagList[helper.position].selectImageId)
            // Tapping the avatar opens editing, the same as the edit_tag button below.
            peopleImage.setOnClickListener { view: View? -> callBack.onEditClick(helper.position, item) }

            val updateTime = helper.getView<TextView>(R.id.update_time)

            val entity = tagList[helper.position]

            val updateAt = entity.updateTime


            // The text is built from the current clock at bind time, so it changes on every
            // rebind.
            updateTime.text = TimeDiffUtil.formatTime(System.currentTimeMillis()) + "更新"
        }


        helper.getView<ShapeLinearLayout>(R.id.edit_tag).setOnClickListener { view: View? ->
            callBack.onEditClick(
                helper.position,
                item
            )
        }
        slWarn.setOnClickListener { view: View? -> callBack.onWarnAction(helper.position, item) }
        val rlWeatherDataContent = helper.getView<LinearLayout>(R.id.rl_weather_data_content)
        rlWeatherDataContent.setOnClickListener { view: View? -> callBack.onItemClick(helper.position) }
        val speekBtn = helper.getView<ImageView>(R.id.btn_speek)
        val anim = helper.getView<PAGView>(R.id.pag_view)
        // When isSpeek is true, the PAGView replaces the speak button. The listener receives both
        // views so it can switch them back when playback ends.
        if (tagList[helper.position].isSpeek) {
            speekBtn.visibility = View.GONE
            anim.visibility = View.VISIBLE
        } else {
            speekBtn.visibility = View.VISIBLE
            anim.visibility = View.GONE
        }
        speekBtn.setOnClickListener { view: View? ->
            callBack.onSpeakAction(
                helper.position,
                item,
                view as ImageView,
                anim
            )
        }
        val llUpdateData = helper.getView<LinearLayout>(R.id.ll_update_data)
        val updateTimeImg = helper.getView<ImageView>(R.id.update_time_img)
        // The refresh icon spins around its centre for 500 ms per turn. With repeatCount 5 it
        // turns six times, about 3 seconds, whether or not the refresh itself finishes sooner.
        llUpdateData.setOnClickListener { view: View? ->
            val animation = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            animation.duration = 500
            // 设置动画循环
            animation.repeatCount = 5

            animation.interpolator = LinearInterpolator()
            updateTimeImg.startAnimation(animation)
            // The callback runs right after the spin starts. The adapter does not wait for the
            // refresh result.
            callBack.onRefreshAction(helper.position, item)
        }
        // last is true only for the final card, the same position that may show the location mark.
        shareImg.setOnClickListener { view: View? ->
            if (helper.position == data.size - 1) {
                callBack.onShareAction(helper.position, item, true)
            } else {
                callBack.onShareAction(helper.position, item, false)
            }
        }
    }
}
