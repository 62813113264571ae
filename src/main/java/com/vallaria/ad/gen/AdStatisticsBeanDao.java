/*
 * Maps AdStatisticsBean to the SQLite table AD_STATISTICS_BEAN for greenDAO. Properties gives each
 * column's index, type and name. The bind methods write an entity into statement slots 1 to 5 in
 * that order, and readEntity reads columns at offset plus 0 to 4 back in the same order. On insert
 * the database assigns the key, which updateKeyAfterInsert copies into the entity.
 */
package com.vallaria.ad.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.vallaria.ad.bean.AdStatisticsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "AD_STATISTICS_BEAN".
*/
public class AdStatisticsBeanDao extends AbstractDao<AdStatisticsBean, Long> {

    public static final String TABLENAME = "AD_STATISTICS_BEAN";

    /**
     * Properties of entity AdStatisticsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property ordinals 0 to 4 must match the column order in createTable and the cursor
         * offsets below; "_id" is the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AdId = new Property(1, long.class, "adId", false, "AD_ID");
        public final static Property AdPositionId = new Property(2, int.class, "adPositionId", false, "AD_POSITION_ID");
        public final static Property EventType = new Property(3, int.class, "eventType", false, "EVENT_TYPE");
        public final static Property BoundedTime = new Property(4, String.class, "boundedTime", false, "BOUNDED_TIME");
    }


    public AdStatisticsBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public AdStatisticsBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement adds IF NOT EXISTS, so running it on an existing
        // table is not an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AD_STATISTICS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AD_ID\" INTEGER NOT NULL ," + // 1: adId
                "\"AD_POSITION_ID\" INTEGER NOT NULL ," + // 2: adPositionId
                "\"EVENT_TYPE\" INTEGER NOT NULL ," + // 3: eventType
                "\"BOUNDED_TIME\" TEXT);"); // 4: boundedTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AD_STATISTICS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdStatisticsBean entity) {
        // Clearing first matters on a reused statement: a null id or boundedTime then binds NULL
        // instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so AUTOINCREMENT picks the key; a set id is written as is.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAdId());
        stmt.bindLong(3, entity.getAdPositionId());
        stmt.bindLong(4, entity.getEventType());
 
        String boundedTime = entity.getBoundedTime();
        if (boundedTime != null) {
            stmt.bindString(5, boundedTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdStatisticsBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAdId());
        stmt.bindLong(3, entity.getAdPositionId());
        stmt.bindLong(4, entity.getEventType());
 
        String boundedTime = entity.getBoundedTime();
        if (boundedTime != null) {
            stmt.bindString(5, boundedTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 is the key; NULL reads as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AdStatisticsBean readEntity(Cursor cursor, int offset) {
        AdStatisticsBean entity = new AdStatisticsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // adId
            cursor.getInt(offset + 2), // adPositionId
            cursor.getInt(offset + 3), // eventType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // boundedTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AdStatisticsBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdId(cursor.getLong(offset + 1));
        entity.setAdPositionId(cursor.getInt(offset + 2));
        entity.setEventType(cursor.getInt(offset + 3));
        entity.setBoundedTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AdStatisticsBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AdStatisticsBean entity) {
        // Returns null for a null entity instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdStatisticsBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update stored rows through this DAO.
        return true;
    }
    
}
