/*
 * Sends analytics events through the UMConfigure/MobclickAgent SDK, adding device, user-group,
 * newness and activity fields to each one. Events that arrive before init or before
 * AppConfig.isAgreed() are queued in delayedReports. They are replayed once, on the first direct
 * reportEvent call after both conditions hold. First-active and active-day bookkeeping lives in
 * KvStoreUtil and is cached in static fields, which feed isNewUser, isFirstOpen and the
 * active-time text attached to every event. isDuplicateEvent is separate and lets callers skip
 * event names seen among the last 100.
 */
package com.vallalio.weather.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.vallalio.weather.app.YoYoApplication;
import com.vallalio.weather.app.util.DeviceUtil;
import com.vallalio.weather.app.util.KvStoreUtil;
import com.vallalio.weather.app.util.SystemPropertyUtil;
import com.vallalio.weather.app.util.SystemUtil2;
import com.vallalio.weather.config.AppConfig;
import com.vallalio.weather.data.model.bean.ReportBean;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vallaria.yoyoplat.util.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class ReportUtils {
    /**
     * Read once when the class loads; while true, reportEvent only logs, and events are neither
     * cached nor sent.
     */
    private static final boolean debugMode = SystemPropertyUtil.INSTANCE.isAntiDebugEnabled();

    // 是否已经初始化
    private static boolean initialized = false;
    // 用户分组
    private static int userGroup = 0;
    /**
     * Set true only by initFirstActiveTime when no first-active time was stored, and it then stays
     * true for the rest of the process.
     */
    private static boolean isFirstOpen;

    // 第一次活跃时间
    private static long firstActiveTime;

    /**
     * Starts true and can only turn false inside isNewUser; once false it stays false until the
     * process restarts.
     */
    private static boolean isNewUser = true;

    // 近100条上报事件
    private static List<String> recentEvents = new ArrayList<>();

    // 延迟上报的埋点
    private static List<ReportBean> delayedReports = new ArrayList<>();
    // 锁，用于线程同步
    private static Object lock = new Object();
    // 标记delayedReports归零
    private static boolean delayedReportsFlushed = false;

    /**
     * 初始化友盟统计
     */
    public static void init(Context context) {
        // A repeat call does nothing, so the SDK is configured once per process, and reportEvent
        // keeps caching events until this flag is set.
        if (initialized) {
            LogUtils.d("ReportUtils", "init is init");
            return;
        }
        LogUtils.d("ReportUtils", "init");

        UMConfigure.setLogEnabled(SystemPropertyUtil.INSTANCE.isCleanLogEnabled());// 设置打印的日志
        UMConfigure.init(context, ChannelInfo.getAppKey(), ChannelInfo.getChannelCode(), UMConfigure.DEVICE_TYPE_PHONE, "");

        initialized = true;
    }

    /**
     * 预初始化
     */
    public static void preInit(Context context) {
        // Does not set initialized, so events reported after preInit alone are still cached until
        // init runs.
        UMConfigure.preInit(context, ChannelInfo.getAppKey(), ChannelInfo.getChannelCode());
    }

    public static void reportEvent(String reportEvent) {
        reportEvent(reportEvent, null);
    }

    /**
     * Both shorter overloads end here with isDelayReport false, so any direct call can trigger the
     * one-time replay of cached events.
     */
    public static void reportEvent(String reportEvent, Map<String, String> reports) {
        reportEvent(reportEvent, reports, false);
    }

    /**
     * 上报事件
     *
     * @param reportEvent   方法上报的路径
     * @param reports       上报的数据
     * @param isDelayReport 是否为延迟补报，单独调用的就默认用false
     */
    public static void reportEvent(String reportEvent, Map<String, String> reports, boolean isDelayReport) {
        // Order matters: debug mode drops the event without caching it, missing init or agreement
        // caches it, and the empty-name check comes later, so an empty name can be cached and is
        // only dropped when replayed.
        if (debugMode) {
            LogUtils.d("ReportUtils", "IsDebugMode = " + debugMode + " , reportEvent = " + reportEvent + ", reports = " + reports);
            return;
        }
        if (!initialized) {
            cacheReport(reportEvent, reports);
            LogUtils.d("ReportUtils", "report not init , reportEvent = " + reportEvent + ", reports = " + reports);
            return;
        }
        if (!AppConfig.INSTANCE.isAgreed()) {
            LogUtils.d("ReportUtils", "report not canUseNetwork");
            cacheReport(reportEvent, reports);
            return;
        }
        if (TextUtils.isEmpty(reportEvent)) {
            LogUtils.d("ReportUtils", "report reportEvent is null");
            return;
        }

        // 重新上报一下以前所有的上报
        if (!isDelayReport) {
            // Cached events are sent before the current one so older events reach the SDK first;
            // replays pass true, so they do not re-enter the flush.
            flushDelayedReports();
        }

        // The caller's map is filled in place, and same-named keys are overwritten; the values are
        // read at send time, so a replayed event carries current values, not the values from when
        // it was cached.
        if (reports == null) {
            reports = new HashMap<>();
        }
        int userGroup = getUserGroup();
        boolean isNewUser = isNewUser();
        reports.put("user_group", userGroup + "");
        reports.put("android_version", Build.VERSION.SDK_INT + "");
        reports.put("phone_model", Build.MODEL);
        reports.put("phone_brand", Build.BRAND);
        reports.put("is_new_user", String.valueOf(isNewUser));
        reports.put("is_first_open", String.valueOf(isFirstOpen()));
        reports.put("permission_click_ok", String.valueOf(KvStoreUtil.INSTANCE.getBoolean("is_user_agree")));
        reports.put("activeTime", getActiveTimeText());
        reports.put("attributeSource", getAttributeSource());
        reports.put("isInstallAlipay", String.valueOf(DeviceUtil.INSTANCE.isAlipayInstalled()));
        reports.put("isInstallTaoBao", String.valueOf(DeviceUtil.INSTANCE.isTaobaoInstalled()));
        LogUtils.d("ReportUtils", "reportEvent = " + reportEvent + ", isDelayReport = " + isDelayReport + ", values = " + reports);

        JSONObject jsonObject = new JSONObject();
        try {
            // Built on the first send and shared by later calls; keys in this set are renamed
            // below instead of being sent unchanged.
            if (reservedKeys == null) {
                reservedKeys = new HashSet<>();
                reservedKeys.add("id");
                reservedKeys.add("ts");
                reservedKeys.add("du");
                reservedKeys.add("token");
                reservedKeys.add("device_name");
                reservedKeys.add("device_model");
                reservedKeys.add("device_brand");
                reservedKeys.add("country");
                reservedKeys.add("city");
                reservedKeys.add("channel");
                reservedKeys.add("appkey");
                reservedKeys.add("app_version");
                reservedKeys.add("page");
                reservedKeys.add("path");
                reservedKeys.add("openid");
                reservedKeys.add("unionid");
            }


            Set<Map.Entry<String, String>> entries = new HashMap<>(reports).entrySet();
            for (Map.Entry<String, String> entry : entries) {
                String value = entry.getValue();
                String key = entry.getKey();
                // A reserved key is removed and re-added wrapped in underscores, for example
                // "city" becomes "_city_" with the same value.
                if (reservedKeys.contains(key)) {
                    reports.remove(key);
                    key = "_" + key + "_";
                }

                // Empty values and the literal text "null" are sent as "is null"; a value over 252
                // UTF-8 bytes keeps only its first 252 bytes, so a 300-byte value loses its last
                // 48.
                if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
                    try {
                        byte[] bytes = value.getBytes("UTF-8");
                        if (bytes.length > 252) {
                            byte[] bytes_ = new byte[252];
                            System.arraycopy(bytes, 0, bytes_, 0, 252);//将字符串的前n个数据复制给另一个字节数组
                            value = new String(bytes_);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    value = "is null";
                }
                // Iteration runs over a copy, so putting a renamed key into reports is safe here.
                reports.put(key, value);
                jsonObject.put(key, value);
            }

            // While the first active time is today, the event is also sent under its name plus
            // "_t0", for example "home_show" and "home_show_t0", with the same parameters.
            if (isNewUser) {// 新用户埋点
                LogUtils.d("ReportUtils", "reportEvent = " + reportEvent + "_" + "t0");
                MobclickAgent.onEvent(YoYoApplication.instance.getApplicationContext(), reportEvent + "_" + "t0", reports);
            }
            MobclickAgent.onEvent(YoYoApplication.instance.getApplicationContext(), reportEvent, reports);
        } catch (Exception e) {
            LogUtils.d("ReportUtils", "onEvent Exception = " + e);
        }
    }

    /**
     * 放到缓存中，后续再上报
     */
    private static void cacheReport(String reportEvent, Map<String, String> reports) {
        // The bean holds the same map reference; the common fields are added to it only when it is
        // replayed.
        ReportBean reportBean = new ReportBean(reportEvent, reports);
        delayedReports.add(reportBean);
    }

    /**
     * 上报所有的延迟的埋点
     */
    private static void flushDelayedReports() {
        // 只能调用一次
        synchronized (lock) {
            // The flag is set under the lock before the replay, and nothing resets it, so across
            // all threads only the first caller replays.
            if (delayedReportsFlushed) {
                return;
            }
            delayedReportsFlushed = true;
        }

        if (delayedReports.size() > 0) {
            Iterator<ReportBean> iterator = delayedReports.iterator();
            while (iterator.hasNext()) {
                ReportBean next = iterator.next();
                // Each bean is removed before it is re-sent, and the replay passes isDelayReport
                // true so reportEvent does not call back into this method.
                iterator.remove();
                if (next != null) {
                    reportEvent(next.getReportEvent(), next.getReports(), true);
                }
            }
        }
    }

    /**
     * 初始化第一次活跃的时间
     */
    public static void initFirstActiveTime() {
        // A nonzero value means the time was already loaded in this process; the stored value
        // survives restarts, so only a launch with nothing stored marks a first open.
        if (firstActiveTime != 0) {
            return;
        }
        firstActiveTime = KvStoreUtil.INSTANCE.getLong("first_active_time", 0);
        if (firstActiveTime == 0) { // 如果是0说明以前从未记录
            // 不是旧的app
            isFirstOpen = true;
            firstActiveTime = System.currentTimeMillis();
            KvStoreUtil.INSTANCE.putLong("first_active_time", firstActiveTime);
        }
    }

    /**
     * 是否是首次打开app
     */
    public static boolean isFirstOpen() {
        return isFirstOpen;
    }

    /**
     * 判断是否为新用户
     * 判断逻辑
     * 如果 isNewUser 是 false，说明已经不是新用户了，那么直接返回 false
     * 否则首次活跃时间是今天 ----> true ---- > 是新用户
     */
    public static boolean isNewUser() {
        if (!isNewUser) {
            return false;
        } else {
            // 判断首次活跃时间是否为今天
            isNewUser = TimeUtils.isToday(getFirstActiveTime());
            return isNewUser;
        }
    }

    /**
     * 获取第一次活跃时间
     */
    public static long getFirstActiveTime() {
        // Loads or creates the first-active time on demand, so callers never see 0.
        initFirstActiveTime();

        return firstActiveTime;
    }

    /**
     * 获取用户分组信息
     */
    public static int getUserGroup() {
        // Before agreement this returns 0 without computing or caching anything; after agreement
        // the group is derived once from the Android ID and then reused.
        if (!AppConfig.INSTANCE.isAgreed()) {
            LogUtils.e("ReportUtils", "getInstallAppPackages not canUseNetwork");
            return 0;
        }
        if (userGroup > 0) {
            return userGroup;
        }
        String key = SystemUtil2.INSTANCE.getAndroidId(YoYoApplication.instance.getApplicationContext()) + "_";
        LogUtils.d("ReportUtils", "getUserGroup key = " + key);
        // Example: if the key's hash has absolute value 25, then 25 % 12 = 1 and the +1 below
        // gives group 2; groups run from 1 to 12.
        userGroup = Math.abs(key.hashCode()) % 12; // 取模，1~12一共12个分组
        userGroup = userGroup + 1;
        LogUtils.d("ReportUtils", "getUserGroup sUserGroup = " + userGroup);
        return userGroup;
    }

    /**
     * 记录活跃天数，当天首次调用返回累计活跃天数，当天再次调用返回0
     */
    public static long updateActiveDays() {
        // Example: the very first call stores now and returns 1; the first call on a new day
        // returns the stored count plus 1, such as 4 after 3; any further call on the same day
        // returns 0.
        long lastActiveTime = KvStoreUtil.INSTANCE.getLong("last_active_time", 0L);
        int activeDays = 1;
        if (lastActiveTime == 0L) {
            KvStoreUtil.INSTANCE.putLong("last_active_time", System.currentTimeMillis());
            KvStoreUtil.INSTANCE.putInt("active_time_days", 1);
        } else if (!TimeUtils.isToday(lastActiveTime)) {
            activeDays = 1 + KvStoreUtil.INSTANCE.getInt("active_time_days", 0);
            KvStoreUtil.INSTANCE.putLong("last_active_time", System.currentTimeMillis());
            KvStoreUtil.INSTANCE.putInt("active_time_days", activeDays);
        } else {
            activeDays = 0;
        }
        return activeDays;
    }

    /**
     * 根据首次打开时间获取活跃天数
     */
    public static long getActiveDays() {
        long fiestActiveTime = getFirstActiveTime();
        // Example: 36 hours after the first activity this gives 36/24 = 1, plus 1, so 2; Math.abs
        // makes a clock set backwards count as elapsed time too.
        return Math.abs(System.currentTimeMillis() - fiestActiveTime) / (24 * 60 * 60 * 1000) + 1;
    }

    public static String getActiveTimeText() {
        long diff = System.currentTimeMillis() - getFirstActiveTime();
        // A negative difference means the clock is earlier than the first active time, so a fixed
        // text about inaccurate phone time is returned; otherwise the largest unit that fits is
        // used, for example 90,000 ms gives "1分" and 3 hours 10 minutes gives "3小时".
        if (diff < 0) {
            return "手机时间不准确";
        } else if (diff < 60 * 1000) {
            return diff / 1000 + "秒";
        } else if (diff < 60 * 60 * 1000) {
            return diff / (60 * 1000) + "分";
        } else if (diff < 24 * 60 * 60 * 1000) {
            return diff / (60 * 60 * 1000) + "小时";
        } else {
            return diff / (24 * 60 * 60 * 1000) + "天";
        }
    }

    /**
     * Whether the user's attribution source is known (the server has answered it).
     */
    public static boolean hasLoginAttribution() {
        // -1 is the unknown code in getAttributeSource, so any value of 0 or more counts as
        // answered.
        return AdConfigUtils.getInstance().getAttributeSource() >= 0;
    }

    public static String getAttributeSource() {
        int attributeSource = AdConfigUtils.getInstance().getAttributeSource();
        String source = attributeSource + "";
        // Codes -1 to 8 map to fixed labels; any other code is sent as its number, for example 12
        // becomes "12".
        switch (attributeSource) {
            case -1:
                source = "未知";
                break;
            case 0:
                source = "非归因";
                break;
            case 1:
                source = "归因_vivo";
                break;
            case 2:
                source = "归因_巨量";
                break;
            case 3:
                source = "归因_oppo";
                break;
            case 4:
                source = "归因_oppo代理";
                break;
            case 5:
                source = "归因_魅族";
                break;
            case 6:
                source = "归因_小米安全中心";
                break;
            case 7:
                source = "归因_华为1";
                break;
            case 8:
                source = "归因_快手";
                break;
        }

        return source;
    }

    /**
     * 判断是否重复上报事件
     */
    public static synchronized boolean isDuplicateEvent(String reportEvent) {
        // Synchronized so the check and the insert happen together; names are kept first in, first
        // out, so the 101st distinct name evicts the oldest one, which can then count as new
        // again.
        if (TextUtils.isEmpty(reportEvent)) {
            return false;
        }

        if (recentEvents.contains(reportEvent)) {
            return true;
        }

        if (recentEvents.size() >= 100) {
            recentEvents.remove(0);
        }

        recentEvents.add(reportEvent);

        return false;
    }

    /**
     * Lazily filled by reportEvent on first use and kept for the process lifetime.
     */
    private static Set<String> reservedKeys = null;
}
