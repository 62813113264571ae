/*
 * Serializable history event; every field is nullable but defaults to zero or empty.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

data class ToadyInHistoryContentBean(
    var id: Int? = 0,
    var sort: Int? = 0,
    var eventTime: String? = "",
    var eventTitle: String? = "",
    var eventContent: String? = ""
):Serializable
