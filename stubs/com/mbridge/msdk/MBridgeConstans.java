// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.mbridge.msdk;

public class MBridgeConstans {
    public MBridgeConstans() {}
    public static java.lang.Object IVREWARDALERT_STATUS_NOTSHOWN;
    public static java.lang.Object IVREWARDALERT_STATUS_CLICKCONTINUE;
    public static java.lang.Object IVREWARDALERT_STATUS_CLICKCANCEL;
}
