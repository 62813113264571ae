/*
 * Holds an integer type plus optional title and value text, serializable as a whole.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

class AqiItemBean(
    var type: Int,
    var title: String?,
    var value: String?
) : Serializable
