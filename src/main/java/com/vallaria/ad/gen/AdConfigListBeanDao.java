/*
 * Maps AdConfigListBean objects to rows of the AD_CONFIG_LIST_BEAN SQLite table through greenDAO's
 * AbstractDao, keyed by the nullable weightId stored in the _id column. createTable and dropTable
 * manage the schema. The bindValues overloads write an entity's nine fields into statements, and
 * readKey and the readEntity methods turn cursor rows back into keys and objects. All of them
 * share the column order fixed by the Properties ordinals: ordinal n is bind position n+1 and
 * cursor column offset+n. When an insert leaves weightId unset, SQLite assigns the row id and
 * updateKeyAfterInsert copies it back onto the entity.
 */
package com.vallaria.ad.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.vallaria.ad.bean.AdConfigListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "AD_CONFIG_LIST_BEAN".
*/
public class AdConfigListBeanDao extends AbstractDao<AdConfigListBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which spell it out rather
     * than reading this constant.
     */
    public static final String TABLENAME = "AD_CONFIG_LIST_BEAN";

    /**
     * Properties of entity AdConfigListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument of each Property is its column ordinal, and changing one means
         * changing the SQL column order, bind positions and cursor offsets the same way. WeightId
         * is the primary key (fourth argument true) and lives in the _id column.
         */
        public final static Property WeightId = new Property(0, Long.class, "weightId", true, "_id");
        public final static Property AdId = new Property(1, Long.class, "adId", false, "AD_ID");
        public final static Property AdPlaceId = new Property(2, String.class, "adPlaceId", false, "AD_PLACE_ID");
        /**
         * Properties with primitive int types map to NOT NULL columns and are always bound, while
         * the boxed Long and String ones above may be null.
         */
        public final static Property AdPositionConfigId = new Property(3, int.class, "adPositionConfigId", false, "AD_POSITION_CONFIG_ID");
        public final static Property AdSourceId = new Property(4, int.class, "adSourceId", false, "AD_SOURCE_ID");
        public final static Property PositionType = new Property(5, int.class, "positionType", false, "POSITION_TYPE");
        public final static Property Weight = new Property(6, int.class, "weight", false, "WEIGHT");
        public final static Property StartTime = new Property(7, int.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(8, int.class, "endTime", false, "END_TIME");
    }


    public AdConfigListBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public AdConfigListBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts with CREATE TABLE IF NOT EXISTS, so running
        // it against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY, SQLite uses it as the row id and fills it in itself
        // when the insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"AD_CONFIG_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: weightId
                "\"AD_ID\" INTEGER," + // 1: adId
                "\"AD_PLACE_ID\" TEXT," + // 2: adPlaceId
                "\"AD_POSITION_CONFIG_ID\" INTEGER NOT NULL ," + // 3: adPositionConfigId
                "\"AD_SOURCE_ID\" INTEGER NOT NULL ," + // 4: adSourceId
                "\"POSITION_TYPE\" INTEGER NOT NULL ," + // 5: positionType
                "\"WEIGHT\" INTEGER NOT NULL ," + // 6: weight
                "\"START_TIME\" INTEGER NOT NULL ," + // 7: startTime
                "\"END_TIME\" INTEGER NOT NULL );"); // 8: endTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AD_CONFIG_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdConfigListBean entity) {
        // Statements are reused, and a null field is simply not bound, so clearing first makes
        // such a position NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null weightId leaves position 1 NULL, which makes SQLite assign a new row id.
        Long weightId = entity.getWeightId();
        if (weightId != null) {
            stmt.bindLong(1, weightId);
        }
 
        Long adId = entity.getAdId();
        if (adId != null) {
            stmt.bindLong(2, adId);
        }
 
        String adPlaceId = entity.getAdPlaceId();
        if (adPlaceId != null) {
            stmt.bindString(3, adPlaceId);
        }
        // Example: adPositionConfigId has ordinal 3, so it is bound at position 4 and read back
        // from offset + 3.
        stmt.bindLong(4, entity.getAdPositionConfigId());
        stmt.bindLong(5, entity.getAdSourceId());
        stmt.bindLong(6, entity.getPositionType());
        stmt.bindLong(7, entity.getWeight());
        stmt.bindLong(8, entity.getStartTime());
        stmt.bindLong(9, entity.getEndTime());
    }

    /**
     * Binds the same values as the DatabaseStatement overload, for a plain Android
     * SQLiteStatement; the two must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AdConfigListBean entity) {
        stmt.clearBindings();
 
        Long weightId = entity.getWeightId();
        if (weightId != null) {
            stmt.bindLong(1, weightId);
        }
 
        Long adId = entity.getAdId();
        if (adId != null) {
            stmt.bindLong(2, adId);
        }
 
        String adPlaceId = entity.getAdPlaceId();
        if (adPlaceId != null) {
            stmt.bindString(3, adPlaceId);
        }
        stmt.bindLong(4, entity.getAdPositionConfigId());
        stmt.bindLong(5, entity.getAdSourceId());
        stmt.bindLong(6, entity.getPositionType());
        stmt.bindLong(7, entity.getWeight());
        stmt.bindLong(8, entity.getStartTime());
        stmt.bindLong(9, entity.getEndTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so rows can come from a
        // wider result set; the entity's column 0 holds the key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AdConfigListBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so they come back as null rather than 0, while
        // the NOT NULL int columns are read directly.
        AdConfigListBean entity = new AdConfigListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // weightId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // adId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // adPlaceId
            cursor.getInt(offset + 3), // adPositionConfigId
            cursor.getInt(offset + 4), // adSourceId
            cursor.getInt(offset + 5), // positionType
            cursor.getInt(offset + 6), // weight
            cursor.getInt(offset + 7), // startTime
            cursor.getInt(offset + 8) // endTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AdConfigListBean entity, int offset) {
        // Overwrites every field of an existing instance from the row, using the same offsets as
        // the constructor form above.
        entity.setWeightId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAdPlaceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAdPositionConfigId(cursor.getInt(offset + 3));
        entity.setAdSourceId(cursor.getInt(offset + 4));
        entity.setPositionType(cursor.getInt(offset + 5));
        entity.setWeight(cursor.getInt(offset + 6));
        entity.setStartTime(cursor.getInt(offset + 7));
        entity.setEndTime(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AdConfigListBean entity, long rowId) {
        // Stores the SQLite row id as the key, so the entity has weightId after insert even when
        // it was null before.
        entity.setWeightId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AdConfigListBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getWeightId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdConfigListBean entity) {
        // True only once weightId is set, either by the caller or by updateKeyAfterInsert.
        return entity.getWeightId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
