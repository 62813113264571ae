// Plain stand-in for the Sigmob ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.sigmob.windad;

public interface WindCustomController {
    java.lang.String getDevImei();
    boolean isCanUseLocation();
    boolean isCanUsePhoneState();
    boolean isCanUseAndroidId();
    boolean isCanUseAppList();
    java.lang.String getAndroidId();
    java.lang.String getDevOaid();
}
