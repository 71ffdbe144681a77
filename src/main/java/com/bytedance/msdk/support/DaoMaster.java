/*
 * Sets up the greenDAO schema at version 1. Static helpers create or drop the nine DAO tables, and
 * the constructors register the same nine DAO classes with the base master. newSession then builds
 * each DaoSession from the shared db and daoConfigMap. DevOpenHelper ties these steps to SQLite's
 * open lifecycle: a fresh database gets every table, and any version change drops everything and
 * rebuilds it, so stored rows do not survive an upgrade.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.talnodex.ksdzb.template.bean.AirQualityLiveDao;
import com.talnodex.ksdzb.template.bean.FilterBeanDao;
import com.talnodex.ksdzb.template.bean.LifeIndexDao;
import com.talnodex.ksdzb.template.bean.MusicDao;
import com.talnodex.ksdzb.template.bean.RingLatelyPlayBeanDao;
import com.talnodex.ksdzb.template.bean.RingLikeBeanDao;
import com.talnodex.ksdzb.template.bean.WeatherDao;
import com.talnodex.ksdzb.template.bean.WeatherForecastDao;
import com.talnodex.ksdzb.template.bean.WeatherLiveDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO master (DaoMaster) of the app database: schema version, table creation for the nine
 * DAOs of DaoSession, and new sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the base master and to DevOpenHelper; raising it makes DevOpenHelper.onUpgrade run
     * on existing databases, which empties every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates the tables of all DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, existing tables are left alone; onCreate passes false, so each
        // create runs unconditionally on a fresh database.
        AirQualityLiveDao.createTable(db, ifNotExists);
        LifeIndexDao.createTable(db, ifNotExists);
        WeatherDao.createTable(db, ifNotExists);
        WeatherForecastDao.createTable(db, ifNotExists);
        WeatherLiveDao.createTable(db, ifNotExists);
        RingLatelyPlayBeanDao.createTable(db, ifNotExists);
        RingLikeBeanDao.createTable(db, ifNotExists);
        FilterBeanDao.createTable(db, ifNotExists);
        MusicDao.createTable(db, ifNotExists);
    }

    /** Drops the tables of all DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // onUpgrade passes ifExists true, so a table absent from the old database does not make
        // the drop fail.
        AirQualityLiveDao.dropTable(db, ifExists);
        LifeIndexDao.dropTable(db, ifExists);
        WeatherDao.dropTable(db, ifExists);
        WeatherForecastDao.dropTable(db, ifExists);
        WeatherLiveDao.dropTable(db, ifExists);
        RingLatelyPlayBeanDao.dropTable(db, ifExists);
        RingLikeBeanDao.dropTable(db, ifExists);
        FilterBeanDao.dropTable(db, ifExists);
        MusicDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface and delegates to the
        // other constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each class registered here gets a config in daoConfigMap, which newSession hands to
        // DaoSession; a DAO added here must also be added to createAllTables and dropAllTables.
        registerDaoClass(AirQualityLiveDao.class);
        registerDaoClass(LifeIndexDao.class);
        registerDaoClass(WeatherDao.class);
        registerDaoClass(WeatherForecastDao.class);
        registerDaoClass(WeatherLiveDao.class);
        registerDaoClass(RingLatelyPlayBeanDao.class);
        registerDaoClass(RingLikeBeanDao.class);
        registerDaoClass(FilterBeanDao.class);
        registerDaoClass(MusicDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope: an entity loaded twice by key in one session comes back as the same
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Development open helper (DevOpenHelper): creates the tables, drops and recreates them on upgrade. */
    public static class DevOpenHelper extends DatabaseOpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Drops and rebuilds through onCreate whatever oldVersion and newVersion are.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
