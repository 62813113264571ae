/*
 * A serializable, mutable entry with a type, a title, a value and a res number, all of them
 * nullable.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

class HealthSuggestBean(
    var type:Int?,
    var title:String?,
    var value:String?,
    var res:Int?,

): Serializable {
}
