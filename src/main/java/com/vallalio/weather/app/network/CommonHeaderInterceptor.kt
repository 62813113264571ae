package com.vallalio.weather.app.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every API request carries: the JSON content type and the charset.
 */
class CommonHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Content-Type", "application/json;charset=UTF-8")
            .header("Accept-Charset", "UTF-8")
            .build()
        return chain.proceed(request)
    }
}
