/*
 * Sends ad attribution events to the attribution server and remembers, for each event type, when
 * it was sent, so that no type is sent twice. Send times are kept in the "AdAttribution"
 * SharedPreferences under "eventTime_<type>" and mirrored in the static eventTimeCache.
 * activeEventTime holds the activation time stored under "eventTime_1001". Callers go through
 * reportActiveIfNeed or reportSecondDayActiveIfNeed; both first pass isAttributionWindowValid,
 * then store the send time and call reportEvent. reportEvent builds an encrypted device-info
 * query, posts it via Retrofit on the IO scheduler and handles the answer on the main thread,
 * resending once after a clock resync when the status is "1206".
 */
package com.vallalio.weather.commonfunction.attribution;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.vallalio.weather.config.AppConfig;
import com.vallalio.weather.commonfunction.antifraud.DeviceInfoUtils;
import com.vallalio.weather.utils.AdConfigUtils;
import com.vallalio.weather.utils.ReportUtils;
import com.vallaria.yoyoplat.util.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：广告归因管理类
 */
public class AdAttributionManager {
    /**
     * Global switch. isAttributionWindowValid clears it once the 72-hour window has passed, and no
     * method of this class sets it back to true, so every later window check in the process
     * returns false at once.
     */
    public static boolean attributionEnabled = true;
    /**
     * Activation time in millis, read from preferences on first use. Null means not read yet and 0
     * means no activation recorded. A new value is assigned only when an activation event in
     * 100101..100106 gets a matched result while this is still null or 0.
     */
    private static Long activeEventTime;
    /**
     * Keyed by event type; holds the stored send time, including 0 for unsent types, so repeat
     * checks skip the preference read.
     */
    private static Map<Integer, Long> eventTimeCache = new HashMap<>();

    /**
     * Returns the reference time for a second-day check. For 100201 and 100204 it is the send time
     * of 100104; for every other type it is the activation time. A missing value reads as 0, which
     * the caller treats as not yet happened.
     */
    private static long getEventTime(int eventType) {
        if (eventType == 100201 || eventType == 100204) {
            //应用内次留以应用启动事件的上报时间为准
            Long eventTime = eventTimeCache.get(100104);
            if (eventTime == null) {
                // A stored 0 is cached too; once 100104 is sent, reportActiveIfNeed overwrites
                // this cache entry with the real send time.
                eventTime = SPUtils.getInstance("AdAttribution").getLong("eventTime_100104", 0L);
                eventTimeCache.put(100104, eventTime);
            }
            return eventTime;
        }
        if (activeEventTime == null) {
            activeEventTime = SPUtils.getInstance("AdAttribution").getLong("eventTime_1001", 0L);
        }
        return activeEventTime;
    }

    /**
     * Used only for log lines and the analytics "eventType" parameter. Codes without a case, such
     * as 100207, come back as the number itself as a string.
     */
    private static String getEventTypeName(int eventType) {
        String typeName = String.valueOf(eventType);
        switch (eventType) {
            case 1001:
                typeName = "激活";
                break;
            case 1002:
                typeName = "次留";
                break;
            case 1003:
                typeName = "关键行为";
                break;
            case 100101:
                typeName = "激活_应用外第一次在前台";
                break;
            case 100102:
                typeName = "激活_第一次请求广告";
                break;
            case 100103:
                typeName = "激活_第一次展示广告";
                break;
            case 100104:
                typeName = "激活_应用启动";
                break;
            case 100105:
                typeName = "激活_走完自有权限";
                break;
            case 100106:
                typeName = "激活_走完系统权限";
                break;
            case 100107:
                typeName = "激活_开屏曝光";
                break;
            case 100108:
                typeName = "激活_插屏曝光";
                break;
            case 100109:
                typeName = "激活_应用外原生首次曝光";
                break;
            case 100110:
                typeName = "激活_应用外原生再次曝光";
                break;
            case 100111:
                typeName = "激活_应用外插屏首次曝光";
                break;
            case 100112:
                typeName = "激活_应用外插屏再次曝光";
                break;
            case 100113:
                typeName = "激活_应用内插屏首次曝光";
                break;
            case 100114:
                typeName = "激活_应用内插屏再次曝光";
                break;
            case 100115:
                typeName = "激活_进程启动";
                break;
            case 100116:
                typeName = "激活_激励视频曝光";
                break;
            case 100117:
                typeName = "激活_激励视频再次曝光";
                break;
            case 100118:
                typeName = "激活_新人提现";
                break;
            case 100119:
                typeName = "激活_元宝提现";
                break;
            case 100201:
                typeName = "次留_T+1天应用内应用在前台";
                break;
            case 100202:
                typeName = "次留_T+1天应用外应用在前台";
                break;
            case 100203:
                typeName = "次留_T+1天应用后台活跃";
                break;
            case 100204:
                typeName = "次留_24H后应用内应用在前台";
                break;
            case 100205:
                typeName = "次留_24H后应用外应用在前台";
                break;
            case 100206:
                typeName = "次留_24H后应用后台活跃";
                break;
            case 100210:
                typeName = "次留_元宝提现";
                break;
            case 100121:
                typeName = "激活_支付宝提现";
                break;
            case 100211:
                typeName = "次留_支付宝提现";
                break;
            case 100122:
                typeName = "激活_支付宝rta_新用户";
                break;
            case 100123:
                typeName = "激活_支付宝rta_沉流用户";
                break;
            case 100124:
                typeName = "激活_支付宝rta_空";
                break;
            default:
                break;
        }
        return typeName;
    }

    /**
     * 激活后72小时内才需要上报，超出窗口则不再处理
     */
    public static boolean isAttributionWindowValid() {
        // Checked before everything else, so neither of the two IfNeed methods sends anything
        // until the user has agreed.
        if (!AppConfig.INSTANCE.isAgreed()) {
            LogUtils.e("AdAttributionManger", "not allowGetDeviceInfo");
            return false;
        }
        if (!attributionEnabled) {
            return false;
        }
        // With no stored activation (0), the window check below is skipped and the window counts
        // as open.
        if (activeEventTime == null) {
            activeEventTime = SPUtils.getInstance("AdAttribution").getLong("eventTime_1001", 0L);
        }
        //激活时间大于0，判断72小时窗口
        if (activeEventTime > 0) {
            //72小时，三天时间
            long expireTime = 72 * 60 * 60 * 1000L;
            //已经超过三天了！直接不需要处理
            if (Math.abs(System.currentTimeMillis() - activeEventTime) > expireTime) {
                attributionEnabled = false;
                return false;
            }
        }
        return true;
    }

    /**
     * 上报事件
     *
     * @param needResumbmit 服务端时间校验失败时是否重试一次
     */
    public static void reportEvent(Context context, int eventType, boolean needResumbmit) {
        // Same as reportEventWithExtras with no extra parameters.
        reportEventWithExtras(context, eventType, needResumbmit, null);
    }

    /**
     * 上报事件
     *
     * @param needResumbmit 服务端时间校验失败时是否重试一次
     * @param extras 额外拼接的参数
     */
    public static void reportEventWithExtras(Context context, int eventType, boolean needResumbmit, Map<String, String> extras) {
        LogUtils.d("AdAttributionManger", "report eventType = " + getEventTypeName(eventType));
        //拼接消息
        StringBuilder buffer = DeviceInfoUtils.buildDeviceInfoDefault(context);
        //事件类型
        buffer.append("&eventType=" + eventType);
        //appId，包名
        buffer.append("&appId=" + context.getPackageName());
        //系统平台 android
        buffer.append("&os=" + "android");
        // Extras are appended in the map's iteration order. A null value is written as the text
        // "null".
        if (extras != null) {
            //扩充字段
            for (String key : extras.keySet()) {
                try {
                    String value = null;
                    value = extras.get(key);
                    buffer.append("&");
                    buffer.append(key);
                    buffer.append("=");
                    buffer.append(value);
                } catch (Exception e) {

                }
            }

        }
        LogUtils.d("AdAttributionManger", "report buffer = " + buffer.toString());
        //上报
        Map<String,String> event = new HashMap<>();
        event.put("eventType", getEventTypeName(eventType));
        ReportUtils.reportEvent("report_ad_attribution_start_request",event);
        // The query string is encrypted before sending. Both callbacks run on the Android main
        // thread, which is where activeEventTime and the preferences are updated.
        RetrofitHelper.getInstance().create(AttributionApi.class)
                .reportAttribution(DeviceInfoUtils.encryptDeviceInfo(buffer, 3), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdAttributionResp>() {
                    @Override
                    public void accept(
                            AdAttributionResp result) {
                        if (result != null) {
                            LogUtils.d("AdAttributionManger", "report result = " + result);
                            // "1000" counts as success.
                            if ("1000".equals(result.getResp_status())) {
                                ReportUtils.reportEvent("report_ad_attribution_request_success",event);
                                //激活类事件归因成功时记录激活时间
                                if (eventType >= 100101
                                        && eventType <= 100106
                                        && result.getAdAttributionResultBean() != null
                                        && result.getAdAttributionResultBean().isMatchReport()) {
                                    LogUtils.d("AdAttributionManger", "report sEventActiveTime = " + activeEventTime);
                                    if (activeEventTime == null || activeEventTime == 0) {
                                        activeEventTime = System.currentTimeMillis();
                                        SPUtils.getInstance("AdAttribution").put("eventTime_1001", activeEventTime);
                                    }
                                }
                            } else {
                                // "1005" is reported as a failure. A matched activation event
                                // still records the activation time, exactly as on success.
                                if ("1005".equals(result.getResp_status())) {
                                    ReportUtils.reportEvent("report_ad_attribution_request_failed",event);
                                    //归因，重复上报
                                    if (eventType >= 100101
                                            && eventType <= 100106
                                            && result.getAdAttributionResultBean() != null
                                            && result.getAdAttributionResultBean().isMatchReport()) {
                                        LogUtils.d("AdAttributionManger", "report sEventActiveTime = " + activeEventTime);
                                        if (activeEventTime == null || activeEventTime == 0) {
                                            activeEventTime = System.currentTimeMillis();
                                            SPUtils.getInstance("AdAttribution").put("eventTime_1001", activeEventTime);
                                        }
                                    }
                                } else if (needResumbmit && "1206".equals(result.getResp_status())) {
                                    if (result.getAdAttributionResultBean() != null && result.getAdAttributionResultBean().getSystemTime() > 0) {
                                        AdConfigUtils.syncTimeDeviation(result.getAdAttributionResultBean().getSystemTime());
                                    }
                                    reportEvent(context, eventType, false);
                                    return;
                                }else{
                                    event.put("reason", result != null ? "error code is "+result.getResp_status() : "result is null");
                                    ReportUtils.reportEvent("report_ad_attribution_request_failed",event);
                                }
                            }
                        } else {
                            event.put("reason", result != null ? "error code is "+result.getResp_status() : "result is null");
                            ReportUtils.reportEvent("report_ad_attribution_request_failed",event);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On a transport or parse error, the stored send time for this type is
                        // reset to 0, so the type is tried again after a restart. The in-memory
                        // cache still holds the send time, so it is not retried within this
                        // process.
                        event.put("reason",throwable.getMessage());
                        ReportUtils.reportEvent("report_ad_attribution_request_failed",event);
                        //失败，重置缓存中的时间
                        SPUtils.getInstance("AdAttribution").put("eventTime_" + eventType, 0L);
                    }
                });
    }

    /**
     * 在归因窗口内上报激活类事件，已上报过时转去检查对应的后续事件
     */
    public static void reportActiveIfNeed(Context context, int eventType) {
        //72小时窗口时长内有激活事件
        if (!isAttributionWindowValid()) {
            LogUtils.d("AdAttributionManger", "reportActiveIfNeed 不需要上报 eventType = " + getEventTypeName(eventType));
            return;
        }
        // A stored 0 is cached as well, so the next call skips the preference read.
        Long eventTime = eventTimeCache.get(eventType);
        if (eventTime == null) {
            eventTime = SPUtils.getInstance("AdAttribution").getLong("eventTime_" + eventType, 0L);
            eventTimeCache.put(eventType, eventTime);
        }
        //已经有次时间了，不需要重复上报
        if (eventTime != null && eventTime > 0) {
            // An already-sent type is not sent again; instead it chains to its follow-up types.
            // Repeat-exposure types go through reportActiveIfNeed and second-day types through
            // reportSecondDayActiveIfNeed, each with its own checks. Example: the second call with
            // 100109 sends 100110, and later calls only keep trying 100207.
            LogUtils.d("AdAttributionManger", "reportActiveIfNeed 已经上报过 eventType = " + getEventTypeName(eventType));
            if (eventType == 100101) {
                //T+1天应用外应用在前台
                reportSecondDayActiveIfNeed(context, 100202);
                //24H后应用外应用在前台
                reportSecondDayActiveIfNeed(context, 100205);
            } else if (eventType == 100104) {
                //T+1天应用内应用在前台
                reportSecondDayActiveIfNeed(context, 100201);
                //24H后应用内应用在前台
                reportSecondDayActiveIfNeed(context, 100204);
            } else if (eventType == 100109) {
                //应用外原生再次曝光
                reportActiveIfNeed(context, 100110);
                // 100207 to 100209 have no label in getEventTypeName, so they show as plain
                // numbers in logs. 100111 and 100113 share 100208.
                reportSecondDayActiveIfNeed(context, 100207);
            } else if (eventType == 100111) {
                //应用外插屏再次曝光
                reportActiveIfNeed(context, 100112);
                reportSecondDayActiveIfNeed(context, 100208);
            } else if (eventType == 100113) {
                //应用内插屏再次曝光
                reportActiveIfNeed(context, 100114);
                reportSecondDayActiveIfNeed(context, 100208);
            } else if (eventType == 100116) {
                //激活_激励视频再次曝光
                reportActiveIfNeed(context, 100117);
                reportSecondDayActiveIfNeed(context, 100209);
            } else if (eventType == 100119) {
                //次留_元宝提现
                reportSecondDayActiveIfNeed(context, 100210);
            } else if (eventType == 100121) {
                //次留_支付宝提现
                reportSecondDayActiveIfNeed(context, 100211);
            }
            return;
        }
        //本事件尚未上报；若是应用外第一次在前台且已激活，先检查对应的次留
        if (eventType == 100101) {
            // When 100101 is first seen and activation is already recorded, its second-day types
            // are checked before 100101 itself is sent. This includes the background types 100203
            // and 100206, which the already-sent branch does not reach.
            if (activeEventTime == null) {
                activeEventTime = SPUtils.getInstance("AdAttribution").getLong("eventTime_1001", 0L);
            }
            //如果激活上报过，需要上报对应 的次留
            if (activeEventTime != null && activeEventTime > 0) {
                //T+1天应用外应用在前台
                reportSecondDayActiveIfNeed(context, 100202);
                //24H后应用外应用在前台
                reportSecondDayActiveIfNeed(context, 100205);
                //T1应用后台活跃
                reportSecondDayActiveIfNeed(context, 100203);
                //24H后，应用后台活跃
                reportSecondDayActiveIfNeed(context, 100206);
            }
        }

        // Without a network nothing is stored, so a later call tries again. The send time is
        // stored before the request returns, which keeps a call made meanwhile from sending a
        // duplicate.
        if (NetworkUtils.isConnected()) {
            long now = System.currentTimeMillis();
            //保存本次事件的上报时间
            SPUtils.getInstance("AdAttribution").put("eventTime_" + eventType, now);
            reportEvent(context, eventType, true);
            eventTimeCache.put(eventType, now);
        } else {
            LogUtils.d("AdAttributionManger", "reportActiveIfNeed 无网络 eventType = " + getEventTypeName(eventType));
        }
    }

    /**
     * 第二天的启动事件，才应该上报
     */
    public static void reportSecondDayActiveIfNeed(Context context, int eventType) {
        //剩余窗口时长内有激活事件
        if (!isAttributionWindowValid()) {
            LogUtils.d("AdAttributionManger", "reportSecondDayActiveIfNeed 不需要上报 eventType = " + getEventTypeName(eventType));
            return;
        }
        // Unlike in reportActiveIfNeed, the value is cached only after the already-sent test
        // below.
        Long eventTime = eventTimeCache.get(eventType);
        if (eventTime == null) {
            eventTime = SPUtils.getInstance("AdAttribution").getLong("eventTime_" + eventType, 0L);
        }
        //已经有次时间了，不需要重复上报
        if (eventTime != null && eventTime > 0) {
            LogUtils.d("AdAttributionManger", "reportSecondDayActiveIfNeed 已经上报过 eventType = " + getEventTypeName(eventType));
            return;
        }
        // The type is unsent here, so a 0 is cached and the next call skips the preference read.
        eventTimeCache.put(eventType, eventTime);

        //检查是不是第二天了
        long activeTime = getEventTime(eventType);
        //没激活过，不需要上报
        if (activeTime == 0) {
            // Nothing is stored on this path, so the check repeats on every call until the
            // reference time exists.
            LogUtils.d("AdAttributionManger", "reportSecondDayActiveIfNeed 激活还未上报不报次留 eventType = " + getEventTypeName(eventType));
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.d("AdAttributionManger", "activeTime = " + activeTime + ", currentTimeMillis = " + currentTimeMillis);
        //以下事件按自然日判断是否为第二天，其余事件按激活后24到48小时判断
        if (eventType == 100201
                || eventType == 100202
                || eventType == 100203
                || eventType == 100207
                || eventType == 100209
                || eventType == 100208
                || eventType == 100210
                || eventType == 100211) {
            // The day tests come from TimeUtils.isToday and TimeUtils.isSecondDay. If the
            // reference time is still today, the code waits. If it is not the second day, the
            // in-memory cache is set to now, so this process stops checking the type.
            if (TimeUtils.isToday(activeTime)) {
                LogUtils.d("AdAttributionManger", "reportSecondDayActiveIfNeed 还在一天内不报次留 eventType = " + getEventTypeName(eventType));
                return;
            } else if (!TimeUtils.isSecondDay(activeTime)) {
                LogUtils.d("AdAttributionManger", "reportSecondDayActiveIfNeed 大于2天不报次留 eventType = " + getEventTypeName(eventType));
                SPUtils.getInstance("AdAttribution").getLong("eventTime_" + eventType, currentTimeMillis);
                eventTimeCache.put(eventType, currentTimeMillis);
                return;
            }
        } else {
            // Here the type is sent only when the gap is between 24h and 48h. Example: reference T
            // and a call at T+30h give 108,000,000 ms, which lies between 86,400,000 and
            // 172,800,000, so it is sent. At T+50h the cache is set to now and nothing is sent.
            if (Math.abs(currentTimeMillis - activeTime) < 1 * 24 * 60 * 60 * 1000L) {
                //过去一天内，不需要上报次留
                LogUtils.d("AdAttributionManger", "reportSecondDayActiveIfNeed 还在一天内不报次留 eventType = " + getEventTypeName(eventType));
                return;
            } else if (Math.abs(currentTimeMillis - activeTime) > 2 * 24 * 60 * 60 * 1000L) {
                //过去两天后，不需要上报次留
                LogUtils.d("AdAttributionManger", "reportSecondDayActiveIfNeed 大于2天不报次留 eventType = " + getEventTypeName(eventType));
                SPUtils.getInstance("AdAttribution").getLong("eventTime_" + eventType, currentTimeMillis);
                eventTimeCache.put(eventType, currentTimeMillis);
                return;
            }
        }

        // Without a network the type stays unsent, so later calls retry while the gap stays in
        // range.
        if (NetworkUtils.isConnected()) {
            //保存本次事件的上报时间
            SPUtils.getInstance("AdAttribution").put("eventTime_" + eventType, currentTimeMillis);
            eventTimeCache.put(eventType, currentTimeMillis);
            reportEvent(context, eventType, true);
        } else {
            LogUtils.d("AdAttributionManger", "reportSecondDayActiveIfNeed 无网络 eventType = " + getEventTypeName(eventType));
        }
    }

}
