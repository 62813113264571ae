package com.vallalio.weather.commonfunction.notification.bean

import com.vallalio.weather.data.model.bean.CurrentWeatherItem
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem
import java.util.ArrayList

//常驻通知栏配置参数
class ResidentNoticeConfigBean(
    var style: Int?,
    var fifteenDayWeatherItem: ArrayList<FifteenDayWeatherItem>?,
    var currentWeatherItem: CurrentWeatherItem?,
    var address: String?
) {

}
