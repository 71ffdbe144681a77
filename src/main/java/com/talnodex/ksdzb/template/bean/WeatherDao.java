/*
 * Maps Weather objects to a three-column SQLite table through greenDAO, reading and writing the
 * entity's public fields directly instead of through getters and setters. The key column CITY_ID
 * holds the entity's adCode, so an insert needs a non-null adCode. updateTime is a primitive long
 * and is always stored. Both readEntity forms share one column mapping, because the two-argument
 * form creates an empty Weather and delegates to the three-argument one.
 */
package com.talnodex.ksdzb.template.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bytedance.msdk.support.DaoSession;
import com.bytedance.msdk.support.Weather;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Cached weather per city (table "Weather"): city name and the time of the last update,
 * keyed by the city's adcode.
 */
public class WeatherDao extends AbstractDao<Weather, String> {

    public static final String TABLENAME = "Weather";

    /**
     * Properties of entity Weather.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property CityId = new Property(0, String.class, "cityId", true, "CITY_ID");
        public final static Property CityName = new Property(1, String.class, "cityName", false, "CITY_NAME");
        /**
         * Stored as INTEGER NOT NULL; a primitive long cannot be null, so every row carries a
         * value.
         */
        public final static Property UpdateTime = new Property(2, long.class, "updateTime", false, "UPDATE_TIME");
    }

    public WeatherDao(DaoConfig config) {
        super(config);
    }

    public WeatherDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"Weather\" (" + //
                "\"CITY_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: cityId
                "\"CITY_NAME\" TEXT," + // 1: cityName
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 2: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Weather\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Weather entity) {
        stmt.clearBindings();

        // adCode feeds the CITY_ID column; if it is null, the parameter stays NULL after
        // clearBindings and the NOT NULL primary key rejects the insert.
        String cityId = entity.adCode;
        if (cityId != null) {
            stmt.bindString(1, cityId);
        }

        String cityName = entity.cityName;
        if (cityName != null) {
            stmt.bindString(2, cityName);
        }

        // Bound without a null check, since a primitive cannot be null.
        stmt.bindLong(3, entity.updateTime);
    }

    /**
     * Mirrors the DatabaseStatement overload for native Android statements; both must keep the
     * same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Weather entity) {
        stmt.clearBindings();

        String cityId = entity.adCode;
        if (cityId != null) {
            stmt.bindString(1, cityId);
        }

        String cityName = entity.cityName;
        if (cityName != null) {
            stmt.bindString(2, cityName);
        }

        stmt.bindLong(3, entity.updateTime);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0 without building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Weather readEntity(Cursor cursor, int offset) {
        // Builds an empty instance and fills it through the three-argument form, so the column
        // offsets live in one place.
        Weather entity = new Weather();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Weather entity, int offset) {
        entity.adCode = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.cityName = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        // No isNull check because UPDATE_TIME is NOT NULL.
        entity.updateTime = cursor.getLong(offset + 2);
    }

    /**
     * The key is the caller-supplied adCode, so the SQLite row id is ignored.
     */
    @Override
    protected final String updateKeyAfterInsert(Weather entity, long rowId) {
        return entity.adCode;
    }

    @Override
    public String getKey(Weather entity) {
        if (entity != null) {
            return entity.adCode;
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity: unlike getKey, a null here throws a NullPointerException.
     */
    @Override
    public boolean hasKey(Weather entity) {
        return entity.adCode != null;
    }

    /**
     * True because each field is a public field that the three-argument readEntity assigns.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
