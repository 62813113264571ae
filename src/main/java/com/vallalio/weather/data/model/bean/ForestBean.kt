/*
 * Wraps a response code together with its list of Daily entries.
 */
package com.vallalio.weather.data.model.bean

data class ForestBean(
    val code: String,
    val daily: List<Daily>
)
