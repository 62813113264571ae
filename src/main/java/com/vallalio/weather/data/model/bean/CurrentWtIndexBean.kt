package com.vallalio.weather.data.model.bean

/**
 * One cell of the current-weather index grid: icon, title and value.
 */
data class CurrentWtIndexBean(
    var icon: Int,
    var title: String?,
    var value: String?
)
