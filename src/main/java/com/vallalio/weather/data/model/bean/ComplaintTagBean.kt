/*
 * Pairs a tag name with a mutable checked flag, so selection state stays with its tag.
 */
package com.vallalio.weather.data.model.bean

data class ComplaintTagBean(var name: String, var isChecked: Boolean)
