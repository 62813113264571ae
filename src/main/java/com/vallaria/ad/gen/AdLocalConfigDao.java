/*
 * Maps AdLocalConfig objects to rows of the AD_LOCAL_CONFIG table through greenDAO's AbstractDao,
 * keyed by a nullable Long id in the _id column. createTable also builds a unique index over AD_ID
 * and CREATE_TIME, so the database rejects a second row with the same pair of values. The
 * bindValues overloads and readEntity methods share the column order of the Properties ordinals:
 * ordinal n is bind position n+1 and cursor column offset+n. updateKeyAfterInsert writes the
 * SQLite row id back when an entity was inserted without an id.
 */
package com.vallaria.ad.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.vallaria.ad.bean.AdLocalConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "AD_LOCAL_CONFIG".
*/
public class AdLocalConfigDao extends AbstractDao<AdLocalConfig, Long> {

    /**
     * Must match the table name written out in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "AD_LOCAL_CONFIG";

    /**
     * Properties of entity AdLocalConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AdId = new Property(1, Long.class, "adId", false, "AD_ID");
        public final static Property AdPositionId = new Property(2, int.class, "adPositionId", false, "AD_POSITION_ID");
        /**
         * recentShowTime is a primitive long, bound and read with bindLong and getLong, while
         * showCount and ipCount are int.
         */
        public final static Property RecentShowTime = new Property(3, long.class, "recentShowTime", false, "RECENT_SHOW_TIME");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
        public final static Property ShowCount = new Property(5, int.class, "showCount", false, "SHOW_COUNT");
        public final static Property IpCount = new Property(6, int.class, "ipCount", false, "IP_COUNT");
    }


    public AdLocalConfigDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public AdLocalConfigDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The same prefix is reused for the unique index, so with ifNotExists true both the table
        // and the index statements skip objects that already exist.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index built after the table makes an insert fail with a constraint error when
        // its AD_ID and CREATE_TIME pair is already stored. For example, a second row with adId 5
        // and the same createTime string is rejected. SQLite treats NULLs as distinct in unique
        // indexes, so rows where either column is null never collide.
        db.execSQL("CREATE TABLE " + constraint + "\"AD_LOCAL_CONFIG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"AD_ID\" INTEGER," + // 1: adId
                "\"AD_POSITION_ID\" INTEGER NOT NULL ," + // 2: adPositionId
                "\"RECENT_SHOW_TIME\" INTEGER NOT NULL ," + // 3: recentShowTime
                "\"CREATE_TIME\" TEXT," + // 4: createTime
                "\"SHOW_COUNT\" INTEGER NOT NULL ," + // 5: showCount
                "\"IP_COUNT\" INTEGER NOT NULL );"); // 6: ipCount
        // Create index to protect duplication
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_AD_LOCAL_CONFIG_AD_ID_DESC_CREATE_TIME_DESC ON \"AD_LOCAL_CONFIG\"" +
                " (\"AD_ID\" DESC,\"CREATE_TIME\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // In SQLite, dropping the table also drops its unique index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AD_LOCAL_CONFIG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdLocalConfig entity) {
        // Clearing first keeps a null id, adId or createTime from inheriting the value bound for
        // the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null adId leaves position 2 NULL, and such rows never conflict in the unique index.
        Long adId = entity.getAdId();
        if (adId != null) {
            stmt.bindLong(2, adId);
        }
        stmt.bindLong(3, entity.getAdPositionId());
        stmt.bindLong(4, entity.getRecentShowTime());
 
        // The unique index compares createTime as exact TEXT, so two spellings of the same moment
        // count as different values.
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
        stmt.bindLong(6, entity.getShowCount());
        stmt.bindLong(7, entity.getIpCount());
    }

    /**
     * Mirrors the DatabaseStatement overload for an Android SQLiteStatement, and both need the
     * same bindings.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AdLocalConfig entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long adId = entity.getAdId();
        if (adId != null) {
            stmt.bindLong(2, adId);
        }
        stmt.bindLong(3, entity.getAdPositionId());
        stmt.bindLong(4, entity.getRecentShowTime());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
        stmt.bindLong(6, entity.getShowCount());
        stmt.bindLong(7, entity.getIpCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, and the key sits at that
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AdLocalConfig readEntity(Cursor cursor, int offset) {
        // Arguments follow the ordinals. id, adId and createTime are checked for NULL, and
        // recentShowTime is read with getLong so its full 64-bit value survives.
        AdLocalConfig entity = new AdLocalConfig( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // adId
            cursor.getInt(offset + 2), // adPositionId
            cursor.getLong(offset + 3), // recentShowTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createTime
            cursor.getInt(offset + 5), // showCount
            cursor.getInt(offset + 6) // ipCount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AdLocalConfig entity, int offset) {
        // Refreshes an existing instance with the same column mapping as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAdPositionId(cursor.getInt(offset + 2));
        entity.setRecentShowTime(cursor.getLong(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShowCount(cursor.getInt(offset + 5));
        entity.setIpCount(cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AdLocalConfig entity, long rowId) {
        // The row id returned by the insert becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AdLocalConfig entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdLocalConfig entity) {
        // True once an id has been set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
