/*
 * Request body that Gson writes as two nested objects under the keys device and imp.
 */
package com.vallaria.yoyoplat.bean;

/**
 * Ad request: the device and the impression asked for.
 */
public class DRequestBean {
    private DeviceDTO device;
    private ImpDTO imp;

    public void setDevice(DeviceDTO device) {
        this.device = device;
    }

    public void setImp(ImpDTO imp) {
        this.imp = imp;
    }
}
