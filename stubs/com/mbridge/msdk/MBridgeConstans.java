// Plain stand-in for the Mintegral ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.mbridge.msdk;

public class MBridgeConstans {
    public static final int IVREWARDALERT_STATUS_NOTSHOWN = 0;
    public static final int IVREWARDALERT_STATUS_CLICKCONTINUE = 1;
    public static final int IVREWARDALERT_STATUS_CLICKCANCEL = 2;
}
