/*
 * Read-only lookups on the china_city table that turn a province, district or city name, an adCode
 * or a cityId into WeatherCityEntity objects. Name lookups use LIKE patterns, with the province
 * matched anywhere in its text and the other names as prefixes, and they stop at the first
 * matching row. getNearbyCityList uses exact equality instead and returns every match. Each query
 * acquires a pooled RoomSQLiteQuery, binds its arguments, copies cityId, adCode, provice, district
 * and city by column name, and releases both cursor and query in finally. The single-row methods
 * return null when nothing matches.
 */
package com.vallalio.weather.data.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WeatherCityDao_Impl implements WeatherCityDao {
  // Only reads go through this database; no method opens a transaction.
  private final RoomDatabase __db;

  public WeatherCityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public WeatherCityEntity getCity(final String city) {
    // The argument is a prefix: "Nan" matches a city starting with "Nan", such as "Nanjing". A
    // null argument makes the pattern NULL, so nothing matches and the method returns null. A % or
    // _ inside the argument acts as a wildcard. Without ORDER BY, LIMIT 1 leaves the choice among
    // several matches to SQLite.
    final String _sql = "SELECT DISTINCT * FROM china_city WHERE city like ? || '%' limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (city == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, city);
    }
    // Rejects calls made inside a suspending transaction, because this is a blocking query.
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly rather than copied. It is closed in finally, and the query goes
    // back to the pool.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are looked up by name once. If the table lacks one of these columns, this
      // throws.
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfAdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "adCode");
      final int _cursorIndexOfProvice = CursorUtil.getColumnIndexOrThrow(_cursor, "provice");
      final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final WeatherCityEntity _result;
      // moveToFirst returns false on an empty result, which is how a miss becomes null.
      if (_cursor.moveToFirst()) {
        // The entity is filled through setters, and only these five columns are copied from the
        // row.
        _result = new WeatherCityEntity();
        _result.setCityId(_cursor.getInt(_cursorIndexOfCityId));
        _result.setAdCode(_cursor.getInt(_cursorIndexOfAdCode));
        final String _tmpProvice;
        // A NULL provice stays null on the entity instead of being read as text.
        if (_cursor.isNull(_cursorIndexOfProvice)) {
          _tmpProvice = null;
        } else {
          _tmpProvice = _cursor.getString(_cursorIndexOfProvice);
        }
        _result.setProvice(_tmpProvice);
        final String _tmpDistrict;
        if (_cursor.isNull(_cursorIndexOfDistrict)) {
          _tmpDistrict = null;
        } else {
          _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        }
        _result.setDistrict(_tmpDistrict);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _result.setCity(_tmpCity);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WeatherCityEntity getCity(final String district, final String city) {
    // Both fields are prefix matches and both must hit: district "Chao" with city "Bei" finds a
    // row whose district starts with "Chao" and whose city starts with "Bei". A null for either
    // argument makes its pattern NULL, and the lookup returns null.
    final String _sql = "SELECT DISTINCT * FROM china_city WHERE district like ? || '%' And city like ? || '%' limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (district == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, district);
    }
    // Placeholders are bound by position, so the bind order must follow their order in the SQL.
    _argIndex = 2;
    if (city == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, city);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfAdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "adCode");
      final int _cursorIndexOfProvice = CursorUtil.getColumnIndexOrThrow(_cursor, "provice");
      final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final WeatherCityEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new WeatherCityEntity();
        _result.setCityId(_cursor.getInt(_cursorIndexOfCityId));
        _result.setAdCode(_cursor.getInt(_cursorIndexOfAdCode));
        final String _tmpProvice;
        if (_cursor.isNull(_cursorIndexOfProvice)) {
          _tmpProvice = null;
        } else {
          _tmpProvice = _cursor.getString(_cursorIndexOfProvice);
        }
        _result.setProvice(_tmpProvice);
        final String _tmpDistrict;
        if (_cursor.isNull(_cursorIndexOfDistrict)) {
          _tmpDistrict = null;
        } else {
          _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        }
        _result.setDistrict(_tmpDistrict);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _result.setCity(_tmpCity);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WeatherCityEntity getCity2(final String provice, final String city) {
    // The province may appear anywhere in its text, while the city stays a prefix, so "Jiang"
    // matches any province containing "Jiang". SQLite's LIKE ignores case only for ASCII letters.
    final String _sql = "SELECT DISTINCT * FROM china_city WHERE provice like '%' || ? || '%' And city like ? || '%' limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (provice == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, provice);
    }
    _argIndex = 2;
    if (city == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, city);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfAdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "adCode");
      final int _cursorIndexOfProvice = CursorUtil.getColumnIndexOrThrow(_cursor, "provice");
      final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final WeatherCityEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new WeatherCityEntity();
        _result.setCityId(_cursor.getInt(_cursorIndexOfCityId));
        _result.setAdCode(_cursor.getInt(_cursorIndexOfAdCode));
        final String _tmpProvice;
        if (_cursor.isNull(_cursorIndexOfProvice)) {
          _tmpProvice = null;
        } else {
          _tmpProvice = _cursor.getString(_cursorIndexOfProvice);
        }
        _result.setProvice(_tmpProvice);
        final String _tmpDistrict;
        if (_cursor.isNull(_cursorIndexOfDistrict)) {
          _tmpDistrict = null;
        } else {
          _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        }
        _result.setDistrict(_tmpDistrict);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _result.setCity(_tmpCity);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WeatherCityEntity getCity(final String provice, final String district, final String city) {
    // Three conditions joined by AND: the province is matched anywhere, and the district and city
    // as prefixes. A null for any argument makes the match fail, and the method returns null.
    final String _sql = "SELECT DISTINCT * FROM china_city WHERE provice like '%' || ? || '%' And district like ? || '%' And city like ? || '%' limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (provice == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, provice);
    }
    _argIndex = 2;
    if (district == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, district);
    }
    // The third placeholder takes the city.
    _argIndex = 3;
    if (city == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, city);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfAdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "adCode");
      final int _cursorIndexOfProvice = CursorUtil.getColumnIndexOrThrow(_cursor, "provice");
      final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final WeatherCityEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new WeatherCityEntity();
        _result.setCityId(_cursor.getInt(_cursorIndexOfCityId));
        _result.setAdCode(_cursor.getInt(_cursorIndexOfAdCode));
        final String _tmpProvice;
        if (_cursor.isNull(_cursorIndexOfProvice)) {
          _tmpProvice = null;
        } else {
          _tmpProvice = _cursor.getString(_cursorIndexOfProvice);
        }
        _result.setProvice(_tmpProvice);
        final String _tmpDistrict;
        if (_cursor.isNull(_cursorIndexOfDistrict)) {
          _tmpDistrict = null;
        } else {
          _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        }
        _result.setDistrict(_tmpDistrict);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _result.setCity(_tmpCity);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WeatherCityEntity getCityByAdCode(final int adCode) {
    // Exact match on adCode. The int is always bound, so there is no null case.
    final String _sql = "SELECT DISTINCT * FROM china_city WHERE adCode = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, adCode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfAdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "adCode");
      final int _cursorIndexOfProvice = CursorUtil.getColumnIndexOrThrow(_cursor, "provice");
      final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final WeatherCityEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new WeatherCityEntity();
        _result.setCityId(_cursor.getInt(_cursorIndexOfCityId));
        _result.setAdCode(_cursor.getInt(_cursorIndexOfAdCode));
        final String _tmpProvice;
        if (_cursor.isNull(_cursorIndexOfProvice)) {
          _tmpProvice = null;
        } else {
          _tmpProvice = _cursor.getString(_cursorIndexOfProvice);
        }
        _result.setProvice(_tmpProvice);
        final String _tmpDistrict;
        if (_cursor.isNull(_cursorIndexOfDistrict)) {
          _tmpDistrict = null;
        } else {
          _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        }
        _result.setDistrict(_tmpDistrict);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _result.setCity(_tmpCity);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WeatherCityEntity getCity(final int cityId) {
    // Same lookup as getCityByAdCode, but keyed on cityId.
    final String _sql = "SELECT DISTINCT * FROM china_city WHERE cityId = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cityId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfAdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "adCode");
      final int _cursorIndexOfProvice = CursorUtil.getColumnIndexOrThrow(_cursor, "provice");
      final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final WeatherCityEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new WeatherCityEntity();
        _result.setCityId(_cursor.getInt(_cursorIndexOfCityId));
        _result.setAdCode(_cursor.getInt(_cursorIndexOfAdCode));
        final String _tmpProvice;
        if (_cursor.isNull(_cursorIndexOfProvice)) {
          _tmpProvice = null;
        } else {
          _tmpProvice = _cursor.getString(_cursorIndexOfProvice);
        }
        _result.setProvice(_tmpProvice);
        final String _tmpDistrict;
        if (_cursor.isNull(_cursorIndexOfDistrict)) {
          _tmpDistrict = null;
        } else {
          _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        }
        _result.setDistrict(_tmpDistrict);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _result.setCity(_tmpCity);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WeatherCityEntity> getNearbyCityList(final String provice, final String district) {
    // Uses equality, not LIKE, so names must match character for character. A null argument never
    // matches because = NULL is never true, and the result is then an empty list.
    final String _sql = "SELECT DISTINCT * FROM china_city WHERE provice = ? And district = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (provice == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, provice);
    }
    _argIndex = 2;
    if (district == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, district);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfAdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "adCode");
      final int _cursorIndexOfProvice = CursorUtil.getColumnIndexOrThrow(_cursor, "provice");
      final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      // Sized to the number of matching rows, so no match gives an empty list, not null.
      final List<WeatherCityEntity> _result = new ArrayList<WeatherCityEntity>(_cursor.getCount());
      // DISTINCT removes only rows that are identical in every column, so two entities here can
      // still be equal in the five fields copied.
      while (_cursor.moveToNext()) {
        final WeatherCityEntity _item;
        _item = new WeatherCityEntity();
        _item.setCityId(_cursor.getInt(_cursorIndexOfCityId));
        _item.setAdCode(_cursor.getInt(_cursorIndexOfAdCode));
        final String _tmpProvice;
        if (_cursor.isNull(_cursorIndexOfProvice)) {
          _tmpProvice = null;
        } else {
          _tmpProvice = _cursor.getString(_cursorIndexOfProvice);
        }
        _item.setProvice(_tmpProvice);
        final String _tmpDistrict;
        if (_cursor.isNull(_cursorIndexOfDistrict)) {
          _tmpDistrict = null;
        } else {
          _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        }
        _item.setDistrict(_tmpDistrict);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _item.setCity(_tmpCity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns no converters, because every value read here is an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
