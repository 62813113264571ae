/*
 * Opens and sets up the ad library's greenDAO database. It registers the five DAO classes, which
 * builds the shared daoConfigMap, and can create or drop all five tables together. newSession
 * hands that map to each new DaoSession. OpenHelper ties table setup to Android's database open
 * cycle.
 */
package com.vallaria.ad.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the ad library's database (schema version 1): creates and drops the five tables and
 * opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and OpenHelper; raising it makes an existing database go through
     * onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * The same flag goes to every table, so all five are created under one rule.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AdConfigListBeanDao.createTable(db, ifNotExists);
        AdInterceptBeanDao.createTable(db, ifNotExists);
        AdLocalConfigDao.createTable(db, ifNotExists);
        AdSourceConfigListBeanDao.createTable(db, ifNotExists);
        AdStatisticsBeanDao.createTable(db, ifNotExists);
    }

    /**
     * With ifExists true, tables that are already gone do not cause an error.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        AdConfigListBeanDao.dropTable(db, ifExists);
        AdInterceptBeanDao.dropTable(db, ifExists);
        AdLocalConfigDao.dropTable(db, ifExists);
        AdSourceConfigListBeanDao.dropTable(db, ifExists);
        AdStatisticsBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a raw Android SQLiteDatabase in greenDAO's StandardDatabase and continues with the
        // constructor below.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Every DAO class must be registered here, or DaoSession's lookup in daoConfigMap finds no
        // config for it.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AdConfigListBeanDao.class);
        registerDaoClass(AdInterceptBeanDao.class);
        registerDaoClass(AdLocalConfigDao.class);
        registerDaoClass(AdSourceConfigListBeanDao.class);
        registerDaoClass(AdStatisticsBeanDao.class);
    }

    public DaoSession newSession() {
        // Uses the Session identity scope: within one session, a row loaded twice gives back the
        // same cached entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open; an upgrade drops and recreates them (the config is fetched
     * again).
     */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Tables are created without IF NOT EXISTS, because onCreate runs only on a database
            // with none of them.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // All stored rows are lost on any version change, including events not yet uploaded.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
