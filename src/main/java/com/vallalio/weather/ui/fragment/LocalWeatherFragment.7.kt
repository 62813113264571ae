package com.vallalio.weather.ui.fragment

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.util.DateUtil
import com.vallalio.weather.callback.CityChangeListener
import com.vallalio.weather.callback.PageScrollCallback
import com.vallalio.weather.callback.WeatherCallback
import com.vallalio.weather.callback.WeatherDataListener
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.LivingIndexItem
import com.vallalio.weather.data.model.bean.WeatherWarnItem
import com.vallalio.weather.databinding.FragmentLocalWeatherBinding
import com.vallalio.weather.ui.adapter.FifteemWeatherAdapter
import com.vallalio.weather.ui.adapter.WeatherServicesAdapter
import com.vallalio.weather.ui.widget.dialog.WeatherMinuteDialog
import com.vallalio.weather.viewmodel.state.LocalViewModel
import com.vallaria.common.utils.YLog
import org.json.JSONObject

class LocalWeatherFragment : BaseFragment1<LocalViewModel, FragmentLocalWeatherBinding>(),
    WeatherCallback, WeatherDataListener, CityChangeListener {

    private var isInitialized = false
    private var fifteenWeatherAdapter: FifteemWeatherAdapter? = null
    private var weatherServicesAdapter: WeatherServicesAdapter? = null
    private var currentWeather: CurrentWeatherItem? = null
    private var cityEntity:CityEntity? = null
    private var warnItem: WeatherWarnItem? = null
    private var minuteDialog: WeatherMinuteDialog? = null
    private var isRefreshing = false
    private var isVisibleToUser = false
    private var isDataReady = false

    companion object Factory {
        /**
         * A null entity leaves arguments unset. The key "CITYENTITY_TAG" must match the one used
         * when reading the arguments back.
         */
        fun newInstance(entity : CityEntity?): LocalWeatherFragment {
            return LocalWeatherFragment().apply {
                if (entity != null){
                    arguments = Bundle().apply {
                        putSerializable("CITYENTITY_TAG",entity)
                    }
                }
            }
        }
    }

    override fun refreshData() {
        val jsonObject = org.json.JSONObject()
        // String templates turn each missing field, or a missing city, into the text "null".
        jsonObject.put("city_name", "${cityEntity?.provice}-${cityEntity?.district}-${cityEntity?.city}-${cityEntity?.fullAddress}")
        cn.thinkingdata.analytics.i.a.a_4.h("home_refresh_start",jsonObject)

        loadAllData { success, isLocalData ->
            val jsonObject = org.json.JSONObject()
            jsonObject.put("city_name", "${cityEntity?.provice}-${cityEntity?.district}-${cityEntity?.city}-${cityEntity?.fullAddress}")
            if(isLocalData){
                jsonObject.put("data_source", "本地数据")
            }else{
                jsonObject.put("data_source", "服务端数据")
            }
            // Connectivity is checked when the callback runs, not when the refresh started. While
            // offline the result is logged as no connection whatever success says.
            if (NetworkUtils.isConnected()){
                if(success){
                    jsonObject.put("refresh_result", "更新成功")
                }else{
                    jsonObject.put("refresh_result", "更新失败")
                }
            }else{
                jsonObject.put("refresh_result", "网络未连接")
            }
            cn.thinkingdata.analytics.i.a.a_4.h("home_refresh_start",jsonObject)

            val jsonObject2 = org.json.JSONObject()
            jsonObject2.put("refresh_result", success)
            jsonObject2.put("city_name", getCurrentLocalName())
            if(isLocalData){
                jsonObject2.put("data_source", "本地数据")
            }else{
                jsonObject2.put("data_source", "服务端数据")
            }

            cn.thinkingdata.analytics.i.a.a_4.h("home_refresh_end",jsonObject2)
            try {
                // requireParentFragment throws when this fragment is not hosted inside another
                // fragment; the catch keeps a finished refresh from crashing in that case. The
                // parent is told only if it implements PageScrollCallback.
                val parentFragment = requireParentFragment() // 通过父Fragment获取
                if (parentFragment is PageScrollCallback) {
                    parentFragment.onRefreshFinished(success) // 直接在父Fragment中处理
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    fun loadLivingIndex(){
        YLog.i("LocalWeatherFragment---","getLivingIndexData 站点id:"+cityEntity?.adCode+"，name:"+cityEntity?.fullAddress)
        // With no city or adCode the request is sent with the string "null".
        mViewModel.loadLivingIndex(cityEntity?.adCode.toString(),DateUtil.getTodayDateCompact(),{
            // Empty weatherInfos ends the callback with the screen unchanged. A null value does
            // not count as empty here, but the size then falls back to 0, so nothing is set
            // either.
            var isEmptyData = mViewModel.getLivingIndex().value?.weatherInfos?.isEmpty() == true

            if (isEmptyData){
                return@loadLivingIndex
            }
            var data = ArrayList<LivingIndexItem>()
            val size = mViewModel.getLivingIndex().value?.weatherInfos?.size ?: 0
            if (size > 0){
                val details = mViewModel.getLivingIndex().value?.weatherInfos?.get(0)?.details?.size?:0
                if (details > 0){
                    // The non-null assertion depends on the details size check above. The LiveData
                    // value is read again on each access, so all reads assume it does not change
                    // during this callback.
                    data.addAll(mViewModel.getLivingIndex().value?.weatherInfos?.get(0)?.details!!)
                }
            }
            YLog.i("LocalWeatherFragment---","getLivingIndexData data size:"+data.size)
            // Only a non-empty list reaches the UI, so earlier living index items stay on screen
            // when the new data has no details.
            if (data.size > 0){
                //设置生活指数
                setLivingIndexData(data)
            }

        },{ })

    }

    fun setTipText(text:String?){
        // Null or empty text hides the warning button and leaves the previous description text in
        // place.
        if ((text?.length?:0) > 0){
            mViewBind?.tvCurrentPredictionDescribe?.text = text.toString()
            mViewBind?.btnWeatherWarning?.visibility = View.VISIBLE
        }else{
            mViewBind?.btnWeatherWarning?.visibility = View.GONE
        }
    }


    /**
     * Ads load again every time this page is selected, not only the first time.
     */
    override fun onPageSelected() {
        YLog.d("LocalWeatherFragment---","onPageSelected "+this)
        loadNativeAds()
    }

    fun isDataLoaded(): Boolean {
        return isVisibleToUser
    }
}
