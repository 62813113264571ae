/*
 * Defines the Room database that holds one table, china_area, with its five indexes, and hands out
 * a single ChinaAreaDao bound to it. createOpenHelper wires up a RoomOpenHelper delegate that
 * creates, drops, opens and validates the schema at version 1; Room runs these hooks the first
 * time the file is opened. The invalidation tracker watches china_area so that observers learn of
 * writes, and clearAllTables empties the table and compacts the file.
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
public final class ChinaAreaDatabase_Impl extends ChinaAreaDatabase {
  // Volatile so that the double-checked locking in chinaAreaDao never hands another thread a DAO
  // that is only partly built.
  private volatile ChinaAreaDao _chinaAreaDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version this delegate creates and validates. Of the two strings passed
    // after the delegate, the first is the identity hash that Room compares with the one stored in
    // room_master_table when it opens the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Numeric columns are NOT NULL and text columns may hold NULL, so every numeric field of
        // the entity must always have a value when it is written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `china_area` (`id` INTEGER NOT NULL, `areaId` INTEGER NOT NULL, `areaType` INTEGER NOT NULL, `level` INTEGER NOT NULL, `name` TEXT, `pinyin` TEXT, `py` TEXT, `fullName` TEXT, `fullNamePinyin` TEXT, `fullNamePy` TEXT, `provinceId` INTEGER NOT NULL, `cityId` INTEGER NOT NULL, `countyId` INTEGER NOT NULL, `rename` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `cityId` ON `china_area` (`cityId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `countyId` ON `china_area` (`countyId`)");
        // The composite index serves lookups that filter on areaId and level together. Because
        // areaId comes first, it also serves filters on areaId alone, but not on level alone.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_areaIdLevel` ON `china_area` (`areaId`, `level`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `level` ON `china_area` (`level`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `provinceId` ON `china_area` (`provinceId`)");
        // room_master_table keeps the identity hash in the fixed row id 42. The value written next
        // must equal the first hash passed to RoomOpenHelper, or Room rejects the file on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '94034ca225942a35e0244004c150d54f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room discards the schema. After the drop, every registered callback is told of
        // the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `china_area`");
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
        // mDatabase must be set and the invalidation tracker initialised before the user callbacks
        // run, so that a callback which queries or observes tables already has a working database.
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
        // Drops full-text-search sync triggers before migrating. This schema has no FTS table, so
        // it creates none of them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Rebuilds the expected shape of china_area. Each Column gives the name, SQL type, NOT
        // NULL flag, primary-key position (1 for id, 0 for the rest) and default value. It must
        // agree column by column with the CREATE TABLE statement above.
        final HashMap<String, TableInfo.Column> _columnsChinaArea = new HashMap<String, TableInfo.Column>(14);
        _columnsChinaArea.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChinaArea.put("areaId", new TableInfo.Column("areaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChinaArea.put("areaType", new TableInfo.Column("areaType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChinaArea.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChinaArea.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChinaArea.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChinaArea.put("py", new TableInfo.Column("py", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChinaArea.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChinaArea.put("fullNamePinyin", new TableInfo.Column("fullNamePinyin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChinaArea.put("fullNamePy", new TableInfo.Column("fullNamePy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChinaArea.put("provinceId", new TableInfo.Column("provinceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChinaArea.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChinaArea.put("countyId", new TableInfo.Column("countyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChinaArea.put("rename", new TableInfo.Column("rename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChinaArea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChinaArea = new HashSet<TableInfo.Index>(5);
        _indicesChinaArea.add(new TableInfo.Index("cityId", false, Arrays.asList("cityId"), Arrays.asList("ASC")));
        _indicesChinaArea.add(new TableInfo.Index("countyId", false, Arrays.asList("countyId"), Arrays.asList("ASC")));
        _indicesChinaArea.add(new TableInfo.Index("index_areaIdLevel", false, Arrays.asList("areaId", "level"), Arrays.asList("ASC", "ASC")));
        _indicesChinaArea.add(new TableInfo.Index("level", false, Arrays.asList("level"), Arrays.asList("ASC")));
        _indicesChinaArea.add(new TableInfo.Index("provinceId", false, Arrays.asList("provinceId"), Arrays.asList("ASC")));
        final TableInfo _infoChinaArea = new TableInfo("china_area", _columnsChinaArea, _foreignKeysChinaArea, _indicesChinaArea);
        // TableInfo.read inspects the table actually on disk. If any column, index or foreign key
        // differs from the expected info, validation fails and Room refuses to open the database,
        // reporting the Expected and Found text below.
        final TableInfo _existingChinaArea = TableInfo.read(_db, "china_area");
        if (! _infoChinaArea.equals(_existingChinaArea)) {
          return new RoomOpenHelper.ValidationResult(false, "china_area(com.vallalio.weather.data.database.ChinaAreaEntity).\n"
                  + " Expected:\n" + _infoChinaArea + "\n"
                  + " Found:\n" + _existingChinaArea);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "94034ca225942a35e0244004c150d54f", "3ce932e8b5d220e161e33509b3a213a7");
    // The file name and the helper factory come from the Room configuration. The file itself opens
    // lazily on the first getWritableDatabase or getReadableDatabase call, and that is when the
    // callback above runs.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only china_area is tracked; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "china_area");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and the VACUUM below block on disk
    // I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `china_area`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint writes the deleted pages back into
      // the main file, and VACUUM then shrinks it. SQLite forbids VACUUM inside a transaction, so
      // it is skipped while a caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so the list it returns is empty.
    _typeConvertersMap.put(ChinaAreaDao.class, ChinaAreaDao_Impl.getRequiredConverters());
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
    // There are no automatic migrations, so Room uses only the migrations supplied when the
    // database is built.
    return Arrays.asList();
  }

  @Override
  public ChinaAreaDao chinaAreaDao() {
    if (_chinaAreaDao != null) {
      return _chinaAreaDao;
    } else {
      // The unsynchronized read above covers the usual case. The second null check inside the lock
      // stops two racing threads from each building a DAO.
      synchronized(this) {
        if(_chinaAreaDao == null) {
          _chinaAreaDao = new ChinaAreaDao_Impl(this);
        }
        return _chinaAreaDao;
      }
    }
  }
}
