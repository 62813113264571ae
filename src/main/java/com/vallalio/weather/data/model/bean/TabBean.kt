/*
 * Wraps the list of tab entries and is Serializable along with its TabSBean items.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

data class TabBean(val tabs: ArrayList<TabSBean>) : Serializable
