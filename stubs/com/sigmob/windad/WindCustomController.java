// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.sigmob.windad;

public interface WindCustomController {
    String getDevImei();
    boolean isCanUseLocation();
    boolean isCanUsePhoneState();
    boolean isCanUseAndroidId();
    boolean isCanUseAppList();
    String getAndroidId();
    String getDevOaid();
}
