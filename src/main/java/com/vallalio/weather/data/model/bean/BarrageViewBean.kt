/*
 * Serializable entry of user name, amount, picture id of any type, and isMine flag defaulting
 * false.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

class BarrageViewBean(
    var userName: String,
    var amount: String,
    var headPictureId: Any,
    var isMine: Boolean = false
) : Serializable
