/*
 * An immutable, serializable balance snapshot for withdrawing, with a YuanBaoTemplate attached.
 * The ingot count is a whole Int, while the cash and withdrawable amounts are Double.
 */
package com.vallalio.weather.data.model.bean

import java.io.Serializable

data class IngotsWithdrawBean(
    val userHaveCashNum: Double,
    val userHaveYuanBaoNum: Int,//用户拥有的元宝
    val canExtractYuanBaoNum: Double, //可提现的元宝对应的金额 元
    val yuanBaoTemplate: YuanBaoTemplate

) : Serializable
