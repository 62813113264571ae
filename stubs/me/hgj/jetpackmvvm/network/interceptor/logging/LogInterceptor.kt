// Stand-in for the JetpackMvvm fork (unserved): OkHttp interceptor that logs each request and its response.
package me.hgj.jetpackmvvm.network.interceptor.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d(TAG, "--> ${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Log.d(TAG, "<-- HTTP FAILED: $e")
            throw e
        }
        val tookMs = (System.nanoTime() - start) / 1_000_000
        Log.d(TAG, "<-- ${response.code} ${response.message} ${response.request.url} (${tookMs}ms)")
        Log.d(TAG, response.peekBody(MAX_LOGGED_BODY).string())
        return response
    }

    private companion object {
        const val TAG = "LogInterceptor"
        const val MAX_LOGGED_BODY = 64 * 1024L
    }
}
