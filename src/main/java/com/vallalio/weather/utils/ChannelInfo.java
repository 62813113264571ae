/*
 * Supplies fixed channel code, app id, key and enabled values, plus a channel type read from the
 * application instance.
 */
package com.vallalio.weather.utils;

import com.vallalio.weather.app.YoYoApplication;

public class ChannelInfo
{
    public static int getChannelType()
    {
        return YoYoApplication.instance.getChannelType();
    }

    public static String getChannelCode()
    {
        return  "oppo_1";
    }

    public static int getAppId()
    {
        return 100003;
    }

    public static String getAppKey(){
        return "YOUR_APP_KEY";
    }

    public static boolean isEnabled(){
        return true;
    }
}
