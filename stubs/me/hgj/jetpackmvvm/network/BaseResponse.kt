// Stand-in for the JetpackMvvm fork the app was built on (not served by any registry here):
// the response base class as the app's ApiResponse extends it.
package me.hgj.jetpackmvvm.network

abstract class BaseResponse<T> {

    abstract fun isSuccess(): Boolean

    abstract fun getResponseCode(): String

    abstract fun getResponseMsg(): String

    abstract fun getResponseData(): T

    abstract fun getTimeStamps(): Long

    abstract fun getAppendInfos(): String?
}
