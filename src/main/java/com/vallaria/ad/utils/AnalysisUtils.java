/*
 * Each call inserts one row with a null id and the local time as text in yyyy-MM-dd HH:mm:ss form.
 */
package com.vallaria.ad.utils;

import com.vallaria.ad.bean.AdStatisticsBean;
import com.vallaria.ad.gen.DaoSession;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records one ad event (of an ad position and ad id) in the statistics table; RequestService
 * uploads the table in batches.
 */
public class AnalysisUtils {

    public static void addStatistics(int position, long adId, int eventType) {
        DaoSession daoSession = GreenDaoManager.getInstance().getDaoSession();
        if (daoSession == null) {
            // Before the database is initialised, the event is dropped, not queued.
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        daoSession.getAdStatisticsBeanDao().insert(new AdStatisticsBean(null, adId, position, eventType, time));
    }
}
