/*
 * Lets the user delete, reorder and pick a reminder city among their added cities, then saves the
 * list. getAddCitys fills cityListLiveData. Its observer keeps the location entry apart, in
 * locationAdCode and the location row, and puts every other city into addedCities, which the
 * adapter and drag helper share. Deletes go to the view model at once. Drag order stays only in
 * addedCities until reSortData wipes the stored rows and writes the list back. The reminder city
 * ids live as a JSON int list under "noticeCityJson" in KvStoreUtil.
 */
package com.vallalio.weather.ui.fragment.addcity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import cn.thinkingdata.analytics.i.a

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.app.getEventViewModel
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.commonfunction.notification.NotificationPermissionUtil
import com.vallalio.weather.data.database.AddedCityWeatherBean
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.FifteenDayWeatherBean
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import com.vallalio.weather.databinding.FragmentEditAddedCityBinding
import com.vallalio.weather.helper.RecyclerViewItemTouchHelper
import com.vallalio.weather.ui.adapter.EditAddedCityAdapter
import com.vallalio.weather.ui.widget.dialog.EditAddedCityPagDialog
import com.vallalio.weather.ui.widget.dialog.OpenNoticeRemindDialog
import com.vallalio.weather.utils.ChannelInfo
import com.vallalio.weather.utils.HomePress
import com.vallalio.weather.utils.TextScrollUtils
import com.vallalio.weather.viewmodel.state.AddCityViewModel
import com.vallalio.weather.viewmodel.state.LocalViewModel
import com.vallaria.common.utils.YLog

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Collections

import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

import org.json.JSONObject

/**
 * The adapter, the drag helper and the observers all work on the same addedCities instance. Every
 * change is made in place and then followed by a full adapter refresh.
 */
class EditAddedCityFragment : BaseFragment1<AddCityViewModel, FragmentEditAddedCityBinding>() {
    /**
     * Holds only non-location cities, in display order. It is passed by reference to the adapter
     * and the touch helper, so it is cleared and refilled rather than reassigned.
     */
    private val addedCities: ArrayList<AddedCityWeatherBean> by lazy { arrayListOf() }
    private var adapter: EditAddedCityAdapter? = null
    private var itemTouchHelper: RecyclerViewItemTouchHelper? = null
    /**
     * The adCode of the last entry whose isLocation is not 0. It stays 0 when the list has no such
     * entry. It is the reminder target for the location row and the areaId given to the
     * re-inserted location city.
     */
    private var locationAdCode = 0
    /**
     * Set by a delete, a reorder of more than one city or any reminder change. The back button
     * saves only when this is true.
     */
    private var dataChanged = false
    /**
     * The last raw list from cityListLiveData, location entry included. Index 0 is read as the
     * location city.
     */
    private var cityEntities: List<CityEntity>? = null
    /**
     * True only while the location city is not a stored reminder city. Taps on noticeCityTrip do
     * nothing while it is false.
     */
    private var noticeEnabled = false
    /**
     * Reminder ids restored from "noticeCityJson". An add in setNoticeCity leaves exactly one id
     * here.
     */
    private var noticeCityIds: ArrayList<Int> = ArrayList()
    /**
     * The adapter is built before the touch helper because the helper takes it as an argument.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //埋点
        val jsonObject = JSONObject()
        a.a_4.h("citymanage_editcity_show", jsonObject)

        adapter = EditAddedCityAdapter(addedCities, requireActivity(), object : EditAddedCityAdapter.OnCityActionListener {
            override fun onCityDelete(addedCityWeatherBean: AddedCityWeatherBean) {
                dataChanged = true
                val addCityData = addedCities
                val submitView = getMViewBind()?.locationLayout
                // When only one city is left and the location row is hidden, deletion is refused so
                // the list never becomes empty.
                if (addCityData.size == 1 && submitView != null && submitView.visibility != View.VISIBLE) {
                    ToastUtils.showShort("至少保留一个城市")
                    return
                }
                //埋点
                val jsonObject = JSONObject().apply {
                    put("click_type", "删除")
                }
                a.a_4.h("citymanage_editcity_click", jsonObject)
                // The removal is sent to the view model right away by areaId. The local list and
                // the adapter are then updated to match.
                getMViewModel().removeCity(addedCityWeatherBean.areaId)
                addCityData.remove(addedCityWeatherBean)
                // The toast names the city by fullAddress when it is not empty, otherwise by city.
                ToastUtils.showShort(
                    "已删除" + if (!TextUtils.isEmpty(addedCityWeatherBean.fullAddress)) {
                        addedCityWeatherBean.fullAddress
                    } else {
                        addedCityWeatherBean.city
                    }
                )
                adapter?.notifyDataSetChanged()
            }

            override fun onRemindToggle(addedCityWeatherBean: AddedCityWeatherBean, noticeEnabled: Boolean) {
                dataChanged = true
                val adCode = addedCityWeatherBean.adCode
                // Passes the row's own item, so setNoticeCityWithPermission uses its adCode rather
                // than locationAdCode.
                setNoticeCityWithPermission(addedCityWeatherBean.city!!, addedCityWeatherBean, noticeEnabled)
            }
        })
        getMViewBind()?.addedCityRecyclerView?.adapter = adapter
        getMViewBind()?.addedCityRecyclerView?.layoutManager = GridLayoutManager(context, 1)
        // The callback gets the long-pressed start position and the release position, with -1 when
        // no drag began. Only those two slots are swapped. Dragging A from 0 to 2 in [A,B,C] gives
        // [C,B,A].
        itemTouchHelper =
            RecyclerViewItemTouchHelper(requireActivity(), addedCities, adapter, RecyclerViewItemTouchHelper.PositionSwapListener { longClickPosition, ActionUpPosition ->

                if (longClickPosition != -1) {
                    // With one city no order can change, so the swap runs but dataChanged is left
                    // alone.
                    if (addedCities.size > 1) {
                        dataChanged = true
                    }
                    Collections.swap(addedCities, longClickPosition, ActionUpPosition)
                    adapter?.notifyDataSetChanged()
                    //埋点
                    val jsonObject = JSONObject().apply {
                        put("click_type", "位置调整成功")
                    }
                    a.a_4.h("citymanage_editcity_click", jsonObject)
                }
            })
        itemTouchHelper?.apply {
            // The helper is attached before the reflection below because the gesture listener is
            // read from this ItemTouchHelper instance.
            val touchHelper = ItemTouchHelper(this)
            touchHelper.attachToRecyclerView(getMViewBind()?.addedCityRecyclerView)
            //反射获取手势监听，自定义长按触发延迟
            try {
                // Reads ItemTouchHelper's private gesture listener and its onLongPress so that
                // setLongClickDelay can start a drag after 100 ms. If the field or method cannot
                // be found, the throwable is logged and the helper's default long press stays in
                // effect.
                val field: Field =
                    ItemTouchHelper::class.java.getDeclaredField("mItemTouchHelperGestureListener")
                field.isAccessible = true
                val listener = field.get(touchHelper)
                if (listener != null) {
                    val aClass: Class<*> =
                        Class.forName("androidx.recyclerview.widget.ItemTouchHelper\$ItemTouchHelperGestureListener")
                    val onLongPressMethod: Method = aClass.getDeclaredMethod("onLongPress", MotionEvent::class.java)
                    setLongClickDelay(getMViewBind()?.addedCityRecyclerView, 100, listener, onLongPressMethod)
                }
            } catch (throwable: Throwable) {
                YLog.e("EditAddedCityFragment", "setLongClickDelay Throwable $throwable")
            }
        }

        getMViewBind()?.backIcon?.setOnClickListener {
            //埋点
            val jsonObject = JSONObject().apply {
                put("click_type", "返回")
            }
            a.a_4.h("citymanage_editcity_click", jsonObject)

            // With nothing changed, the page closes without touching storage.
            if (dataChanged) {
                reSortData(1)
            } else {
                nav().navigateUp()
            }
        }
        getMViewBind()?.editCityCompleteButton?.setOnClickListener {
            //埋点
            val jsonObject = JSONObject().apply {
                put("click_type", "完成编辑")
            }
            a.a_4.h("citymanage_editcity_click", jsonObject)

            // Always saves, and closeType 2 makes reSortData finish the activity instead of
            // navigating up.
            reSortData(2)
        }
        // Removes the location city, taken as index 0 of cityEntities. It is refused when no other
        // city is left, so one city always remains.
        setOnclickNoRepeat(getMViewBind()?.deleteLocationIcon) {
            cityEntities?.let { cityList ->
                val city = cityList[0]
                if (city != null) {
                    if (addedCities.size == 0) {
                        ToastUtils.showShort("至少保留一个城市")
                    } else {
                        dataChanged = true
                        getMViewModel().removeCity(city.areaId)
                        ToastUtils.showShort(
                            "已删除" + if (!TextUtils.isEmpty(city.fullAddress)) {
                                city.fullAddress
                            } else {
                                city.city
                            }
                        )
                        // Hiding the row is what later tells reSortData not to re-insert the
                        // location city.
                        getMViewBind()?.locationLayout?.visibility = View.GONE
                    }
                }
            }
        }
        setOnclickNoRepeat(getMViewBind()?.noticeCityTrip) {
            if (noticeEnabled) {
                // Passes null as the item, so the reminder is set for locationAdCode and named by
                // the row's displayed text.
                setNoticeCityWithPermission(getMViewBind()?.locationCityName?.text.toString(), null, true)
            }
        }
        // Restoring the ids before observeData runs lets the location button style be decided from
        // what is stored.
        KvStoreUtil.getString("noticeCityJson", "")!!.let {
            if (!it.isNullOrEmpty()) {
                noticeCityIds = Gson().fromJson(it, object : TypeToken<ArrayList<Int?>?>() {}.type)
            }
        }
        // Observers are registered before getAddCitys asks for the list.
        observeData()
        //加载数据
        getMViewModel().getAddCitys()
        KvStoreUtil.putString("home_page_type", "编辑城市页")
        YoYoApplication.getInstance().homePress = HomePress.home_click
    }

    /**
     * 设置提醒城市权限
     */
    private fun setNoticeCityWithPermission(cityName: String, oldItem: AddedCityWeatherBean?, noticeEnabled: Boolean) {
        // When notifications are off, the reminder is saved only if the dialog's onResult reports
        // enable as true. close does nothing.
        if (!NotificationPermissionUtil.areNotificationsEnabled(mActivity)) {
            val openNoticeRemindDialog = OpenNoticeRemindDialog(requireContext(), object : OpenNoticeRemindDialog.OpenNoticeRemindCallback {
                override fun close() {

                }

                override fun onResult(enable: Boolean) {
                    if (enable) {
                        if (oldItem != null) {
                            // A list row sets its own adCode. The location row, which passes null,
                            // falls back to locationAdCode.
                            setNoticeCity(oldItem.adCode, noticeEnabled)
                        } else {
                            setNoticeCity(locationAdCode, noticeEnabled)
                        }
                        ToastUtils.showShort("$cityName" + "已成功设为提醒城市")
                    } else {
                        ToastUtils.showShort("提醒城市设置失败，请先授权")
                    }
                }
            })
            openNoticeRemindDialog.show()
        } else {
            if (oldItem != null) {
                setNoticeCity(oldItem.adCode, noticeEnabled)
            } else {
                setNoticeCity(locationAdCode, noticeEnabled)
            }
            ToastUtils.showShort("$cityName" + "已成功设为提醒城市")
        }
    }

    /**
     * 监听RecyclerView Item长按，延迟触发长按手势
     */
    private fun setLongClickDelay(view: RecyclerView?, delay: Long, listener: Any, onLongPressMethod: Method) {
        val handler = Handler(Looper.getMainLooper())
        // The delay is held to at least 50 ms. 100 stays 100, and 20 becomes 50.
        val actualDelay = if (delay < 50) 50L else delay
        view?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            // Movement limit in pixels before a press stops counting as a long press.
            private val touchSlop = 50 * 1

            private var downX = 0
            private var downY = 0
            private var longPressTriggered = false
            private var pendingEvent: MotionEvent? = null

            // Runs only while pendingEvent is still set, meaning the finger has not moved past the
            // limit or lifted. Clearing it after the call stops a second trigger from the same
            // press.
            private val longPressRunnable = Runnable {
                try {
                    pendingEvent?.let {
                        longPressTriggered = true
                        onLongPressMethod.invoke(listener, it)
                        pendingEvent = null
                    }
                } catch (e: Exception) {
                    // ignore
                }
            }

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                try {
                    val eventX = e.x.toInt()
                    val eventY = e.y.toInt()
                    val action = e.action
                    when (action) {
                        // Each new press cancels any runnable still pending from the previous one.
                        MotionEvent.ACTION_DOWN -> {
                            longPressTriggered = false
                            handler.removeCallbacks(longPressRunnable)
                            downX = eventX
                            downY = eventY
                            // The event is copied because the framework may reuse the MotionEvent
                            // object after dispatch.
                            pendingEvent = MotionEvent.obtain(e)
                            handler.postDelayed(longPressRunnable, actualDelay)
                        }

                        MotionEvent.ACTION_MOVE -> {
                            // A move past 50 px on either axis cancels the long press, so a scroll
                            // does not start a drag. Down at (100,200) then a move to (100,260)
                            // gives dy 60, which cancels it.
                            if (kotlin.math.abs(downX - eventX) > touchSlop || kotlin.math.abs(
                                    downY - eventY
                                ) > touchSlop
                            ) {
                                pendingEvent = null
                                handler.removeCallbacks(longPressRunnable)
                            }
                        }

                        MotionEvent.ACTION_CANCEL -> handler.removeCallbacks(longPressRunnable)
                        MotionEvent.ACTION_UP -> {
                            pendingEvent = null
                            handler.removeCallbacks(longPressRunnable)
                            // Stores on the view whether this gesture became a long press.
                            view.setTag(longPressTriggered)
                            if (longPressTriggered) {
                                // Returning true makes the RecyclerView intercept the rest of the
                                // gesture from its children after a drag started. Otherwise the
                                // RecyclerView itself gets a performClick.
                                return true
                            } else {
                                view.performClick()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // ignore
                }
                // Any case that does not return above, including a swallowed exception, leaves
                // normal touch handling in place.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }
        })
    }

    /**
     * Sets up two observers: one rebuilds addedCities and the location row from the stored city
     * list, the other fills in weather fields for cities already in addedCities.
     */
    fun observeData() {
        getMViewModel().cityListLiveData.observe(this, Observer { value ->
            if (value == null) return@Observer
            this.cityEntities = value
            val stringBuilder = StringBuilder()
            val arrayList1 = ArrayList<AddedCityWeatherBean>()
            for (i in value.indices) {
                val cityEntity = value[i]
                if (i == value.size - 1) {
                    stringBuilder.append("${cityEntity.adCode}")
                } else {
                    stringBuilder.append("${cityEntity.adCode}|")
                }
                // isLocation 0 marks an ordinary added city. Any other value is treated as the
                // location entry, and only its adCode is kept. If there are several, the last one
                // wins.
                if (cityEntity.isLocation == 0) {
                    val addedCityWeatherBean = AddedCityWeatherBean(
                        areaId = cityEntity.areaId,
                        adCode = cityEntity.adCode,
                        provice = cityEntity.provice,
                        district = cityEntity.district,
                        city = cityEntity.city,
                        fullAddress = cityEntity.fullAddress,
                        isLocation = cityEntity.isLocation
                    )
                    arrayList1.add(addedCityWeatherBean)
                } else {
                    locationAdCode = cityEntity.adCode
                }
            }
            // Filled in place so that the adapter and the drag helper keep seeing the same list.
            addedCities.clear()
            addedCities.addAll(arrayList1)
            adapter?.notifyDataSetChanged()
            // The location row is shown only when the first entry is the location city, whatever
            // its position among the others.
            if (!value.isNullOrEmpty() && value[0].isLocation == 1) {
                getMViewBind()?.locationLayout?.visibility = View.VISIBLE
                getMViewBind()?.locationCityName?.text = value[0].fullAddress
                //设置地址文字滚动
                TextScrollUtils.getInstance().initScroll(getMViewBind()?.locationCityName)
                //启动地址文字滚动
                TextScrollUtils.getInstance().startScroll(getMViewBind()?.locationCityName, 4000)
                // The reminder button is styled only when ChannelInfo.isEnabled() is true. It
                // turns grey and inactive when locationAdCode is already among the stored reminder
                // ids.
                if (ChannelInfo.isEnabled()) {
                    if (noticeCityIds.contains(locationAdCode)) {
                        noticeEnabled = false
                        applyNoticeStyle("#C2C2C2", "已为提醒城市")
                    } else {
                        noticeEnabled = true
                        applyNoticeStyle("#16D187", "设为提醒城市")
                    }
                }
            } else {
                getMViewBind()?.locationLayout?.visibility = View.GONE
            }
            // The flag is cleared before the guide dialog opens, so the dialog appears once per
            // install of the stored flag.
            if (KvStoreUtil.getBoolean("frist_show_edit_pag", true)) {
                KvStoreUtil.putBoolean("frist_show_edit_pag", false)
                //弹窗提示如何设置提醒城市
                //埋点
                val jsonObject = JSONObject().apply {
                }
                a.a_4.h("citymanage_editcity_guide_show", jsonObject)
                EditAddedCityPagDialog(requireContext()).show()
            }
        })
        localViewModel.weather15Day.observe(
            viewLifecycleOwner,
            Observer<FifteenDayWeatherBean?> label@{ weather15Day ->
                if (weather15Day == null) return@label
                val it = weather15Day.weatherInfos
                    ?: return@label
                // A city matches a weatherInfo when its stationId contains the city's adCode as
                // text. Only entries with at least two details are used, and the second one
                // supplies the values.
                for (addedCityWeatherBean in addedCities) {
                    for (weatherInfo in it) {
                        if ((weatherInfo.details?.size ?: 0) > 1) {
                            val details = weatherInfo.details
                            val iterator: FifteenDayWeatherItem? = details?.get(1)
                            if (weatherInfo.stationId?.contains(addedCityWeatherBean.adCode.toString()) == true) {
                                addedCityWeatherBean.apply {
                                    weatherAm = iterator?.weatherAm
                                    weatherIndexAm = iterator?.weatherIndexAm
                                    weatherPm = iterator?.weatherPm
                                    weatherIndexPm = iterator?.weatherIndexPm
                                    // Temperatures are cut to whole numbers toward zero. 23.7
                                    // becomes "23", and -0.5 becomes "0".
                                    temperatureAm = iterator?.temperatureAm?.toInt().toString()
                                    temperaturePm =
                                        iterator?.temperaturePm?.toInt().toString()
                                    temperatureMax = iterator?.maxTemperature
                                    temperatureMin = iterator?.minTemperature
                                }
                            }
                        }
                    }
                }
                // One refresh after all cities are updated, not one per match.
                adapter?.notifyDataSetChanged()
            })
    }

    /**
     * Rebuilds noticeCityTrip's background with the given solid color and sets its text.
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    private fun applyNoticeStyle(
        colorStr: String,
        text: String
    ) {
        val addTodayHourlyBg = getMViewBind()?.noticeCityTrip?.shapeDrawableBuilder
        addTodayHourlyBg?.setSolidColor(Color.parseColor(colorStr))
        addTodayHourlyBg?.intoBackground()
        getMViewBind()?.noticeCityTrip?.text = text
    }

    /**
     * Callers pass an adCode here. Only isAdd true changes the list, which then holds just that
     * one id. The result is written back, the location button style is recomputed against
     * locationAdCode, and syncCitiesEvent is raised.
     */
    fun setNoticeCity(areaId: Int, isAdd: Boolean) {
        dataChanged = true
        val noticeCityJson = KvStoreUtil.getString("noticeCityJson", "")!!
        if (!TextUtils.isEmpty(noticeCityJson)) {
            val listType = object : TypeToken<ArrayList<Int?>?>() {}.type
            noticeCityIds = Gson().fromJson(noticeCityJson, listType)
            if (isAdd) {
                noticeCityIds.clear()
                noticeCityIds.add(areaId)
            }
        } else {
            if (isAdd) {
                noticeCityIds.clear()
                noticeCityIds.add(areaId)
            }
        }
        KvStoreUtil.putString("noticeCityJson", GsonUtils.toJson(noticeCityIds))
        if (noticeCityIds.contains(locationAdCode)) {
            noticeEnabled = false
            applyNoticeStyle("#C2C2C2", "已为提醒城市")
        } else {
            noticeEnabled = true
            applyNoticeStyle("#16D187", "设为提醒城市")
        }
        adapter?.notifyDataSetChanged()
        getEventViewModel().syncCitiesEvent().value = true
    }


    /**
     * Clears all stored cities and, in deleteAllData's first callback, writes the current
     * addedCities back. The second callback given is empty. closeType 1 comes from the back
     * button, and any other value finishes the activity.
     */
    fun reSortData(closeType: Int) {
        getMViewModel().deleteAllData({
            // If both the list and the location row are gone, nothing is re-inserted and an empty
            // list is saved.
            if (addedCities.size != 0 || getMViewBind()?.locationLayout?.visibility == View.VISIBLE) {
                val submitView = getMViewBind()?.locationLayout
                // A visible location row means the location city was not removed. It is
                // re-inserted at index 0 so it stays first, with areaId set from locationAdCode.
                if (submitView?.visibility == View.VISIBLE) {
                    cityEntities?.let {
                        val it = it[0]
                        if (it != null) {
                            val addedCityWeatherBean = AddedCityWeatherBean().apply {
                                areaId = locationAdCode
                                city = it.city
                                fullAddress = it.fullAddress
                                adCode = it.adCode
                                isLocation = 1
                                district = it.district
                                provice = it.provice
                            }
                            addedCities.add(0, addedCityWeatherBean)
                        }
                    }
                }
            }
            // A copy is passed so that later changes to addedCities do not affect the list being
            // saved; reversed, as getAllCity reads the newest row first.
            getMViewModel().addCityList(addedCities.reversed()) {
                // Reloads the list after saving, before the page closes.
                getMViewModel().getAddCitys(true)
                if (closeType == 1) {
                    nav().navigateUp()
                    // Raised only on the back path, after navigateUp, so the previous screen can
                    // react to the new order.
                    getEventViewModel().cityListChangeEvent().value = true
                } else {
                    activity?.finish()
                }
            }
        }, {})
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * The body is empty, so nothing is written to outState and super is not called.
     */
    override fun onSaveInstanceState(outState: Bundle) {}

    override fun isStatusBarLightMode(): Boolean {
        return true
    }

    /**
     * Fragment-scoped and created lazily on first use, which is in observeData. That is why its
     * declaration can sit after initView.
     */
    private val localViewModel: LocalViewModel by viewModels()
}
