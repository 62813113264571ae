// Plain stand-in for the Baidu mobads ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.baidu.mobads.sdk.api;

public interface AdViewListener {
    void onAdSwitch();
    void onAdShow(org.json.JSONObject a0);
    void onAdReady(AdView a0);
    void onAdFailed(String a0);
    void onAdClose(org.json.JSONObject a0);
    void onAdClick(org.json.JSONObject a0);
}
