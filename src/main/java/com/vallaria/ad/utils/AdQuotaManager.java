/*
 * Counts live in a private preferences file as one int per key "type_source_action", with a stored
 * day stamp saying which day they belong to. Every read and write goes through today, which wipes
 * the whole file when the stamp differs from the current yyyyMMdd date, so the reset happens on
 * the first use of a new day. isAllowRequestAd adds up one type's counts for one action over all
 * its sources.
 */
package com.vallaria.ad.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallaria.ad.confusion.AdFactory;

/**
 * Daily quota of ads per ad type (1 splash, 2 native, 3 interstitial, 4 interstitial 2, 6 reward
 * video). Actions are counted per day, type and source: 1 show, 2 request, 3 first click on an ad,
 * 4 click beyond MAX_CLICKS_PER_AD on one ad. A type gets no more requests for the day once its
 * shows reach DAILY_SHOW_LIMIT, or once REPEATED_CLICK_LIMIT of its ads were over-clicked. The
 * counts start again on a new day.
 */
public class AdQuotaManager {
    public static final int ACTION_SHOW = 1;
    public static final int ACTION_REQUEST = 2;
    public static final int ACTION_CLICK = 3;
    public static final int ACTION_OVER_CLICK = 4;

    public static final int DAILY_SHOW_LIMIT = 50;
    public static final int MAX_CLICKS_PER_AD = 3;
    public static final int REPEATED_CLICK_LIMIT = 3;

    private static final String FILE_NAME = "ad_quota";
    private static final String KEY_DAY = "day";

    /**
     * What the quota check tells the request: bottomAdId, when not 0, is the ad position to load in
     * place of the requested one.
     */
    public static class AdQuotaData {
        public int bottomAdId;
    }

    public static void recordAdAction(Context context, int adType, int adSourceId, int action) {
        SharedPreferences sp = today(context);
        // Example: splash (1) from source 5 with action show (1) gives key "1_5_1", and each call
        // adds one to it.
        String key = adType + "_" + adSourceId + "_" + action;
        // apply updates the in-memory value at once and writes the file in the background, so a
        // count read right after already sees it.
        sp.edit().putInt(key, sp.getInt(key, 0) + 1).apply();
    }

    /**
     * A click beyond the allowed clicks on one ad; clickTimes is that ad's click count.
     */
    public static void recordAdAction(Context context, int adType, int adSourceId, int action, int clickTimes) {
        recordAdAction(context, adType, adSourceId, action);
    }

    public static boolean isOverClickTimes(Context context, int adType, int adSourceId, int clickTimes) {
        // Example: with MAX_CLICKS_PER_AD at 3, the fourth click (clickTimes 4) is the first
        // over-click.
        return clickTimes > MAX_CLICKS_PER_AD;
    }

    public static boolean isAllowRequestAd(Context context, int adType, AdFactory adFactory, AdQuotaData adQuotaData) {
        // Reset on every check, and this check never sets it, so a caller always loads the
        // requested position.
        adQuotaData.bottomAdId = 0;
        // Example: 50 shows of a type today block it even with no over-clicks, and 49 shows with 3
        // over-clicked ads block it too.
        return count(context, adType, ACTION_SHOW) < DAILY_SHOW_LIMIT
                && count(context, adType, ACTION_OVER_CLICK) < REPEATED_CLICK_LIMIT;
    }

    /**
     * Today's count of one action of one ad type, over all sources.
     */
    private static int count(Context context, int adType, int action) {
        int sum = 0;
        String prefix = adType + "_";
        String suffix = "_" + action;
        for (java.util.Map.Entry<String, ?> entry : today(context).getAll().entrySet()) {
            String key = entry.getKey();
            // Because the prefix ends with its underscore, type 1 does not match type 12's keys.
            // The length check makes sure the source part is not empty, and the day entry never
            // matches.
            if (key.startsWith(prefix) && key.endsWith(suffix) && entry.getValue() instanceof Integer
                    && key.length() > prefix.length() + suffix.length()) {
                sum += (Integer) entry.getValue();
            }
        }
        return sum;
    }

    private static SharedPreferences today(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        int day = TimeUtils.getDate();
        if (sp.getInt(KEY_DAY, 0) != day) {
            // On the first call of a new day, or when no stamp exists yet (0), the file is emptied
            // and restamped. commit writes this synchronously, before the caller reads or adds
            // counts.
            sp.edit().clear().putInt(KEY_DAY, day).commit();
        }
        return sp;
    }
}
