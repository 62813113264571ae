// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.mbridge.msdk.out;

public class MBRewardVideoHandler {
    public MBRewardVideoHandler() {}
    public MBRewardVideoHandler(android.content.Context a0, java.lang.String a1, java.lang.String a2) {}
    public void clearBitmapCache() {  }
    public void clearVideoCache() {  }
    public boolean isReady() { return false; }
    public void show() {  }
    public void setRewardVideoListener(java.lang.Object a0) {  }
    public void setRewardPlus(boolean a0) {  }
    public void playVideoMute(int a0) {  }
    public void load() {  }
}
