/*
 * Carries a list of AdConfigBean entries with version, time and source values, sorting the list
 * lazily by priorLevel on first read.
 */
package com.vallalio.weather.data.model.bean;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class ConfigBean implements Serializable {

    /**
     * Set once a non-empty list has been sorted and never cleared, so a list passed to
     * setAdConfigs afterwards is returned in its given order.
     */
    private boolean isSort = false;
    private List<AdConfigBean> adConfigs;
    private long configVersion;
    private long systemTime;
    private int attributeSource = -1;//属性来源，默认 -1

    // 首次取用时按 priorLevel 升序排序
    public List<AdConfigBean> getAdConfigs() {
        if (!isSort && adConfigs != null && adConfigs.size() > 0) {
            isSort = true;
            // Sorts in place, so the caller's list is reordered; priorLevels 3, 1, 2 become 1, 2,
            // 3, and equal levels keep their order.
            Collections.sort(adConfigs, (o1, o2) -> o1.getPriorLevel() - o2.getPriorLevel());
        }
        return adConfigs;
    }

    public void setAdConfigs(List<AdConfigBean> adConfigs) {
        this.adConfigs = adConfigs;
    }

    public int getAttributeSource() {
        return attributeSource;
    }

    public void setAttributeSource(int attributeSource) {
        this.attributeSource = attributeSource;
    }

    public long getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(long configVersion) {
        this.configVersion = configVersion;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

}
