// Plain stand-in for the HeyTap (OPPO) ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.heytap.msp.mobad.api.params;

public class NativeAdError {
    public NativeAdError() {}
    public java.lang.String getCode() { return null; }
    public java.lang.String getMsg() { return null; }
}
