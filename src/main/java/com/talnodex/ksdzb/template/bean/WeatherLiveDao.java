/*
 * Maps WeatherLive objects to a seven-column SQLite table through greenDAO, reading and writing
 * the entity's public fields directly. CITY_ID is the text primary key, taken from the entity's
 * cityId, so it must be set before an insert; all other columns are nullable text. The
 * two-argument readEntity creates an empty WeatherLive and delegates to the three-argument one, so
 * the cursor offsets are defined once. Both bindValues overloads repeat the bind indexes and must
 * stay in step.
 */
package com.talnodex.ksdzb.template.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bytedance.msdk.support.DaoSession;
import com.bytedance.msdk.support.WeatherLive;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Live weather per city (table "WeatherLive"), keyed by the city's adcode.
 */
public class WeatherLiveDao extends AbstractDao<WeatherLive, String> {

    /**
     * DaoConfig reads this field reflectively as the table name, so it must equal the quoted name
     * in createTable and dropTable.
     */
    public static final String TABLENAME = "WeatherLive";

    /**
     * Properties of entity WeatherLive.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; ordinal 0 makes it bind index 1 and cursor
         * position offset+0.
         */
        public final static Property CityId = new Property(0, String.class, "cityId", true, "CITY_ID");
        public final static Property ReportTime = new Property(1, String.class, "reportTime", false, "REPORT_TIME");
        public final static Property Weather = new Property(2, String.class, "weather", false, "WEATHER");
        /**
         * Temperature and humidity are stored as text, so SQL ordering on them is textual: "9"
         * sorts after "10".
         */
        public final static Property Temperature = new Property(3, String.class, "temperature", false, "TEMPERATURE");
        public final static Property Humidity = new Property(4, String.class, "humidity", false, "HUMIDITY");
        public final static Property WindDirection = new Property(5, String.class, "windDirection", false, "WIND_DIRECTION");
        public final static Property WindPower = new Property(6, String.class, "windPower", false, "WIND_POWER");
    }

    /**
     * Builds the DAO from its config alone, without a session.
     */
    public WeatherLiveDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used when the DAO belongs to a DaoSession.
     */
    public WeatherLiveDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space lets the prefix join the table name; with false, an existing table
        // makes the CREATE fail in SQLite.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"WeatherLive\" (" + //
                "\"CITY_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: cityId
                "\"REPORT_TIME\" TEXT," + // 1: reportTime
                "\"WEATHER\" TEXT," + // 2: weather
                "\"TEMPERATURE\" TEXT," + // 3: temperature
                "\"HUMIDITY\" TEXT," + // 4: humidity
                "\"WIND_DIRECTION\" TEXT," + // 5: windDirection
                "\"WIND_POWER\" TEXT);"); // 6: windPower
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WeatherLive\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeatherLive entity) {
        // Clearing first matters because statements are reused: a null field skips its bind and
        // must come out NULL, not the previous entity's value.
        stmt.clearBindings();

        // A null cityId leaves parameter 1 NULL, which the NOT NULL primary key rejects on insert.
        String cityId = entity.cityId;
        if (cityId != null) {
            stmt.bindString(1, cityId);
        }

        String reportTime = entity.reportTime;
        if (reportTime != null) {
            stmt.bindString(2, reportTime);
        }

        String weather = entity.weather;
        if (weather != null) {
            stmt.bindString(3, weather);
        }

        String temperature = entity.temperature;
        if (temperature != null) {
            stmt.bindString(4, temperature);
        }

        String humidity = entity.humidity;
        if (humidity != null) {
            stmt.bindString(5, humidity);
        }

        String windDirection = entity.windDirection;
        if (windDirection != null) {
            stmt.bindString(6, windDirection);
        }

        String windPower = entity.windPower;
        if (windPower != null) {
            stmt.bindString(7, windPower);
        }
    }

    /**
     * Same mapping for native Android statements; any column change must be made in both
     * overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WeatherLive entity) {
        stmt.clearBindings();

        String cityId = entity.cityId;
        if (cityId != null) {
            stmt.bindString(1, cityId);
        }

        String reportTime = entity.reportTime;
        if (reportTime != null) {
            stmt.bindString(2, reportTime);
        }

        String weather = entity.weather;
        if (weather != null) {
            stmt.bindString(3, weather);
        }

        String temperature = entity.temperature;
        if (temperature != null) {
            stmt.bindString(4, temperature);
        }

        String humidity = entity.humidity;
        if (humidity != null) {
            stmt.bindString(5, humidity);
        }

        String windDirection = entity.windDirection;
        if (windDirection != null) {
            stmt.bindString(6, windDirection);
        }

        String windPower = entity.windPower;
        if (windPower != null) {
            stmt.bindString(7, windPower);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0 without building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public WeatherLive readEntity(Cursor cursor, int offset) {
        // Delegating keeps a single copy of the column-to-field mapping.
        WeatherLive entity = new WeatherLive();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WeatherLive entity, int offset) {
        entity.cityId = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.reportTime = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.weather = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.temperature = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.humidity = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.windDirection = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.windPower = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
    }

    /**
     * The key is the caller's cityId, so the SQLite row id is ignored.
     */
    @Override
    protected final String updateKeyAfterInsert(WeatherLive entity, long rowId) {
        return entity.cityId;
    }

    @Override
    public String getKey(WeatherLive entity) {
        if (entity != null) {
            return entity.cityId;
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity directly, so a null entity throws a NullPointerException here, unlike
     * getKey.
     */
    @Override
    public boolean hasKey(WeatherLive entity) {
        return entity.cityId != null;
    }

    /**
     * True because every field is a public field that the three-argument readEntity assigns.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
