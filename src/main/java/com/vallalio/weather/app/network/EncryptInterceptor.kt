/*
 * Rewrites POST URLs and turns successful response bodies back into plain JSON. When
 * AppConfig.encryptionDisabled is set, a POST gets "?encryption=0" and the body is used as
 * received. Otherwise the body is decompressed by GzipUtils, then passed through NativeLib.d, and
 * the result replaces the body. Only HTTP 200 responses are transformed, for any method; all other
 * status codes pass through as received.
 */
package com.vallalio.weather.app.network

import android.util.Log
import com.android.nativelib.NativeLib
import com.blankj.utilcode.util.LogUtils
import com.vallalio.weather.app.YoYoApplication
import com.vallalio.weather.config.AppConfig
import com.vallalio.weather.config.AppConfig2
import com.vallalio.weather.utils.GzipUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

class EncryptInterceptor : Interceptor {
    private val TAG = "EncryptInterceptor"
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            LogUtils.i(TAG, "intercept")
            var request = chain.request()
            val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
            if (request.method == "POST") {
                val newBuilder = request.newBuilder()
                val encodedPath = request.url.encodedPath
                val url = StringBuilder()
                // Both branches rebuild the URL from the base URL plus encodedPath, so any query
                // on a POST is dropped. Only the disabled branch adds the encryption flag.
                if (AppConfig.encryptionDisabled) {
                    url.append(AppConfig2.getBaseUrl())
                        .append(encodedPath)
                        .append("?")
                        .append("encryption=0")
                } else {
                    url.append(AppConfig2.getBaseUrl())
                        .append(encodedPath)
                }
                Log.d(TAG, "url = $url")

                request = newBuilder.url(url.toString()).build()
            }
            var response = chain.proceed(request)
            val statusCode = response.code
            if (statusCode == 200) {
                val body = response.body
                val jsonStr = body?.string()
                // Stays null when decompression returns null or throws. That null then triggers
                // the IOException below instead of producing an empty body.
                var uncompressData: String? = null
                if (jsonStr != null) {

                    if (AppConfig.encryptionDisabled) {
                        Log.d(TAG, "response = $jsonStr")
                        uncompressData = jsonStr;
                    } else {
                        try {
                            uncompressData = GzipUtils.decompressString(jsonStr)
                            Log.d(TAG, "uncompressToString = $uncompressData")
                            if (uncompressData == null) {
                                Log.d(TAG, "uncompressData is null")
                            } else {
                                val data = NativeLib.d(
                                    YoYoApplication.instance
                                        .applicationContext, uncompressData, 1
                                )
                                uncompressData = data
                                Log.d(TAG, "response = $uncompressData")
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, "compressData Exception $e")
                        }
                    }
                }
                // string() has already consumed the original body, so it is closed and a new
                // JSON-typed body is built from the decoded text. An undecodable 200 response
                // therefore fails the whole call with "Unable to decode response body".
                body?.close()
                val responseBody = ResponseBody.create(
                    JSON,
                    uncompressData ?: throw IOException("Unable to decode response body")
                )
                response = response.newBuilder().body(responseBody).build()
                response.close()
            }
            return response
        } catch (t: Throwable) {
            Log.d(" interceptor", " throwable = " + t.message)
            throw if (t is IOException) t else IOException(t)
        }
    }
}
