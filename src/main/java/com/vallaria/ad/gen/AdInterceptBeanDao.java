/*
 * Maps AdInterceptBean objects to rows of the AD_INTERCEPT_BEAN table through greenDAO's
 * AbstractDao, keyed by a nullable Long id in the _id column. createTable and dropTable manage the
 * schema. The bindValues overloads write the five fields at positions ordinal+1, and readKey and
 * readEntity read them from cursor columns offset+ordinal. An insert without an id gets one from
 * SQLite, which updateKeyAfterInsert stores on the entity.
 */
package com.vallaria.ad.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.vallaria.ad.bean.AdInterceptBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "AD_INTERCEPT_BEAN".
*/
public class AdInterceptBeanDao extends AbstractDao<AdInterceptBean, Long> {

    /**
     * Must match the table name written out in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "AD_INTERCEPT_BEAN";

    /**
     * Properties of entity AdInterceptBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * adId is a primitive long here, unlike the boxed adId of AdConfigListBean, so it is never
         * null and maps to a NOT NULL column.
         */
        public final static Property AdId = new Property(1, long.class, "adId", false, "AD_ID");
        public final static Property AdPositionId = new Property(2, int.class, "adPositionId", false, "AD_POSITION_ID");
        public final static Property BoundedType = new Property(3, int.class, "boundedType", false, "BOUNDED_TYPE");
        public final static Property BoundedTime = new Property(4, String.class, "boundedTime", false, "BOUNDED_TIME");
    }


    public AdInterceptBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public AdInterceptBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite hand out ids larger than any used before, so the ids
        // of deleted rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"AD_INTERCEPT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AD_ID\" INTEGER NOT NULL ," + // 1: adId
                "\"AD_POSITION_ID\" INTEGER NOT NULL ," + // 2: adPositionId
                "\"BOUNDED_TYPE\" INTEGER NOT NULL ," + // 3: boundedType
                "\"BOUNDED_TIME\" TEXT);"); // 4: boundedTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AD_INTERCEPT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdInterceptBean entity) {
        // Clearing resets every position to NULL, so an id or boundedTime that is null and left
        // unbound does not carry over the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are always bound: adId as a long, and the int fields widened to long.
        stmt.bindLong(2, entity.getAdId());
        stmt.bindLong(3, entity.getAdPositionId());
        stmt.bindLong(4, entity.getBoundedType());
 
        // boundedTime is the only nullable field besides the key, and when it is null position 5
        // stays NULL.
        String boundedTime = entity.getBoundedTime();
        if (boundedTime != null) {
            stmt.bindString(5, boundedTime);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for an Android SQLiteStatement, and both need the
     * same bindings.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AdInterceptBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAdId());
        stmt.bindLong(3, entity.getAdPositionId());
        stmt.bindLong(4, entity.getBoundedType());
 
        String boundedTime = entity.getBoundedTime();
        if (boundedTime != null) {
            stmt.bindString(5, boundedTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, and the key sits at that
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AdInterceptBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the ordinals from offset+0 (id) to offset+4 (boundedTime); only id and
        // boundedTime are checked for NULL.
        AdInterceptBean entity = new AdInterceptBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // adId
            cursor.getInt(offset + 2), // adPositionId
            cursor.getInt(offset + 3), // boundedType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // boundedTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AdInterceptBean entity, int offset) {
        // Refreshes an existing instance with the same column mapping as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdId(cursor.getLong(offset + 1));
        entity.setAdPositionId(cursor.getInt(offset + 2));
        entity.setBoundedType(cursor.getInt(offset + 3));
        entity.setBoundedTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AdInterceptBean entity, long rowId) {
        // The row id returned by the insert becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AdInterceptBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdInterceptBean entity) {
        // True once an id has been set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
