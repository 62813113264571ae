/*
 * Builds Retrofit service proxies for the ad server from one lazily created shared instance. Each
 * getApi call makes a fresh Retrofit with an RxJava2 call adapter and either a Gson or a String
 * converter. It then writes that call's timeouts into the single shared OkHttpClient.Builder and
 * builds a client from it, so timeouts set by one call stay on the builder until the next call
 * overwrites them.
 */
package com.vallaria.ad.api;

import android.content.Context;

import com.vallaria.ad.utils.converter.StringConverterFactory;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManage {

    private static final int TIME_FIVE_SECOND = 5;
    private static final int NO_TIME_LIMIT = 0;

    private final int timeout = 2*1000;
    private static ApiManage apiManage;
    public Context mContext;
    public OkHttpClient.Builder client;

    public ApiManage() {

    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner one stops two threads that both passed it from each creating an instance.
     */
    public static ApiManage getInstance() {
        if (apiManage == null) {
            synchronized (ApiManage.class) {
                if (apiManage == null) {
                    apiManage = new ApiManage();
                }
            }
        }
        return apiManage;
    }

    public void init(Context mContext) {
        this.mContext = mContext;

        init();
    }

    /**
     * Replaces any earlier builder, which drops the timeouts that previous getApi calls wrote into
     * it.
     */
    public void init() {
        client = new OkHttpClient.Builder();
    }

    /**
     * @param isGson 是否使用gson解析  默认是true
     */
    public <T> T getApi(Class<T> clazz, boolean isGson) {
        return getApi(null, TIME_FIVE_SECOND, clazz, isGson);
    }

    /**
     * A null http selects the default host through serverUrl, while a given http is used
     * unchanged, and Retrofit rejects a base URL whose path does not end in a slash. A time above
     * zero is applied in seconds to connect, write and read, and zero or less falls back to the
     * timeout field.
     */
    public <T> T getApi(String http, int time, Class<T> clazz, boolean isGson) {

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(http == null ? serverUrl("http://ad.adserver.example/") : http)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        if (isGson) {
            builder.addConverterFactory(GsonConverterFactory.create());
        } else {
            builder.addConverterFactory(StringConverterFactory.create());
        }

        // Covers callers that never called init, since the builder is only created there.
        if (client == null) {
            init();
        }

        if (time > NO_TIME_LIMIT) {
            client.connectTimeout(time, TimeUnit.SECONDS)
                    .writeTimeout(time, TimeUnit.SECONDS)
                    .readTimeout(time, TimeUnit.SECONDS);

        } else {
            client.connectTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS);
        }
        builder.client(client.build());
        Retrofit retrofit = builder.build();
        return retrofit.create(clazz);
    }

    /**
     * url with its scheme, host and port replaced by those of the system property qqtq.server.url
     * (the server the app is pointed at) when it is set; else url as given.
     */
    public static String serverUrl(String url) {
        String base = System.getProperty("qqtq.server.url");
        if (base == null || base.isEmpty()) {
            return url;
        }
        URI server = URI.create(base);
        URI given = URI.create(url);
        String path = given.getRawPath() == null || given.getRawPath().isEmpty() ? "/" : given.getRawPath();
        String query = given.getRawQuery() == null ? "" : "?" + given.getRawQuery();
        return server.getScheme() + "://" + server.getRawAuthority() + path + query;
    }

    public <T> T getApi(Class<T> clazz) {
        return getApi(null, TIME_FIVE_SECOND, clazz, true);
    }

    public <T> T getApi(int time, Class<T> clazz) {
        return getApi(null, time, clazz, true);
    }

    public <T> T getApi(String http, Class<T> clazz) {
        return getApi(http, TIME_FIVE_SECOND, clazz, true);
    }

    /**
     * Passes NO_TIME_LIMIT, so these clients take the timeout field rather than five seconds.
     */
    public <T> T getApi(String http, Class<T> clazz, boolean isGson) {
        return getApi(http, NO_TIME_LIMIT, clazz, isGson);
    }

}
