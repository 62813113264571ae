/*
 * Describes one tab, with its id, sort order, type, names, picture info strings and font colours
 * for the selected and unselected states.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

data class TabSBean(
    val id: Int,
    val sort: Int,
    val name: String,
    val type: Int,
    val displayName: String,
    val selectedPicInfo: String,
    val unselectedPicInfo: String,
    val unselectedColor: String,//未选中字体颜色
    val selectedColor: String//选中字体颜色
) : Serializable
