/*
 * Serializable data record with every field nullable, so callers must handle any missing value, id
 * and landingType included.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

data class Contents(
    var id: Int?,
    var name: String?,
    var title: String?,
    var subtitle: String?,
    var landingType: Int?,
    var landingUrl: String?
) : Serializable
