/*
 * Holds a solar term's resource id, title and date string, all mutable.
 */
package com.vallalio.weather.data.model.bean

data class SolarTermsBean(var resId: Int, var title: String, var date: String)
