/*
 * Wraps one TabBean, giving the nesting TabConfig, TabMainConfigBean, TabBean, TabSBean.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

data class TabMainConfigBean(val tab: TabBean) : Serializable
