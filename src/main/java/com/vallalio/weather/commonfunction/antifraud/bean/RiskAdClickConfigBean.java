/*
 * Carries one ad-click risk rule as Gson parses it from JSON: an id, two lists of integer codes,
 * and int settings for a repeated-click check. The class only stores values and holds no logic.
 * The setters keep the lists by reference, so a caller's later changes to a list show through the
 * getter. RiskConfigBean holds a list of these rules.
 */
package com.vallalio.weather.commonfunction.antifraud.bean;

import java.io.Serializable;
import java.util.List;

public class RiskAdClickConfigBean implements Serializable {

    private int id;
    /**
     * Integer platform codes; null when the JSON has no such key, as with
     * singleRepeatedClickAdType.
     */
    private List<Integer> singleRepeatedAdPlatform;
    private List<Integer> singleRepeatedClickAdType;
    /**
     * Like the other int settings, 0 when absent, since Gson leaves missing primitives at their
     * defaults.
     */
    private int singleRepeatedExecutionStrategy;
    private int singleRepeatedExecutionTime;
    private int singleRepeatedJudgeAdNumRange;
    private int singleRepeatedNum;

    public int getId() {
        return id;
    }

    public List<Integer> getSingleRepeatedAdPlatform() {
        return singleRepeatedAdPlatform;
    }

    public List<Integer> getSingleRepeatedClickAdType() {
        return singleRepeatedClickAdType;
    }

    public int getSingleRepeatedExecutionStrategy() {
        return singleRepeatedExecutionStrategy;
    }

    public int getSingleRepeatedExecutionTime() {
        return singleRepeatedExecutionTime;
    }

    public int getSingleRepeatedJudgeAdNumRange() {
        return singleRepeatedJudgeAdNumRange;
    }

    public int getSingleRepeatedNum() {
        return singleRepeatedNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSingleRepeatedAdPlatform(List<Integer> singleRepeatedAdPlatform) {
        this.singleRepeatedAdPlatform = singleRepeatedAdPlatform;
    }

    public void setSingleRepeatedClickAdType(List<Integer> singleRepeatedClickAdType) {
        this.singleRepeatedClickAdType = singleRepeatedClickAdType;
    }

    public void setSingleRepeatedExecutionStrategy(int singleRepeatedExecutionStrategy) {
        this.singleRepeatedExecutionStrategy = singleRepeatedExecutionStrategy;
    }

    public void setSingleRepeatedExecutionTime(int singleRepeatedExecutionTime) {
        this.singleRepeatedExecutionTime = singleRepeatedExecutionTime;
    }

    public void setSingleRepeatedJudgeAdNumRange(int singleRepeatedJudgeAdNumRange) {
        this.singleRepeatedJudgeAdNumRange = singleRepeatedJudgeAdNumRange;
    }

    public void setSingleRepeatedNum(int singleRepeatedNum) {
        this.singleRepeatedNum = singleRepeatedNum;
    }

    @Override
    public String toString() {
        // Lists print through their own toString, so a missing list shows as "null", for example
        // "singleRepeatedAdPlatform=null".
        return "RiskAdClickConfigBean{" +
                "id=" + id +
                ", singleRepeatedAdPlatform=" + singleRepeatedAdPlatform +
                ", singleRepeatedClickAdType=" + singleRepeatedClickAdType +
                ", singleRepeatedExecutionStrategy=" + singleRepeatedExecutionStrategy +
                ", singleRepeatedExecutionTime=" + singleRepeatedExecutionTime +
                ", singleRepeatedJudgeAdNumRange=" + singleRepeatedJudgeAdNumRange +
                ", singleRepeatedNum=" + singleRepeatedNum +
                '}';
    }
}
