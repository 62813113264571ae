/*
 * Holds a list of TabMainConfigBean entries, each of which wraps one TabBean.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

data class TabConfig(val tabConfig: ArrayList<TabMainConfigBean>) : Serializable
