/*
 * Singleton in-memory cache of request results, keyed by a cache key and then a method name, with
 * one expiry clock for the whole cache. get ignores age, so callers rely on hasValid for freshness
 * and call put to store a new result.
 */
package com.vallalio.weather.utils;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;

/**
 * 请求数据缓存
 */
public class RequestDataCache {
    private static RequestDataCache sInstance;
    private HashMap<String, HashMap<String, Object>> cache = new HashMap<>();
    /**
     * Starts when the instance is created and resets only when hasValid clears the cache, so all
     * entries expire together ten minutes after that point, whenever they were put.
     */
    private long lastCleanTime = System.currentTimeMillis();
    private int expireMinutes = 10;//默认10分钟过期

    private RequestDataCache() {

    }

    public static synchronized RequestDataCache getInstance() {
        if (sInstance == null) {
            sInstance = new RequestDataCache();
        }
        return sInstance;
    }

    /**
     * 计算两个时间差，返回的是的分钟数
     */

    public long diffMinutes(long time1, long time2) {
        long diff = Math.abs(time1 - time2);
        return diff / (60 * 1000);
    }

    /**
     * 获取数据
     */
    public Object get(String cacheKey, String methodName) {
        Object s = null;
        try {
            if (cache.containsKey(cacheKey)) {
                HashMap<String, Object> subCache = cache.get(cacheKey);
                if (subCache.containsKey(methodName)) {
                    s = subCache.get(methodName);
                }
            }
        } catch (Exception e) {
            LogUtils.i("RequestDataCacheUtils", e.toString());
        }
        return s;
    }

    /**
     * 判断是有有缓存的数据
     */
    public boolean hasValid(String cacheKey, String methodName) {
        if (cache.containsKey(cacheKey)) {
            HashMap<String, Object> subCache = cache.get(cacheKey);
            // Age is checked only when cacheKey is present; for example, 11 minutes after the last
            // clean, a lookup on a stored key empties the whole cache and returns false.
            if (subCache.containsKey(methodName) && diffMinutes(lastCleanTime, System.currentTimeMillis()) <= expireMinutes) {
                return true;
            } else if (diffMinutes(lastCleanTime, System.currentTimeMillis()) > expireMinutes) {
                cache.clear();
                lastCleanTime = System.currentTimeMillis();
            }
        }
        return false;
    }

    /**
     * Replaces the whole inner map for cacheKey, so a result stored earlier under another
     * methodName for the same key is dropped.
     */
    public void put(String cacheKey, String methodName, Object o) {
        HashMap<String, Object> subCache = new HashMap<>();
        subCache.put(methodName, o);
        cache.put(cacheKey, subCache);
    }
}
