/*
 * Reads each response body that has a content type, parses it as an ApiResponse to pick up the
 * server time, and hands back a new body holding the same text. A positive timeStamp is passed to
 * AdConfigUtils.syncTimeDeviation, and CommonParameterInterceptor reads
 * AdConfigUtils.getAdjustedTimeMillis for its GET timestamp. Parse failures are ignored, so a body
 * that is not JSON still reaches the caller intact.
 */
package com.vallalio.weather.app.network

import com.google.gson.Gson
import com.vallalio.weather.data.model.bean.ApiResponse
import com.vallalio.weather.utils.AdConfigUtils
import com.blankj.utilcode.util.GsonUtils
import kotlin.LazyThreadSafetyMode
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

class TokenOutInterceptor : Interceptor {
    private val gsonLazy: Lazy<Gson> = lazy(LazyThreadSafetyMode.SYNCHRONIZED){GsonUtils.getGson()}
    fun getGson(): Gson {
        return gsonLazy.value
    }
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)

        // Bodies with no content type are returned without being read.
        if(response.body !=null  && response.body!!.contentType() !=null) {
            var mediaType=response.body?.contentType()
            // string() consumes the stream, so the text is kept to rebuild an identical body after
            // parsing.
            val responseString = response.body!!.string()
            val responseBody = ResponseBody.create(mediaType, responseString)

            try {
                val apiResponse:ApiResponse<*>? = getGson().fromJson(responseString,ApiResponse::class.java)

                if(apiResponse!=null &&apiResponse.timeStamp >0){
                    AdConfigUtils.syncTimeDeviation(apiResponse.timeStamp)
                }

                if (apiResponse?.code.toString().equals("2002")
                    || apiResponse?.code.toString().equals("2008")
                    || apiResponse?.code.toString().equals("2014")) {
                    // 这些状态码目前不做额外处理
                }
            } catch (e: Exception) {
            }

            response = response.newBuilder().body(responseBody).build()
        }

        return response
    }

}
