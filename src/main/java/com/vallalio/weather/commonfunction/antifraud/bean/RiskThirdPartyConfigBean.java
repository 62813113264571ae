/*
 * Holds third-party risk settings read from JSON: an execution strategy and time, three long
 * intervals and a list of risk levels. The public constants name the strategy codes 1, 2, 4 and 7
 * that executionStrategy can be compared with. The class never checks the value itself, so any int
 * is stored as given.
 */
package com.vallalio.weather.commonfunction.antifraud.bean;

import java.io.Serializable;
import java.util.List;

public class RiskThirdPartyConfigBean implements Serializable {
    public static final int EXECUTION_TYPE_WARING = 1;
    public static final int EXECUTION_TYPE_EXIT = 2;
    public static final int EXECUTION_TYPE_REQUEST_SHU_MEI = 4;
    public static final int EXECUTION_TYPE_DISABLE_AD = 7;

    /**
     * Compared against the EXECUTION_TYPE_* codes; it is 0 when absent, which matches none of
     * them.
     */
    private int executionStrategy;
    private int executionTime;
    private int id;
    /**
     * None of the three intervals states a unit in this class; each is 0 when the JSON leaves it
     * out.
     */
    private long initializationInterval;
    private long queryInterval;
    private long requestInterval;
    /**
     * Integer risk levels; null when the JSON has no such list, so check before iterating.
     */
    private List<Integer> shieldAdRiskLevel;

    public int getExecutionStrategy() {
        return executionStrategy;
    }

    public int getExecutionTime() {
        return executionTime;
    }

    public int getId() {
        return id;
    }

    public long getInitializationInterval() {
        return initializationInterval;
    }

    public long getQueryInterval() {
        return queryInterval;
    }

    public long getRequestInterval() {
        return requestInterval;
    }

    public List<Integer> getShieldAdRiskLevel() {
        return shieldAdRiskLevel;
    }

    public void setExecutionStrategy(int executionStrategy) {
        this.executionStrategy = executionStrategy;
    }

    public void setExecutionTime(int executionTime) {
        this.executionTime = executionTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInitializationInterval(long initializationInterval) {
        this.initializationInterval = initializationInterval;
    }

    public void setQueryInterval(long queryInterval) {
        this.queryInterval = queryInterval;
    }

    public void setRequestInterval(long requestInterval) {
        this.requestInterval = requestInterval;
    }

    public void setShieldAdRiskLevel(List<Integer> shieldAdRiskLevel) {
        this.shieldAdRiskLevel = shieldAdRiskLevel;
    }

    @Override
    public String toString() {
        return "RiskControlConfigBean{" +
                "id=" + id +
                ", initializationInterval=" + initializationInterval +
                ", requestInterval=" + requestInterval +
                ", queryInterval=" + queryInterval +
                ", shieldAdRiskLevel=" + shieldAdRiskLevel +
                ", executionStrategy=" + executionStrategy +
                ", executionTime=" + executionTime +
                '}';
    }
}
