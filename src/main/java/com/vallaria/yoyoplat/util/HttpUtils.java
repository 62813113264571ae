/*
 * Builds an OkHttp request from a method, url, query and body, sends it asynchronously on one
 * shared client with 10-second connect and read timeouts, and posts every outcome to the main
 * thread. The map overload turns params into a query and the body object into JSON, then hands
 * over to the string overload, which does the work. statusCode in onFailure is the HTTP code, or
 * -1 when no answer came.
 */
package com.vallaria.yoyoplat.util;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP calls of the own ad platform: JSON answers parsed into the given class, callbacks on the main
 * thread.
 */
public class HttpUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    public interface ObjectCallback<T> {
        void onSuccess(T t);

        void onFailure(int statusCode, Exception exception);
    }

    /**
     * "k1=v1&k2=v2&" (with a trailing "&").
     */
    public static StringBuilder map2KeyValue(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        return sb;
    }

    /**
     * Sends body as JSON with the map as query parameters.
     */
    public static <T> void doHttpRequest(String method, String url, Map<String, String> params, Object body,
                                         Class<T> clazz, ObjectCallback<T> callback) {
        StringBuilder query = map2KeyValue(params);
        if (query.length() > 0) {
            // Drops map2KeyValue's trailing "&": {appId=a} gives "appId=a&", then "appId=a".
            query.setLength(query.length() - 1);
        }
        doHttpRequest(method, url, query.toString(), body == null ? "" : GSON.toJson(body), true, clazz, callback);
    }

    /**
     * query is appended to url; body is sent with POST (as JSON when isJson).
     */
    public static <T> void doHttpRequest(String method, String url, String query, String body, boolean isJson,
                                         Class<T> clazz, ObjectCallback<T> callback) {
        Request.Builder builder;
        try {
            // Joins with "&" when url already has a "?": "h/p?x=1" plus "appId=a" gives
            // "h/p?x=1&appId=a".
            String fullUrl = query == null || query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
            builder = new Request.Builder().url(fullUrl);
        } catch (IllegalArgumentException e) {
            post(() -> callback.onFailure(-1, e));
            return;
        }
        if ("POST".equalsIgnoreCase(method)) {
            MediaType type = isJson ? JSON : MediaType.parse("text/plain; charset=UTF-8");
            builder.post(RequestBody.create(body == null ? "" : body, type));
        } else {
            // Any method other than POST, with case ignored, becomes a GET, and the body is
            // dropped.
            builder.get();
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> callback.onFailure(-1, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    int code = response.code();
                    // The body is read before the status check, so the stream is consumed in both
                    // cases and closed in finally.
                    String text = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        post(() -> callback.onFailure(code, new IOException("HTTP " + code)));
                        return;
                    }
                    // An empty body makes Gson return null, so onSuccess can receive null;
                    // malformed JSON throws into the catch below.
                    T result = GSON.fromJson(text, clazz);
                    post(() -> callback.onSuccess(result));
                } catch (Exception e) {
                    // Read and parse errors report the HTTP status, even when that status was a
                    // success code.
                    post(() -> callback.onFailure(response.code(), e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
