/*
 * Maps ChinaAreaEntity objects to and from rows of the china_area table through a RoomDatabase.
 * Writes go through three adapters built once in the constructor. Each adapter holds a fixed SQL
 * statement and a bind method that copies entity getters into numbered placeholders, and insert,
 * delete and update wrap one adapter call in a transaction that commits only if that call returns
 * normally. Reads acquire a pooled RoomSQLiteQuery, bind their arguments, run it through
 * DBUtil.query, resolve every column index by name, and copy each row into a new entity, turning
 * SQL NULL in string columns into Java null. Every read closes its cursor and releases its query
 * in a finally block, so no read keeps database resources after it returns.
 */
package com.vallalio.weather.data.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All fields are final and set in the constructor, and the methods share only the database and the
 * three adapters, so no method depends on another having been called first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChinaAreaDao_Impl implements ChinaAreaDao {
  // Database that runs every statement and query; it also supplies the begin, success and end
  // transaction calls that each write method places around its adapter call.
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE, so inserting an entity that hits an existing key or unique
  // value removes the conflicting row and inserts the new one instead of failing.
  private final EntityInsertionAdapter<ChinaAreaEntity> __insertionAdapterOfChinaAreaEntity;

  // Deletes by the id column alone; the other fields of the entity passed in play no part in which
  // row is removed.
  private final EntityDeletionOrUpdateAdapter<ChinaAreaEntity> __deletionAdapterOfChinaAreaEntity;

  // Rewrites every column of the row whose id equals the entity's id, using the abort conflict
  // mode given in its SQL.
  private final EntityDeletionOrUpdateAdapter<ChinaAreaEntity> __updateAdapterOfChinaAreaEntity;

  // Builds all three adapters against the same database passed in; each adapter compiles the SQL
  // from createQuery and fills the placeholders through its bind method when a write runs.
  public ChinaAreaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChinaAreaEntity = new EntityInsertionAdapter<ChinaAreaEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions follow the column list, from 1 for id up to 14 for rename, and
        // bind below must use the same numbering or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `china_area` (`id`,`areaId`,`areaType`,`level`,`name`,`pinyin`,`py`,`fullName`,`fullNamePinyin`,`fullNamePy`,`provinceId`,`cityId`,`countyId`,`rename`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChinaAreaEntity value) {
        // Numeric fields are bound with bindLong and no condition, so the id the entity carries,
        // including 0, is written exactly as given.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAreaId());
        stmt.bindLong(3, value.getAreaType());
        stmt.bindLong(4, value.getLevel());
        // Each string column gets bindNull when the getter returns null, because Android's
        // bindString rejects a null value; the same check repeats for every string column.
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getPinyin() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPinyin());
        }
        if (value.getPy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPy());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFullName());
        }
        if (value.getFullNamePinyin() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFullNamePinyin());
        }
        if (value.getFullNamePy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFullNamePy());
        }
        // Province, city and county ids are primitive ints bound at positions 11 to 13, so they
        // have no null branch and an unset field is written as its int value.
        stmt.bindLong(11, value.getProvinceId());
        stmt.bindLong(12, value.getCityId());
        stmt.bindLong(13, value.getCountyId());
        // rename is the last column and takes position 14, which must stay last to match the
        // column list in the SQL.
        if (value.getRename() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRename());
        }
      }
    };
    this.__deletionAdapterOfChinaAreaEntity = new EntityDeletionOrUpdateAdapter<ChinaAreaEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only; deleting an entity whose id is not in the table changes nothing and
        // raises no error.
        return "DELETE FROM `china_area` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChinaAreaEntity value) {
        // The single placeholder takes the entity's id, the same key the update statement uses in
        // its WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfChinaAreaEntity = new EntityDeletionOrUpdateAdapter<ChinaAreaEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes any constraint violation stop this statement and throw instead of
        // replacing a row. There are 15 placeholders: the 14 SET values in column order, then the
        // id in the WHERE clause.
        return "UPDATE OR ABORT `china_area` SET `id` = ?,`areaId` = ?,`areaType` = ?,`level` = ?,`name` = ?,`pinyin` = ?,`py` = ?,`fullName` = ?,`fullNamePinyin` = ?,`fullNamePy` = ?,`provinceId` = ?,`cityId` = ?,`countyId` = ?,`rename` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChinaAreaEntity value) {
        // Positions 1 to 14 mirror the insert binding exactly, so a column added to one statement
        // must be added to both.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAreaId());
        stmt.bindLong(3, value.getAreaType());
        stmt.bindLong(4, value.getLevel());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getPinyin() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPinyin());
        }
        if (value.getPy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPy());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFullName());
        }
        if (value.getFullNamePinyin() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFullNamePinyin());
        }
        if (value.getFullNamePy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFullNamePy());
        }
        stmt.bindLong(11, value.getProvinceId());
        stmt.bindLong(12, value.getCityId());
        stmt.bindLong(13, value.getCountyId());
        if (value.getRename() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRename());
        }
        // Position 15 is the WHERE key and reuses getId(), the same value bound to the SET id at
        // position 1. An entity with id 7 binds 7 at both positions, so the update rewrites that
        // row in place and cannot move it to another id.
        stmt.bindLong(15, value.getId());
      }
    };
  }

  // Returns an empty list because every column maps directly to an int or a String in the bind and
  // read code, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes one entity and returns the row id that insertAndReturnId reports for it. Because the
  // statement uses OR REPLACE, an entity whose key matches an existing row replaces that row
  // rather than failing.
  @Override
  public long insert(final ChinaAreaEntity area) {
    // Rejects a call made inside a suspending Room transaction, where this blocking write must not
    // run; the same guard opens every method in this class.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // block rolls the write back before the exception propagates.
      long _result = __insertionAdapterOfChinaAreaEntity.insertAndReturnId(area);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path and commits only when setTransactionSuccessful was reached; otherwise
      // the transaction is rolled back.
      __db.endTransaction();
    }
  }

  // Inserts every element inside one transaction, so either all rows are written or, if any insert
  // throws, none are kept. No ids are returned for the individual elements.
  @Override
  public void insert(final List<ChinaAreaEntity> area) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChinaAreaEntity.insert(area);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the delete in its own transaction. The count of deleted rows that handle returns is
  // discarded, so the caller cannot tell whether any row matched.
  @Override
  public void delete(final ChinaAreaEntity area) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChinaAreaEntity.handle(area);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Follows the same pattern as delete: the affected-row count is dropped, so updating an entity
  // whose id is absent silently does nothing, while a constraint abort rolls back and throws to
  // the caller.
  @Override
  public void update(final ChinaAreaEntity area) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChinaAreaEntity.handle(area);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row with areaType 0, in whatever order SQLite yields because there is no ORDER
  // BY. An empty table gives an empty list, never null.
  @Override
  public List<ChinaAreaEntity> getAllCity() {
    // DISTINCT compares all columns, so it drops only rows that are equal in every field, id
    // included.
    final String _sql = "SELECT DISTINCT * FROM china_area WHERE areaType = 0";
    // Acquires a pooled query that takes zero arguments; it has to be handed back with release,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the result into an in-memory cursor first, and null means
    // there is no cancellation signal. The cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop, so a missing column throws
      // here instead of producing wrong data row after row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfAreaType = CursorUtil.getColumnIndexOrThrow(_cursor, "areaType");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfPy = CursorUtil.getColumnIndexOrThrow(_cursor, "py");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfFullNamePinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "fullNamePinyin");
      final int _cursorIndexOfFullNamePy = CursorUtil.getColumnIndexOrThrow(_cursor, "fullNamePy");
      final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceId");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCountyId = CursorUtil.getColumnIndexOrThrow(_cursor, "countyId");
      final int _cursorIndexOfRename = CursorUtil.getColumnIndexOrThrow(_cursor, "rename");
      // Capacity comes from getCount, the number of rows in the result, so the list never has to
      // grow while it is filled.
      final List<ChinaAreaEntity> _result = new ArrayList<ChinaAreaEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last one, ending the loop.
      while (_cursor.moveToNext()) {
        final ChinaAreaEntity _item;
        _item = new ChinaAreaEntity();
        // Integer columns are read with getInt directly. Only the string columns get an isNull
        // check before reading.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setAreaId(_cursor.getInt(_cursorIndexOfAreaId));
        _item.setAreaType(_cursor.getInt(_cursorIndexOfAreaType));
        _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
        final String _tmpName;
        // Each string column maps SQL NULL to Java null explicitly instead of relying on how
        // getString treats a null cell.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPinyin;
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _tmpPinyin = null;
        } else {
          _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        _item.setPinyin(_tmpPinyin);
        final String _tmpPy;
        if (_cursor.isNull(_cursorIndexOfPy)) {
          _tmpPy = null;
        } else {
          _tmpPy = _cursor.getString(_cursorIndexOfPy);
        }
        _item.setPy(_tmpPy);
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        _item.setFullName(_tmpFullName);
        final String _tmpFullNamePinyin;
        if (_cursor.isNull(_cursorIndexOfFullNamePinyin)) {
          _tmpFullNamePinyin = null;
        } else {
          _tmpFullNamePinyin = _cursor.getString(_cursorIndexOfFullNamePinyin);
        }
        _item.setFullNamePinyin(_tmpFullNamePinyin);
        final String _tmpFullNamePy;
        if (_cursor.isNull(_cursorIndexOfFullNamePy)) {
          _tmpFullNamePy = null;
        } else {
          _tmpFullNamePy = _cursor.getString(_cursorIndexOfFullNamePy);
        }
        _item.setFullNamePy(_tmpFullNamePy);
        _item.setProvinceId(_cursor.getInt(_cursorIndexOfProvinceId));
        _item.setCityId(_cursor.getInt(_cursorIndexOfCityId));
        _item.setCountyId(_cursor.getInt(_cursorIndexOfCountyId));
        final String _tmpRename;
        if (_cursor.isNull(_cursorIndexOfRename)) {
          _tmpRename = null;
        } else {
          _tmpRename = _cursor.getString(_cursorIndexOfRename);
        }
        _item.setRename(_tmpRename);
        _result.add(_item);
      }
      // The list may be empty but is never null.
      return _result;
    } finally {
      // Closes the cursor first, then returns the statement to the pool. Both steps run even when
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows with level 1 and areaType 2 whose name exactly equals one of eight fixed strings.
  // The list holds as many rows as match, which need not be eight, and comes in no fixed order.
  @Override
  public List<ChinaAreaEntity> getTopCity() {
    // The set of names is part of the SQL text, so changing it means editing this string. IN
    // compares for equality, so a stored name that differs by any character, even a space, is left
    // out.
    final String _sql = "SELECT DISTINCT * FROM china_area WHERE level = 1 AND areaType = 2 AND name in ('北京','上海','广州','深圳','南京','杭州','武汉', '重庆')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs with no bound arguments, since every condition is written into the SQL itself.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfAreaType = CursorUtil.getColumnIndexOrThrow(_cursor, "areaType");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfPy = CursorUtil.getColumnIndexOrThrow(_cursor, "py");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfFullNamePinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "fullNamePinyin");
      final int _cursorIndexOfFullNamePy = CursorUtil.getColumnIndexOrThrow(_cursor, "fullNamePy");
      final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceId");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCountyId = CursorUtil.getColumnIndexOrThrow(_cursor, "countyId");
      final int _cursorIndexOfRename = CursorUtil.getColumnIndexOrThrow(_cursor, "rename");
      // The mapping from here on matches getAllCity field for field; a column added to the entity
      // has to be read in every one of these copies.
      final List<ChinaAreaEntity> _result = new ArrayList<ChinaAreaEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChinaAreaEntity _item;
        _item = new ChinaAreaEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setAreaId(_cursor.getInt(_cursorIndexOfAreaId));
        _item.setAreaType(_cursor.getInt(_cursorIndexOfAreaType));
        _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // A null name still gets stored on the entity, although rows with a null name cannot pass
        // the IN filter above.
        _item.setName(_tmpName);
        final String _tmpPinyin;
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _tmpPinyin = null;
        } else {
          _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        _item.setPinyin(_tmpPinyin);
        final String _tmpPy;
        if (_cursor.isNull(_cursorIndexOfPy)) {
          _tmpPy = null;
        } else {
          _tmpPy = _cursor.getString(_cursorIndexOfPy);
        }
        _item.setPy(_tmpPy);
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        _item.setFullName(_tmpFullName);
        final String _tmpFullNamePinyin;
        if (_cursor.isNull(_cursorIndexOfFullNamePinyin)) {
          _tmpFullNamePinyin = null;
        } else {
          _tmpFullNamePinyin = _cursor.getString(_cursorIndexOfFullNamePinyin);
        }
        _item.setFullNamePinyin(_tmpFullNamePinyin);
        final String _tmpFullNamePy;
        if (_cursor.isNull(_cursorIndexOfFullNamePy)) {
          _tmpFullNamePy = null;
        } else {
          _tmpFullNamePy = _cursor.getString(_cursorIndexOfFullNamePy);
        }
        _item.setFullNamePy(_tmpFullNamePy);
        _item.setProvinceId(_cursor.getInt(_cursorIndexOfProvinceId));
        _item.setCityId(_cursor.getInt(_cursorIndexOfCityId));
        _item.setCountyId(_cursor.getInt(_cursorIndexOfCountyId));
        final String _tmpRename;
        if (_cursor.isNull(_cursorIndexOfRename)) {
          _tmpRename = null;
        } else {
          _tmpRename = _cursor.getString(_cursorIndexOfRename);
        }
        _item.setRename(_tmpRename);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup order as the other reads: cursor first, then the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  // Despite the parameter name, cityId is matched against the areaId column, not the cityId
  // column. Returns the first matching row, or null when no row matches.
  @Override
  public ChinaAreaEntity getCity(final int cityId) {
    // Because limit 1 has no ORDER BY, which row comes back is not fixed when several rows share
    // an areaId.
    final String _sql = "SELECT DISTINCT * FROM china_area WHERE areaId = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The parameter is a primitive int, so there is no null branch; the value is widened to long
    // for binding.
    _statement.bindLong(_argIndex, cityId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfAreaType = CursorUtil.getColumnIndexOrThrow(_cursor, "areaType");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfPy = CursorUtil.getColumnIndexOrThrow(_cursor, "py");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfFullNamePinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "fullNamePinyin");
      final int _cursorIndexOfFullNamePy = CursorUtil.getColumnIndexOrThrow(_cursor, "fullNamePy");
      final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceId");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCountyId = CursorUtil.getColumnIndexOrThrow(_cursor, "countyId");
      final int _cursorIndexOfRename = CursorUtil.getColumnIndexOrThrow(_cursor, "rename");
      final ChinaAreaEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null result below rather
      // than an exception.
      if (_cursor.moveToFirst()) {
        _result = new ChinaAreaEntity();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setAreaId(_cursor.getInt(_cursorIndexOfAreaId));
        _result.setAreaType(_cursor.getInt(_cursorIndexOfAreaType));
        _result.setLevel(_cursor.getInt(_cursorIndexOfLevel));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpPinyin;
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _tmpPinyin = null;
        } else {
          _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        _result.setPinyin(_tmpPinyin);
        final String _tmpPy;
        if (_cursor.isNull(_cursorIndexOfPy)) {
          _tmpPy = null;
        } else {
          _tmpPy = _cursor.getString(_cursorIndexOfPy);
        }
        _result.setPy(_tmpPy);
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        _result.setFullName(_tmpFullName);
        final String _tmpFullNamePinyin;
        if (_cursor.isNull(_cursorIndexOfFullNamePinyin)) {
          _tmpFullNamePinyin = null;
        } else {
          _tmpFullNamePinyin = _cursor.getString(_cursorIndexOfFullNamePinyin);
        }
        _result.setFullNamePinyin(_tmpFullNamePinyin);
        final String _tmpFullNamePy;
        if (_cursor.isNull(_cursorIndexOfFullNamePy)) {
          _tmpFullNamePy = null;
        } else {
          _tmpFullNamePy = _cursor.getString(_cursorIndexOfFullNamePy);
        }
        _result.setFullNamePy(_tmpFullNamePy);
        _result.setProvinceId(_cursor.getInt(_cursorIndexOfProvinceId));
        _result.setCityId(_cursor.getInt(_cursorIndexOfCityId));
        _result.setCountyId(_cursor.getInt(_cursorIndexOfCountyId));
        final String _tmpRename;
        if (_cursor.isNull(_cursorIndexOfRename)) {
          _tmpRename = null;
        } else {
          _tmpRename = _cursor.getString(_cursorIndexOfRename);
        }
        _result.setRename(_tmpRename);
      } else {
        // Callers must handle null: an areaId that is not in the table produces no row and ends up
        // here.
        _result = null;
      }
      // With limit 1 at most one row is read, so any further rows the cursor might hold are never
      // visited.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose cityId equals the argument and that have areaType 2 and level 2; the result
  // may be empty but is never null.
  @Override
  public List<ChinaAreaEntity> getCityByCityId(final Integer cityId) {
    final String _sql = "SELECT DISTINCT * FROM china_area WHERE cityId = ? and areaType = 2 and level = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and cityId = NULL is never true in SQL, so null yields an
    // empty list rather than the rows whose cityId is null.
    if (cityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, cityId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfAreaType = CursorUtil.getColumnIndexOrThrow(_cursor, "areaType");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfPy = CursorUtil.getColumnIndexOrThrow(_cursor, "py");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfFullNamePinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "fullNamePinyin");
      final int _cursorIndexOfFullNamePy = CursorUtil.getColumnIndexOrThrow(_cursor, "fullNamePy");
      final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceId");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCountyId = CursorUtil.getColumnIndexOrThrow(_cursor, "countyId");
      final int _cursorIndexOfRename = CursorUtil.getColumnIndexOrThrow(_cursor, "rename");
      // Each row becomes its own new entity, so changing one list element never affects another.
      final List<ChinaAreaEntity> _result = new ArrayList<ChinaAreaEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChinaAreaEntity _item;
        _item = new ChinaAreaEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setAreaId(_cursor.getInt(_cursorIndexOfAreaId));
        _item.setAreaType(_cursor.getInt(_cursorIndexOfAreaType));
        _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPinyin;
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _tmpPinyin = null;
        } else {
          _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        _item.setPinyin(_tmpPinyin);
        final String _tmpPy;
        if (_cursor.isNull(_cursorIndexOfPy)) {
          _tmpPy = null;
        } else {
          _tmpPy = _cursor.getString(_cursorIndexOfPy);
        }
        _item.setPy(_tmpPy);
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        _item.setFullName(_tmpFullName);
        final String _tmpFullNamePinyin;
        if (_cursor.isNull(_cursorIndexOfFullNamePinyin)) {
          _tmpFullNamePinyin = null;
        } else {
          _tmpFullNamePinyin = _cursor.getString(_cursorIndexOfFullNamePinyin);
        }
        _item.setFullNamePinyin(_tmpFullNamePinyin);
        final String _tmpFullNamePy;
        if (_cursor.isNull(_cursorIndexOfFullNamePy)) {
          _tmpFullNamePy = null;
        } else {
          _tmpFullNamePy = _cursor.getString(_cursorIndexOfFullNamePy);
        }
        _item.setFullNamePy(_tmpFullNamePy);
        _item.setProvinceId(_cursor.getInt(_cursorIndexOfProvinceId));
        _item.setCityId(_cursor.getInt(_cursorIndexOfCityId));
        _item.setCountyId(_cursor.getInt(_cursorIndexOfCountyId));
        final String _tmpRename;
        if (_cursor.isNull(_cursorIndexOfRename)) {
          _tmpRename = null;
        } else {
          _tmpRename = _cursor.getString(_cursorIndexOfRename);
        }
        _item.setRename(_tmpRename);
        _result.add(_item);
      }
      // An id with no matching rows gives an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on countyId and areaType 3 only, with no level condition, unlike the city and province
  // lookups.
  @Override
  public List<ChinaAreaEntity> getCityByCountyId(final Integer countyId) {
    final String _sql = "SELECT DISTINCT * FROM china_area WHERE countyId = ? and areaType = 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null behaves as in getCityByCityId: comparing with NULL matches nothing, so the list comes
    // back empty.
    if (countyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, countyId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfAreaType = CursorUtil.getColumnIndexOrThrow(_cursor, "areaType");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfPy = CursorUtil.getColumnIndexOrThrow(_cursor, "py");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfFullNamePinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "fullNamePinyin");
      final int _cursorIndexOfFullNamePy = CursorUtil.getColumnIndexOrThrow(_cursor, "fullNamePy");
      final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceId");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCountyId = CursorUtil.getColumnIndexOrThrow(_cursor, "countyId");
      final int _cursorIndexOfRename = CursorUtil.getColumnIndexOrThrow(_cursor, "rename");
      // The mapping matches the other list reads field for field.
      final List<ChinaAreaEntity> _result = new ArrayList<ChinaAreaEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChinaAreaEntity _item;
        _item = new ChinaAreaEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setAreaId(_cursor.getInt(_cursorIndexOfAreaId));
        _item.setAreaType(_cursor.getInt(_cursorIndexOfAreaType));
        _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPinyin;
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _tmpPinyin = null;
        } else {
          _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        _item.setPinyin(_tmpPinyin);
        final String _tmpPy;
        if (_cursor.isNull(_cursorIndexOfPy)) {
          _tmpPy = null;
        } else {
          _tmpPy = _cursor.getString(_cursorIndexOfPy);
        }
        _item.setPy(_tmpPy);
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        _item.setFullName(_tmpFullName);
        final String _tmpFullNamePinyin;
        if (_cursor.isNull(_cursorIndexOfFullNamePinyin)) {
          _tmpFullNamePinyin = null;
        } else {
          _tmpFullNamePinyin = _cursor.getString(_cursorIndexOfFullNamePinyin);
        }
        _item.setFullNamePinyin(_tmpFullNamePinyin);
        final String _tmpFullNamePy;
        if (_cursor.isNull(_cursorIndexOfFullNamePy)) {
          _tmpFullNamePy = null;
        } else {
          _tmpFullNamePy = _cursor.getString(_cursorIndexOfFullNamePy);
        }
        _item.setFullNamePy(_tmpFullNamePy);
        _item.setProvinceId(_cursor.getInt(_cursorIndexOfProvinceId));
        _item.setCityId(_cursor.getInt(_cursorIndexOfCityId));
        _item.setCountyId(_cursor.getInt(_cursorIndexOfCountyId));
        final String _tmpRename;
        if (_cursor.isNull(_cursorIndexOfRename)) {
          _tmpRename = null;
        } else {
          _tmpRename = _cursor.getString(_cursorIndexOfRename);
        }
        _item.setRename(_tmpRename);
        _result.add(_item);
      }
      // The list may be empty but is never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rows with the given provinceId, areaType 2 and level 1. This is the same areaType as
  // getCityByCityId with level 1 instead of 2, and the same level and areaType pair that
  // getTopCity filters on.
  @Override
  public List<ChinaAreaEntity> getCityByProvinceId(final Integer provinceId) {
    final String _sql = "SELECT DISTINCT * FROM china_area WHERE provinceId = ? and areaType = 2 and level = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null provinceId binds NULL, and the equality test with NULL matches no row, so the result
    // is an empty list.
    if (provinceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, provinceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfAreaType = CursorUtil.getColumnIndexOrThrow(_cursor, "areaType");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfPy = CursorUtil.getColumnIndexOrThrow(_cursor, "py");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfFullNamePinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "fullNamePinyin");
      final int _cursorIndexOfFullNamePy = CursorUtil.getColumnIndexOrThrow(_cursor, "fullNamePy");
      final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceId");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCountyId = CursorUtil.getColumnIndexOrThrow(_cursor, "countyId");
      final int _cursorIndexOfRename = CursorUtil.getColumnIndexOrThrow(_cursor, "rename");
      final List<ChinaAreaEntity> _result = new ArrayList<ChinaAreaEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChinaAreaEntity _item;
        _item = new ChinaAreaEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setAreaId(_cursor.getInt(_cursorIndexOfAreaId));
        _item.setAreaType(_cursor.getInt(_cursorIndexOfAreaType));
        _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPinyin;
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _tmpPinyin = null;
        } else {
          _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        _item.setPinyin(_tmpPinyin);
        final String _tmpPy;
        if (_cursor.isNull(_cursorIndexOfPy)) {
          _tmpPy = null;
        } else {
          _tmpPy = _cursor.getString(_cursorIndexOfPy);
        }
        _item.setPy(_tmpPy);
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        _item.setFullName(_tmpFullName);
        final String _tmpFullNamePinyin;
        if (_cursor.isNull(_cursorIndexOfFullNamePinyin)) {
          _tmpFullNamePinyin = null;
        } else {
          _tmpFullNamePinyin = _cursor.getString(_cursorIndexOfFullNamePinyin);
        }
        _item.setFullNamePinyin(_tmpFullNamePinyin);
        final String _tmpFullNamePy;
        if (_cursor.isNull(_cursorIndexOfFullNamePy)) {
          _tmpFullNamePy = null;
        } else {
          _tmpFullNamePy = _cursor.getString(_cursorIndexOfFullNamePy);
        }
        _item.setFullNamePy(_tmpFullNamePy);
        _item.setProvinceId(_cursor.getInt(_cursorIndexOfProvinceId));
        _item.setCityId(_cursor.getInt(_cursorIndexOfCityId));
        _item.setCountyId(_cursor.getInt(_cursorIndexOfCountyId));
        final String _tmpRename;
        if (_cursor.isNull(_cursorIndexOfRename)) {
          _tmpRename = null;
        } else {
          _tmpRename = _cursor.getString(_cursorIndexOfRename);
        }
        _item.setRename(_tmpRename);
        _result.add(_item);
      }
      // Returns the collected rows in cursor order, which is not fixed since the SQL has no ORDER
      // BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Tests the key against five columns: exact equality on pinyin, py and fullNamePy, and substring
  // matching on fullName and name. A row is returned if any one test holds; fullNamePinyin is
  // never searched.
  @Override
  public List<ChinaAreaEntity> searchCity(final String key) {
    // '%' || ? || '%' wraps the key in wildcards, so the key ab becomes the pattern %ab% and
    // matches any name containing ab. A % or _ inside the key also acts as a wildcard, and
    // SQLite's LIKE ignores case only for ASCII letters by default.
    final String _sql = "SELECT DISTINCT * FROM china_area WHERE pinyin = ? or py = ? or fullName like '%' || ? || '%' or fullNamePy = ? or name like '%' || ? || '%'";
    // Five placeholders, one per comparison; each is bound below to the same key, in the order the
    // ? marks appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null key binds NULL at every position. Every equality and LIKE test against NULL is
    // unknown, so the search returns an empty list.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The index is reset to a literal before each bind, so positions 1 to 5 have to be kept
    // aligned with the ? marks if the SQL is reordered.
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 4;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 5;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfAreaType = CursorUtil.getColumnIndexOrThrow(_cursor, "areaType");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfPy = CursorUtil.getColumnIndexOrThrow(_cursor, "py");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfFullNamePinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "fullNamePinyin");
      final int _cursorIndexOfFullNamePy = CursorUtil.getColumnIndexOrThrow(_cursor, "fullNamePy");
      final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceId");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCountyId = CursorUtil.getColumnIndexOrThrow(_cursor, "countyId");
      final int _cursorIndexOfRename = CursorUtil.getColumnIndexOrThrow(_cursor, "rename");
      // The capacity equals the number of rows that passed any of the five tests.
      final List<ChinaAreaEntity> _result = new ArrayList<ChinaAreaEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChinaAreaEntity _item;
        _item = new ChinaAreaEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setAreaId(_cursor.getInt(_cursorIndexOfAreaId));
        _item.setAreaType(_cursor.getInt(_cursorIndexOfAreaType));
        _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPinyin;
        if (_cursor.isNull(_cursorIndexOfPinyin)) {
          _tmpPinyin = null;
        } else {
          _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        }
        _item.setPinyin(_tmpPinyin);
        final String _tmpPy;
        if (_cursor.isNull(_cursorIndexOfPy)) {
          _tmpPy = null;
        } else {
          _tmpPy = _cursor.getString(_cursorIndexOfPy);
        }
        _item.setPy(_tmpPy);
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        _item.setFullName(_tmpFullName);
        final String _tmpFullNamePinyin;
        if (_cursor.isNull(_cursorIndexOfFullNamePinyin)) {
          _tmpFullNamePinyin = null;
        } else {
          _tmpFullNamePinyin = _cursor.getString(_cursorIndexOfFullNamePinyin);
        }
        _item.setFullNamePinyin(_tmpFullNamePinyin);
        final String _tmpFullNamePy;
        if (_cursor.isNull(_cursorIndexOfFullNamePy)) {
          _tmpFullNamePy = null;
        } else {
          _tmpFullNamePy = _cursor.getString(_cursorIndexOfFullNamePy);
        }
        _item.setFullNamePy(_tmpFullNamePy);
        _item.setProvinceId(_cursor.getInt(_cursorIndexOfProvinceId));
        _item.setCityId(_cursor.getInt(_cursorIndexOfCityId));
        _item.setCountyId(_cursor.getInt(_cursorIndexOfCountyId));
        final String _tmpRename;
        if (_cursor.isNull(_cursorIndexOfRename)) {
          _tmpRename = null;
        } else {
          _tmpRename = _cursor.getString(_cursorIndexOfRename);
        }
        _item.setRename(_tmpRename);
        _result.add(_item);
      }
      // The list may be empty but is never null, even when the key matches nothing.
      return _result;
    } finally {
      // Cleanup runs on every path, including when a bind or column lookup above has thrown.
      _cursor.close();
      _statement.release();
    }
  }
}
