/*
 * A serializable config wrapper whose only field is a non-null KkBanner.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

data class KkBanerConfigBean(
    val kkBanner: KkBanner
): Serializable
