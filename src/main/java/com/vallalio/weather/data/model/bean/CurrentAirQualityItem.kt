package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**
 * Air quality information
 */
class CurrentAirQualityItem(
    var pm25: String? = null, //细颗粒物浓度
    var aqi: String? = null, // 空气质量指数
    var aqiLevel: String? = null, // 空气质量等级
    var pm10: String? = null, // 可吸入颗粒物浓度
    var so2: String? = null, // 二氧化硫浓度
    var no2: String? = null, // 二氧化氮浓度
    var co: String? = null, // 一氧化碳
    var o3: String? = null, // 臭氧
    var levelIndex: String? = null, // 空气质量等级的序号
    var maxPoll: String? = null, //最大污染物种类
    var lat: String? = null, //纬度
    var lng: String? = null, //经度
    var dateTime: String? = null, // 空气状态时间
    var description: String? = null //空气质量描述
) : Serializable
