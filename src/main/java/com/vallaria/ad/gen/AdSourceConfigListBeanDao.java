/*
 * Maps AdSourceConfigListBean objects to rows of the AD_SOURCE_CONFIG_LIST_BEAN table through
 * greenDAO's AbstractDao. Its key is a primitive long id, so every entity carries a key that is
 * bound into _id rather than left for SQLite to assign. bindValues writes the three fields at
 * positions ordinal+1, and readEntity reads them from cursor columns offset+ordinal. hasKey is not
 * supported and throws.
 */
package com.vallaria.ad.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.vallaria.ad.bean.AdSourceConfigListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "AD_SOURCE_CONFIG_LIST_BEAN".
*/
public class AdSourceConfigListBeanDao extends AbstractDao<AdSourceConfigListBean, Long> {

    public static final String TABLENAME = "AD_SOURCE_CONFIG_LIST_BEAN";

    /**
     * Properties of entity AdSourceConfigListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * id is a primitive long, so an id of 0 is bound as 0 rather than NULL and SQLite does not
         * pick a new one.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property AdSourceId = new Property(1, int.class, "adSourceId", false, "AD_SOURCE_ID");
        public final static Property AppId = new Property(2, String.class, "appId", false, "APP_ID");
    }


    public AdSourceConfigListBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public AdSourceConfigListBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY NOT NULL, so the key comes from the entity, and a plain
        // insert of a second row with the same id fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"AD_SOURCE_CONFIG_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"AD_SOURCE_ID\" INTEGER NOT NULL ," + // 1: adSourceId
                "\"APP_ID\" TEXT);"); // 2: appId
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AD_SOURCE_CONFIG_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdSourceConfigListBean entity) {
        // Clearing still matters for appId: when it is null, position 3 stays NULL instead of
        // holding the previous entity's string.
        stmt.clearBindings();
        // The id is bound on every call, with no null check, unlike the boxed keys of the other
        // DAOs here.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getAdSourceId());
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(3, appId);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for an Android SQLiteStatement, and both need the
     * same bindings.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AdSourceConfigListBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getAdSourceId());
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(3, appId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is NOT NULL, so it is read straight as a long with no isNull check.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public AdSourceConfigListBean readEntity(Cursor cursor, int offset) {
        // id and adSourceId are read directly, and only appId can be NULL, in which case it
        // becomes null.
        AdSourceConfigListBean entity = new AdSourceConfigListBean( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // adSourceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // appId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AdSourceConfigListBean entity, int offset) {
        // Refreshes an existing instance with the same column mapping as the constructor form.
        entity.setId(cursor.getLong(offset + 0));
        entity.setAdSourceId(cursor.getInt(offset + 1));
        entity.setAppId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AdSourceConfigListBean entity, long rowId) {
        // Because the id is always bound into the INTEGER PRIMARY KEY column, the row id SQLite
        // returns equals that id, so this assignment leaves its value unchanged.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AdSourceConfigListBean entity) {
        // Boxes the primitive id, so the result is null only for a null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdSourceConfigListBean entity) {
        // Always throws UnsupportedOperationException, since a primitive id has no null state to
        // test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
