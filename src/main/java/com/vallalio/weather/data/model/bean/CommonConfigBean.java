/*
 * Holds a set of configuration values as plain mutable fields, each read and written through its
 * own getter and setter with no checks or conversion. Nothing is computed or validated here, so
 * any range or meaning a field carries is enforced by whatever code reads it. Because the class is
 * Serializable, every non-transient field, including any added later, travels with a serialized
 * instance. The toString output covers only the fields from priorLevel through
 * screenInsertAdAnswerInterval.
 */
package com.vallalio.weather.data.model.bean;

import java.io.Serializable;

public class CommonConfigBean implements Serializable {

    /**
     * Like every int field here, priorLevel stays 0 unless a setter assigns it, so a zero can mean
     * either an explicit value or one that was never set.
     */
    private int priorLevel;
    private int id;
    private int adStorm;
    private int adStormIncentiveVideoAnswerInterval;
    private int adStormScreenInsertInterval;
    private int answerAdAnswerInterval;
    /**
     * answerMaxCash is kept as a String while its neighbours are ints, so a reader that needs a
     * number must parse it and handle null, which is its default.
     */
    private String answerMaxCash;
    private int configureRequestInterval;
    private int lowPriceAdMaxValue;//低价广告最大值
    private int lowPriceAdSwitching;
    private int lowPriceEcpmEvaluation;
    private String lowPriceHeadlineAppId;//低价头条广告id
    private int screenInsertAdAnswerInterval;

    // 悬浮窗红包相关
    private int homePageTab;
    /**
     * These two flags default to false when no value is assigned, so an absent setting reads the
     * same as an explicit false.
     */
    private boolean newUserAwardStatus;
    private boolean redBagPopupCloseSwitch;
    private int redPacketNum;
    
    
    // 新用户奖励相关
    // 新用户奖励开关
    private boolean newUserRewardSwitch;
    // 新用户奖励金额
    private double newUserRewardMoney;
    // 新用户奖励元宝数
    private  int newUserRewardYuanBaoNum;

    private int timingOfTurnTime;

    private int autoAdNum;
    /**
     * No unit is fixed for timingOfTurnTime, autoAdDelayTime or the login delays below; each is a
     * bare int stored as given, so readers must agree on the unit.
     */
    private int autoAdDelayTime;

    // 登录相关
    private int wechatLoginDelay;     // 微信登录延时
    private int alipayLoginDelay;     // 支付宝登录延时




    /**
     * Prints only the first thirteen fields, and the two String ones are wrapped in single quotes,
     * showing 'null' when unset; the floating window, reward, timing, auto ad and login fields are
     * left out, so a logged config does not show them.
     */
    @Override
    public String toString() {
        return "CommonConfigBean{" +
                "priorLevel=" + priorLevel +
                ", id=" + id +
                ", adStorm=" + adStorm +
                ", adStormIncentiveVideoAnswerInterval=" + adStormIncentiveVideoAnswerInterval +
                ", adStormScreenInsertInterval=" + adStormScreenInsertInterval +
                ", answerAdAnswerInterval=" + answerAdAnswerInterval +
                ", answerMaxCash='" + answerMaxCash + '\'' +
                ", configureRequestInterval=" + configureRequestInterval +
                ", lowPriceAdMaxValue=" + lowPriceAdMaxValue +
                ", lowPriceAdSwitching=" + lowPriceAdSwitching +
                ", lowPriceEcpmEvaluation=" + lowPriceEcpmEvaluation +
                ", lowPriceHeadlineAppId='" + lowPriceHeadlineAppId + '\'' +
                ", screenInsertAdAnswerInterval=" + screenInsertAdAnswerInterval +
                '}';
    }

    public int getHomePageTab() {
        return homePageTab;
    }

    public void setHomePageTab(int homePageTab) {
        this.homePageTab = homePageTab;
    }

    public boolean isNewUserRewardSwitch() {
        return newUserRewardSwitch;
    }

    public void setNewUserRewardSwitch(boolean newUserRewardSwitch) {
        this.newUserRewardSwitch = newUserRewardSwitch;
    }

    public int getNewUserRewardYuanBaoNum() {
        return newUserRewardYuanBaoNum;
    }

    public void setNewUserRewardYuanBaoNum(int newUserRewardYuanBaoNum) {
        this.newUserRewardYuanBaoNum = newUserRewardYuanBaoNum;
    }

    /**
     * Reads a field declared further down; Java lets members appear in any order, so this accessor
     * pair works even though it precedes the declaration.
     */
    public boolean isNewUserRewardPopupSwitch() {
        return newUserRewardPopupSwitch;
    }

    public void setNewUserRewardPopupSwitch(boolean newUserRewardPopupSwitch) {
        this.newUserRewardPopupSwitch = newUserRewardPopupSwitch;
    }

    private boolean newUserRewardPopupSwitch;//新用户奖励弹窗开关,true开,false关闭

    /**
     * newUserRewardMoney is a double, so an amount such as 0.1 is held as the nearest binary
     * fraction and may print with extra digits if formatted without rounding.
     */
    public double getNewUserRewardMoney() {
        return newUserRewardMoney;
    }

    public void setNewUserRewardMoney(double newUserRewardMoney) {
        this.newUserRewardMoney = newUserRewardMoney;
    }
    /**
     * The delay setters accept any int, negatives included; nothing here clamps them.
     */
    public int getWechatLoginDelay() {
        return wechatLoginDelay;
    }

    public void setWechatLoginDelay(int wechatLoginDelay) {
        this.wechatLoginDelay = wechatLoginDelay;
    }

    public int getAlipayLoginDelay() {
        return alipayLoginDelay;
    }

    public void setAlipayLoginDelay(int alipayLoginDelay) {
        this.alipayLoginDelay = alipayLoginDelay;
    }
    public int getPriorLevel() {
        return priorLevel;
    }

    public void setPriorLevel(int priorLevel) {
        this.priorLevel = priorLevel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAdStorm() {
        return adStorm;
    }

    public void setAdStorm(int adStorm) {
        this.adStorm = adStorm;
    }

    public int getAdStormIncentiveVideoAnswerInterval() {
        return adStormIncentiveVideoAnswerInterval;
    }

    public void setAdStormIncentiveVideoAnswerInterval(int adStormIncentiveVideoAnswerInterval) {
        this.adStormIncentiveVideoAnswerInterval = adStormIncentiveVideoAnswerInterval;
    }

    public int getAdStormScreenInsertInterval() {
        return adStormScreenInsertInterval;
    }

    public void setAdStormScreenInsertInterval(int adStormScreenInsertInterval) {
        this.adStormScreenInsertInterval = adStormScreenInsertInterval;
    }

    public int getAnswerAdAnswerInterval() {
        return answerAdAnswerInterval;
    }

    public void setAnswerAdAnswerInterval(int answerAdAnswerInterval) {
        this.answerAdAnswerInterval = answerAdAnswerInterval;
    }

    public int getScreenInsertAdAnswerInterval() {
        return screenInsertAdAnswerInterval;
    }

    public void setScreenInsertAdAnswerInterval(int screenInsertAdAnswerInterval) {
        this.screenInsertAdAnswerInterval = screenInsertAdAnswerInterval;
    }
    public String getAnswerMaxCash() {
        return answerMaxCash;
    }

    public void setAnswerMaxCash(String answerMaxCash) {
        this.answerMaxCash = answerMaxCash;
    }

    public int getConfigureRequestInterval() {
        return configureRequestInterval;
    }

    public void setConfigureRequestInterval(int configureRequestInterval) {
        this.configureRequestInterval = configureRequestInterval;
    }

    public int getLowPriceAdMaxValue() {
        return lowPriceAdMaxValue;
    }

    public void setLowPriceAdMaxValue(int lowPriceAdMaxValue) {
        this.lowPriceAdMaxValue = lowPriceAdMaxValue;
    }

    public int getLowPriceAdSwitching() {
        return lowPriceAdSwitching;
    }

    public void setLowPriceAdSwitching(int lowPriceAdSwitching) {
        this.lowPriceAdSwitching = lowPriceAdSwitching;
    }

    public int getLowPriceEcpmEvaluation() {
        return lowPriceEcpmEvaluation;
    }

    public void setLowPriceEcpmEvaluation(int lowPriceEcpmEvaluation) {
        this.lowPriceEcpmEvaluation = lowPriceEcpmEvaluation;
    }

    /**
     * Null on a fresh instance; the setter stores whatever String it gets without trimming or
     * checking.
     */
    public String getLowPriceHeadlineAppId() {
        return lowPriceHeadlineAppId;
    }

    public void setLowPriceHeadlineAppId(String lowPriceHeadlineAppId) {
        this.lowPriceHeadlineAppId = lowPriceHeadlineAppId;
    }


    public boolean isNewUserAwardStatus() {
        return newUserAwardStatus;
    }

    public void setNewUserAwardStatus(boolean newUserAwardStatus) {
        this.newUserAwardStatus = newUserAwardStatus;
    }

    public boolean isRedBagPopupCloseSwitch() {
        return redBagPopupCloseSwitch;
    }

    public void setRedBagPopupCloseSwitch(boolean redBagPopupCloseSwitch) {
        this.redBagPopupCloseSwitch = redBagPopupCloseSwitch;
    }

    /**
     * redPacketNum is a plain int copied in and out; nothing ties it to redBagPopupCloseSwitch or
     * newUserAwardStatus, so callers keep them consistent.
     */
    public int getRedPacketNum() {
        return redPacketNum;
    }

    public void setRedPacketNum(int redPacketNum) {
        this.redPacketNum = redPacketNum;
    }

    public int getTimingOfTurnTime() {
        return timingOfTurnTime;
    }

    public void setTimingOfTurnTime(int timingOfTurnTime) {
        this.timingOfTurnTime = timingOfTurnTime;
    }

    /**
     * autoAdNum and autoAdDelayTime are set independently; neither setter checks the other, so a
     * count without a delay, or the reverse, is accepted.
     */
    public int getAutoAdNum() {
        return autoAdNum;
    }

    public void setAutoAdNum(int autoAdNum) {
        this.autoAdNum = autoAdNum;
    }

    public int getAutoAdDelayTime() {
        return autoAdDelayTime;
    }

    public void setAutoAdDelayTime(int autoAdDelayTime) {
        this.autoAdDelayTime = autoAdDelayTime;
    }
}
