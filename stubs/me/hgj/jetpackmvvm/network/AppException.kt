// Stand-in for the JetpackMvvm fork (unserved): the error a request reports, with the server's code and message or the failure's.
package me.hgj.jetpackmvvm.network

import retrofit2.HttpException

class AppException(
    val errCode: String,
    val errorMsg: String,
    val errorLog: String? = null,
    cause: Throwable? = null
) : Exception(errorMsg, cause) {

    companion object {
        /** Code of a failure that has no server or HTTP code. */
        const val UNKNOWN = "-1"

        /** An HTTP failure keeps its status code; any other failure gets [UNKNOWN]. */
        fun from(e: Throwable): AppException = when (e) {
            is AppException -> e
            is HttpException -> AppException(e.code().toString(), e.message(), e.toString(), e)
            else -> AppException(UNKNOWN, e.message ?: e.toString(), e.toString(), e)
        }
    }
}
