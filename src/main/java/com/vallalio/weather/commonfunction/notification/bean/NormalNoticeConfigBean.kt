/*
 * Groups a nullable style number, weather warning item and address, all mutable.
 */
package com.vallalio.weather.commonfunction.notification.bean

import com.vallalio.weather.data.model.bean.WeatherWarnItem

class NormalNoticeConfigBean(
    var style: Int?,
    var weatherWarnItem: WeatherWarnItem?,
    var address: String?
) {

}
