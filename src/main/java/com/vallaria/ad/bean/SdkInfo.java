/*
 * Holds the record of one ad request: identity (SDK version, source, placement ids), timing
 * stamps, request and click counters, error result, price strings and aggregation details, all
 * read and written through plain accessors. Beyond storage, two lookup tables turn the source
 * strings into integer codes, the request id is generated lazily on first read, and adClick counts
 * clicks. Several fields start non-zero or non-null (requestTimes and adNum at 1,
 * gromoreBiddingType at -1, ecpm and ecpmLevel as empty strings), so a freshly built object
 * already reports those values.
 */
package com.vallaria.ad.bean;

import android.text.TextUtils;

import com.vallaria.ad.utils.XLog;

import java.util.UUID;

/**
 * 广告SDK信息
 */
public class SdkInfo {

    /**
     * SDK 版本号
     */
    private String sdkVersion;
    /**
     * 广告来源
     */
    private String source;
    /**
     * 广告位id
     */
    private String adPlaceId;
    /**
     * 自有广告id
     */
    private int uuAdId;
    /**
     * 请求开始时间
     */
    private long requestStartTime;
    /**
     * 请求结束时间
     */
    private long requestEndTime;
    /**
     * 广告展示开始时间
     */
    private long showStartTime;
    /**
     * 请求次数
     */
    private int requestTimes = 1;
    /**
     * 请求是否成功
     */
    private int errorCode;
    /**
     * 请求的错误信息
     */
    private String errorMsg;
    /**
     * 点击次数
     */
    private int clickTimes;
    /**
     * 点击时间
     */
    private long clickTime;
    /**
     * 广告缓存
     */
    private boolean isCached;
    /**
     * 广告eCpm
     */
    private String ecpm = "";
    /**
     * 广告ECPM价格等级
     */
    private String ecpmLevel = "";
    /**
     * 自有平台notice_type
     */
    private String noticeType;
    /**
     * 自有平台type
     */
    private String dialogAction;
    /**
     * 广告形式，取值见 AD_TYPE_* 常量
     */
    private int adType;
    /**
     * requestPlace 1，外层插屏，应用，2，外次插屏相应时机，3，应用内，4，应用内广告结果回调，5，提前调用
     */
    private int requestPlace;

    /**
     * showWay and showPlace have no range checks and default to 0; of the two, only showWay
     * appears in toString.
     */
    private int showWay;
    private int showPlace;
    /**
     * gromore 广告id
     */
    private String gromoreAdPlaceId;
    /**
     * 聚合广告的实际广告来源
     */
    private String gromoreSource;
    /**
     * 上报聚合次广告id
     */
    private String gromoreCustomSource;
    /**
     * 聚合竞价类型
     */
    private int gromoreBiddingType = -1;
    /**
     * 自定义请求编号
     */
    private String requestIdStr;

    /**
     * Starts at 1, so an object whose setAdNum is never called reports one ad; like requestTimes,
     * nothing in this class increments it.
     */
    private int adNum = 1;


    /**
     * 请求外部SDK 时调用
     */
    public static final int REQUEST_PLACE_EXTERNAL_EXECUTING = 1;

    /**
     * 外部SDK 返回事件时调用
     */
    public static final int REQUEST_PLACE_EXTERNAL_EXECUTE_RESULT_BACK = 2;

    /**
     * 请求广告动作的时候调用
     */
    public static final int REQUEST_PLACE_APP_EXECUTING = 3;

    /**
     * 请阿特拉斯广告结果返回时调用
     */
    public static final int REQUEST_PLACE_APP_EXECUTE_RESULT_BACK = 4;

    /**
     * 提前调用
     */
    public static final int REQUEST_PLACE_BEFOREHAND = 5;

    /**
     * 其他
     */
    public static final int REQUEST_PLACE_OTHER = 100;


    // 开屏广告
    public static final int AD_TYPE_SPLASH = 1;
    // 原生广告
    public static final int AD_TYPE_NATIVE = 2;
    // 插屏广告
    public static final int AD_TYPE_INTERACTION = 4;
    // banner广告
    public static final int AD_TYPE_BANNER = 3;
    // 插屏广告
    public static final int AD_TYPE_INTERACTION_NEW = 5;
    // 激励视频广告
    public static final int AD_TYPE_REWARD_VIDEO = 6;

    /**
     * Leaves every field at its declared default; the overloads below each fill a wider set of
     * identity fields and leave the rest to setters.
     */
    public SdkInfo() {
    }

    public SdkInfo(String sdkVersion, String source) {
        this.sdkVersion = sdkVersion;
        this.source = source;
    }

    public SdkInfo(String sdkVersion, String source, String adPlaceId, int uuAdId) {
        this.sdkVersion = sdkVersion;
        this.source = source;
        this.adPlaceId = adPlaceId;
        this.uuAdId = uuAdId;
    }

    /**
     * The last two parameters are Strings (noticeType, dialogAction), while the next overload
     * takes ints (adType, requestPlace); the argument types alone decide which of the two runs.
     */
    public SdkInfo(String sdkVersion, String source, String adPlaceId, int uuAdId, String noticeType, String dialogAction) {
        this.sdkVersion = sdkVersion;
        this.source = source;
        this.adPlaceId = adPlaceId;
        this.uuAdId = uuAdId;
        this.noticeType = noticeType;
        this.dialogAction = dialogAction;
    }

    /**
     * Pass an AD_TYPE_* constant as adType and a REQUEST_PLACE_* constant as requestPlace; neither
     * value is checked against those constants.
     */
    public SdkInfo(String sdkVersion, String source, String adPlaceId, int uuAdId, int adType, int requestPlace) {
        this.sdkVersion = sdkVersion;
        this.source = source;
        this.adPlaceId = adPlaceId;
        this.uuAdId = uuAdId;
        this.adType = adType;
        this.requestPlace = requestPlace;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getSource() {
        return source;
    }

    /**
     * Matches source exactly and case-sensitively against a fixed table; any unlisted string gives
     * 0, as does null or empty, so 0 cannot tell an unset source from an unknown one. For example
     * "KS" returns 10, while "ks" falls through to 0.
     */
    public int getSourceInt() {
        // Needed before the switch, because switching on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(source)) {
            return 0;
        }
        switch (source) {
            case "BAIDU":
                return 1;
            case "TENCENT":
                return 2;
            case "TOU_TIAO":
                return 3;
            case "KS":
                return 10;
            case "GRO_MORE":
                return 12;
            case "SIGMOB":
                return 13;
            case "MBRIDGE":
                return 14;
            case "VIVO":
                return 15;
            case "OPPO":
                return 16;
            case "xiaomi":
                return 19;
            case "YOYO_PLAT":
                return 6;

        }
        return 0;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAdPlaceId() {
        return adPlaceId;
    }

    public void setAdPlaceId(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public int getUuAdId() {
        return uuAdId;
    }

    public void setUuAdId(int uuAdId) {
        this.uuAdId = uuAdId;
    }

    public long getRequestStartTime() {
        return requestStartTime;
    }

    public void setRequestStartTime(long requestStartTime) {
        this.requestStartTime = requestStartTime;
    }

    public long getRequestEndTime() {
        return requestEndTime;
    }

    public void setRequestEndTime(long requestEndTime) {
        this.requestEndTime = requestEndTime;
    }

    public long getShowStartTime() {
        return showStartTime;
    }

    public void setShowStartTime(long showStartTime) {
        this.showStartTime = showStartTime;
    }

    public int getRequestTimes() {
        return requestTimes;
    }

    public void setRequestTimes(int requestTimes) {
        this.requestTimes = requestTimes;
    }

    public int getClickTimes() {
        return clickTimes;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public long getClickTime() {
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setCached(boolean isCached) {
        this.isCached = isCached;
    }

    public boolean isCached() {
        return isCached;
    }

    public String getECPM() {
        return ecpm;
    }

    public void setECPM(String ecpm) {
        // Logs each incoming value at debug level before storing it; null is accepted and replaces
        // the empty-string default, so readers must not assume non-null.
        XLog.d("SdkInfo","setECPM ecpm = " + ecpm);
        this.ecpm = ecpm;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public void setECPMLevel(String ecpmLevel) {
        // Same logging as setECPM; a null argument replaces the empty-string default.
        XLog.d("SdkInfo","setECPMLevel ecpmLevel = " + ecpmLevel);
        this.ecpmLevel = ecpmLevel;
    }

    /**
     * 请求发生地点
     * 1，外部插屏，应用自己的插屏相应时机事件
     * 2，外部sdk 返回的事件回调
     * 3，请求广告动作的时候调用
     * 4，请阿特拉斯广告结果返回时调用
     * 5，提前调用
     * @return requestPlace
     */
    public int getRequestPlace() {
        return requestPlace;
    }

    public void setRequestPlace(int requestPlace) {
        this.requestPlace = requestPlace;
    }

    public String getGromoreAdPlaceId() {
        return gromoreAdPlaceId;
    }

    public void setGromoreAdPlaceId(String gromoreAdPlaceId) {
        this.gromoreAdPlaceId = gromoreAdPlaceId;
    }

    public String getGromoreSource() {
        return gromoreSource;
    }

    /**
     * Same pattern as getSourceInt, but the keys are lower case. Every code it can return is also
     * one that getSourceInt returns, so both fields share one scale. For example "ks" gives 10
     * here, as "KS" does there, and an unlisted or empty value gives 0.
     */
    public int getGromoreSourceInt() {
        // Guards the switch against a null string, which would otherwise throw
        // NullPointerException.
        if (TextUtils.isEmpty(gromoreSource)) {
            return 0;
        }
        switch (gromoreSource) {
            case "baidu":
                return 1;
            case "gdt":
                return 2;
            case "pangle":
                return 3;
            case "ks":
                return 10;
            case "sigmob":
                return 13;
            case "mintegral":
                return 14;
            case "vivo":
                return 15;
            case "oppo":
                return 16;
            case "xiaomi":
                return 19;
        }
        return 0;
    }

    public void setGromoreSource(String gromoreSource) {
        this.gromoreSource = gromoreSource;
    }

    public String getGromoreCustomSource() {
        return gromoreCustomSource;
    }

    public void setGromoreCustomSource(String gromoreCustomSource) {
        this.gromoreCustomSource = gromoreCustomSource;
    }

    /**
     * Returns -1 until a setter runs, so a bidding type that was never set stays apart from an
     * explicit 0.
     */
    public int getGromoreBiddingType() {
        return gromoreBiddingType;
    }

    public void setGromoreBiddingType(int gromoreBiddingType) {
        this.gromoreBiddingType = gromoreBiddingType;
    }


    /**
     * Generates a random UUID on the first call that finds the id null or empty, then stores it,
     * so every later call returns the same id. Setting null or "" via setRequestIdStr makes the
     * next read generate a fresh one.
     */
    public String getRequestIdStr() {
        if (TextUtils.isEmpty(requestIdStr)) {
            requestIdStr = UUID.randomUUID().toString();
        }
        return requestIdStr;
    }

    public void setRequestIdStr(String requestIdStr) {
        this.requestIdStr = requestIdStr;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getDialogAction() {
        return dialogAction;
    }

    public void setDialogAction(String dialogAction) {
        this.dialogAction = dialogAction;
    }

    public int getShowWay() {
        return showWay;
    }

    public void setShowWay(int showWay) {
        this.showWay = showWay;
    }

    public int getShowPlace() {
        return showPlace;
    }

    public void setShowPlace(int showPlace) {
        this.showPlace = showPlace;
    }

    public int getAdNum() {
        return adNum;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    @Override
    public String toString() {
        // Covers only some fields: errorCode, errorMsg, isCached, adType, requestPlace, showPlace,
        // adNum, requestIdStr and the gromore fields are not printed, so logs built from it do not
        // show them.
        return "SdkInfo{" +
                "sdkVersion='" + sdkVersion + '\'' +
                ", source='" + source + '\'' +
                ", adPlaceId='" + adPlaceId + '\'' +
                ", uuAdId=" + uuAdId +
                ", requestStartTime=" + requestStartTime +
                ", requestEndTime=" + requestEndTime +
                ", showStartTime=" + showStartTime +
                ", requestTimes=" + requestTimes +
                ", clickTimes=" + clickTimes +
                ", clickTime=" + clickTime +
                ", ecpm='" + ecpm + '\'' +
                ", ecpmLevel='" + ecpmLevel + '\'' +
                ", noticeType='" + noticeType + '\'' +
                ", dialogAction='" + dialogAction + '\'' +
                ", showWay='" + showWay + '\'' +
                '}';
    }

    /**
     * The class has no setter for clickTimes, so this method is the only way the count grows. Each
     * call adds one and overwrites clickTime with the current wall-clock milliseconds, so
     * clickTime records only the latest click.
     */
    public void adClick() {
        clickTimes++;
        setClickTime(System.currentTimeMillis());
    }
}
