/*
 * Configures the OkHttp client and Retrofit builder behind apiService through two BaseNetworkApi
 * overrides. setHttpClientBuilder adds a 10 MiB disk cache in the app cache directory, a
 * persistent cookie jar, the interceptor chain and timeouts. setRetrofitBuilder makes Gson, from
 * GsonUtils, parse responses. The top-level apiService creates the ApiService proxy once, on first
 * use, from the shared NetworkApi.instance.
 */
package com.vallalio.weather.app.network

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.vallalio.weather.config.AppConfig2
import com.blankj.utilcode.util.GsonUtils
import me.hgj.jetpackmvvm.base.getAppContext
import me.hgj.jetpackmvvm.network.BaseNetworkApi
import me.hgj.jetpackmvvm.network.interceptor.CacheInterceptor
import me.hgj.jetpackmvvm.network.interceptor.logging.LogInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

//网络请求
class NetworkApi : BaseNetworkApi() {
    companion object {

        val instance: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }
    /**
     * Created lazily and shared by getCookieJar and the client, so both use the same jar.
     * SharedPrefsCookiePersistor keeps cookies across app restarts.
     */
    private  val cookieJarLazy: Lazy<PersistentCookieJar> = lazy {
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(getAppContext())
        )
    }
    fun getCookieJar() : PersistentCookieJar {
        return cookieJarLazy.value
    }
    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {

        //添加缓存
        builder.cache(
            Cache(
                File(getAppContext().cacheDir, "jqzz_cache"),
                10 * 1024 * 1024L
            )
        )

        //添加自带的
        builder.cookieJar(cookieJarLazy.value)
        //添加公共请求头拦截器
        builder.addInterceptor(CommonHeaderInterceptor())
        //添加缓存拦截器
        builder.addInterceptor(CacheInterceptor())
        // Requests pass these interceptors in the order added and responses return in reverse.
        // TokenOutInterceptor therefore parses the body after EncryptInterceptor has decoded it,
        // while LogInterceptor sees the body before decoding.
        builder.addInterceptor(TokenOutInterceptor())
        builder.addInterceptor(CommonParameterInterceptor())
        builder.addInterceptor(EncryptInterceptor())
        //添加日志拦截器
        builder.addInterceptor(LogInterceptor())
        //设置超时
        builder.connectTimeout(10, TimeUnit.SECONDS)
        // A timeout raises an IOException, which CommonParameterInterceptor and EncryptInterceptor
        // rethrow unchanged.
        builder.readTimeout(5, TimeUnit.SECONDS)
        builder.writeTimeout(5, TimeUnit.SECONDS)

        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        //设置json解析
        builder.addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
        return builder
    }

}

/**
 * 获取ApiService
 */
val apiService : ApiService  by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  { NetworkApi.instance.getApi(ApiService::class.java, AppConfig2.getBaseUrl()) }
