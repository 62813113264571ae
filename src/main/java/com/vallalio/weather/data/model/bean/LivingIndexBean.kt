/*
 * A serializable holder for a nullable, mutable list of LivingIndexInfo records.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable
import java.util.ArrayList

class LivingIndexBean(
    var weatherInfos:ArrayList<LivingIndexInfo>?
): Serializable {
}
