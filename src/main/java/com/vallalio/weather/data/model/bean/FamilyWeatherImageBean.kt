package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**
 *  家人天气编辑气模型
 */
class FamilyWeatherImageBean (
    var imageId: Int=0,         //图片资源id
    var isSelect: Boolean=false      //是否选中
):Serializable
