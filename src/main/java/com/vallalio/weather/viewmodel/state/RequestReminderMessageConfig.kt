package com.vallalio.weather.viewmodel.state

import com.vallalio.weather.data.model.bean.ReminderMessageConfigBean
import com.vallalio.weather.data.repository.request.getHttpRequestCoroutine
import com.vallalio.weather.data.repository.request.getReminderMessageConfig
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * @Description 提醒消息配置
 *
 */
suspend fun requestReminderMessageConfig(stationIds: String): BaseResponse<ReminderMessageConfigBean> =
    getHttpRequestCoroutine().getReminderMessageConfig(stationIds)
