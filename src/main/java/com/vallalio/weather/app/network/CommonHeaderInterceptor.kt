package com.vallalio.weather.app.network

import com.vallalio.weather.config.AppConfig
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 公共请求头拦截器：标明请求是否走加密通道（encryptApi），CommonParameterInterceptor 读取它
 */
class CommonHeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("encryptApi", (!AppConfig.encryptionDisabled).toString())
            .build()
        return chain.proceed(request)
    }
}
