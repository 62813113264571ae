package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**
 * 报告拉取结果返回
 * @param yuanBao 或得的元宝数
 * @param userHaveCashNum 可提现的余额
 * @param userHaveYuanBaoNum 当前拥有的元宝数
 */

data class AdRewardResponse(
    val userHaveCashNum: String,
    val userHaveYuanBaoNum: Int,
    val yuanBao: Int,
    var isCheckIn: Boolean = false
) : Serializable {
    /**
     * Declared in the body, so adPlace and scene stay outside equals, hashCode, toString and copy;
     * they default to 0.
     */
    var adPlace = 0
    var scene = 0
}
