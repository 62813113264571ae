/*
 * Implements CityDao against the add_city table, which holds saved cities. Inserts and deletes go
 * through adapters and shared compiled statements, and reads turn every row back into a
 * CityEntity. Each write runs in its own transaction on __db. Each SharedSQLiteStatement is
 * acquired before use and released in finally so the compiled statement can be reused. The
 * isLocation flag drives both the removeLocationCity delete and the sort order of getAllCity.
 */
package com.vallalio.weather.data.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CityDao_Impl implements CityDao {
  // The owning database. Every transaction and query goes through it, so its invalidation tracker
  // sees the writes made here.
  private final RoomDatabase __db;

  // One adapter serves both the single insert and the list insert.
  private final EntityInsertionAdapter<CityEntity> __insertionAdapterOfCityEntity;

  private final EntityDeletionOrUpdateAdapter<CityEntity> __deletionAdapterOfCityEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  private final SharedSQLiteStatement __preparedStmtOfRemoveCity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveLocationCity;

  public CityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCityEntity = new EntityInsertionAdapter<CityEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 gets the next
        // AUTOINCREMENT id, for example 5 if the highest id used so far is 4. Any other id is
        // inserted as given, and OR ABORT makes a duplicate id throw instead of replacing the row.
        return "INSERT OR ABORT INTO `add_city` (`id`,`areaId`,`cityId`,`adCode`,`provice`,`district`,`city`,`fullAddress`,`isLocation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityEntity value) {
        // Bind positions 1 to 9 follow the column list of the INSERT in order.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAreaId());
        stmt.bindLong(3, value.getCityId());
        stmt.bindLong(4, value.getAdCode());
        // Null text fields are bound as SQL NULL, which the nullable TEXT columns accept.
        if (value.getProvice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProvice());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDistrict());
        }
        if (value.getCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCity());
        }
        if (value.getFullAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFullAddress());
        }
        stmt.bindLong(9, value.isLocation());
      }
    };
    this.__deletionAdapterOfCityEntity = new EntityDeletionOrUpdateAdapter<CityEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone and ignores the entity's other fields. The insert adapter never
        // stores id 0, so an entity still carrying id 0 deletes nothing.
        return "DELETE FROM `add_city` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM add_city";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveCity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with this areaId, so repeated entries for the same area all go at
        // once.
        final String _query = "delete from add_city where areaId=?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveLocationCity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compares isLocation with exactly 1, so rows holding any other value are kept.
        final String _query = "delete from add_city where isLocation= 1";
        return _query;
      }
    };
  }

  @Override
  public void addCity(final CityEntity cityEntity) {
    // Rejects calls made inside a suspending transaction, because this method uses the blocking
    // transaction API.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the insert back.
      __insertionAdapterOfCityEntity.insert(cityEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<CityEntity> city) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction. If any row aborts on a duplicate id, the
      // rows already inserted from that list are rolled back too.
      __insertionAdapterOfCityEntity.insert(city);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeCity(final CityEntity city) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id with no matching row deletes nothing and raises no error.
      __deletionAdapterOfCityEntity.handle(city);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it goes back
    // for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  @Override
  public void removeCity(final int areaId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCity.acquire();
    int _argIndex = 1;
    // The single placeholder takes areaId, and it is bound before the transaction begins.
    _stmt.bindLong(_argIndex, areaId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveCity.release(_stmt);
    }
  }

  @Override
  public void removeLocationCity() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveLocationCity.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveLocationCity.release(_stmt);
    }
  }

  @Override
  public List<CityEntity> getAllCity() {
    // Rows with isLocation 1 come first, then the rest with the newest id first. For example, rows
    // (id 1, isLocation 0), (id 2, isLocation 1) and (id 3, isLocation 0) come back in the order
    // 2, 3, 1.
    final String _sql = "SELECT * FROM add_city order by isLocation desc,id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly rather than copied, and has no cancellation signal. Both the
    // cursor and the pooled query are freed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws here
      // instead of producing partly filled entities.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfAdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "adCode");
      final int _cursorIndexOfProvice = CursorUtil.getColumnIndexOrThrow(_cursor, "provice");
      final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfFullAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fullAddress");
      final int _cursorIndexOfIsLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocation");
      // The list is sized to the row count, so an empty table gives an empty list, never null.
      final List<CityEntity> _result = new ArrayList<CityEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CityEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpAreaId;
        _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
        final int _tmpCityId;
        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        final int _tmpAdCode;
        _tmpAdCode = _cursor.getInt(_cursorIndexOfAdCode);
        final String _tmpProvice;
        // isNull is checked first so that a NULL column maps to a null field.
        if (_cursor.isNull(_cursorIndexOfProvice)) {
          _tmpProvice = null;
        } else {
          _tmpProvice = _cursor.getString(_cursorIndexOfProvice);
        }
        final String _tmpDistrict;
        if (_cursor.isNull(_cursorIndexOfDistrict)) {
          _tmpDistrict = null;
        } else {
          _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpFullAddress;
        if (_cursor.isNull(_cursorIndexOfFullAddress)) {
          _tmpFullAddress = null;
        } else {
          _tmpFullAddress = _cursor.getString(_cursorIndexOfFullAddress);
        }
        final int _tmpIsLocation;
        _tmpIsLocation = _cursor.getInt(_cursorIndexOfIsLocation);
        // The arguments follow the constructor's parameter order, so changing that order means
        // changing this call to match.
        _item = new CityEntity(_tmpId,_tmpAreaId,_tmpCityId,_tmpAdCode,_tmpProvice,_tmpDistrict,_tmpCity,_tmpFullAddress,_tmpIsLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns no converters, because every column here maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
