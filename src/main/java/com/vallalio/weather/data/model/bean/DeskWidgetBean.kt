/*
 * Serializable holder with mutable integer type and cover fields plus a title string.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

class DeskWidgetBean(var type: Int, var cover: Int, var title: String) : Serializable
