/*
 * Room database holding the single add_city table at schema version 1 and serving one lazily built
 * CityDao. Its open-helper delegate creates the table, validates it against the expected shape on
 * every open, and notifies registered callbacks on create, on open and on a destructive drop. The
 * invalidation tracker watches add_city so that writes made through CityDao_Impl reach observers.
 * clearAllTables wipes the table and compacts the file.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class CityDatabase_Impl extends CityDatabase {
  // Volatile so that cityDao's double-checked locking never hands another thread a DAO that is
  // only partly built.
  private volatile CityDao _cityDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The first string passed after the delegate must match the hash written
    // into room_master_table below, and Room checks it every time the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT never reuses an id after a delete. For rows given automatic ids, this
        // keeps the id desc order in CityDao_Impl.getAllCity matching insertion order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `add_city` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `areaId` INTEGER NOT NULL, `cityId` INTEGER NOT NULL, `adCode` INTEGER NOT NULL, `provice` TEXT, `district` TEXT, `city` TEXT, `fullAddress` TEXT, `isLocation` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This value must stay equal to the first hash passed to RoomOpenHelper, or Room rejects
        // the file on open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '308baed5a13c7958ff2f21cabe0330ea')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only add_city is dropped. Each callback is then told of the destructive migration, since
        // the saved cities are gone.
        _db.execSQL("DROP TABLE IF EXISTS `add_city`");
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
        // These are set before the callbacks run, so callbacks can use the database and the
        // invalidation tracker straight away.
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
        // add_city is not a full-text table, so this schema creates no sync triggers for the call
        // to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAddCity = new HashMap<String, TableInfo.Column>(9);
        // The expected columns must mirror the CREATE TABLE statement above. id is NOT NULL and
        // sits at primary-key position 1; the text columns are nullable.
        _columnsAddCity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddCity.put("areaId", new TableInfo.Column("areaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddCity.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddCity.put("adCode", new TableInfo.Column("adCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddCity.put("provice", new TableInfo.Column("provice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddCity.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddCity.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddCity.put("fullAddress", new TableInfo.Column("fullAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddCity.put("isLocation", new TableInfo.Column("isLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddCity = new HashSet<TableInfo.ForeignKey>(0);
        // There are no indexes, so the areaId and isLocation deletes in CityDao_Impl scan the
        // whole table.
        final HashSet<TableInfo.Index> _indicesAddCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddCity = new TableInfo("add_city", _columnsAddCity, _foreignKeysAddCity, _indicesAddCity);
        // Reads the table on disk. Any difference in columns, types, nullability or keys fails
        // validation with an Expected and Found message.
        final TableInfo _existingAddCity = TableInfo.read(_db, "add_city");
        if (! _infoAddCity.equals(_existingAddCity)) {
          return new RoomOpenHelper.ValidationResult(false, "add_city(com.vallalio.weather.data.database.CityEntity).\n"
                  + " Expected:\n" + _infoAddCity + "\n"
                  + " Found:\n" + _existingAddCity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "308baed5a13c7958ff2f21cabe0330ea", "8275593e3dfe60230ee92b83a6b41aee");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only add_city is observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "add_city");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `add_city`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint followed by VACUUM reclaims the freed space. VACUUM is skipped while an
      // outer transaction is still open, because SQLite does not allow it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CityDao.class, CityDao_Impl.getRequiredConverters());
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
    // Empty, because there are no automatic migrations at version 1.
    return Arrays.asList();
  }

  @Override
  public CityDao cityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      // The second check inside the lock makes sure only one DAO is ever created for this
      // database.
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }
}
