/*
 * Immutable, serializable data record holding a single integer: the user's average ecpm.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

data class EcpmAvgBean(
    val userEcpmAvg: Int//平均ecpm
) : Serializable
