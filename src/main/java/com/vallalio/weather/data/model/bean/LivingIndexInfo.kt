/*
 * A serializable record for one station: its stationId, three place strings, an update time kept
 * as a string, and a nullable list of LivingIndexItem details.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable
import java.util.ArrayList

class LivingIndexInfo(
    var stationId:String?,
    var provCn:String?,
    var cityCn:String?,
    var countyCn:String?,
    var updateTime:String?,
    var details:ArrayList<LivingIndexItem>?
): Serializable {
}
