/*
 * A tip text with an int type, read from JSON; toString prints type first and quotes tips, as in
 * RiskTipsBean{type=1, tips='abc'}.
 */
package com.vallalio.weather.commonfunction.antifraud.bean;

import java.io.Serializable;

public class RiskTipsBean implements Serializable {
    private String tips;
    private int type;

    public String getTips() {
        return tips;
    }

    public int getType() {
        return type;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "RiskTipsBean{" +
                "type=" + type +
                ", tips='" + tips + '\'' +
                '}';
    }
}
