/*
 * greenDAO data-access object that stores live air-quality readings for a city in the
 * AIR_QUALITY_LIVE table, keyed by the text column CITY_ID. The column order is fixed in three
 * places that must match: Properties ordinals (0 to 12), statement indices in bindValues (ordinal
 * + 1) and cursor positions in readEntity (offset + ordinal). The entity type wwwwWWwwWWwWww is
 * read and written only through its own methods. createTable has to run before any insert or query
 * against this DAO.
 */
package com.talnodex.ksdzb.template.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bytedance.msdk.support.DaoSession;
import com.bytedance.msdk.support.wwwwWWwwWWwWww;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 实时空气质量
 */
public class AirQualityLiveDao extends AbstractDao<wwwwWWwwWWwWww, String> {

    /**
     * Used by greenDAO as the table name, and must match the quoted name in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "AIR_QUALITY_LIVE";

    /**
     * Properties of the air quality entity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, property name, primary-key flag and column name.
         * Only CityId is marked as the key.
         */
        public final static Property CityId = new Property(0, String.class, "cityId", true, "CITY_ID");
        public final static Property Aqi = new Property(1, int.class, "aqi", false, "AQI");
        public final static Property Pm25 = new Property(2, int.class, "pm25", false, "PM25");
        public final static Property Pm10 = new Property(3, int.class, "pm10", false, "PM10");
        public final static Property PublishTime = new Property(4, String.class, "publishTime", false, "PUBLISH_TIME");
        public final static Property Advice = new Property(5, String.class, "advice", false, "ADVICE");
        public final static Property CityRank = new Property(6, String.class, "cityRank", false, "CITY_RANK");
        public final static Property Quality = new Property(7, String.class, "quality", false, "QUALITY");
        public final static Property Co = new Property(8, String.class, "co", false, "CO");
        public final static Property So2 = new Property(9, String.class, "so2", false, "SO2");
        public final static Property No2 = new Property(10, String.class, "no2", false, "NO2");
        public final static Property O3 = new Property(11, String.class, "o3", false, "O3");
        public final static Property Primary = new Property(12, String.class, "primary", false, "PRIMARY");
    }

    /**
     * The config carries the table metadata and statements that greenDAO prepares for this DAO.
     */
    public AirQualityLiveDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS
        // "AIR_QUALITY_LIVE"", so repeated calls do not fail. Every identifier is double-quoted,
        // which also lets the SQL keyword PRIMARY serve as a column name.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"AIR_QUALITY_LIVE\" (" + //
                "\"CITY_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: cityId
                "\"AQI\" INTEGER NOT NULL ," + // 1: aqi
                "\"PM25\" INTEGER NOT NULL ," + // 2: pm25
                "\"PM10\" INTEGER NOT NULL ," + // 3: pm10
                "\"PUBLISH_TIME\" TEXT," + // 4: publishTime
                "\"ADVICE\" TEXT," + // 5: advice
                "\"CITY_RANK\" TEXT," + // 6: cityRank
                "\"QUALITY\" TEXT," + // 7: quality
                "\"CO\" TEXT," + // 8: co
                "\"SO2\" TEXT," + // 9: so2
                "\"NO2\" TEXT," + // 10: no2
                "\"O3\" TEXT," + // 11: o3
                "\"PRIMARY\" TEXT);"); // 12: primary
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AIR_QUALITY_LIVE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, wwwwWWwwWWwWww entity) {
        // Clearing first matters because null strings are skipped below. A skipped index binds
        // NULL rather than a value left over from the previous entity.
        stmt.clearBindings();

        // Statement indices are 1-based, one above the Property ordinal. If the key is null it
        // stays unbound, and the NOT NULL primary-key column then rejects the insert.
        String cityId = entity.wwwwwwWW();
        if (cityId != null) {
            stmt.bindString(1, cityId);
        }
        // The three int columns are declared NOT NULL and are always bound, with no null check.
        stmt.bindLong(2, entity.WWwWwWWw());
        stmt.bindLong(3, entity.wwWWwwWW());
        stmt.bindLong(4, entity.WWwWWWww());

        // The remaining text columns are nullable, so a null value leaves its slot at NULL.
        String publishTime = entity.wWwWWwww();
        if (publishTime != null) {
            stmt.bindString(5, publishTime);
        }

        String advice = entity.wWwWwwWw();
        if (advice != null) {
            stmt.bindString(6, advice);
        }

        String cityRank = entity.WWWWWwWw();
        if (cityRank != null) {
            stmt.bindString(7, cityRank);
        }

        String quality = entity.WWWwWwWw();
        if (quality != null) {
            stmt.bindString(8, quality);
        }

        String co = entity.wwwwwwwW();
        if (co != null) {
            stmt.bindString(9, co);
        }

        String so2 = entity.WwWwWWWW();
        if (so2 != null) {
            stmt.bindString(10, so2);
        }

        String no2 = entity.WwwwwwwW();
        if (no2 != null) {
            stmt.bindString(11, no2);
        }

        String o3 = entity.wWWwwWWw();
        if (o3 != null) {
            stmt.bindString(12, o3);
        }

        String primary = entity.wWwWWwWw();
        if (primary != null) {
            stmt.bindString(13, primary);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for a raw Android SQLiteStatement. The
     * two overloads must change together or the two insert paths write different rows.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, wwwwWWwwWWwWww entity) {
        stmt.clearBindings();

        String cityId = entity.wwwwwwWW();
        if (cityId != null) {
            stmt.bindString(1, cityId);
        }
        stmt.bindLong(2, entity.WWwWwWWw());
        stmt.bindLong(3, entity.wwWWwwWW());
        stmt.bindLong(4, entity.WWwWWWww());

        String publishTime = entity.wWwWWwww();
        if (publishTime != null) {
            stmt.bindString(5, publishTime);
        }

        String advice = entity.wWwWwwWw();
        if (advice != null) {
            stmt.bindString(6, advice);
        }

        String cityRank = entity.WWWWWwWw();
        if (cityRank != null) {
            stmt.bindString(7, cityRank);
        }

        String quality = entity.WWWwWwWw();
        if (quality != null) {
            stmt.bindString(8, quality);
        }

        String co = entity.wwwwwwwW();
        if (co != null) {
            stmt.bindString(9, co);
        }

        String so2 = entity.WwWwWWWW();
        if (so2 != null) {
            stmt.bindString(10, so2);
        }

        String no2 = entity.WwwwwwwW();
        if (no2 != null) {
            stmt.bindString(11, no2);
        }

        String o3 = entity.wWWwwWWw();
        if (o3 != null) {
            stmt.bindString(12, o3);
        }

        String primary = entity.wWwWWwWw();
        if (primary != null) {
            stmt.bindString(13, primary);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the row window starting at offset. SQL NULL comes back as
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public wwwwWWwwWWwWww readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order. The int columns use getInt directly because
        // they are NOT NULL, while text columns map SQL NULL to null.
        wwwwWWwwWWwWww entity = new wwwwWWwwWWwWww( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // cityId
            cursor.getInt(offset + 1), // aqi
            cursor.getInt(offset + 2), // pm25
            cursor.getInt(offset + 3), // pm10
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // publishTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // advice
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cityRank
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // quality
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // co
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // so2
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // no2
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // o3
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // primary
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, wwwwWWwwWWwWww entity, int offset) {
        // Refills an existing entity in place from the same thirteen cursor positions, offset
        // through offset + 12, passing null for SQL NULL text.
        entity.WWwWwWWw(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.wWwWwwWw(cursor.getInt(offset + 1));
        entity.wwwwwwWW(cursor.getInt(offset + 2));
        entity.WWwWwWWw(cursor.getInt(offset + 3));
        entity.WWwWWWww(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.wWwWwwWw(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.wwwwwwWW(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.wwWWwwWW(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.WWWWWwWw(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.wWwWWwWw(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.wwwwwwwW(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.WwwwwwwW(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.wWWwwWWw(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    public final String updateKeyAfterInsert(wwwwWWwwWWwWww entity, long rowId) {
        // The key is the entity's own text city id, so the SQLite rowId returned by the insert is
        // not used.
        return entity.wwwwwwWW();
    }
    
    @Override
    public String getKey(wwwwWWwwWWwWww entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.wwwwwwWW();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(wwwwWWwwWWwWww entity) {
        // Unlike getKey this does not check for a null entity. It reports whether the city id is
        // set, for example when choosing between insert and update.
        return entity.wwwwwwWW() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Allows greenDAO to refresh existing entity objects in place, through the three-argument
        // readEntity.
        return true;
    }
    
}
