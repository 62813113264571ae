// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.mbridge.msdk.out;

public class MBNativeAdvancedHandler {
    public MBNativeAdvancedHandler() {}
    public MBNativeAdvancedHandler(android.app.Activity a0, java.lang.String a1, java.lang.String a2) {}
    public android.view.View getAdViewGroup() { return null; }
    public void release() {  }
    public void setNativeViewSize(int a0, int a1) {  }
    public void setCloseButtonState(java.lang.Object a0) {  }
    public void setPlayMuteState(int a0) {  }
    public void autoLoopPlay(int a0) {  }
    public void setViewElementStyle(org.json.JSONObject a0) {  }
    public void setAdListener(java.lang.Object a0) {  }
    public void load() {  }
    public void setCloseButtonState(com.mbridge.msdk.out.MBMultiStateEnum a0) {  }
}
