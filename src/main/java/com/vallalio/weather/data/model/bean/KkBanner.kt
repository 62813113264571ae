/*
 * A serializable banner with a nullable id and name and a nullable, mutable list of Contents.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable
import java.util.ArrayList

data class KkBanner(
    var id:Int?,
    var name:String?,
    var contents :ArrayList<Contents>?
):Serializable
