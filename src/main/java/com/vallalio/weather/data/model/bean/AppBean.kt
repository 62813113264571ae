/*
 * Pairs an app name with its package name.
 */
package com.vallalio.weather.data.model.bean

data class AppBean(
    val appName: String,
    val packageName: String
) {
    /**
     * Returns Any's class-name-and-hash text instead of the data class field listing.
     */
    override fun toString(): String {
        return super.toString()
    }
}
