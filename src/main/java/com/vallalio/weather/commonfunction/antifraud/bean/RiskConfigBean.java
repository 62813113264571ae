/*
 * Top-level risk configuration that Gson fills from JSON: an id, a list of ad-click rules
 * (RiskAdClickConfigBean) and one third-party config (RiskThirdPartyConfigBean). Each nested part
 * is null when the JSON omits it.
 */
package com.vallalio.weather.commonfunction.antifraud.bean;

import java.io.Serializable;
import java.util.List;

public class RiskConfigBean implements Serializable {
    private int id;
    private List<RiskAdClickConfigBean> riskAdClickConfig;
    private RiskThirdPartyConfigBean riskThirdPartyConfig;

    public int getId() {
        return id;
    }

    public List<RiskAdClickConfigBean> getRiskAdClickConfig() {
        return riskAdClickConfig;
    }

    public RiskThirdPartyConfigBean getRiskThirdPartyConfig() {
        return riskThirdPartyConfig;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRiskAdClickConfig(List<RiskAdClickConfigBean> riskAdClickConfig) {
        this.riskAdClickConfig = riskAdClickConfig;
    }

    public void setRiskThirdPartyConfig(RiskThirdPartyConfigBean riskThirdPartyConfig) {
        this.riskThirdPartyConfig = riskThirdPartyConfig;
    }

    @Override
    public String toString() {
        // Nested beans print through their own toString, so the output embeds each rule's text and
        // the third-party config's text.
        return "RiskThirdPartyConfigBean{" +
                ", id=" + id +
                "riskThirdPartyConfig=" + riskThirdPartyConfig +
                "riskAdClickConfig=" + riskAdClickConfig +
                "}";
    }
}
