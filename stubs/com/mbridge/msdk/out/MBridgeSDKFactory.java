// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.mbridge.msdk.out;

public class MBridgeSDKFactory {
    public MBridgeSDKFactory() {}
    public static com.mbridge.msdk.MBridgeSDK getMBridgeSDK() { return null; }
}
