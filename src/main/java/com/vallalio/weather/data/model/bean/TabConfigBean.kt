/*
 * Pairs a tab name with an integer tab type as a Serializable value holder.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

data class TabConfigBean(val tabName: String, val tabType: Int) : Serializable
