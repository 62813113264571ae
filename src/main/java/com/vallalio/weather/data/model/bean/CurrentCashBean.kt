/*
 * Serializable amount fixed at construction, with a mutable isRefresh flag that can change
 * afterwards.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

data class CurrentCashBean (val money: Double, var isRefresh: Boolean ): Serializable
