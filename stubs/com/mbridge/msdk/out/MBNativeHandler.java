// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.mbridge.msdk.out;

public class MBNativeHandler {
    public MBNativeHandler() {}
    public MBNativeHandler(java.util.Map<java.lang.String,java.lang.Object> a0, android.content.Context a1) {}
    public void registerView(android.view.ViewGroup a0, java.util.List<android.view.View> a1, com.mbridge.msdk.out.Campaign a2) {  }
    public void release() {  }
    public static java.util.Map<java.lang.String,java.lang.Object> getNativeProperties(java.lang.String a0, java.lang.String a1) { return null; }
    public void setAdListener(java.lang.Object a0) {  }
    public void setTrackingListener(java.lang.Object a0) {  }
    public void load() {  }
}
