/*
 * Maps WeatherForecast objects to a nineteen-column SQLite table through greenDAO. Every column is
 * nullable TEXT, so each field is bound only when non-null and read back as null for NULL. The
 * DAO's key type is Void and every key method returns null or false, so the base class has no key
 * by which to look up, cache or address a single row. Nothing in the schema stops two identical
 * rows. Column n is bound at index n+1 and read from cursor position offset+n, from CITY_ID at 0
 * to MOONSET at 18.
 */
package com.talnodex.ksdzb.template.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bytedance.msdk.support.DaoSession;
import com.bytedance.msdk.support.WeatherForecast;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Daily forecasts of a city (table "WeatherForecast"). The entity has no primary key: query
 * and delete rows by CityId.
 */
public class WeatherForecastDao extends AbstractDao<WeatherForecast, Void> {

    /**
     * DaoConfig reads this field reflectively to learn the table name, so it must equal the quoted
     * name in createTable and dropTable.
     */
    public static final String TABLENAME = "WeatherForecast";

    /**
     * Properties of entity WeatherForecast.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The false flag here, as on every other property, is what leaves the entity without a
         * primary key; CityId is still the column to filter on.
         */
        public final static Property CityId = new Property(0, String.class, "cityId", false, "CITY_ID");
        public final static Property Weather = new Property(1, String.class, "weather", false, "WEATHER");
        public final static Property WeatherDay = new Property(2, String.class, "weatherDay", false, "WEATHER_DAY");
        public final static Property WeatherNight = new Property(3, String.class, "weatherNight", false, "WEATHER_NIGHT");
        /**
         * Temperatures are stored as text, so SQL comparisons and ordering on them are textual:
         * "9" sorts after "10".
         */
        public final static Property TempMax = new Property(4, String.class, "tempMax", false, "TEMP_MAX");
        public final static Property TempMin = new Property(5, String.class, "tempMin", false, "TEMP_MIN");
        public final static Property Wind = new Property(6, String.class, "wind", false, "WIND");
        /**
         * Date and Week are text as well, so ordering them in a query follows string comparison,
         * not calendar order.
         */
        public final static Property Date = new Property(7, String.class, "date", false, "DATE");
        public final static Property Week = new Property(8, String.class, "week", false, "WEEK");
        public final static Property Pop = new Property(9, String.class, "pop", false, "POP");
        public final static Property Uv = new Property(10, String.class, "uv", false, "UV");
        public final static Property Visibility = new Property(11, String.class, "visibility", false, "VISIBILITY");
        public final static Property Humidity = new Property(12, String.class, "humidity", false, "HUMIDITY");
        public final static Property Pressure = new Property(13, String.class, "pressure", false, "PRESSURE");
        public final static Property Precipitation = new Property(14, String.class, "precipitation", false, "PRECIPITATION");
        public final static Property Sunrise = new Property(15, String.class, "sunrise", false, "SUNRISE");
        public final static Property Sunset = new Property(16, String.class, "sunset", false, "SUNSET");
        public final static Property Moonrise = new Property(17, String.class, "moonrise", false, "MOONRISE");
        /**
         * Ordinal 18 is the last one; it maps to bind index 19 and cursor position offset+18, the
         * upper bounds every method below uses.
         */
        public final static Property Moonset = new Property(18, String.class, "moonset", false, "MOONSET");
    }

    /**
     * Builds the DAO from its config alone, without a session.
     */
    public WeatherForecastDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used when the DAO belongs to a DaoSession.
     */
    public WeatherForecastDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space lets the prefix join the table name, so true gives CREATE TABLE IF
        // NOT EXISTS "WeatherForecast" (...); false fails in SQLite if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column has PRIMARY KEY or NOT NULL, so SQLite's hidden row id is the only row
        // identity and any field may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WeatherForecast\" (" + //
                "\"CITY_ID\" TEXT," + // 0: cityId
                "\"WEATHER\" TEXT," + // 1: weather
                "\"WEATHER_DAY\" TEXT," + // 2: weatherDay
                "\"WEATHER_NIGHT\" TEXT," + // 3: weatherNight
                "\"TEMP_MAX\" TEXT," + // 4: tempMax
                "\"TEMP_MIN\" TEXT," + // 5: tempMin
                "\"WIND\" TEXT," + // 6: wind
                "\"DATE\" TEXT," + // 7: date
                "\"WEEK\" TEXT," + // 8: week
                "\"POP\" TEXT," + // 9: pop
                "\"UV\" TEXT," + // 10: uv
                "\"VISIBILITY\" TEXT," + // 11: visibility
                "\"HUMIDITY\" TEXT," + // 12: humidity
                "\"PRESSURE\" TEXT," + // 13: pressure
                "\"PRECIPITATION\" TEXT," + // 14: precipitation
                "\"SUNRISE\" TEXT," + // 15: sunrise
                "\"SUNSET\" TEXT," + // 16: sunset
                "\"MOONRISE\" TEXT," + // 17: moonrise
                "\"MOONSET\" TEXT);"); // 18: moonset
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WeatherForecast\"";
        db.execSQL(sql);
    }

    /**
     * Writes one forecast into a reused statement through greenDAO's Database wrapper; the
     * SQLiteStatement overload below must keep the same nineteen indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WeatherForecast entity) {
        // Cached statements keep old bindings; clearing first makes each skipped null field become
        // NULL instead of the previous entity's value, for example during a batch insert.
        stmt.clearBindings();

        // Unlike the keyed DAOs, a null cityId binds nothing and the row is still inserted with
        // CITY_ID NULL, because the column has no NOT NULL rule; such a row matches no equality
        // filter on CityId.
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(1, cityId);
        }

        String weather = entity.getWeather();
        if (weather != null) {
            stmt.bindString(2, weather);
        }

        String weatherDay = entity.getWeatherDay();
        if (weatherDay != null) {
            stmt.bindString(3, weatherDay);
        }

        String weatherNight = entity.getWeatherNight();
        if (weatherNight != null) {
            stmt.bindString(4, weatherNight);
        }

        String tempMax = entity.getTempMax();
        if (tempMax != null) {
            stmt.bindString(5, tempMax);
        }

        String tempMin = entity.getTempMin();
        if (tempMin != null) {
            stmt.bindString(6, tempMin);
        }

        String wind = entity.getWind();
        if (wind != null) {
            stmt.bindString(7, wind);
        }

        // date sits at ordinal 7, so it goes to index 8; the bind index is always the ordinal plus
        // one.
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }

        String week = entity.getWeek();
        if (week != null) {
            stmt.bindString(9, week);
        }

        String pop = entity.getPop();
        if (pop != null) {
            stmt.bindString(10, pop);
        }

        String uv = entity.getUv();
        if (uv != null) {
            stmt.bindString(11, uv);
        }

        String visibility = entity.getVisibility();
        if (visibility != null) {
            stmt.bindString(12, visibility);
        }

        String humidity = entity.getHumidity();
        if (humidity != null) {
            stmt.bindString(13, humidity);
        }

        String pressure = entity.getPressure();
        if (pressure != null) {
            stmt.bindString(14, pressure);
        }

        String precipitation = entity.getPrecipitation();
        if (precipitation != null) {
            stmt.bindString(15, precipitation);
        }

        String sunrise = entity.getSunrise();
        if (sunrise != null) {
            stmt.bindString(16, sunrise);
        }

        String sunset = entity.getSunset();
        if (sunset != null) {
            stmt.bindString(17, sunset);
        }

        String moonrise = entity.getMoonrise();
        if (moonrise != null) {
            stmt.bindString(18, moonrise);
        }

        // Index 19 belongs to MOONSET, ordinal 18, the last column of the table.
        String moonset = entity.getMoonset();
        if (moonset != null) {
            stmt.bindString(19, moonset);
        }
    }

    /**
     * Same mapping for a native Android statement, index for index; a new column must be added to
     * both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WeatherForecast entity) {
        stmt.clearBindings();

        // Null check as in the other overload; CITY_ID may be stored as NULL here too.
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(1, cityId);
        }

        String weather = entity.getWeather();
        if (weather != null) {
            stmt.bindString(2, weather);
        }

        String weatherDay = entity.getWeatherDay();
        if (weatherDay != null) {
            stmt.bindString(3, weatherDay);
        }

        String weatherNight = entity.getWeatherNight();
        if (weatherNight != null) {
            stmt.bindString(4, weatherNight);
        }

        String tempMax = entity.getTempMax();
        if (tempMax != null) {
            stmt.bindString(5, tempMax);
        }

        String tempMin = entity.getTempMin();
        if (tempMin != null) {
            stmt.bindString(6, tempMin);
        }

        String wind = entity.getWind();
        if (wind != null) {
            stmt.bindString(7, wind);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }

        String week = entity.getWeek();
        if (week != null) {
            stmt.bindString(9, week);
        }

        String pop = entity.getPop();
        if (pop != null) {
            stmt.bindString(10, pop);
        }

        String uv = entity.getUv();
        if (uv != null) {
            stmt.bindString(11, uv);
        }

        String visibility = entity.getVisibility();
        if (visibility != null) {
            stmt.bindString(12, visibility);
        }

        String humidity = entity.getHumidity();
        if (humidity != null) {
            stmt.bindString(13, humidity);
        }

        String pressure = entity.getPressure();
        if (pressure != null) {
            stmt.bindString(14, pressure);
        }

        String precipitation = entity.getPrecipitation();
        if (precipitation != null) {
            stmt.bindString(15, precipitation);
        }

        String sunrise = entity.getSunrise();
        if (sunrise != null) {
            stmt.bindString(16, sunrise);
        }

        String sunset = entity.getSunset();
        if (sunset != null) {
            stmt.bindString(17, sunset);
        }

        String moonrise = entity.getMoonrise();
        if (moonrise != null) {
            stmt.bindString(18, moonrise);
        }

        String moonset = entity.getMoonset();
        if (moonset != null) {
            stmt.bindString(19, moonset);
        }
    }

    /**
     * Always null: with key type Void there is no key column to read, whatever the cursor holds.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Offset marks where this entity's columns start in the cursor row, so the same mapping works
     * when they follow another table's columns. Arguments must follow the WeatherForecast
     * constructor order; all nineteen are Strings, so a swapped pair still compiles and fills the
     * wrong fields.
     */
    @Override
    public WeatherForecast readEntity(Cursor cursor, int offset) {
        WeatherForecast entity = new WeatherForecast( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // cityId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // weather
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // weatherDay
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // weatherNight
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tempMax
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tempMin
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // wind
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // date
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // week
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pop
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // uv
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // visibility
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // humidity
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // pressure
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // precipitation
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // sunrise
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // sunset
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // moonrise
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // moonset
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance from the row, with the same offsets as the
     * constructor-based form; the two methods must change together.
     */
    @Override
    public void readEntity(Cursor cursor, WeatherForecast entity, int offset) {
        entity.setCityId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWeather(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWeatherDay(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWeatherNight(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTempMax(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTempMin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWind(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Offset 7 for date is one less than its bind index 8 in bindValues.
        entity.setDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWeek(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPop(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUv(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVisibility(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHumidity(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPressure(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPrecipitation(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSunrise(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSunset(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMoonrise(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMoonset(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }

    /**
     * There is no key for the new row id to become, so the rowId passed in is discarded.
     */
    @Override
    protected final Void updateKeyAfterInsert(WeatherForecast entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * Every entity, null or not, gets the null key, so the base class cannot tell two instances
     * apart by key.
     */
    @Override
    public Void getKey(WeatherForecast entity) {
        return null;
    }

    /**
     * Returns false for any entity, including null, since no field is examined.
     */
    @Override
    public boolean hasKey(WeatherForecast entity) {
        // No primary key column: rows cannot be addressed one by one.
        return false;
    }

    /**
     * True because every field has a setter, which the three-argument readEntity uses.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
