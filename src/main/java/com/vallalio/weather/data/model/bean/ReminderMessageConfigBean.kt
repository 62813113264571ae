package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**
 * 提醒消息配置信息；
 * reminderMessageList: 提醒消息列表；
 * reminderCityPopupConfig: 城市提示气泡配置；
 */
data class ReminderMessageConfigBean(
    var reminderMessageList :ArrayList<String>,
    var reminderCityPopupConfig:ArrayList<Int>
) : Serializable
