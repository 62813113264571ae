/*
 * Holds a station id with its sort order, concern status and location codes.
 */
package com.vallalio.weather.data.model.bean

data class StationBean(
    var stationId: Int = 0,
    var stationSort: Int = 0,
    var concernStatus: Int = 0,
    var location: Int = 0,
)
