// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onAdPresent();
    void onADLoaded();
    void onLpClosed();
    void onAdDismissed();
    void onAdFailed(String a0);
    void onAdCacheFailed();
    void onAdCacheSuccess();
    void onAdClick();
}
