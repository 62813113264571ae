package com.vallalio.weather.data.model.bean

import java.io.Serializable

//类名 CurrentWeatherItem
class CurrentWeatherItem(
    var weatherIndex: String? = null,//天气指数
    var weather: String? = null,//天气
    var temperature: String? = null,//内容 气温值
    var windPower: String? = null,//风力级别
    var windDirection: String? = null,//风向
    var windSpeed: String? = null,//风速
    var windDirectionDegree: String? = null,//风向角度
    var humidity: String? = null, //湿度
    var airPressure: String? = null, //气压
    var precipitation: String? = null,//降水量
    var visibility: String? = null,//可见度
    var cloudRate: String? = null,//云量
    var realFeel: String? = null,//真实感受
    var uvi: String? = null, //紫外线
    var sunriseSunset: String? = null,//日出日落
    var forecastTime: String? = null //预报时间
) : Serializable
