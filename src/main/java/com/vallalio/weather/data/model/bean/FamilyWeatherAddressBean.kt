package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**
 *  添加家人天气地址实体类
 */
class FamilyWeatherAddressBean (
   var addressName: String="",
   var isSelect: Boolean=false,          //是否选中
   var isLocation: Boolean=false,        //是否为定位地址
   var tagPostion: Int=0,                //选中标签
   var imagePostion: Int=0              //图片底position
): Serializable
