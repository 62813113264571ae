/*
 * Runs the family-weather tab. Saved cities arrive through AddCityViewModel's LiveData; the
 * observer moves the location city to the end, builds one tag per city from the KV store, then
 * fetches every city's weather in one multi-station request. cityList, tagList and weatherInfos
 * are filled in place and shared with the list adapter, so each change is followed by a notify.
 * Taps on a card open the city's detail, its tag opens the tag editor, and warning, speech,
 * refresh and share actions are handled here.
 */
package com.vallalio.weather.ui.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.eventViewModel
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.FamilyWeatherEditBean
import com.vallalio.weather.data.model.bean.WeatherInfosBean
import com.vallalio.weather.data.model.bean.WeatherMinuteInfo
import com.vallalio.weather.databinding.FragmentFamilyWeatherBinding
import com.vallalio.weather.ui.activity.AddCityActivity
import com.vallalio.weather.ui.adapter.FamilyWeatherHomeListAdapter
import com.vallalio.weather.ui.widget.dialog.WeatherMinuteDialog
import com.vallalio.weather.ui.widget.dialog.WeatherWarningDialog
import com.vallalio.weather.ui.widget.dialog.WxShareDialog
import com.vallalio.weather.utils.SpeechUtils
import com.vallalio.weather.viewmodel.state.AddCityViewModel
import com.vallalio.weather.viewmodel.state.FamilyWeatherViewModel
import com.vallalio.weather.viewmodel.state.LocalViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvora.qqtq.R
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import org.libpag.PAGView

/**
 * Family weather tab: one card per saved city with the family tag and avatar chosen for it (KV
 * "edit_family_weather_tag", index-aligned with the cities, the location city last). A card leads
 * to the city's detail, its tag to the tag editor (FamilyWeatherTagFragment); "add" opens the
 * add-city screen.
 */
class FamilyWeatherFragment : BaseFragment1<FamilyWeatherViewModel, FragmentFamilyWeatherBinding>() {

    private val addCityViewModel by viewModels<AddCityViewModel>()
    private val localViewModel by viewModels<LocalViewModel>()
    /**
     * Filled in place by loadWeather in cityList order; a city with no returned data has no entry.
     */
    private val weatherInfos = ArrayList<WeatherInfosBean>()
    /**
     * One tag per entry of cityList, at the same index; rebuilt by loadTags.
     */
    private val tagList = ArrayList<FamilyWeatherEditBean>()
    private val cityList = ArrayList<CityEntity>()
    private var listAdapter: FamilyWeatherHomeListAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        listAdapter = FamilyWeatherHomeListAdapter(weatherInfos, tagList, cityList, object : FamilyWeatherHomeListAdapter.OnItemActionListener {
            override fun onItemClick(position: Int) {
                // A position past the end of the city list does nothing.
                val city = cityList.getOrNull(position) ?: return
                nav().navigateAction(R.id.action_mainfragment_to_cityWeatherDetailFragment, Bundle().apply {
                    putString("stationId", city.adCode.toString())
                    // Day position 1 is today in the fifteen-day data.
                    putInt("daypostion", 1)
                })
            }

            override fun onEditClick(position: Int, data: WeatherInfosBean?) {
                nav().navigateAction(R.id.action_mainfragment_to_familyWeatherTagFragment, Bundle().apply {
                    // A new ArrayList goes into the bundle, so the editor holds its own list
                    // rather than this field; tags come back to this screen only through loadTags.
                    putSerializable("edit_family_weather_tag", ArrayList(tagList))
                    putInt("family_weather_select_address_postion", position)
                })
            }

            override fun onWarnAction(position: Int, data: WeatherInfosBean?) {
                data ?: return
                // The first warning takes precedence; minute rain is shown only when there is no
                // warning, and with neither nothing opens.
                val alert = data.alerts?.firstOrNull()
                if (alert != null) {
                    WeatherWarningDialog(mActivity, data.realTimeWeather, alert).show()
                } else if (data.minuteDetail != null) {
                    val minuteInfo = WeatherMinuteInfo(data.stationId, data.provCn, data.cityCn, data.countyCn, data.updateTime, data.minuteDetail)
                    WeatherMinuteDialog(mActivity, data.realTimeWeather, minuteInfo, data.realTimeAirQuality).show()
                }
            }

            override fun onSpeakAction(position: Int, data: WeatherInfosBean?, ivSpeak: ImageView?, speakAnim: PAGView?) {
                val weather = data?.realTimeWeather ?: return
                val tag = tagList.getOrNull(position) ?: return
                // Clears every speaking flag before setting this one, so at most one tag is marked
                // after the redraw.
                tagList.forEach { it.isSpeek = false }
                tag.isSpeek = true
                listAdapter?.notifyDataSetChanged()
                // A missing temperature or weather leaves that part of the spoken text blank.
                SpeechUtils.getInstance().speak(
                    tag.selectTagName + " " + (data.addressName ?: "") + " 气温 " +
                        (weather.temperature?.toDouble()?.toInt() ?: "") + "° 天气 " + (weather.weather ?: "")
                )
            }

            override fun onRefreshAction(position: Int, data: WeatherInfosBean?) {
                loadWeather()
            }

            override fun onShareAction(position: Int, data: WeatherInfosBean?, last: Boolean) {
                // Only a card that is currently laid out can be captured; an off-screen position
                // finds no view and nothing happens.
                val view = mViewBind?.familyWeatherRecyclerView?.layoutManager?.findViewByPosition(position) ?: return
                // A zero width or height would make createBitmap throw, so such a view is skipped.
                if (view.width <= 0 || view.height <= 0) return
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                // Draws the card as it currently looks into the bitmap handed to the share dialog.
                view.draw(Canvas(bitmap))
                WxShareDialog(mActivity, object : WxShareDialog.ShareCallback {
                    override fun onShare(bitmap: Bitmap) {
                    }

                    override fun close() {
                    }
                }).apply { setData(bitmap) }.show()
            }
        })
        mViewBind?.familyWeatherRecyclerView?.apply {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = listAdapter
        }
        mViewBind?.addFamilyCity?.setOnClickListener {
            AddCityActivity.startActivity(mActivity, false)
        }
    }

    override fun createObserver() {
        // The steps run in this order because loadTags indexes by the reordered cityList, and
        // loadWeather then looks up each city in that order.
        addCityViewModel.cityListLiveData.observe(this) { cities ->
            cityList.clear()
            cities?.let { cityList.addAll(it) }
            // The location city, listed first by the database, goes last here, as in the tag editor.
            if (cityList.isNotEmpty() && cityList[0].isLocation == 1) {
                // Moves the location city from the front to the end, e.g. [location, A, B] becomes
                // [A, B, location].
                cityList.add(cityList.removeAt(0))
            }
            loadTags()
            loadWeather()
        }
        eventViewModel.familyWeatherChangedEvent.observeInFragment(this) {
            // Re-reading the cities fires the observer above, which rebuilds tags and weather.
            addCityViewModel.getAddCitys()
        }
    }

    override fun lazyLoadData() {
        addCityViewModel.getAddCitys()
    }

    /** The saved tags, one per city by index; a city without one gets the first tag and avatar. */
    private fun loadTags() {
        // A missing or malformed KV value yields null here, so every city falls back to the
        // default tag.
        val saved: ArrayList<FamilyWeatherEditBean>? = try {
            Gson().fromJson(
                KvStoreUtil.getString("edit_family_weather_tag"),
                object : TypeToken<ArrayList<FamilyWeatherEditBean>>() {}.type
            )
        } catch (e: Exception) {
            null
        }
        tagList.clear()
        for (index in cityList.indices) {
            // Saved tags are matched by index only: with three cities and two saved tags, the
            // third city gets the default.
            val tag = saved?.getOrNull(index) ?: FamilyWeatherEditBean(
                selectAddressPostion = index,
                selectTagName = "父母",
                selectImageId = R.drawable.icon_family_weather_people_1
            )
            // The station id is reset from the city on each load, so a tag always names the city
            // now at its index.
            tag.stationId = cityList[index].adCode.toString()
            tag.isSpeek = false
            tagList.add(tag)
        }
    }

    /** All cities' weather in one request, put in the cities' order. */
    private fun loadWeather() {
        // With no cities the list is cleared without a request.
        if (cityList.isEmpty()) {
            weatherInfos.clear()
            listAdapter?.notifyDataSetChanged()
            return
        }
        // Station ids are joined with |, e.g. 101 and 102 give "101|102"; the error callback is
        // empty, so a failure keeps the old cards.
        localViewModel.loadMultipleWeather(cityList.joinToString("|") { it.adCode.toString() }, {
            val infos = localViewModel.multipleWeather.value?.weatherInfos ?: emptyList()
            weatherInfos.clear()
            for (city in cityList) {
                // Results are put in cityList order whatever order the response has; cities
                // without a result are skipped.
                infos.firstOrNull { it.stationId == city.adCode.toString() }?.let { weatherInfos.add(it) }
            }
            listAdapter?.notifyDataSetChanged()
            mViewBind?.familyWeatherRecyclerView?.visibility = if (weatherInfos.isEmpty()) View.GONE else View.VISIBLE
        }, {})
    }
}
