/*
 * Holds a festival's name, date string and integer day, and is not Serializable.
 */
package com.vallalio.weather.data.model.bean

class FestivalTipsBean(
    var  name:String,
    var  date:String,
    var  day:Int,
)
