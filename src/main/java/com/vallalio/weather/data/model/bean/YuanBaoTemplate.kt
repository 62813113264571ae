/*
 * Holds extraction amount bounds, an id and an integer exchange rate.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

data class YuanBaoTemplate(
    val extractMaxAmount: Double,
    val extractMinAmount: Double,
    val id: Int,
    val yuanBaoExchangeRate: Int
) : Serializable
