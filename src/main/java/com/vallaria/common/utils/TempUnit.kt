/*
 * A sealed set of two singleton units, each holding a mutable string tag.
 */
package com.vallaria.common.utils

/**
 * @describe: 温度单位
 */
sealed class TempUnit(var tag: String) {
    object HUA : TempUnit("hua")
    object SHE : TempUnit("she")
}
