package com.vallaria.ad.ads;

/**
 * Result codes of the SDK inits and the GroMore custom adapters' loads.
 */
public class GmConstant {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_UNKNOWN = -1;
    public static final int CODE_CONFIG_EMPTY = 1001;
    public static final int CODE_NOT_INIT = 1002;
    public static final int CODE_NOT_ACTIVITY = 1003;
    public static final int CODE_AD_LIST_EMPTY = 1004;
    public static final int CODE_RENDER_FAIL = 1005;
    public static final int CODE_NOT_HAVE_SDK = 1006;
    public static final int CODE_DISABLE = 1007;
    public static final int CODE_BRAND_ERROR = 1008;
    public static final int CODE_AD_TYPE_ERROR = 1009;
    public static final int CODE_EXCEPTION = 1010;
}
