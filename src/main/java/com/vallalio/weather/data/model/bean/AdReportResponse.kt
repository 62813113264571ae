package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**
 * 上报数据返回
 * @param id 广告ID
 * @param riskPunishRecord 风控信息
 */

data class AdReportResponse(

    val id: Int,
    val riskPunishRecord: List<RiskPunishRecordBean>
) : Serializable
