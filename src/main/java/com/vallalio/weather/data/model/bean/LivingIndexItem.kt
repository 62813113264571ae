/*
 * Holds one living-index forecast entry as a mutable Serializable bean.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**
 * indexType defaults to -1 and every other field defaults to null.
 */
class LivingIndexItem(
    var indexType: Int? = -1,
    var indexTypeCh: String? = null,
    var indexLevel: Int? = null,
    var indexContent: String? = null,
    //时间
    var forecastTime: String? = null
) : Serializable
