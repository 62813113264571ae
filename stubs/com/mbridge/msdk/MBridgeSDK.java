// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.mbridge.msdk;

public class MBridgeSDK {
    public MBridgeSDK() {}
    public java.util.Map<java.lang.String,java.lang.String> getMBConfigurationMap(java.lang.String a0, java.lang.String a1) { return null; }
    public void init(java.util.Map<java.lang.String,java.lang.String> a0, android.app.Application a1, java.lang.Object a2) {  }
}
