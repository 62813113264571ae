// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.mbridge.msdk.out;

public class MBSplashHandler {
    public MBSplashHandler() {}
    public MBSplashHandler(android.app.Activity a0, java.lang.String a1, java.lang.String a2) {}
    public void setLoadTimeOut(long a0) {  }
    public void setSplashLoadListener(java.lang.Object a0) {  }
    public void setSplashShowListener(java.lang.Object a0) {  }
    public void loadAndShow(android.view.ViewGroup a0) {  }
}
