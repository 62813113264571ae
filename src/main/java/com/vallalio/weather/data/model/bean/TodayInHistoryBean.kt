/*
 * Pairs a nullable list of history events with date and week strings and a time defaulting to
 * zero.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

data class TodayInHistoryBean(
    var todayInHistory: ArrayList<ToadyInHistoryContentBean>?,
    var currentDate: String = "",
    var currentWeek: String = "",
    var systemTime: Long = 0
):Serializable{
}
