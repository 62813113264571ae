package com.vallalio.weather.data.model.bean

import java.io.Serializable

import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 网络请求返回实体类基类
 * @param code 请求状态码
 * @param respInfo 请求状态描述信息
 * @param respData 请求成功返回数据
 * @param appendInfo 错误信息
 */
data class ApiResponse<T>(

    val code: String,
    val respInfo: String,
    val respData: T,
    var appendInfo: String?,
    val timeStamp: Long
) : BaseResponse<T>(), Serializable {
    /**
     * 是否请求成功
     * @return Boolean
     */
    override fun isSuccess() = code == "200"

    /**
     * The code is a string; only "200" counts as success, so a numeric 200 never matches.
     */
    override fun getResponseCode() = code

    override fun getResponseMsg() = respInfo

    /**
     * respData is returned as received, even when isSuccess is false.
     */
    override fun getResponseData(): T {
        return respData
    }

    override fun getTimeStamps(): Long {
        return timeStamp
    }

    /**
     * appendInfo may be null and is mutable, so it can differ from the received value.
     */
    override fun getAppendInfos(): String? {
        return appendInfo
    }

}
