/*
 * Provides the SQLite store for a single china_city table of city records keyed by cityId, at
 * schema version 1. createOpenHelper wires a RoomOpenHelper delegate that creates the table on
 * first open and checks on each open that the on-disk columns match the expected ones. The
 * delegate also forwards create, open and destructive-migration events to any registered
 * callbacks. Change notifications cover only china_city. clearAllTables empties that table and
 * then compacts the file, and weatherCityDao hands out one lazily built DAO that all callers
 * share.
 */
package com.vallalio.weather.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WeatherCityDatabase_Impl extends WeatherCityDatabase {
  /**
   * Holds the one DAO instance. It is volatile so that a thread reading it outside the lock in
   * weatherCityDao sees a fully built object.
   */
  private volatile WeatherCityDao _weatherCityDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version. The first hash string after the delegate
    // is the same value that createAllTables writes into room_master_table, and RoomOpenHelper
    // compares the stored value with it on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // All five columns are NOT NULL, so inserting a row whose text fields are null fails.
        // cityId is the primary key, so a second row with the same cityId conflicts with the
        // first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `china_city` (`cityId` INTEGER NOT NULL, `adCode` INTEGER NOT NULL, `provice` TEXT NOT NULL, `district` TEXT NOT NULL, `city` TEXT NOT NULL, PRIMARY KEY(`cityId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 with INSERT OR REPLACE keeps exactly one identity row, however many times this
        // runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fe8ad8e1198e01804d36707af06f6603')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping the table loses every city row. Registered callbacks hear of it only after the
        // drop.
        _db.execSQL("DROP TABLE IF EXISTS `china_city`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker is set up and before callbacks
        // run, so both of them work on the database that was just opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected schema gives cityId primary-key position 1 and the other columns 0 (not
        // part of the key). No column has a default value.
        final HashMap<String, TableInfo.Column> _columnsChinaCity = new HashMap<String, TableInfo.Column>(5);
        _columnsChinaCity.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChinaCity.put("adCode", new TableInfo.Column("adCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChinaCity.put("provice", new TableInfo.Column("provice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChinaCity.put("district", new TableInfo.Column("district", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChinaCity.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChinaCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChinaCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChinaCity = new TableInfo("china_city", _columnsChinaCity, _foreignKeysChinaCity, _indicesChinaCity);
        final TableInfo _existingChinaCity = TableInfo.read(_db, "china_city");
        // Any mismatch, such as a missing column or a column that allows null on disk, returns a
        // failed result carrying both table descriptions instead of opening the database.
        if (! _infoChinaCity.equals(_existingChinaCity)) {
          return new RoomOpenHelper.ValidationResult(false, "china_city(com.vallalio.weather.data.database.WeatherCityEntity).\n"
                  + " Expected:\n" + _infoChinaCity + "\n"
                  + " Found:\n" + _existingChinaCity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fe8ad8e1198e01804d36707af06f6603", "386b5c3c72045983e3234889d5dc0650");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only china_city is observed. There are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "china_city");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `china_city`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction has ended, so the deletions are written from the
      // WAL into the main file before VACUUM. VACUUM cannot run inside a transaction, so if the
      // caller is still inside an outer one, the compaction is skipped.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WeatherCityDao.class, WeatherCityDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public WeatherCityDao weatherCityDao() {
    // Fast path without the lock. The check is repeated under the lock, so two threads racing here
    // still create only one WeatherCityDao_Impl.
    if (_weatherCityDao != null) {
      return _weatherCityDao;
    } else {
      synchronized(this) {
        if(_weatherCityDao == null) {
          _weatherCityDao = new WeatherCityDao_Impl(this);
        }
        return _weatherCityDao;
      }
    }
  }
}
