/*
 * Holds the test-ad switch and builds the base query that every platform request starts from.
 */
package com.vallaria.yoyoplat.base;

import com.vallaria.yoyoplat.sdk.YYSdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request settings of the own ad platform.
 */
public class ApiConstants {
    /**
     * True asks the platform for its test ad instead of the configured one.
     */
    public static final boolean IS_AD_TEST = false;

    /**
     * Query parameters every platform request carries.
     */
    public static Map<String, String> getUrlMap() {
        // A new LinkedHashMap per call lets callers add entries freely and keeps appId first in
        // the query built from it.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("appId", YYSdk.getInstance().getAppId());
        return map;
    }

}
