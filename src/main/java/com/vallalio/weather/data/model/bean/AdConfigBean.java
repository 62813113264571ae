/*
 * Holds one ad configuration entry: slot, type, style, priority, request interval, display time
 * window, ad count, and the texts and flags for self-rendered native and rewarded-video ads. The
 * static constants name the integer codes that the int fields are compared against, grouped by
 * display type, ad type, native layout and page placement. Instances are plain mutable holders
 * with no checks, so any int or list can be stored. Serializable lets an instance be passed or
 * stored as a serialized object.
 */
package com.vallalio.weather.data.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 广告配置类
 */
public class AdConfigBean implements Serializable {

    //广告展示类型  开屏里面用
    //首次开屏广告
    public static final int AD_DISPLAY_TYPE_FIRST_OPEN = 1;
    //非首次开屏广告
    public static final int AD_DISPLAY_TYPE_NOT_FIRST_OPEN = 2;
    //2次及以上发起请求广告
    public static final int AD_DISPLAY_TYPE_NOT_FIRST_REQUEST = 3;

    //广告类型
    //native广告
    public static final int AD_TYPE_NATIVE = 1;
    //插屏广告
    public static final int AD_TYPE_INTERACTION = 2;
    //开屏广告
    public static final int AD_TYPE_SPLASH = 3;
    //激励视频广告
    public static final int AD_TYPE_REWARD_VIDEO = 4;
    //插屏广告新
    public static final int AD_TYPE_INTERACTION_NEW = 5;

    //native广告类型
    //一图
    public static final int NATIVE_TYPE_ONE = 1;
    //两图
    public static final int NATIVE_TYPE_TWO = 2;
    //三图
    public static final int NATIVE_TYPE_THREE = 3;
    //视频
    public static final int NATIVE_TYPE_FOUR = 4;

    //广告展示位置类型
    public static final int AD_PLACE_LAUNCH = 1;
    //进入后台运行
    public static final int AD_PLACE_BACKGROUND_RUNNING = 2;

    //native广告页面位置
    //在开屏精选页使用
    public static final int AD_PLACE_NATIVE_HOME = 3;
    //在15天趋势页面使用
    public static final int AD_PLACE_NATIVE_15_DAYS = 4;
    //在个人中心使用
    public static final int AD_PLACE_NATIVE_MINE = 5;
    //在添加城市页面使用
    public static final int AD_PLACE_NATIVE_ADD_CITY = 6;
    //在天气详情页使用
    public static final int AD_PLACE_NATIVE_WEATHER_DETAILS = 7;
    //在生活指数页面流内使用
    public static final int AD_PLACE_NATIVE_LIVING_INDEX = 8;
    //在气象预警页面使用
    public static final int AD_PLACE_NATIVE_WEATHER_WARNING = 9;

    //互动广告
    //周边天气
    public static final int AD_PLACE_INTERACTION_WURROUN_WEATHER = 10;
    //生活指数
    public static final int AD_PLACE_INTERACTION_LIVING_INDEX = 11;
    //空气质量
    public static final int AD_PLACE_INTERACTION_AIR_QUALITY = 12;
    //天气详情
    public static final int AD_PLACE_INTERACTION_WEATHER_DETAILS = 13;
    //节气详情页面
    public static final int AD_PLACE_INTERACTION_SOLAR_TERMS = 14;
    //幸运星座
    public static final int AD_PLACE_INTERACTION_LUCK_ZODIAC = 15;
    //历史上的今天
    public static final int AD_PLACE_INTERACTION_TODAY_IN_HISTORY = 16;
    //APP冷启动后第一次弹出
    public static final int AD_PLACE_INTERACTION_START = 17;
    //APP切换tab时
    public static final int AD_PLACE_INTERACTION_TAB = 18;
    //当前天气
    public static final int AD_PLACE_INTERACTION_CURRENT_WEATHER = 24;
    //天气提醒
    public static final int AD_PLACE_INTERACTION_WEATHER_REMIND = 28;

    //附加广告
    //在APP内当前天气流内插入
    public static final int AD_PLACE_NATIVE_CURRENT_WEATHER = 19;
    //空气质量
    public static final int AD_PLACE_NATIVE_AIR_QUALITY = 20;

    //横幅广告
    //顶部当前天气
    public static final int AD_PLACE_BANNER_TOP_CURRENT_WEATHER = 21;
    //顶部15天天气详情
    public static final int AD_PLACE_BANNER_TOP_WEATHER_DETAILS = 22;
    //顶部小部件
    public static final int AD_PLACE_BANNER_TOP_WIDGET = 23;


    //语音播报 自渲染条大图 拓展位
    public static final int AD_PLACE_NATIVE_VOICE_ANNOUNCEMENTS = 25;

    //天气加载
    public static final int AD_PLACE_NATIVE_WEATHER_LOAD = 26;

    //天气预测
    public static final int AD_PLACE_NATIVE_WEATHER_PREDICTION = 27;

    //无效广告位
    public static final int AD_PLACE_ENTER = 999;


    /**
     * Identifier of this entry, kept separate from adId. equals is not overridden, so two beans
     * with the same id are still distinct objects.
     */
    private int id;

    //优先级
    private int priorLevel;
    // 广告与平台广告id
    private int adId;
    // 广告位
    private List<Integer> adPlacement;
    // 广告样式
    private int adStyle;
    // 广告类型，取值见 AD_TYPE_*
    private int adType;

    //请求时间间隔
    private int requestTimeInterval;

    /**
     * Read through isDisplayUnlimited. It is false until set.
     */
    private boolean displayUnlimited;

    /**
     * Held as an int rather than a boolean, so any value can be stored. It reads 0 until set.
     */
    private int fullScreen;

    //广告页面位置
    private int adPlace;
    //自渲染原生广告样式
    private int selfRenderingNativeStyle;
    //自渲染原生标题
    private String selfRenderingNativeTitle;
    //自渲染原生按钮文案
    private String selfRenderingNativeButtonText;
    //自渲染原生是否按钮动态变化
    private int selfRenderingNativeButtonDynamic;
    //前端展示位置
    private List<Integer> displayPlace;
    //自渲染原生页面是否显示指导手势
    private boolean selfRenderingButtonGuideGesture;
    //插屏中间广告分类型
    private int interstitialType;
    //插屏中间广告分类型的插屏的样式
    private int interstitialStyle;
    //激励视频广告 是否开启震动提醒
    private boolean motivationVideoNotice;
    //激励视频广告 是否开启悬浮提醒
    private boolean motivationVideoSuspendedNotice;
    //激励视频广告 开启悬浮提醒文案
    private String motivationVideoSuspendedNoticeText;
    //激励视频广告 开启震动提醒文案
    private String motivationVideoNoticeText;
    //前端广告展示条件
    private List<Integer> displayCondition = null;
    //广告显示个数
    private int adCount = 1;
    //开始时间
    private int startTime = 0;
    //结束时间
    private int endTime = 24;


    /**
     * Defaults to 1 when never set, unlike the other int fields, which start at 0.
     */
    public int getAdCount() {
        return adCount;
    }

    public int getAdId() {
        return adId;
    }

    public int getAdPlace() {
        return adPlace;
    }

    /**
     * Returns the stored list itself, or null if it was never set. Edits made through the returned
     * list change this bean.
     */
    public List<Integer> getAdPlacement() {
        return adPlacement;
    }

    public int getAdStyle() {
        return adStyle;
    }

    /**
     * Compare this value with the AD_TYPE_* codes. Those values, 1 to 5, overlap with the
     * NATIVE_TYPE_*, AD_DISPLAY_TYPE_* and AD_PLACE_* codes, so the number alone does not show
     * which group it came from.
     */
    public int getAdType() {
        return adType;
    }

    /**
     * Starts as null, not as an empty list, so callers must check for null before iterating.
     */
    public List<Integer> getDisplayCondition() {
        return displayCondition;
    }

    /**
     * Null until set, like the other list fields. The list returned is the stored one, not a copy.
     */
    public List<Integer> getDisplayPlace() {
        return displayPlace;
    }

    /**
     * Defaults to 24 and pairs with startTime, which defaults to 0. Nothing here checks that
     * startTime is below endTime.
     */
    public int getEndTime() {
        return endTime;
    }

    public int getFullScreen() {
        return fullScreen;
    }

    public int getId() {
        return id;
    }

    public int getInterstitialStyle() {
        return interstitialStyle;
    }

    public int getInterstitialType() {
        return interstitialType;
    }

    public String getMotivationVideoNoticeText() {
        return motivationVideoNoticeText;
    }

    public String getMotivationVideoSuspendedNoticeText() {
        return motivationVideoSuspendedNoticeText;
    }

    /**
     * Returned as stored. Nothing in this class ranks entries by it or defines whether higher or
     * lower values come first.
     */
    public int getPriorLevel() {
        return priorLevel;
    }

    public int getRequestTimeInterval() {
        return requestTimeInterval;
    }

    /**
     * Stored as an int even though it reads as a yes/no setting, so values other than 0 and 1 pass
     * through unchanged.
     */
    public int getSelfRenderingNativeButtonDynamic() {
        return selfRenderingNativeButtonDynamic;
    }

    public String getSelfRenderingNativeButtonText() {
        return selfRenderingNativeButtonText;
    }

    public int getSelfRenderingNativeStyle() {
        return selfRenderingNativeStyle;
    }

    public String getSelfRenderingNativeTitle() {
        return selfRenderingNativeTitle;
    }

    public int getStartTime() {
        return startTime;
    }

    public boolean isDisplayUnlimited() {
        return displayUnlimited;
    }

    public boolean isMotivationVideoNotice() {
        return motivationVideoNotice;
    }

    public boolean isMotivationVideoSuspendedNotice() {
        return motivationVideoSuspendedNotice;
    }

    public boolean isSelfRenderingButtonGuideGesture() {
        return selfRenderingButtonGuideGesture;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    /**
     * Accepts any int, including AD_PLACE_ENTER (999), which the constants mark as an invalid
     * slot, and values that match no AD_PLACE_* constant.
     */
    public void setAdPlace(int adPlace) {
        this.adPlace = adPlace;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * in this bean.
     */
    public void setAdPlacement(List<Integer> adPlacement) {
        this.adPlacement = adPlacement;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    /**
     * No check against the AD_TYPE_* codes. For example, 6 is stored as-is.
     */
    public void setAdType(int adType) {
        this.adType = adType;
    }

    /**
     * Passing null restores the initial state in which there are no display conditions.
     */
    public void setDisplayCondition(List<Integer> displayCondition) {
        this.displayCondition = displayCondition;
    }

    public void setDisplayPlace(List<Integer> displayPlace) {
        this.displayPlace = displayPlace;
    }

    public void setDisplayUnlimited(boolean displayUnlimited) {
        this.displayUnlimited = displayUnlimited;
    }

    /**
     * No range check. A value below startTime is kept as given.
     */
    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setFullScreen(int fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterstitialStyle(int interstitialStyle) {
        this.interstitialStyle = interstitialStyle;
    }

    public void setInterstitialType(int interstitialType) {
        this.interstitialType = interstitialType;
    }

    public void setMotivationVideoNotice(boolean motivationVideoNotice) {
        this.motivationVideoNotice = motivationVideoNotice;
    }

    public void setMotivationVideoNoticeText(String motivationVideoNoticeText) {
        this.motivationVideoNoticeText = motivationVideoNoticeText;
    }

    public void setMotivationVideoSuspendedNotice(boolean motivationVideoSuspendedNotice) {
        this.motivationVideoSuspendedNotice = motivationVideoSuspendedNotice;
    }

    public void setMotivationVideoSuspendedNoticeText(String motivationVideoSuspendedNoticeText) {
        this.motivationVideoSuspendedNoticeText = motivationVideoSuspendedNoticeText;
    }

    public void setPriorLevel(int priorLevel) {
        this.priorLevel = priorLevel;
    }

    /**
     * Stored as given. Zero and negative values are not rejected.
     */
    public void setRequestTimeInterval(int requestTimeInterval) {
        this.requestTimeInterval = requestTimeInterval;
    }

    public void setSelfRenderingButtonGuideGesture(boolean selfRenderingButtonGuideGesture) {
        this.selfRenderingButtonGuideGesture = selfRenderingButtonGuideGesture;
    }

    public void setSelfRenderingNativeButtonDynamic(int selfRenderingNativeButtonDynamic) {
        this.selfRenderingNativeButtonDynamic = selfRenderingNativeButtonDynamic;
    }

    public void setSelfRenderingNativeButtonText(String selfRenderingNativeButtonText) {
        this.selfRenderingNativeButtonText = selfRenderingNativeButtonText;
    }

    public void setSelfRenderingNativeStyle(int selfRenderingNativeStyle) {
        this.selfRenderingNativeStyle = selfRenderingNativeStyle;
    }

    public void setSelfRenderingNativeTitle(String selfRenderingNativeTitle) {
        this.selfRenderingNativeTitle = selfRenderingNativeTitle;
    }

    /**
     * Accepts any int, including values at or above endTime.
     */
    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // Lists every instance field, but none of the static constants. String fields are wrapped
        // in single quotes, so a null text prints as 'null' inside quotes. Lists print through
        // their own toString, or as null. Any new field must be added here to appear in logs.
        return "AdConfigBean{" +
                "id=" + id +
                ", priorLevel=" + priorLevel +
                ", adId=" + adId +
                ", adPlacement=" + adPlacement +
                ", adStyle=" + adStyle +
                ", adType=" + adType +
                ", requestTimeInterval=" + requestTimeInterval +
                ", displayUnlimited=" + displayUnlimited +
                ", fullScreen=" + fullScreen +
                ", adPlace=" + adPlace +
                ", selfRenderingNativeStyle=" + selfRenderingNativeStyle +
                ", selfRenderingNativeTitle='" + selfRenderingNativeTitle + '\'' +
                ", selfRenderingNativeButtonText='" + selfRenderingNativeButtonText + '\'' +
                ", selfRenderingNativeButtonDynamic=" + selfRenderingNativeButtonDynamic +
                ", displayPlace=" + displayPlace +
                ", selfRenderingButtonGuideGesture=" + selfRenderingButtonGuideGesture +
                ", interstitialType=" + interstitialType +
                ", interstitialStyle=" + interstitialStyle +
                ", motivationVideoNotice=" + motivationVideoNotice +
                ", motivationVideoSuspendedNotice=" + motivationVideoSuspendedNotice +
                ", motivationVideoSuspendedNoticeText='" + motivationVideoSuspendedNoticeText + '\'' +
                ", motivationVideoNoticeText='" + motivationVideoNoticeText + '\'' +
                ", displayCondition=" + displayCondition +
                ", adCount=" + adCount +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }
}
