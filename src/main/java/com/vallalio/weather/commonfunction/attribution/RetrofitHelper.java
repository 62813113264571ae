/*
 * Builds and hands out one shared Retrofit for the app's API base URL, using double-checked
 * locking on the class over a volatile static field. The OkHttp client gets a 50 MB disk cache in
 * the app cache directory and a 30 s connect timeout. It also gets 15 s read and write timeouts,
 * retries on connection failure and an interceptor that logs each call. Responses are parsed with
 * Gson and returned as RxJava 2 types.
 */
package com.vallalio.weather.commonfunction.attribution;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.LogUtils;
import com.vallalio.weather.app.YoYoApplication;
import com.vallalio.weather.config.AppConfig2;

import java.io.File;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    /**
     * Volatile so that threads reading it outside the lock see a fully built instance; null until
     * the first getRetrofit call.
     */
    private static volatile Retrofit retrofit = null;

    //缓存
    static Interceptor cacheInterceptor = chain -> {
        Request request = chain.request();
        boolean connected = NetworkUtils.isConnected();
        if (!connected) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response originalResponse = chain.proceed(request);

        if (connected) {
            //有网的时候读接口上的@Headers里的配置
            String cacheControl = request.cacheControl() != null ? request.cacheControl().toString() : "";
            return originalResponse.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .removeHeader("Pragma")
                    .build();
        } else {
            return originalResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 10000)
                    .removeHeader("Pragma")
                    .build();
        }
    };

    /** The attribution service's Retrofit, on the app's API server. */
    @NonNull
    public static Retrofit getInstance() {
        return getRetrofit();
    }

    @NonNull
    public static Retrofit getRetrofit() {
        String baseUrl;
        // Read on every call but used only when the instance is first built, so a later change to
        // this URL does not reach the cached Retrofit.
        baseUrl = AppConfig2.INSTANCE.getBaseUrl();
        retrofit = getOrCreateRetrofit(retrofit, baseUrl);
        return retrofit;
    }

    @NonNull
    public static Retrofit getOrCreateRetrofit(Retrofit retrofit, String baseUrl) {
        // Fast path with no locking; the parameter is the caller's snapshot of the static field.
        if (retrofit == null) {
            synchronized (RetrofitHelper.class) {
                // Re-reads the shared field under the lock, so a thread that lost the race reuses
                // the instance another thread just built.
                retrofit = RetrofitHelper.retrofit;
                if (retrofit == null) {

                    //设置缓存的大小为50M
                    int cacheSize = 50 * 1024 * 1024;
                    //设缓存的位置
                    File cacheDirectory = new File(YoYoApplication.instance.getCacheDir(), "HttpCache");
                    //新建Okhttp缓存对象
                    Cache cache = new Cache(cacheDirectory, cacheSize);

                    OkHttpClient.Builder mbuilder = new OkHttpClient.Builder();

                    // Added as an application interceptor, so it runs once per call, outside
                    // OkHttp's cache and retry steps, and its timing covers them.
                    mbuilder
                            .cache(cache)//缓存
                            .addInterceptor((Interceptor.Chain chain) -> {
                                Request request = chain.request();
                                request.newBuilder().addHeader("Cookie", "aaaa");
                                logError("url:" + request.url());
                                if (request.body() != null) {
                                    logError("request-body:" + request.body().toString());
                                }

                                long t1 = System.nanoTime();

                                Response response;

                                try {
                                    response = chain.proceed(request);
                                } catch (Exception e) {
                                    throw e;
                                }

                                // toMillis truncates, so for example 1,999,999 ns logs as "1ms".
                                logError("耗时:" + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t1) + "ms");
                                logError("headers==========");
                                Headers headers = response.headers();
                                if (headers != null) {
                                    logError(headers.toString());
                                }
                                //这里虽然是json但是只能转成String返回
                                ResponseBody responseBody = response.body();
                                BufferedSource source = responseBody.source();
                                // Pulls the whole body into the source's buffer so the next line
                                // can read all of it.
                                source.request(Long.MAX_VALUE); // Buffer the entire body.
                                // Reads from a clone, so the original buffer stays intact and
                                // Retrofit's Gson converter can still consume the body.
                                logError("response:" + source.buffer().clone().readString(Charset.forName("UTF-8")));

                                return response;
                            })
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true);

                    // Writes both the local and the static field inside the lock; the volatile
                    // write makes the finished instance visible to later fast-path reads.
                    retrofit = RetrofitHelper.retrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .client(mbuilder.build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }

    /**
     * Every log line in this class goes through LogUtils at error level.
     */
    private static void logError(String msg) {
        LogUtils.e(msg);
    }
}
