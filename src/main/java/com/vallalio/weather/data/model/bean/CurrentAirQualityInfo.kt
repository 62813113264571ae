package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**
 * 实时空气质量对象：CurrentAirQualityInfo（weatherInfos）
 */
class CurrentAirQualityInfo(
    var stationId: String?,
    var provCn: String?,
    var cityCn: String?,
    var countyCn: String?,
    var updateTime: String?,
    var detail: CurrentAirQualityItem?
) : Serializable
