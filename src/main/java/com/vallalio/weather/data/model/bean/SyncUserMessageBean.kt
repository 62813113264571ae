/*
 * Carries a single Long user id, defaulting to 0, and no other state.
 */
package com.vallalio.weather.data.model.bean

data class SyncUserMessageBean(var uid: Long = 0) {
}
