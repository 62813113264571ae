/*
 * Holds one sign entry: an integer type, a display name and an integer res.
 */
package com.vallalio.weather.data.model.bean

class LunckZodiaSignBean(var type: Int, var name: String, var res: Int) {
}
