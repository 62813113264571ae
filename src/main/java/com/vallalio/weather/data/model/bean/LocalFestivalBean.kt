/*
 * Pairs a date string with a festival name; both fields are required, non-null and mutable.
 */
package com.vallalio.weather.data.model.bean

class LocalFestivalBean(var date:String,var name:String) {
}
