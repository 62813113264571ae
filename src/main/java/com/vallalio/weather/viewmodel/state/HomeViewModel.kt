/*
 * Reads the followed cities from the local city database into cityList. It also uploads a city
 * list to the server and stores the returned uid under the key "syncUserUid". loadAddCitys
 * requires both callbacks, while syncUserMessage accepts null for either.
 */
package com.vallalio.weather.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.vallalio.weather.app.util.KvStoreUtil
import com.vallalio.weather.data.database.CityDatabase
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.data.repository.request.httpRequestCoroutine
import com.vallalio.weather.data.repository.request.syncUserMessage
import com.vallaria.common.utils.YLog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.launch
import me.hgj.jetpackmvvm.ext.request

/**
 * @Description: 主页VM
 */
class HomeViewModel : BaseViewModel() {
    val cityList = MutableLiveData<ArrayList<CityEntity>>()

    /**
     * 加载关注的城市
     */
    fun loadAddCitys(success: () -> Unit, fail: () -> Unit) {
        launch({
            YLog.i("HomeViewModel---", "getAddCitys")
            var cityDatabase = CityDatabase.getDatabase(Utils.getApp())
            // If the database or its dao is null, this block yields null, and the success branch
            // still runs with that null result.
            cityDatabase?.cityDao()?.getAllCity()
        }, {
            YLog.i("HomeViewModel---", "getAddCitys success${it?.size}")
            it?.forEach { city -> LogUtils.d("HomeViewModel---", "已添加关注天气的 城市：$city") }

            // The nullable target type lets a null query result pass through, so observers of
            // cityList may receive null.
            cityList.value = it as ArrayList<CityEntity>?
            success()
        }, {
            YLog.i("HomeViewModel---", "getAddCitys exception ${it.message}")
            fail()
        })
    }

    /**
     * 同步用户数据
     */
    fun syncUserMessage(addCityList: List<CityEntity?>, success: (() -> Unit)?,fail: (() -> Unit)?){
        // Null entries are dropped before the list is copied, so [a, null, b] is sent as [a, b].
        request(
            {  httpRequestCoroutine.syncUserMessage(ArrayList(addCityList.filterNotNull())) },
            { YLog.i("HomeViewModel---", "syncUserMessage success: $it")
                // success runs before the uid is stored, so a callback that reads "syncUserUid"
                // straight away still sees the previous value.
                success?.invoke()
                //存储用户uid
                val uid = it.uid
                KvStoreUtil.putLong("syncUserUid", uid)
            },
            {
                YLog.i("HomeViewModel---", "syncUserMessage fail: $it")
                fail?.invoke()

            }
        )
    }

}
