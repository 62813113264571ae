/*
 * Holds the text details for one sign as thirteen required string fields with no defaults.
 */
package com.vallalio.weather.data.model.bean

/**
 * Unlike Location, this class does not implement Serializable.
 */
class LunckZodiaSignDetailBean(
    var name: String,
    var date: String,
    var trait: String,
    var star: String,
    var stats: String,
    var jewel: String,
    var yin_yang: String,
    var house: String,
    var color: String,
    var luck_number: String,
    var guardian_angel: String,
    var introduce: String,
    var character: String
) {
}
