// Stand-in for the JetpackMvvm fork (unserved): OkHttp interceptor that answers from the HTTP cache while the device is offline.
package me.hgj.jetpackmvvm.network.interceptor

import me.hgj.jetpackmvvm.base.getAppContext
import me.hgj.jetpackmvvm.network.NetworkUtil
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class CacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (!NetworkUtil.isNetworkAvailable(getAppContext())) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }
        return chain.proceed(request)
    }
}
