// Plain stand-in for the vivo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.vivo.mobilead.model;

public interface VCustomController {
    boolean isCanUsePhoneState();
    java.lang.String getImei();
    boolean isCanUseLocation();
    com.vivo.mobilead.model.VLocation getLocation();
    boolean isCanUseWriteExternal();
    boolean isCanPersonalRecommend();
    boolean isCanUseImsi();
    boolean isCanUseApplist();
    boolean isCanUseWifiState();
}
