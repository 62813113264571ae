/*
 * Wraps a single exist flag; being a data class gives value equality and copy.
 */
package com.vallalio.weather.data.model.bean

data class CheckStationExistBean(
    var exist: Boolean
)
