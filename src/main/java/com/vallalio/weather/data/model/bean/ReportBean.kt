package com.vallalio.weather.data.model.bean

/**
 * @param [reportEvent] 触发上报事件
 * @param [reports] 上报key 传什么上报什么
 */
data class ReportBean(val reportEvent: String? = "", val reports: Map<String, String>?)
