package com.vallalio.weather.data.model.bean

import java.io.Serializable

/**
 * 提现历史记录
 */
data class ExtractBean(
    val extractRecord: ArrayList<RecordBean>
) {
    /**
     * Each withdrawal record is Serializable so it can be passed whole between screens; ecpmScore
     * is nullable, so callers must handle a missing score, and uid defaults to empty when absent.
     */
    data class RecordBean(
            var belongDate: String,
            var consumeCurrency: Int,
            val createTime: String,
            val ecpmScore: Long?,
            val id: Long,
            val money: Double,
            var status: Int,    //状态 1：审核中 2:提现到账 3:红包到账 4:提现驳回 5:填写提现信息
            var type: Int,    //提现类型 1:支付宝 2:微信 3:银行卡
            var payType: Int,
            var remark: String,    //说明 填写提现信息时有
            var uid: String = "",
    ) : Serializable
}
