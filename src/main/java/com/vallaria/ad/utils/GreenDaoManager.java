/*
 * init opens the named database file with the generated open helper and keeps one session.
 * getDaoSession hands that same session to every caller, such as the statistics writer.
 */
package com.vallaria.ad.utils;

import android.app.Application;

import com.vallaria.ad.gen.DaoMaster;
import com.vallaria.ad.gen.DaoSession;

/**
 * Holds the session of the ad library's database; it is null until init.
 */
public class GreenDaoManager {
    private static final String DB_NAME = "yoyo_ad.db";
    private static final GreenDaoManager sInstance = new GreenDaoManager();
    private DaoSession mDaoSession;
    private Application mApplication;

    public static GreenDaoManager getInstance() {
        return sInstance;
    }

    /**
     * Opens the database once per application instance.
     */
    public synchronized void init(Application application) {
        // Called again with the same application after a session exists, init does nothing. A
        // different application reopens the database and replaces the session, and synchronized
        // stops two threads from opening it at once.
        if (mDaoSession == null || mApplication != application) {
            mApplication = application;
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(application, DB_NAME);
            mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
