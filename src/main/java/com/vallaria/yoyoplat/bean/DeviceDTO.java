/*
 * Snapshot of the device taken once in the constructor; with no getters, only Gson's field
 * reflection reads it, using the field names as JSON keys.
 */
package com.vallaria.yoyoplat.bean;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.vallaria.yoyoplat.util.SystemUtil;

/**
 * The device as the platform's requests describe it.
 */
public class DeviceDTO {
    private String os = "android";
    private String osv;
    private String brand;
    private String model;
    private String androidId;
    private String imei;
    private int screenWidth;
    private int screenHeight;
    private String pkgName;

    public DeviceDTO(Context context) {
        osv = Build.VERSION.RELEASE;
        brand = Build.BRAND;
        model = Build.MODEL;
        androidId = SystemUtil.getAndroidId(context);
        imei = SystemUtil.getRealIMEI(context);
        // Sizes are in pixels for the orientation current when the DTO is built; a later rotation
        // does not update them.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        pkgName = context.getPackageName();
    }
}
