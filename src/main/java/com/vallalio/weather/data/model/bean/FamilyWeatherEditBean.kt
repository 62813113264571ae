package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**
 *  家人天气列表编辑气模型
 */
class FamilyWeatherEditBean(
    var stationId: String="" ,              //唯一ID
    var selectAddressPostion: Int=0,             //选中地址
    var selectTagPostion: Int=0,                 //选中标签
    var selectTagName: String="",           //标签名称
    var selectImagePostion: Int=0,               //选中哪一个图片
    var selectImageId: Int=0,               //本地图片资源id
    var updateTime: Long=0L,              //更新时间
    var isSpeek: Boolean=false              //是否天气播报
):Serializable
