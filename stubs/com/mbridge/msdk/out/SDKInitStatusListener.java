// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitFail(String a0);
    void onInitSuccess();
}
