package com.vallaria.ad.confusion;

import android.content.Context;

import com.vallaria.ad.utils.SPUtils;
import com.vallaria.ad.utils.TimeUtils;

/**
 * Static accessors for ad settings kept through SPUtils. Some keys use the default store; the rest
 * use the "ad_config" file. Each store must be read from the same file it was written to.
 */
public class AdLocalSourceRecord {
    private static final String FILE_NAME = "ad_config";
    // 默认定时上传时间,1分钟
    private static final int UPLOAD_INTERVAL = 60;
    /**
     * Process-wide cache of the media id; -1 forces the first getMediaId call to read storage.
     */
    private static Integer mediaId = -1;

    /**
     * 得到广告配置时间
     * @param context
     * @return
     */
    public static long getAdConfigTime(Context context) {
        return (long) SPUtils.get(context, "ad_config_time", 0L);
    }

    /**
     * 设置广告配置时间
     * @param context
     * @param time 时间
     */
    public static void setAdConfigTime(Context context, Long time) {
        // A null time stores the current time.
        SPUtils.put(context, "ad_config_time", (time == null) ? System.currentTimeMillis() : time);
    }

    /**
     * 是否为广告配置时间
     * @param context
     * @return
     */
    public static boolean isAdConfigTime(Context context) {
        // True within 24 hours (86,400,000 ms) of the stored time, in either direction, so a clock
        // moved back still counts as recent. Never set (0) gives false.
        long time = System.currentTimeMillis() - getAdConfigTime(context);
        return Math.abs(time) < 24 * 60 * 60 * 1000;
    }

    /**
     * 得到上次刷新广告配置时间
     * @param context
     * @return
     */
    public static long getAdRequestConfigTime(Context context) {
        return (long) SPUtils.get(context, "ad_request_config_time", 0L);
    }

    /**
     * 设置刷新广告配置时间
     * @param context
     */
    public static void setAdRequestConfigTime(Context context) {
        SPUtils.put(context, "ad_request_config_time", System.currentTimeMillis());
    }

    /**
     * 是否开启刷新数据
     * @param context
     * @return
     */
    public static boolean isRefreshAdConfigTime(Context context) {
        long time = System.currentTimeMillis() - getAdRequestConfigTime(context);
        // Same 24-hour window as isAdConfigTime, but the boundary itself counts as inside.
        return Math.abs(time) <= 24 * 60 * 60 * 1000;
    }

    /**
     * 得到广告APP id
     * @param context
     * @return
     */
    public static int getMediaId(Context context) {
        // Only a positive value is cached. A stored 0 or negative id is reread on every call, and
        // a missing key yields 1.
        if (mediaId == null || mediaId <= 0) {
            mediaId = (int) SPUtils.get(context, "mediaId", 1);
        }
        return mediaId;
    }

    /**
     * 设置广告APP id
     * @param context
     * @param id
     */
    public static void setMediaId(Context context, Integer id) {
        // The cache and storage are updated together; null clears the cache, so the next get reads
        // storage again.
        mediaId = id;
        SPUtils.put(context, "mediaId", id);
    }

    /**
     * 获取是否有广告SDK jar文件
     * @param context
     * @return
     */
    public static boolean getHasAdJar(Context context) {
        // Defaults to true, so getHasAd is true until either flag is explicitly set false.
        return (boolean) SPUtils.get(context, "hasAdJar", true);
    }

    /**
     * 设置是否有广告SDK jar文件
     * @param context
     */
    public static void setHasAdJar(Context context, boolean hasAdJar) {
        SPUtils.put(context, "hasAdJar", hasAdJar);
    }

    /**
     * 获取是否有指定广告SDK jar文件
     * @param context
     * @param sourceId 广告源id
     * @return
     */
    public static boolean getHasSpecificAdJar(Context context, int sourceId) {
        // Per-source flag keyed by sourceId; defaults to false, unlike the general jar flag.
        return (boolean) SPUtils.get(context, "hasSpecificAdJar_" + sourceId, false);
    }

    /**
     * 设置是否有广告SDK jar文件
     * @param context
     * @param sourceId 广告源id
     * @param bool
     */
    public static void setHasSpecificAdJar(Context context, int sourceId, boolean bool) {
        SPUtils.put(context, "hasSpecificAdJar_" + sourceId, bool);
    }

    /**
     * 获取是否有广告配置文件
     * @param context
     * @return
     */
    public static boolean getHasAdConfig(Context context) {
        return (boolean) SPUtils.get(context, "hasAdConfig", true);
    }

    /**
     * 设置是否有广告配置文件
     * @param context
     */
    public static void setHasAdConfig(Context context, boolean hasAdConfig) {
        SPUtils.put(context, "hasAdConfig", hasAdConfig);
    }

    /**
     * 获取是否有广告jar文件和广告配置文件
     * @param context
     * @return
     */
    public static boolean getHasAd(Context context) {
        return getHasAdJar(context) && getHasAdConfig(context);
    }

    /**
     * 设置广告数量
     * @param context
     * @param num
     */
    public static void setAdNum(Context context, int num) {
        SPUtils.put(context, "ad_num", num);
    }

    /**
     * 获取广告数量
     * @param context
     * @return
     */
    public static int getAdNum(Context context) {
        return (int) SPUtils.get(context, "ad_num", 0);
    }

    /**
     * 设置是否删除了某个广告数据
     * @param context
     * @param str
     */
    public static void setDeleteData(Context context, String str) {
        SPUtils.put(context, "delete_data", str, FILE_NAME);
    }

    /**
     * 是否删除了某个广告数据
     * @param context
     * @param str
     * @return
     */
    public static boolean isDeleteData(Context context, String str) {
        Object value = SPUtils.get(context, "delete_data", "", FILE_NAME);
        return value.equals(str);
    }

    /**
     * 得到超时时间
     * @param context
     * @return
     */
    public static int getOvertime(Context context) {
        // Default timeout 4000 ms when nothing is stored.
        return (int) SPUtils.get(context, "overtime", 4 * 1000);
    }

    /**
     * 设置超时时间
     * @param context
     * @param overtime
     */
    public static void setOvertime(Context context, Integer overtime) {
        SPUtils.put(context, "overtime", overtime);
    }

    /**
     * 得到概率值
     * @param context
     * @return
     */
    public static int getProbability(Context context) {
        return (int) SPUtils.get(context, "probability", 4);
    }

    /**
     * 设置概率值
     * @param context
     * @param probability
     */
    public static void setProbability(Context context, Integer probability) {
        SPUtils.put(context, "probability", probability);
    }

    /**
     * 是否可以请求ip区域数据
     * @param context
     * @param cacheTime
     * @return
     */
    public static boolean canRequestIpData(Context context, int cacheTime) {
        long time = System.currentTimeMillis() - (long) SPUtils.get(context, "request_ip_data", 0L, FILE_NAME);
        // cacheTime is in seconds. For example, 3600 allows a new request only after more than
        // 3,600,000 ms. Never set (0) allows it at once.
        return Math.abs(time) > cacheTime * 1000;
    }

    /**
     * 设置请求ip区域数据
     * @param context
     */
    public static void setRequestIpDataTime(Context context) {
        SPUtils.put(context, "request_ip_data", System.currentTimeMillis(), FILE_NAME);
    }

    /**
     * 是否可以上传
     * @param context
     * @return
     */
    public static boolean canUpload(Context context) {
        long time = System.currentTimeMillis() - (long) SPUtils.get(context, "upload", 0L, FILE_NAME);
        // Uploads are spaced more than 60 seconds apart; absolute difference, so a clock moved
        // back also counts.
        return Math.abs(time) > UPLOAD_INTERVAL * 1000;
    }

    /**
     * 设置上次上传时间
     * @param context
     */
    public static void setUploadTime(Context context) {
        SPUtils.put(context, "upload", System.currentTimeMillis(), FILE_NAME);
    }

    /**
     * 是否需要广告位变换的广告类型
     * @param context
     * @return
     */
    public static boolean isBannerChange(Context context) {
        long time = System.currentTimeMillis() - (long) SPUtils.get(context, "banner_change", 0L, FILE_NAME);
        // True once more than 20 seconds have passed since setBannerChange.
        return Math.abs(time) > 20 * 1000;
    }

    /**
     * 设置广告位变换的广告类型时间
     * @param context
     */
    public static void setBannerChange(Context context) {
        SPUtils.put(context, "banner_change", System.currentTimeMillis(), FILE_NAME);
    }

    /**
     * 设置本地的广告集合数据
     * @param context
     * @param adSourceId 广告源id
     */
    public static void setLocalSource(Context context, int adSourceId) {
        // Order matters: the time update resets a count left over from an earlier day before the
        // count is incremented, so the first record on a new day yields 1.
        setLocalSourceTime(context, adSourceId);
        setLocalSourceCount(context, adSourceId);
    }

    /**
     * 得到本地的广告集合数据
     * @param context
     * @param adSourceId 广告源id
     * @return
     */
    public static int getLocalSourceCount(Context context, int adSourceId) {
        return (int) SPUtils.get(context, String.valueOf(adSourceId) + "_count", 0, FILE_NAME);
    }

    /**
     * 设置本地当前广告数量
     * @param context
     * @param adSourceId 广告源id
     */
    public static void setLocalSourceCount(Context context, int adSourceId) {
        // Increments the same key that getLocalSourceCount reads, in the "ad_config" file.
        int count = (int) SPUtils.get(context, String.valueOf(adSourceId) + "_count", 0, FILE_NAME);
        SPUtils.put(context, String.valueOf(adSourceId) + "_count", count + 1, FILE_NAME);
    }

    /**
     * 重置本地当前广告数量
     * @param context
     * @param adSourceId 广告源id
     */
    public static void resetLocalSourceCount(Context context, int adSourceId) {
        SPUtils.put(context, String.valueOf(adSourceId) + "_count", 0, FILE_NAME);
    }

    /**
     * 得到本地广告时间
     * @param context
     * @param adSourceId 广告源id
     * @return
     */
    public static long getLocalSourceTime(Context context, int adSourceId) {
        return (long) SPUtils.get(context, String.valueOf(adSourceId) + "_time", 0L, FILE_NAME);
    }

    /**
     * 设置本地广告时间
     * @param context
     * @param adSourceId 广告源id
     */
    public static void setLocalSourceTime(Context context, int adSourceId) {
        // The check uses the previous time, before it is overwritten below, so the daily reset
        // happens once per new day.
        if (!TimeUtils.isToday(getLocalSourceTime(context, adSourceId))) { //不是今天，重置本地广告数量
            resetLocalSourceCount(context, adSourceId);
        }
        SPUtils.put(context, String.valueOf(adSourceId) + "_time", System.currentTimeMillis(), FILE_NAME);
    }
}
