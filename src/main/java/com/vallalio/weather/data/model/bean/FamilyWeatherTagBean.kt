package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**
 *  标签实体类
 */
class FamilyWeatherTagBean (
   var tag: String="",   //标签内容
   var isSelect: Boolean=false, //是否被选中
   var isCustom: Boolean=false//是否被自定义标签
):Serializable
