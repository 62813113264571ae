package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**
 * 降雨强度
 * @sort    排序
 * @intensityLevel    降雨强度等级
 */
data class RainIntensity(
    var sort:Int?,
    var intensityLevel:Int?
): Serializable
